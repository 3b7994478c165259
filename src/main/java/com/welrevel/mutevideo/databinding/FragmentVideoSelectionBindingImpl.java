package com.welrevel.mutevideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrevel.mutevideo.R;

/**
 * Binds four clickable views to the presenter and switches two visibilities based on whether a
 * path is selected.
 */
public class FragmentVideoSelectionBindingImpl extends FragmentVideoSelectionBinding implements com.welrevel.mutevideo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions take slots 5 to 7 after the five tagged views at 0 to 4; the
        // mapBindings size 8 must cover them all.
        sViewsWithIds.put(R.id.media_container, 5);
        sViewsWithIds.put(R.id.video_player, 6);
        sViewsWithIds.put(R.id.progressbar, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentVideoSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVideoSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[6]
            );
        this.btnConvert.setTag(null);
        this.btnPlay.setTag(null);
        this.btnSelect.setTag(null);
        this.ivPlaceholder.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.welrevel.mutevideo.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.welrevel.mutevideo.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.welrevel.mutevideo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.welrevel.mutevideo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that attaches the listeners; a full invalidation does not set
                // 0x1, so visibility is not refreshed until the path setter runs.
                mDirtyFlags = 0x8L;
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
        // Variable ids: 4 path string, 2 presenter, 5 Uri; any other id is rejected.
        if (4 == variableId) {
            setSelectedFilePathString((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.welrevel.mutevideo.presenter.VideoSelectionPresenter) variable);
        }
        else if (5 == variableId) {
            setSelectedFilePathUri((android.net.Uri) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedFilePathString(@Nullable java.lang.String SelectedFilePathString) {
        this.mSelectedFilePathString = SelectedFilePathString;
        synchronized(this) {
            // Bit 0x1 triggers the visibility update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.welrevel.mutevideo.presenter.VideoSelectionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 (presenter) is not tested in executeBindings; clicks read mPresenter
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSelectedFilePathUri(@Nullable android.net.Uri SelectedFilePathUri) {
        this.mSelectedFilePathUri = SelectedFilePathUri;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectedFilePathString = mSelectedFilePathString;
        com.welrevel.mutevideo.presenter.VideoSelectionPresenter presenter = mPresenter;
        int btnConvertVisibility = 0;
        boolean selectedFilePathStringIsEmpty = false;
        int ivPlaceholderVisibility = 0;

        // 0x9 covers both the path bit and the full-invalidate bit, so visibility is computed in
        // either case.
        if ((dirtyFlags & 0x9L) != 0) {



                // read selectedFilePathStringIsEmpty = android.text.TextUtils.isEmpty(selectedFilePathString)
                selectedFilePathStringIsEmpty = android.text.TextUtils.isEmpty(selectedFilePathString);
            if((dirtyFlags & 0x9L) != 0) {
                if(selectedFilePathStringIsEmpty) {
                        // Bits 0x10 to 0x80 are set on the local copy only and are not read later.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read selectedFilePathStringIsEmpty ? View.GONE : View.VISIBLE
                btnConvertVisibility = ((selectedFilePathStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read selectedFilePathStringIsEmpty ? View.VISIBLE : View.GONE
                ivPlaceholderVisibility = ((selectedFilePathStringIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidation, because they do not depend on any
        // variable.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnConvert.setOnClickListener(mCallback6);
            this.btnPlay.setOnClickListener(mCallback4);
            this.btnSelect.setOnClickListener(mCallback7);
            this.ivPlaceholder.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.btnConvert.setVisibility(btnConvertVisibility);
            this.ivPlaceholder.setVisibility(ivPlaceholderVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        com.welrevel.mutevideo.presenter.VideoSelectionPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Clicks are ignored until a presenter is bound.
        if (presenterJavaLangObjectNull) {




            switch(sourceId) {
                case 3: {
                    // presenter.onConvertButtonClick()
                    presenter.onConvertButtonClick();
                    break;
                }
                case 4: {
                    // presenter.onSelectButtonClick()
                    presenter.onSelectButtonClick();
                    break;
                }
                case 1: {
                    // presenter.onPlayClick()
                    presenter.onPlayClick();
                    break;
                }
                case 2: {
                    // presenter.onSelectButtonClick()
                    presenter.onSelectButtonClick();
                    break;
                }
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedFilePathString
        flag 1 (0x2L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
