/*
 * Offers static factories that inflate the header_navigation_drawer layout or attach to an
 * existing view of it. The class keeps no view fields, so callers reach the tree only through
 * getRoot(). Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated overload. Those overloads alone call
 * ViewDataBinding with R.layout.header_navigation_drawer.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldavex.converter.liverate.exchange.R;

/**
 * Abstract data-binding base for the navigation drawer header, which binds only its root.
 */
public abstract class HeaderNavigationDrawerBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because no views are exposed. The observed-field count comes from
   * HeaderNavigationDrawerBindingImpl, which passes 0.
   */
  protected HeaderNavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root straight away. False only uses root for its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderNavigationDrawerBinding>inflateInternal(inflater, R.layout.header_navigation_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the header's root detached, for the caller to
    // place.
    return ViewDataBinding.<HeaderNavigationDrawerBinding>inflateInternal(inflater, R.layout.header_navigation_drawer, null, false, component);
  }

  public static HeaderNavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderNavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view passed in.
    return (HeaderNavigationDrawerBinding)bind(component, view, R.layout.header_navigation_drawer);
  }
}
