/*
 * Holds no view fields and offers static inflate and bind entry points for
 * R.layout.activity_crypto_currency. Each ends in ViewDataBinding's inflateInternal or bind, and
 * the overloads without a component fill in DataBindingUtil's default component.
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
 * Abstract data-binding base for activity_crypto_currency, which binds only its root.
 */
public abstract class ActivityCryptoCurrencyBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the count of observed fields are passed up to
   * ViewDataBinding.
   */
  protected ActivityCryptoCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent.
    return ViewDataBinding.<ActivityCryptoCurrencyBinding>inflateInternal(inflater, R.layout.activity_crypto_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is returned without a parent.
    return ViewDataBinding.<ActivityCryptoCurrencyBinding>inflateInternal(inflater, R.layout.activity_crypto_currency, null, false, component);
  }

  public static ActivityCryptoCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCryptoCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns this layout's binding for the given view.
    return (ActivityCryptoCurrencyBinding)bind(component, view, R.layout.activity_crypto_currency);
  }
}
