package com.welrevel.mutevideo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for activity_splash: the download instruction and its progress bar.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Non-null because both views have ids in activity_splash and are always found.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDownloadInstruction;

  /**
   * The two views come from the binding's slot array; _localFieldCount is the number of observed
   * fields.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView tvDownloadInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvDownloadInstruction = tvDownloadInstruction;
  }
}
