/*
 * Gives typed access to a row of R.layout.crypto_currency_list_item: cryptoCurrencyMarket1 plus
 * two name and two rate TextViews. It also provides the inflate and bind factories. inflate goes
 * through ViewDataBinding.inflateInternal with that layout id, and bind wraps an already inflated
 * view and casts the binding found for it.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldavex.converter.liverate.exchange.R;

/**
 * Abstract data-binding base for a row of the crypto section.
 */
public abstract class CryptoCurrencyListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cryptoCurrencyMarket1;

  @NonNull
  public final TextView cryptoCurrencyName1;

  @NonNull
  public final TextView cryptoCurrencyName2;

  @NonNull
  public final TextView cryptoCurrencyRate1;

  @NonNull
  public final TextView cryptoCurrencyRate2;

  /**
   * Sets the five final fields from the views the subclass located; the row root stays out of this
   * class.
   */
  protected CryptoCurrencyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cryptoCurrencyMarket1, TextView cryptoCurrencyName1, TextView cryptoCurrencyName2, TextView cryptoCurrencyRate1, TextView cryptoCurrencyRate2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cryptoCurrencyMarket1 = cryptoCurrencyMarket1;
    this.cryptoCurrencyName1 = cryptoCurrencyName1;
    this.cryptoCurrencyName2 = cryptoCurrencyName2;
    this.cryptoCurrencyRate1 = cryptoCurrencyRate1;
    this.cryptoCurrencyRate2 = cryptoCurrencyRate2;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether the row joins root or
   * only borrows its layout parameters.
   */
  @NonNull
  public static CryptoCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CryptoCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CryptoCurrencyListItemBinding>inflateInternal(inflater, R.layout.crypto_currency_list_item, root, attachToRoot, component);
  }

  /**
   * Detached form: no parent and no attachment.
   */
  @NonNull
  public static CryptoCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CryptoCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CryptoCurrencyListItemBinding>inflateInternal(inflater, R.layout.crypto_currency_list_item, null, false, component);
  }

  public static CryptoCurrencyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CryptoCurrencyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from crypto_currency_list_item, because bind resolves the
    // binding by that layout id.
    return (CryptoCurrencyListItemBinding)bind(component, view, R.layout.crypto_currency_list_item);
  }
}
