/*
 * Wraps the currency_app_widget layout: a RelativeLayout root with two TextViews, a ListView and a
 * LinearLayout header as required children. inflate hands the new view to bind. bind checks the
 * children in declaration order and throws a NullPointerException naming the first missing id, so
 * a returned binding has every field set.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.converter.liverate.exchange.R;

/**
 * The constructor is private and only bind calls it, so instances exist only after all four
 * lookups succeed.
 */
public final class CurrencyAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currencyUpgradeAppTV;

  @NonNull
  public final ListView currencyWidgetLV;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView widgetRefreshTv;

  private CurrencyAppWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currencyUpgradeAppTV, @NonNull ListView currencyWidgetLV,
      @NonNull LinearLayout header, @NonNull TextView widgetRefreshTv) {
    this.rootView = rootView;
    this.currencyUpgradeAppTV = currencyUpgradeAppTV;
    this.currencyWidgetLV = currencyWidgetLV;
    this.header = header;
    this.widgetRefreshTv = widgetRefreshTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while still applying the parent's
    // layout parameters when a parent is given; addView then attaches it if asked.
    View root = inflater.inflate(R.layout.currency_app_widget, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyAppWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id that was not found is reported.
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the error path with
    // id still set to the lookup that just failed.
    missingId: {
      id = R.id.currency_upgrade_app_TV;
      TextView currencyUpgradeAppTV = ViewBindings.findChildViewById(rootView, id);
      if (currencyUpgradeAppTV == null) {
        break missingId;
      }

      id = R.id.currency_widget_LV;
      ListView currencyWidgetLV = ViewBindings.findChildViewById(rootView, id);
      if (currencyWidgetLV == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.widget_Refresh_Tv;
      TextView widgetRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetRefreshTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown even after all four lookups succeed.
      return new CurrencyAppWidgetBinding((RelativeLayout) rootView, currencyUpgradeAppTV,
          currencyWidgetLV, header, widgetRefreshTv);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
