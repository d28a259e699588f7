/*
 * Holds direct references to the views of one rv_invoices list row. Either inflate creates a row
 * and passes its root to bind. bind first takes idRlInvoice by casting the root. It then looks up
 * the six text views by id and throws, naming the id, at the first that is missing. Because the
 * row root is itself a field, idRlInvoice and getRoot refer to the same view.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

/**
 * Binding for rv_invoices, one row of the invoice list. idRlInvoice is the root itself.
 */
public final class RvInvoicesBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as idRlInvoice.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idRlInvoice;

  /**
   * The field keeps its idTvAnount spelling because bind finds it through R.id.idTvAnount.
   */
  @NonNull
  public final TextView idTvAnount;

  @NonNull
  public final TextView idTvDate;

  @NonNull
  public final TextView idTvInvoiceID;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvPaidOrNot;

  @NonNull
  public final TextView idTvSName;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * idRlInvoice.
   */
  private RvInvoicesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout idRlInvoice,
      @NonNull TextView idTvAnount, @NonNull TextView idTvDate, @NonNull TextView idTvInvoiceID,
      @NonNull TextView idTvName, @NonNull TextView idTvPaidOrNot, @NonNull TextView idTvSName) {
    this.rootView = rootView;
    this.idRlInvoice = idRlInvoice;
    this.idTvAnount = idTvAnount;
    this.idTvDate = idTvDate;
    this.idTvInvoiceID = idTvInvoiceID;
    this.idTvName = idTvName;
    this.idTvPaidOrNot = idTvPaidOrNot;
    this.idTvSName = idTvSName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent layout params; a list adapter would normally use
    // the three-argument form with its parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; inflate returns the new root, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_invoices, parent, false);
    // Inflation itself never attaches, so the view that bind receives is the row root and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvInvoicesBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the failed lookup, which the code after the block
    // reports.
    int id;
    missingId: {
      // idRlInvoice is the root itself, taken by cast, so it is never reported missing and is
      // the same object as getRoot().
      RelativeLayout idRlInvoice = (RelativeLayout) rootView;

      // The text lookups start only after the root cast, so a root of the wrong type throws
      // ClassCastException before any id is checked.
      id = R.id.idTvAnount;
      TextView idTvAnount = ViewBindings.findChildViewById(rootView, id);
      if (idTvAnount == null) {
        break missingId;
      }

      id = R.id.idTvDate;
      TextView idTvDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvDate == null) {
        break missingId;
      }

      id = R.id.idTvInvoiceID;
      TextView idTvInvoiceID = ViewBindings.findChildViewById(rootView, id);
      if (idTvInvoiceID == null) {
        break missingId;
      }

      id = R.id.idTvName;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.idTvPaidOrNot;
      TextView idTvPaidOrNot = ViewBindings.findChildViewById(rootView, id);
      if (idTvPaidOrNot == null) {
        break missingId;
      }

      id = R.id.idTvSName;
      TextView idTvSName = ViewBindings.findChildViewById(rootView, id);
      // As with every earlier check, if idTvSName is absent then id = R.id.idTvSName at the break,
      // and the message names that id.
      if (idTvSName == null) {
        break missingId;
      }

      // The root is cast a second time here; both arguments are the same view.
      return new RvInvoicesBinding((RelativeLayout) rootView, idRlInvoice, idTvAnount, idTvDate,
          idTvInvoiceID, idTvName, idTvPaidOrNot, idTvSName);
    }
    // Converts the failing id into its package:type/name form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
