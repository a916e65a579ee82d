/*
 * Holds the views of a row in R.layout.crypto_currencies_list_item: five TextViews and the
 * radioCrypto CheckBox. It also provides the static inflate and bind entry points. The inflate
 * overloads use DataBindingUtil's default component unless one is given, then call
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from that
 * layout and cast the result.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldavex.converter.liverate.exchange.R;

/**
 * Abstract data-binding base for a row of the add-crypto list, with its check box.
 */
public abstract class CryptoCurrenciesListItemBinding extends ViewDataBinding {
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
   * The one checkable view in the row; the other five fields are TextViews.
   */
  @NonNull
  public final CheckBox radioCrypto;

  /**
   * Only the six id-mapped views become fields; the row root is not exposed here.
   */
  protected CryptoCurrenciesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cryptoCurrencyMarket1, TextView cryptoCurrencyName1, TextView cryptoCurrencyName2, TextView cryptoCurrencyRate1, TextView cryptoCurrencyRate2, CheckBox radioCrypto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cryptoCurrencyMarket1 = cryptoCurrencyMarket1;
    this.cryptoCurrencyName1 = cryptoCurrencyName1;
    this.cryptoCurrencyName2 = cryptoCurrencyName2;
    this.cryptoCurrencyRate1 = cryptoCurrencyRate1;
    this.cryptoCurrencyRate2 = cryptoCurrencyRate2;
    this.radioCrypto = radioCrypto;
  }

  /**
   * Uses the default component; root supplies layout parameters, and attachToRoot decides whether
   * the row is added to it.
   */
  @NonNull
  public static CryptoCurrenciesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CryptoCurrenciesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CryptoCurrenciesListItemBinding>inflateInternal(inflater, R.layout.crypto_currencies_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static CryptoCurrenciesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CryptoCurrenciesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CryptoCurrenciesListItemBinding>inflateInternal(inflater, R.layout.crypto_currencies_list_item, null, false, component);
  }

  public static CryptoCurrenciesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CryptoCurrenciesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that bind finds for crypto_currencies_list_item, so the view is assumed to
    // come from that layout.
    return (CryptoCurrenciesListItemBinding)bind(component, view, R.layout.crypto_currencies_list_item);
  }
}
