/*
 * Turns one rv_invoice_items row into typed, non-null view references. inflate builds the row and
 * hands its root to bind. bind takes the root itself as idRlInvoiceItem, looks up the other
 * fourteen views by id in a fixed order, and throws at the first one that is absent. Every field
 * is final and set once by the private constructor, so a binding keeps pointing at the same row
 * views for as long as it is held.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

/**
 * Binding for rv_invoice_items, one item row of a new invoice. idRlInvoiceItem is the root itself.
 */
public final class RvInvoiceItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIvDelete;

  /**
   * Holds the same object as rootView, so a listener or visibility change applied through either
   * field affects the whole row.
   */
  @NonNull
  public final RelativeLayout idRlInvoiceItem;

  @NonNull
  public final RelativeLayout idRlVat;

  @NonNull
  public final TextView idTvAmount;

  @NonNull
  public final TextView idTvCESS;

  @NonNull
  public final TextView idTvCessValue;

  @NonNull
  public final TextView idTvCgst;

  @NonNull
  public final TextView idTvCgstValue;

  @NonNull
  public final TextView idTvItemName;

  @NonNull
  public final TextView idTvQuantity;

  @NonNull
  public final TextView idTvSgst;

  @NonNull
  public final TextView idTvSgstValue;

  @NonNull
  public final TextView idTvVat;

  @NonNull
  public final TextView idTvVatValue;

  @NonNull
  public final LinearLayout idllGst;

  /**
   * Eleven of these parameters are TextViews. Swapping two of them in the call at the end of bind
   * still compiles but puts the wrong view in a field, so keep that call's argument order matching
   * this list.
   */
  private RvInvoiceItemsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvDelete,
      @NonNull RelativeLayout idRlInvoiceItem, @NonNull RelativeLayout idRlVat,
      @NonNull TextView idTvAmount, @NonNull TextView idTvCESS, @NonNull TextView idTvCessValue,
      @NonNull TextView idTvCgst, @NonNull TextView idTvCgstValue, @NonNull TextView idTvItemName,
      @NonNull TextView idTvQuantity, @NonNull TextView idTvSgst, @NonNull TextView idTvSgstValue,
      @NonNull TextView idTvVat, @NonNull TextView idTvVatValue, @NonNull LinearLayout idllGst) {
    // Assignments only copy references. No view is touched or configured here, so any text,
    // visibility or listener setup is left to the code that uses the binding.
    this.rootView = rootView;
    this.idIvDelete = idIvDelete;
    this.idRlInvoiceItem = idRlInvoiceItem;
    this.idRlVat = idRlVat;
    this.idTvAmount = idTvAmount;
    this.idTvCESS = idTvCESS;
    this.idTvCessValue = idTvCessValue;
    this.idTvCgst = idTvCgst;
    this.idTvCgstValue = idTvCgstValue;
    this.idTvItemName = idTvItemName;
    this.idTvQuantity = idTvQuantity;
    this.idTvSgst = idTvSgst;
    this.idTvSgstValue = idTvSgstValue;
    this.idTvVat = idTvVat;
    this.idTvVatValue = idTvVatValue;
    this.idllGst = idllGst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvInvoiceItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container params and the
    // row is not attached. When inflating into a list, the three-argument form with the list as
    // parent keeps those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvInvoiceItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; inflate returns the new root, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_invoice_items, parent, false);
    // Adding happens after inflation with the real root, so the parent then holds exactly the view
    // that bind wraps.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvInvoiceItemsBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so a missing view is named in the exception.
    int id;
    // Worked case: if idTvCgst is absent, the five views before it are found, id is left at
    // R.id.idTvCgst, and the eight lookups after it are skipped.
    missingId: {
      // idIvDelete is checked before the root is cast. If it is missing, the missing-id exception
      // is thrown even when the root is not a RelativeLayout.
      id = R.id.idIvDelete;
      ImageView idIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (idIvDelete == null) {
        break missingId;
      }

      // idRlInvoiceItem is the root itself, taken by cast, so it is never reported missing and is
      // the same object as getRoot().
      RelativeLayout idRlInvoiceItem = (RelativeLayout) rootView;

      id = R.id.idRlVat;
      RelativeLayout idRlVat = ViewBindings.findChildViewById(rootView, id);
      if (idRlVat == null) {
        break missingId;
      }

      id = R.id.idTvAmount;
      TextView idTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (idTvAmount == null) {
        break missingId;
      }

      id = R.id.idTvCESS;
      TextView idTvCESS = ViewBindings.findChildViewById(rootView, id);
      if (idTvCESS == null) {
        break missingId;
      }

      id = R.id.idTvCessValue;
      TextView idTvCessValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvCessValue == null) {
        break missingId;
      }

      id = R.id.idTvCgst;
      TextView idTvCgst = ViewBindings.findChildViewById(rootView, id);
      if (idTvCgst == null) {
        break missingId;
      }

      id = R.id.idTvCgstValue;
      TextView idTvCgstValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvCgstValue == null) {
        break missingId;
      }

      id = R.id.idTvItemName;
      TextView idTvItemName = ViewBindings.findChildViewById(rootView, id);
      if (idTvItemName == null) {
        break missingId;
      }

      id = R.id.idTvQuantity;
      TextView idTvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (idTvQuantity == null) {
        break missingId;
      }

      id = R.id.idTvSgst;
      TextView idTvSgst = ViewBindings.findChildViewById(rootView, id);
      if (idTvSgst == null) {
        break missingId;
      }

      id = R.id.idTvSgstValue;
      TextView idTvSgstValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvSgstValue == null) {
        break missingId;
      }

      id = R.id.idTvVat;
      TextView idTvVat = ViewBindings.findChildViewById(rootView, id);
      if (idTvVat == null) {
        break missingId;
      }

      id = R.id.idTvVatValue;
      TextView idTvVatValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvVatValue == null) {
        break missingId;
      }

      id = R.id.idllGst;
      LinearLayout idllGst = ViewBindings.findChildViewById(rootView, id);
      if (idllGst == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RvInvoiceItemsBinding((RelativeLayout) rootView, idIvDelete, idRlInvoiceItem,
          idRlVat, idTvAmount, idTvCESS, idTvCessValue, idTvCgst, idTvCgstValue, idTvItemName,
          idTvQuantity, idTvSgst, idTvSgstValue, idTvVat, idTvVatValue, idllGst);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a view id
    // rather than a number. This line is reached only from a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
