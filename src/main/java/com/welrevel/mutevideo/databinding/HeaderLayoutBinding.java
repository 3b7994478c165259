package com.welrevel.mutevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrevel.mutevideo.R;
import com.welrevel.mutevideo.presenter.HeaderMenuPresenter;

/**
 * Data binding for header_layout with a HeaderMenuPresenter variable; this class only declares the
 * views and the variable.
 */
public abstract class HeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDrawerMenu;

  @NonNull
  public final LinearLayout llLogoContainer;

  /**
   * Set through setHeaderPresenter; it may stay null if it is never set.
   */
  @Bindable
  protected HeaderMenuPresenter mHeaderPresenter;

  protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDrawerMenu, LinearLayout llLogoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDrawerMenu = btnDrawerMenu;
    this.llLogoContainer = llLogoContainer;
  }

  public abstract void setHeaderPresenter(@Nullable HeaderMenuPresenter headerPresenter);

  @Nullable
  public HeaderMenuPresenter getHeaderPresenter() {
    return mHeaderPresenter;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while header_layout is generated as this binding type.
    return ViewDataBinding.<HeaderLayoutBinding>inflateInternal(inflater, R.layout.header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no layout params until it is added to a parent.
    return ViewDataBinding.<HeaderLayoutBinding>inflateInternal(inflater, R.layout.header_layout, null, false, component);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of header_layout, otherwise the cast fails.
    return (HeaderLayoutBinding)bind(component, view, R.layout.header_layout);
  }
}
