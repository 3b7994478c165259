package com.welrevel.mutevideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrevel.mutevideo.R;

/**
 * Routes each button's click through a numbered callback back into _internalCallbackOnClick.
 */
public class FragmentConvertCompleteBindingImpl extends FragmentConvertCompleteBinding implements com.welrevel.mutevideo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get fixed slots 4 to 6; slots 0 to 3 are
        // tagged views, so the array size 7 must cover both ranges.
        sViewsWithIds.put(R.id.media_container, 4);
        sViewsWithIds.put(R.id.video_player, 5);
        sViewsWithIds.put(R.id.progressbar, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentConvertCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array whose indexes match the casts in the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConvertCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            );
        // Clearing the tags that mapBindings used to locate views returns them to their normal
        // state.
        this.btnDownload.setTag(null);
        this.btnPlay.setTag(null);
        this.btnShare.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.welrevel.mutevideo.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.welrevel.mutevideo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.welrevel.mutevideo.generated.callback.OnClickListener(this, 2);
        // Sets the initial flag so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, the one that attaches the listeners; bit 0x1 (presenter)
                // does not need to be dirty because clicks read the presenter directly.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the presenter variable; any other id returns false so the caller knows the
        // variable belongs to a different layout.
        if (2 == variableId) {
            setPresenter((com.welrevel.mutevideo.presenter.ConvertCompletePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welrevel.mutevideo.presenter.ConvertCompletePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone changes no view in executeBindings; it only causes a rebind pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock stops a setter running at the same time
        // from losing its bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrevel.mutevideo.presenter.ConvertCompletePresenter presenter = mPresenter;
        // Listeners do not depend on the presenter, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnDownload.setOnClickListener(mCallback2);
            this.btnPlay.setOnClickListener(mCallback1);
            this.btnShare.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        com.welrevel.mutevideo.presenter.ConvertCompletePresenter presenter = mPresenter;



        // A click that arrives before a presenter is set, or after it is cleared, is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            switch(sourceId) {
                case 3: {
                    // presenter.onShareClick()
                    presenter.onShareClick();
                    break;
                }
                case 1: {
                    // presenter.onPlayClick()
                    presenter.onPlayClick();
                    break;
                }
                case 2: {
                    // presenter.onSaveClick()
                    presenter.onSaveClick();
                    break;
                }
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
