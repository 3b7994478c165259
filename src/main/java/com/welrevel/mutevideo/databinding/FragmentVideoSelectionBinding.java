package com.welrevel.mutevideo.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.welrevel.mutevideo.presenter.VideoSelectionPresenter;

/**
 * Data binding for fragment_video_selection; the bound path decides whether the placeholder or the
 * convert button is shown.
 */
public abstract class FragmentVideoSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConvert;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout mediaContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Only this path drives visibility; the Uri field is stored but not used in any binding.
   */
  @Bindable
  protected String mSelectedFilePathString;

  @Bindable
  protected VideoSelectionPresenter mPresenter;

  @Bindable
  protected Uri mSelectedFilePathUri;

  protected FragmentVideoSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnConvert, ImageButton btnPlay, MaterialButton btnSelect,
      ImageView ivPlaceholder, ConstraintLayout mainLayout, RelativeLayout mediaContainer,
      ProgressBar progressbar, PlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConvert = btnConvert;
    this.btnPlay = btnPlay;
    this.btnSelect = btnSelect;
    this.ivPlaceholder = ivPlaceholder;
    this.mainLayout = mainLayout;
    this.mediaContainer = mediaContainer;
    this.progressbar = progressbar;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Null and "" mean the same thing: no file is selected.
   */
  public abstract void setSelectedFilePathString(@Nullable String selectedFilePathString);

  @Nullable
  public String getSelectedFilePathString() {
    return mSelectedFilePathString;
  }

  public abstract void setPresenter(@Nullable VideoSelectionPresenter presenter);

  @Nullable
  public VideoSelectionPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Only stores the value; it does not request a rebind, so the UI does not change when it is set.
   */
  public abstract void setSelectedFilePathUri(@Nullable Uri selectedFilePathUri);

  @Nullable
  public Uri getSelectedFilePathUri() {
    return mSelectedFilePathUri;
  }

  @NonNull
  public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_video_selection and returns its generated binding; attachToRoot with a
    // null root keeps the view detached.
    return ViewDataBinding.<FragmentVideoSelectionBinding>inflateInternal(inflater, R.layout.fragment_video_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view gets no layout params because no parent is given.
    return ViewDataBinding.<FragmentVideoSelectionBinding>inflateInternal(inflater, R.layout.fragment_video_selection, null, false, component);
  }

  @NonNull
  public static FragmentVideoSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_video_selection, otherwise the cast fails.
    return (FragmentVideoSelectionBinding)bind(component, view, R.layout.fragment_video_selection);
  }
}
