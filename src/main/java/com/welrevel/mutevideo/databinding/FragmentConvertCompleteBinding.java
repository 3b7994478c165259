package com.welrevel.mutevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.welrevel.mutevideo.R;
import com.welrevel.mutevideo.presenter.ConvertCompletePresenter;

/**
 * Data binding for fragment_convert_complete; the generated subclass wires the three buttons to
 * the bound presenter.
 */
public abstract class FragmentConvertCompleteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout mediaContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Read at click time, not at bind time, so swapping the presenter takes effect on the next click
   * without a rebind.
   */
  @Bindable
  protected ConvertCompletePresenter mPresenter;

  protected FragmentConvertCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDownload, ImageButton btnPlay, MaterialButton btnShare,
      ConstraintLayout mainLayout, RelativeLayout mediaContainer, ProgressBar progressbar,
      PlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.mainLayout = mainLayout;
    this.mediaContainer = mediaContainer;
    this.progressbar = progressbar;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Implementations mark the presenter dirty and schedule a rebind; passing null makes the buttons
   * do nothing.
   */
  public abstract void setPresenter(@Nullable ConvertCompletePresenter presenter);

  @Nullable
  public ConvertCompletePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentConvertCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is the normal entry point for fragments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConvertCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding type generated for it; the cast
    // is valid only while this layout stays bound to this class.
    return ViewDataBinding.<FragmentConvertCompleteBinding>inflateInternal(inflater, R.layout.fragment_convert_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConvertCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConvertCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null parent with attachToRoot false, so the root view gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentConvertCompleteBinding>inflateInternal(inflater, R.layout.fragment_convert_complete, null, false, component);
  }

  @NonNull
  public static FragmentConvertCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConvertCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_convert_complete, otherwise the cast to this type
    // fails.
    return (FragmentConvertCompleteBinding)bind(component, view, R.layout.fragment_convert_complete);
  }
}
