/*
 * Wraps a currency_widget_list_item layout whose LinearLayout root holds a flag ImageView and two
 * TextViews. inflate produces the view and bind checks that all three children exist by id. A
 * failed lookup ends in a NullPointerException naming that id; otherwise every field of the new
 * holder is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.converter.liverate.exchange.R;

/**
 * Only bind calls the private constructor, so every instance has passed all three lookups.
 */
public final class CurrencyWidgetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a child; bind stores the same cast object here and in rootView.
   */
  @NonNull
  public final LinearLayout currencyWidgetItemLl;

  @NonNull
  public final ImageView widgetCountryFlagImv;

  @NonNull
  public final TextView widgetCountryNameTv;

  @NonNull
  public final TextView widgetCurrencyRateTv;

  private CurrencyWidgetListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout currencyWidgetItemLl, @NonNull ImageView widgetCountryFlagImv,
      @NonNull TextView widgetCountryNameTv, @NonNull TextView widgetCurrencyRateTv) {
    this.rootView = rootView;
    this.currencyWidgetItemLl = currencyWidgetItemLl;
    this.widgetCountryFlagImv = widgetCountryFlagImv;
    this.widgetCountryNameTv = widgetCountryNameTv;
    this.widgetCurrencyRateTv = widgetCurrencyRateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyWidgetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyWidgetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root and not the parent; attaching,
    // when requested, is done by addView below.
    View root = inflater.inflate(R.layout.currency_widget_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyWidgetListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id that was not found is reported.
    int id;
    // Each lookup sets id first, so leaving this block by break carries the failing id to the
    // message code after it.
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
      // before any id is checked.
      LinearLayout currencyWidgetItemLl = (LinearLayout) rootView;

      id = R.id.widget_country_flag_Imv;
      ImageView widgetCountryFlagImv = ViewBindings.findChildViewById(rootView, id);
      if (widgetCountryFlagImv == null) {
        break missingId;
      }

      id = R.id.widget_country_name_Tv;
      TextView widgetCountryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetCountryNameTv == null) {
        break missingId;
      }

      id = R.id.widget_currency_rate_Tv;
      TextView widgetCurrencyRateTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetCurrencyRateTv == null) {
        break missingId;
      }

      return new CurrencyWidgetListItemBinding((LinearLayout) rootView, currencyWidgetItemLl,
          widgetCountryFlagImv, widgetCountryNameTv, widgetCurrencyRateTv);
    }
    // Converts the missing numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
