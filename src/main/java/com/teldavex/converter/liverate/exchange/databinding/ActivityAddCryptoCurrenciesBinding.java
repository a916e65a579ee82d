/*
 * Declares the views of the add-crypto layout as public final fields and offers static inflate and
 * bind entry points. Each entry point ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_add_crypto_currencies, which returns a concrete subclass built through the
 * app's mapper. The overloads without a component pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.teldavex.converter.liverate.exchange.R;

/**
 * Abstract data-binding base for the screen that lists every crypto currency.
 */
public abstract class ActivityAddCryptoCurrenciesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView AllCryptoCurrenciesRv;

  @NonNull
  public final LinearLayout bannerAdContainer;

  /**
   * This field is a binding for the included toolbar layout, not a View. The toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarChooseCurrency;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed
   * straight to ViewDataBinding.
   */
  protected ActivityAddCryptoCurrenciesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView AllCryptoCurrenciesRv, LinearLayout bannerAdContainer, ToolbarBinding toolbarChooseCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AllCryptoCurrenciesRv = AllCryptoCurrenciesRv;
    this.bannerAdContainer = bannerAdContainer;
    this.toolbarChooseCurrency = toolbarChooseCurrency;
  }

  @NonNull
  public static ActivityAddCryptoCurrenciesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCryptoCurrenciesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCryptoCurrenciesBinding>inflateInternal(inflater, R.layout.activity_add_crypto_currencies, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCryptoCurrenciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCryptoCurrenciesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ActivityAddCryptoCurrenciesBinding>inflateInternal(inflater, R.layout.activity_add_crypto_currencies, null, false, component);
  }

  public static ActivityAddCryptoCurrenciesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCryptoCurrenciesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns this layout's binding for the view. A view from another
    // layout does not match this type.
    return (ActivityAddCryptoCurrenciesBinding)bind(component, view, R.layout.activity_add_crypto_currencies);
  }
}
