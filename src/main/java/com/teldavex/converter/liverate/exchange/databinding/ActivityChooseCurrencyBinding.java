/*
 * Declares the five exposed members of the base-currency layout: a list, the banner container, two
 * EditTexts and the toolbar binding. It also offers static inflate and bind entry points that end
 * in ViewDataBinding's inflateInternal or bind with R.layout.activity_choose_currency. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavex.converter.liverate.exchange.R;

/**
 * Abstract data-binding base for the base-currency screen.
 */
public abstract class ActivityChooseCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ChooseCurrencyRv;

  @NonNull
  public final LinearLayout bannerAdContainer;

  /**
   * A plain view reference with no expression bound to it. Text typed here is read from the
   * widget, not kept by the binding.
   */
  @NonNull
  public final EditText etEnterBaseQuantity;

  @NonNull
  public final EditText filterCurrencyCode;

  /**
   * This field is the included toolbar's binding, not a View, so the toolbar's views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbarChooseCurrency;

  /**
   * The parameters follow the same order as the binding array indexes 2 to 5 and then 1 that the
   * subclass passes in.
   */
  protected ActivityChooseCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView ChooseCurrencyRv, LinearLayout bannerAdContainer, EditText etEnterBaseQuantity, EditText filterCurrencyCode, ToolbarBinding toolbarChooseCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChooseCurrencyRv = ChooseCurrencyRv;
    this.bannerAdContainer = bannerAdContainer;
    this.etEnterBaseQuantity = etEnterBaseQuantity;
    this.filterCurrencyCode = filterCurrencyCode;
    this.toolbarChooseCurrency = toolbarChooseCurrency;
  }

  @NonNull
  public static ActivityChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseCurrencyBinding>inflateInternal(inflater, R.layout.activity_choose_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached from any parent.
    return ViewDataBinding.<ActivityChooseCurrencyBinding>inflateInternal(inflater, R.layout.activity_choose_currency, null, false, component);
  }

  public static ActivityChooseCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding for the view.
    return (ActivityChooseCurrencyBinding)bind(component, view, R.layout.activity_choose_currency);
  }
}
