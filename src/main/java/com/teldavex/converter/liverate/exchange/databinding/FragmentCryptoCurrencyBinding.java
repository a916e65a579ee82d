/*
 * Declares the typed data-binding holder for fragment_crypto_currency, whose only exposed view is
 * a RecyclerView passed in by a subclass. The static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil. Those pick the concrete binding class registered for this
 * layout, so what callers get is a subclass instance.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavex.converter.liverate.exchange.R;

public abstract class FragmentCryptoCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cryptoCurrencyRv;

  /**
   * _localFieldCount goes to the base class and sets how many observable fields are tracked.
   */
  protected FragmentCryptoCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cryptoCurrencyRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cryptoCurrencyRv = cryptoCurrencyRv;
  }

  @NonNull
  public static FragmentCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and may attach it to root itself, unlike the
    // view-binding classes, which add the view by hand.
    return ViewDataBinding.<FragmentCryptoCurrencyBinding>inflateInternal(inflater, R.layout.fragment_crypto_currency, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the root is null and attach is false.
    return ViewDataBinding.<FragmentCryptoCurrencyBinding>inflateInternal(inflater, R.layout.fragment_crypto_currency, null, false, component);
  }

  public static FragmentCryptoCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCryptoCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for this layout, which makes the cast to this type
    // hold.
    return (FragmentCryptoCurrencyBinding)bind(component, view, R.layout.fragment_crypto_currency);
  }
}
