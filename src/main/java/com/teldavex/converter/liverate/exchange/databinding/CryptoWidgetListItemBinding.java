/*
 * Wraps an inflated crypto_widget_list_item layout and exposes its LinearLayout root and six
 * TextViews as fields. Both inflate overloads end in bind. bind finds each child by id and throws
 * a NullPointerException naming the first id it cannot find. Otherwise it builds the holder in one
 * step, so every field of a returned instance is non-null.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.converter.liverate.exchange.R;

/**
 * The constructor is private and only bind calls it, so each instance has passed every lookup; its
 * fields are final and never change afterwards.
 */
public final class CryptoWidgetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cryptoCurrencyMarket2;

  /**
   * This holds the same object as rootView, because bind assigns the cast root to both rather than
   * looking up a separate child.
   */
  @NonNull
  public final LinearLayout cryptoWidgetItemLl;

  @NonNull
  public final TextView widgetCryptoCurrencyMarket1;

  @NonNull
  public final TextView widgetCryptoCurrencyName1;

  @NonNull
  public final TextView widgetCryptoCurrencyName2;

  @NonNull
  public final TextView widgetCryptoCurrencyRate1;

  @NonNull
  public final TextView widgetCryptoCurrencyRate2;

  private CryptoWidgetListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cryptoCurrencyMarket2, @NonNull LinearLayout cryptoWidgetItemLl,
      @NonNull TextView widgetCryptoCurrencyMarket1, @NonNull TextView widgetCryptoCurrencyName1,
      @NonNull TextView widgetCryptoCurrencyName2, @NonNull TextView widgetCryptoCurrencyRate1,
      @NonNull TextView widgetCryptoCurrencyRate2) {
    this.rootView = rootView;
    this.cryptoCurrencyMarket2 = cryptoCurrencyMarket2;
    this.cryptoWidgetItemLl = cryptoWidgetItemLl;
    this.widgetCryptoCurrencyMarket1 = widgetCryptoCurrencyMarket1;
    this.widgetCryptoCurrencyName1 = widgetCryptoCurrencyName1;
    this.widgetCryptoCurrencyName2 = widgetCryptoCurrencyName2;
    this.widgetCryptoCurrencyRate1 = widgetCryptoCurrencyRate1;
    this.widgetCryptoCurrencyRate2 = widgetCryptoCurrencyRate2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptoWidgetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CryptoWidgetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout's own root, which bind needs; attaching happens by hand below.
    View root = inflater.inflate(R.layout.crypto_widget_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptoWidgetListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id that was not found is reported.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the missing
    // view; lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.crypto_currency_market2;
      TextView cryptoCurrencyMarket2 = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCurrencyMarket2 == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a LinearLayout throws
      // ClassCastException here before any later id is checked.
      LinearLayout cryptoWidgetItemLl = (LinearLayout) rootView;

      id = R.id.widget_crypto_currency_market1;
      TextView widgetCryptoCurrencyMarket1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetCryptoCurrencyMarket1 == null) {
        break missingId;
      }

      id = R.id.widget_crypto_currency_name1;
      TextView widgetCryptoCurrencyName1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetCryptoCurrencyName1 == null) {
        break missingId;
      }

      id = R.id.widget_crypto_currency_name2;
      TextView widgetCryptoCurrencyName2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetCryptoCurrencyName2 == null) {
        break missingId;
      }

      id = R.id.widget_crypto_currency_rate1;
      TextView widgetCryptoCurrencyRate1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetCryptoCurrencyRate1 == null) {
        break missingId;
      }

      id = R.id.widget_crypto_currency_rate2;
      TextView widgetCryptoCurrencyRate2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetCryptoCurrencyRate2 == null) {
        break missingId;
      }

      return new CryptoWidgetListItemBinding((LinearLayout) rootView, cryptoCurrencyMarket2,
          cryptoWidgetItemLl, widgetCryptoCurrencyMarket1, widgetCryptoCurrencyName1,
          widgetCryptoCurrencyName2, widgetCryptoCurrencyRate1, widgetCryptoCurrencyRate2);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/widget_crypto_currency_name1, so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
