package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

/**
 * Binding for rv_items_dashboard, one row of the item list. idllItems is the root itself.
 */
public final class RvItemsDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvItemAmount;

  @NonNull
  public final TextView idTvItemName;

  @NonNull
  public final LinearLayout idllItems;

  private RvItemsDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvItemAmount,
      @NonNull TextView idTvItemName, @NonNull LinearLayout idllItems) {
    this.rootView = rootView;
    this.idTvItemAmount = idTvItemAmount;
    this.idTvItemName = idTvItemName;
    this.idllItems = idllItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; inflate returns the new root, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_items_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemsDashboardBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.idTvItemAmount;
      TextView idTvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (idTvItemAmount == null) {
        break missingId;
      }

      id = R.id.idTvItemName;
      TextView idTvItemName = ViewBindings.findChildViewById(rootView, id);
      if (idTvItemName == null) {
        break missingId;
      }

      // idllItems is the root itself, taken by cast, so it is never reported missing and is
      // the same object as getRoot().
      LinearLayout idllItems = (LinearLayout) rootView;

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new RvItemsDashboardBinding((LinearLayout) rootView, idTvItemAmount, idTvItemName,
          idllItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
