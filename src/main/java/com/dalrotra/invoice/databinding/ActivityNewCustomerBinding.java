/*
 * Gives typed access to the views of the activity_new_customer layout. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each required child by id, wraps
 * the nested header in its own HeaderNewCustomerBinding, and hands everything to the private
 * constructor. Every field is final and set once, so an instance reflects the view tree as it was
 * at bind time. A caller typically inflates, uses getRoot() as the screen content, and reads or
 * fills the input fields through the public references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.invoice.R;

public final class ActivityNewCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderNewCustomerBinding header;

  @NonNull
  public final CardView idCvDelete;

  @NonNull
  public final CardView idCvSave;

  @NonNull
  public final CardView idCvSaveCustomer;

  @NonNull
  public final TextInputEditText idEdtAddress;

  @NonNull
  public final TextInputEditText idEdtCName;

  @NonNull
  public final TextInputEditText idEdtEmail;

  @NonNull
  public final TextInputEditText idEdtGSTIN;

  @NonNull
  public final TextInputEditText idEdtMobile;

  @NonNull
  public final LinearLayout idLLCList;

  @NonNull
  public final RecyclerView idRvCustomerList;

  @NonNull
  public final TextView idTvDelete;

  @NonNull
  public final TextView idTvGstOrVat;

  /**
   * Declared as a plain View, because bind looks this id up without a narrower widget type.
   */
  @NonNull
  public final View idView;

  @NonNull
  public final LinearLayout idllBottomOpt;

  @NonNull
  public final LinearLayout idllUpdateBtOpt;

  /**
   * Private, so instances come only from bind, and only after all sixteen lookups have returned
   * non-null.
   */
  private ActivityNewCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderNewCustomerBinding header, @NonNull CardView idCvDelete,
      @NonNull CardView idCvSave, @NonNull CardView idCvSaveCustomer,
      @NonNull TextInputEditText idEdtAddress, @NonNull TextInputEditText idEdtCName,
      @NonNull TextInputEditText idEdtEmail, @NonNull TextInputEditText idEdtGSTIN,
      @NonNull TextInputEditText idEdtMobile, @NonNull LinearLayout idLLCList,
      @NonNull RecyclerView idRvCustomerList, @NonNull TextView idTvDelete,
      @NonNull TextView idTvGstOrVat, @NonNull View idView,
      @NonNull LinearLayout idllBottomOpt, @NonNull LinearLayout idllUpdateBtOpt) {
    this.rootView = rootView;
    this.header = header;
    this.idCvDelete = idCvDelete;
    this.idCvSave = idCvSave;
    this.idCvSaveCustomer = idCvSaveCustomer;
    this.idEdtAddress = idEdtAddress;
    this.idEdtCName = idEdtCName;
    this.idEdtEmail = idEdtEmail;
    this.idEdtGSTIN = idEdtGSTIN;
    this.idEdtMobile = idEdtMobile;
    this.idLLCList = idLLCList;
    this.idRvCustomerList = idRvCustomerList;
    this.idTvDelete = idTvDelete;
    this.idTvGstOrVat = idTvGstOrVat;
    this.idView = idView;
    this.idllBottomOpt = idllBottomOpt;
    this.idllUpdateBtOpt = idllUpdateBtOpt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityNewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The inflater then returns
    // the layout's own root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_new_customer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCustomerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A labelled block: each break skips the return and lands on the throw, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding before the remaining lookups run.
      HeaderNewCustomerBinding binding_header = HeaderNewCustomerBinding.bind(header);

      id = R.id.idCvDelete;
      // The generic lookup takes its type from the variable, so a view with this id but a
      // different widget class fails with ClassCastException, not with the missing-view error.
      CardView idCvDelete = ViewBindings.findChildViewById(rootView, id);
      if (idCvDelete == null) {
        break missingId;
      }

      id = R.id.idCvSave;
      CardView idCvSave = ViewBindings.findChildViewById(rootView, id);
      if (idCvSave == null) {
        break missingId;
      }

      id = R.id.idCvSaveCustomer;
      CardView idCvSaveCustomer = ViewBindings.findChildViewById(rootView, id);
      if (idCvSaveCustomer == null) {
        break missingId;
      }

      id = R.id.idEdtAddress;
      TextInputEditText idEdtAddress = ViewBindings.findChildViewById(rootView, id);
      if (idEdtAddress == null) {
        break missingId;
      }

      id = R.id.idEdtCName;
      TextInputEditText idEdtCName = ViewBindings.findChildViewById(rootView, id);
      if (idEdtCName == null) {
        break missingId;
      }

      id = R.id.idEdtEmail;
      TextInputEditText idEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (idEdtEmail == null) {
        break missingId;
      }

      id = R.id.idEdtGSTIN;
      TextInputEditText idEdtGSTIN = ViewBindings.findChildViewById(rootView, id);
      if (idEdtGSTIN == null) {
        break missingId;
      }

      id = R.id.idEdtMobile;
      TextInputEditText idEdtMobile = ViewBindings.findChildViewById(rootView, id);
      if (idEdtMobile == null) {
        break missingId;
      }

      id = R.id.idLLCList;
      LinearLayout idLLCList = ViewBindings.findChildViewById(rootView, id);
      if (idLLCList == null) {
        break missingId;
      }

      id = R.id.idRvCustomerList;
      RecyclerView idRvCustomerList = ViewBindings.findChildViewById(rootView, id);
      if (idRvCustomerList == null) {
        break missingId;
      }

      id = R.id.idTvDelete;
      TextView idTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (idTvDelete == null) {
        break missingId;
      }

      id = R.id.idTvGstOrVat;
      TextView idTvGstOrVat = ViewBindings.findChildViewById(rootView, id);
      if (idTvGstOrVat == null) {
        break missingId;
      }

      id = R.id.idView;
      View idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.idllBottomOpt;
      LinearLayout idllBottomOpt = ViewBindings.findChildViewById(rootView, id);
      if (idllBottomOpt == null) {
        break missingId;
      }

      id = R.id.idllUpdateBtOpt;
      LinearLayout idllUpdateBtOpt = ViewBindings.findChildViewById(rootView, id);
      if (idllUpdateBtOpt == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, which is why each constructor
      // argument can be declared @NonNull.
      return new ActivityNewCustomerBinding((RelativeLayout) rootView, binding_header, idCvDelete,
          idCvSave, idCvSaveCustomer, idEdtAddress, idEdtCName, idEdtEmail, idEdtGSTIN,
          idEdtMobile, idLLCList, idRvCustomerList, idTvDelete, idTvGstOrVat, idView,
          idllBottomOpt, idllUpdateBtOpt);
    }
    // Resolves the numeric id to its "package:type/entry" name, so a missing idTvDelete is
    // reported as something like "…:id/idTvDelete".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null or a partial binding, so a caller either gets a
    // complete object or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
