/*
 * Declares the typed data-binding holder for currency_detail_list_item, with two ImageViews and
 * three TextViews supplied by a subclass constructor. Its static inflate and bind methods go
 * through ViewDataBinding and DataBindingUtil. Those pick the concrete binding class registered
 * for this layout, so callers receive a subclass instance typed as this class.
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

public abstract class CurrencyDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView countryFlagImv;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView currencyCodeTv;

  @NonNull
  public final TextView currencyRate;

  @NonNull
  public final ImageView imgCurrencySelected;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields it tracks; the
   * five views arrive already resolved by the subclass.
   */
  protected CurrencyDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView countryFlagImv, TextView countryName, TextView currencyCodeTv,
      TextView currencyRate, ImageView imgCurrencySelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryFlagImv = countryFlagImv;
    this.countryName = countryName;
    this.currencyCodeTv = currencyCodeTv;
    this.currencyRate = currencyRate;
    this.imgCurrencySelected = imgCurrencySelected;
  }

  @NonNull
  public static CurrencyDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrencyDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding mapped to it; unlike the
    // view-binding classes, the inflater itself attaches to root when asked.
    return ViewDataBinding.<CurrencyDetailListItemBinding>inflateInternal(inflater, R.layout.currency_detail_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CurrencyDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrencyDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but never attaches: the root is null and attach is false.
    return ViewDataBinding.<CurrencyDetailListItemBinding>inflateInternal(inflater, R.layout.currency_detail_list_item, null, false, component);
  }

  public static CurrencyDetailListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrencyDetailListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to create for this view, which is why
    // the result can be cast to this type.
    return (CurrencyDetailListItemBinding)bind(component, view, R.layout.currency_detail_list_item);
  }
}
