/*
 * Exposes the views of a row in R.layout.choose_currency_list_item (countryFlagImv, countryName,
 * currencyCodeTv, currencySelectedImv and mainLl) and the static factories that produce them. The
 * inflate overloads go through ViewDataBinding.inflateInternal with that layout id. The bind
 * overloads wrap an existing view from the same layout.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldavex.converter.liverate.exchange.R;

/**
 * Abstract data-binding base for a row of the base-currency list; the root row is the click
 * target.
 */
public abstract class ChooseCurrencyListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView countryFlagImv;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView currencyCodeTv;

  @NonNull
  public final ImageView currencySelectedImv;

  /**
   * The concrete binding fills this with the layout's root view.
   */
  @NonNull
  public final LinearLayout mainLl;

  /**
   * Assigns the located views once; all five fields are final and marked non-null.
   */
  protected ChooseCurrencyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView countryFlagImv, TextView countryName, TextView currencyCodeTv, ImageView currencySelectedImv, LinearLayout mainLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryFlagImv = countryFlagImv;
    this.countryName = countryName;
    this.currencyCodeTv = currencyCodeTv;
    this.currencySelectedImv = currencySelectedImv;
    this.mainLl = mainLl;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters and the row is not
   * added to it.
   */
  @NonNull
  public static ChooseCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseCurrencyListItemBinding>inflateInternal(inflater, R.layout.choose_currency_list_item, root, attachToRoot, component);
  }

  /**
   * No parent, so the row is inflated detached and without parent layout parameters.
   */
  @NonNull
  public static ChooseCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChooseCurrencyListItemBinding>inflateInternal(inflater, R.layout.choose_currency_list_item, null, false, component);
  }

  public static ChooseCurrencyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseCurrencyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from choose_currency_list_item; bind finds the binding by that
    // layout id and the result is cast to this type.
    return (ChooseCurrencyListItemBinding)bind(component, view, R.layout.choose_currency_list_item);
  }
}
