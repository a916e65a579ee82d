/*
 * Gives typed access to the fragment_currency layout's RecyclerView and filter EditText, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each factory without a component argument passes DataBindingUtil.getDefaultComponent()
 * to its deprecated overload. Those overloads are the only ones that call ViewDataBinding with
 * R.layout.fragment_currency, so every route ends in inflateInternal or bind.
 * FragmentCurrencyBindingImpl finds the two views in the inflated tree and hands them up through
 * the protected constructor.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavex.converter.liverate.exchange.R;

/**
 * Abstract data-binding base for the currency list fragment.
 */
public abstract class FragmentCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView currencyRv;

  @NonNull
  public final EditText filterCurrencyCode;

  /**
   * The views arrive already found in the inflated tree. _localFieldCount is the number of
   * observable fields the base class should track, and FragmentCurrencyBindingImpl passes 0.
   */
  protected FragmentCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView currencyRv, EditText filterCurrencyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyRv = currencyRv;
    this.filterCurrencyCode = filterCurrencyCode;
  }

  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root at once. False only uses root for its layout
    // params and leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCurrencyBinding>inflateInternal(inflater, R.layout.fragment_currency, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<FragmentCurrencyBinding>inflateInternal(inflater, R.layout.fragment_currency, null, false, component);
  }

  public static FragmentCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view instead of inflating a new tree. The layout id tells
    // ViewDataBinding which binding class to build.
    return (FragmentCurrencyBinding)bind(component, view, R.layout.fragment_currency);
  }
}
