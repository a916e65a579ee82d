/*
 * Exposes five views of the toolbar layout as final fields: the add-currency and navigation
 * images, and the cancel, save and title texts. It also offers static factories that inflate that
 * layout or attach to an already inflated one. Each factory without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated overload, which passes R.layout.toolbar
 * to ViewDataBinding. Screens reach widgets through these fields, as ChooseCurrencyTest does with
 * toolbarTitle and navigationIcon.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldavex.converter.liverate.exchange.R;

/**
 * Abstract data-binding base for the toolbar that every screen includes.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCurrencyIconImv;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView toolbarCancel;

  @NonNull
  public final TextView toolbarSave;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The argument order must match the order in which ToolbarBindingImpl passes binding slots 1 to
   * 5. Swapping two views of the same type would still compile but hand callers the wrong widget.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addCurrencyIconImv, ImageView navigationIcon, TextView toolbarCancel, TextView toolbarSave, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCurrencyIconImv = addCurrencyIconImv;
    this.navigationIcon = navigationIcon;
    this.toolbarCancel = toolbarCancel;
    this.toolbarSave = toolbarSave;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the toolbar to root at once. False only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view passed in.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
