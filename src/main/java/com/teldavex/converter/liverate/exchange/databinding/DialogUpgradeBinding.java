/*
 * Wraps the dialog_upgrade layout: a LinearLayout root holding cancel, restore and upgrade
 * TextViews. inflate passes the new view to bind, which looks the three up in that order. The
 * first miss throws a NullPointerException naming its id, so a returned binding has all three set.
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
 * Only bind calls the private constructor, so each instance holds all three TextViews.
 */
public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final TextView upgradeTv;

  private DialogUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView restoreTv, @NonNull TextView upgradeTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.restoreTv = restoreTv;
    this.upgradeTv = upgradeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root; when the caller asks, the root is
    // then added to parent by hand.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id that was not found is reported.
    int id;
    // id is reassigned before each search, so a break reports the first of cancel_tv, restore_tv
    // or upgrade_tv that is missing, in that order.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.restore_tv;
      TextView restoreTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreTv == null) {
        break missingId;
      }

      id = R.id.upgrade_tv;
      TextView upgradeTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // pass.
      return new DialogUpgradeBinding((LinearLayout) rootView, cancelTv, restoreTv, upgradeTv);
    }
    // The message uses the full resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
