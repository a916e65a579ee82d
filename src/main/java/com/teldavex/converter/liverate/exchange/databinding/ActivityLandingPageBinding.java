/*
 * Declares typed view handles for activity_landing_page and the static entry points that create
 * them. The inflate overloads inflate R.layout.activity_landing_page through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from that
 * layout. The concrete subclass fills the final fields from its mapped view array.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import com.teldavex.converter.liverate.exchange.R;

/**
 * Abstract data-binding base for the drawer, the navigation view, the included toolbar and the
 * banner container; the fragments go into contentContainer.
 */
public abstract class ActivityLandingPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerAdContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding for the included toolbar layout rather than a plain view, so the toolbar's
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding landingToolbarLayout;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Stores the views the subclass located; _localFieldCount is the number of observable slots the
   * base class allocates.
   */
  protected ActivityLandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerAdContainer, DrawerLayout drawerLayout, ToolbarBinding landingToolbarLayout, NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdContainer = bannerAdContainer;
    this.drawerLayout = drawerLayout;
    this.landingToolbarLayout = landingToolbarLayout;
    this.navigationView = navigationView;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is false, root only supplies
   * layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLandingPageBinding>inflateInternal(inflater, R.layout.activity_landing_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLandingPageBinding>inflateInternal(inflater, R.layout.activity_landing_page, null, false, component);
  }

  public static ActivityLandingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLandingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_landing_page, because bind looks up the
    // binding by that layout id.
    return (ActivityLandingPageBinding)bind(component, view, R.layout.activity_landing_page);
  }
}
