/*
 * Binds a list-row layout whose LinearLayout root contains a CardView, a RelativeLayout and three
 * TextViews. The inflate overloads build the tree and hand its root to bind. bind resolves the
 * five child views in a fixed order and fails with the resource name of the first absent id, so
 * only a full set produces a binding.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

public final class RvCustomerDahboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other fields, this is assigned once in the constructor and is final, so holders of
   * the binding see the same view instances for its whole lifetime.
   */
  @NonNull
  public final CardView idCvSName;

  @NonNull
  public final RelativeLayout idRlInvoice;

  @NonNull
  public final TextView idTvInfo;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvSName;

  private RvCustomerDahboardBinding(@NonNull LinearLayout rootView, @NonNull CardView idCvSName,
      @NonNull RelativeLayout idRlInvoice, @NonNull TextView idTvInfo, @NonNull TextView idTvName,
      @NonNull TextView idTvSName) {
    this.rootView = rootView;
    this.idCvSName = idCvSName;
    this.idRlInvoice = idRlInvoice;
    this.idTvInfo = idTvInfo;
    this.idTvName = idTvName;
    this.idTvSName = idTvSName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCustomerDahboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCustomerDahboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs;
    // passing true with a parent would return the parent instead.
    View root = inflater.inflate(R.layout.rv_customer_dahboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCustomerDahboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // idCvSName is checked first, so when several views are missing the error names idCvSName's
      // id ahead of the others.
      id = R.id.idCvSName;
      CardView idCvSName = ViewBindings.findChildViewById(rootView, id);
      if (idCvSName == null) {
        break missingId;
      }

      id = R.id.idRlInvoice;
      RelativeLayout idRlInvoice = ViewBindings.findChildViewById(rootView, id);
      if (idRlInvoice == null) {
        break missingId;
      }

      id = R.id.idTvInfo;
      TextView idTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (idTvInfo == null) {
        break missingId;
      }

      id = R.id.idTvName;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.idTvSName;
      TextView idTvSName = ViewBindings.findChildViewById(rootView, id);
      if (idTvSName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new RvCustomerDahboardBinding((LinearLayout) rootView, idCvSName, idRlInvoice,
          idTvInfo, idTvName, idTvSName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
