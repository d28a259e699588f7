/*
 * Holds typed references to the views of the activity_new_invoice layout, so callers reach each
 * view through a field instead of looking it up by id. An instance comes from inflate, which
 * builds the layout and passes its root to bind, or from bind on a view tree that already exists.
 * bind finds each required view under the root and stops at the first one that is absent, throwing
 * with that view's resource name. When every view is found, it hands them all to the private
 * constructor, so each public field is non-null once an instance exists. The nested header is
 * wrapped in its own HeaderNewInvoiceBinding rather than kept as a plain View.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.invoice.R;

/**
 * Every field is final and set once, in the constructor, which is reached only from bind; a
 * binding's references never change after creation.
 */
public final class ActivityNewInvoiceBinding implements ViewBinding {
  /**
   * Root of the layout; kept private and exposed only through getRoot, as the ViewBinding contract
   * expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child binding, not a raw View; bind builds it from the view found under R.id.header before
   * it checks any other view.
   */
  @NonNull
  public final HeaderNewInvoiceBinding header;

  @NonNull
  public final CardView idCvGenerateVoice;

  @NonNull
  public final TextInputEditText idEdtCESS;

  @NonNull
  public final TextInputEditText idEdtCGST;

  @NonNull
  public final TextInputEditText idEdtDiscount;

  @NonNull
  public final TextInputEditText idEdtNotes;

  @NonNull
  public final TextInputEditText idEdtSGST;

  @NonNull
  public final TextInputEditText idEdtTermsConditions;

  @NonNull
  public final TextInputEditText idEdtWatt;

  @NonNull
  public final ImageView idIvAdd;

  @NonNull
  public final ImageView idIvAddAnotherItem;

  @NonNull
  public final ImageView idIvAddItem;

  @NonNull
  public final RelativeLayout idRlAddItemDetails;

  @NonNull
  public final RelativeLayout idRlAnotherItem;

  @NonNull
  public final RelativeLayout idRlCess;

  @NonNull
  public final RelativeLayout idRlCgst;

  @NonNull
  public final RelativeLayout idRlCustomer;

  @NonNull
  public final RelativeLayout idRlCustomerDetails;

  @NonNull
  public final RelativeLayout idRlDiscount;

  /**
   * Declared as LinearLayout, unlike the RelativeLayout fields that share its prefix; code that
   * casts it to RelativeLayout would fail at run time.
   */
  @NonNull
  public final LinearLayout idRlItemDetails;

  @NonNull
  public final RelativeLayout idRlPaid;

  @NonNull
  public final RelativeLayout idRlSgst;

  @NonNull
  public final RelativeLayout idRlWatt;

  /**
   * A RecyclerView shows nothing until a caller gives it an adapter and a layout manager; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView idRvItems;

  /**
   * Whether the switch is on is read from this view's checked state; the binding stores no copy of
   * it.
   */
  @NonNull
  public final SwitchMaterial idSwPaidOrNot;

  @NonNull
  public final TextView idTvCESS;

  @NonNull
  public final TextView idTvCgst;

  @NonNull
  public final TextView idTvDiscount;

  @NonNull
  public final TextView idTvDiscountValue;

  @NonNull
  public final TextView idTvDueDate;

  @NonNull
  public final TextView idTvInvoiceDate;

  @NonNull
  public final TextView idTvInvoiceNo;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvSName;

  @NonNull
  public final TextView idTvSgst;

  @NonNull
  public final TextView idTvSubTotal;

  @NonNull
  public final TextView idTvTotalAmount;

  @NonNull
  public final TextView idTvTotalTax;

  @NonNull
  public final TextView idTvTotalValue;

  @NonNull
  public final TextView idTvWatt;

  @NonNull
  public final LinearLayout idllGst;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument without checks
   * and relies on bind having rejected any null first.
   */
  private ActivityNewInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderNewInvoiceBinding header, @NonNull CardView idCvGenerateVoice,
      @NonNull TextInputEditText idEdtCESS, @NonNull TextInputEditText idEdtCGST,
      @NonNull TextInputEditText idEdtDiscount, @NonNull TextInputEditText idEdtNotes,
      @NonNull TextInputEditText idEdtSGST, @NonNull TextInputEditText idEdtTermsConditions,
      @NonNull TextInputEditText idEdtWatt, @NonNull ImageView idIvAdd,
      @NonNull ImageView idIvAddAnotherItem, @NonNull ImageView idIvAddItem,
      @NonNull RelativeLayout idRlAddItemDetails, @NonNull RelativeLayout idRlAnotherItem,
      @NonNull RelativeLayout idRlCess, @NonNull RelativeLayout idRlCgst,
      @NonNull RelativeLayout idRlCustomer, @NonNull RelativeLayout idRlCustomerDetails,
      @NonNull RelativeLayout idRlDiscount, @NonNull LinearLayout idRlItemDetails,
      @NonNull RelativeLayout idRlPaid, @NonNull RelativeLayout idRlSgst,
      @NonNull RelativeLayout idRlWatt, @NonNull RecyclerView idRvItems,
      @NonNull SwitchMaterial idSwPaidOrNot, @NonNull TextView idTvCESS, @NonNull TextView idTvCgst,
      @NonNull TextView idTvDiscount, @NonNull TextView idTvDiscountValue,
      @NonNull TextView idTvDueDate, @NonNull TextView idTvInvoiceDate,
      @NonNull TextView idTvInvoiceNo, @NonNull TextView idTvName, @NonNull TextView idTvSName,
      @NonNull TextView idTvSgst, @NonNull TextView idTvSubTotal, @NonNull TextView idTvTotalAmount,
      @NonNull TextView idTvTotalTax, @NonNull TextView idTvTotalValue, @NonNull TextView idTvWatt,
      @NonNull LinearLayout idllGst) {
    this.rootView = rootView;
    this.header = header;
    this.idCvGenerateVoice = idCvGenerateVoice;
    this.idEdtCESS = idEdtCESS;
    this.idEdtCGST = idEdtCGST;
    this.idEdtDiscount = idEdtDiscount;
    this.idEdtNotes = idEdtNotes;
    this.idEdtSGST = idEdtSGST;
    this.idEdtTermsConditions = idEdtTermsConditions;
    this.idEdtWatt = idEdtWatt;
    this.idIvAdd = idIvAdd;
    this.idIvAddAnotherItem = idIvAddAnotherItem;
    this.idIvAddItem = idIvAddItem;
    this.idRlAddItemDetails = idRlAddItemDetails;
    this.idRlAnotherItem = idRlAnotherItem;
    this.idRlCess = idRlCess;
    this.idRlCgst = idRlCgst;
    this.idRlCustomer = idRlCustomer;
    this.idRlCustomerDetails = idRlCustomerDetails;
    this.idRlDiscount = idRlDiscount;
    this.idRlItemDetails = idRlItemDetails;
    this.idRlPaid = idRlPaid;
    this.idRlSgst = idRlSgst;
    this.idRlWatt = idRlWatt;
    this.idRvItems = idRvItems;
    this.idSwPaidOrNot = idSwPaidOrNot;
    this.idTvCESS = idTvCESS;
    this.idTvCgst = idTvCgst;
    this.idTvDiscount = idTvDiscount;
    this.idTvDiscountValue = idTvDiscountValue;
    this.idTvDueDate = idTvDueDate;
    this.idTvInvoiceDate = idTvInvoiceDate;
    this.idTvInvoiceNo = idTvInvoiceNo;
    this.idTvName = idTvName;
    this.idTvSName = idTvSName;
    this.idTvSgst = idTvSgst;
    this.idTvSubTotal = idTvSubTotal;
    this.idTvTotalAmount = idTvTotalAmount;
    this.idTvTotalTax = idTvTotalTax;
    this.idTvTotalValue = idTvTotalValue;
    this.idTvWatt = idTvWatt;
    this.idllGst = idllGst;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout params are not resolved against
   * any container and nothing is added to a view group.
   */
  @NonNull
  public static ActivityNewInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityNewInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand afterwards, so the call returns
    // the layout's own root rather than parent, which is the view bind must search under; parent
    // is still used to create layout params.
    View root = inflater.inflate(R.layout.activity_new_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; any other root type passes every lookup
   * that succeeds and then fails at the cast in the return statement with a ClassCastException.
   */
  @NonNull
  public static ActivityNewInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error below reports its id.
    int id;
    // The labeled block gives all failed lookups one shared exit; the return inside it is reached
    // only when every view was found.
    missingId: {
      View header;
      // The order of the lookups decides which missing view gets reported: the first one that
      // fails wins, so if idEdtCESS and idTvWatt are both absent, the message names idEdtCESS.
      id = R.id.header;
      // Searches the children of rootView and their descendants, not rootView itself, so the
      // root's own id never satisfies a lookup.
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception raised inside this call surfaces
      // before any view further down is checked.
      HeaderNewInvoiceBinding binding_header = HeaderNewInvoiceBinding.bind(header);

      id = R.id.idCvGenerateVoice;
      // The lookup is generic and its result is assigned straight to the declared type, so a view
      // with this id but a different class throws a ClassCastException here instead of a
      // missing-view error.
      CardView idCvGenerateVoice = ViewBindings.findChildViewById(rootView, id);
      if (idCvGenerateVoice == null) {
        break missingId;
      }

      id = R.id.idEdtCESS;
      TextInputEditText idEdtCESS = ViewBindings.findChildViewById(rootView, id);
      if (idEdtCESS == null) {
        break missingId;
      }

      id = R.id.idEdtCGST;
      TextInputEditText idEdtCGST = ViewBindings.findChildViewById(rootView, id);
      if (idEdtCGST == null) {
        break missingId;
      }

      id = R.id.idEdtDiscount;
      TextInputEditText idEdtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (idEdtDiscount == null) {
        break missingId;
      }

      id = R.id.idEdtNotes;
      TextInputEditText idEdtNotes = ViewBindings.findChildViewById(rootView, id);
      if (idEdtNotes == null) {
        break missingId;
      }

      id = R.id.idEdtSGST;
      TextInputEditText idEdtSGST = ViewBindings.findChildViewById(rootView, id);
      if (idEdtSGST == null) {
        break missingId;
      }

      id = R.id.idEdtTermsConditions;
      TextInputEditText idEdtTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (idEdtTermsConditions == null) {
        break missingId;
      }

      id = R.id.idEdtWatt;
      TextInputEditText idEdtWatt = ViewBindings.findChildViewById(rootView, id);
      if (idEdtWatt == null) {
        break missingId;
      }

      id = R.id.idIvAdd;
      ImageView idIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (idIvAdd == null) {
        break missingId;
      }

      id = R.id.idIvAddAnotherItem;
      ImageView idIvAddAnotherItem = ViewBindings.findChildViewById(rootView, id);
      if (idIvAddAnotherItem == null) {
        break missingId;
      }

      id = R.id.idIvAddItem;
      ImageView idIvAddItem = ViewBindings.findChildViewById(rootView, id);
      if (idIvAddItem == null) {
        break missingId;
      }

      id = R.id.idRlAddItemDetails;
      RelativeLayout idRlAddItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (idRlAddItemDetails == null) {
        break missingId;
      }

      id = R.id.idRlAnotherItem;
      RelativeLayout idRlAnotherItem = ViewBindings.findChildViewById(rootView, id);
      if (idRlAnotherItem == null) {
        break missingId;
      }

      id = R.id.idRlCess;
      RelativeLayout idRlCess = ViewBindings.findChildViewById(rootView, id);
      if (idRlCess == null) {
        break missingId;
      }

      id = R.id.idRlCgst;
      RelativeLayout idRlCgst = ViewBindings.findChildViewById(rootView, id);
      if (idRlCgst == null) {
        break missingId;
      }

      id = R.id.idRlCustomer;
      RelativeLayout idRlCustomer = ViewBindings.findChildViewById(rootView, id);
      if (idRlCustomer == null) {
        break missingId;
      }

      id = R.id.idRlCustomerDetails;
      RelativeLayout idRlCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (idRlCustomerDetails == null) {
        break missingId;
      }

      id = R.id.idRlDiscount;
      RelativeLayout idRlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (idRlDiscount == null) {
        break missingId;
      }

      id = R.id.idRlItemDetails;
      // Assigned as LinearLayout, matching the field type; the layout must hold a LinearLayout, or
      // a subclass of it, under this id.
      LinearLayout idRlItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (idRlItemDetails == null) {
        break missingId;
      }

      id = R.id.idRlPaid;
      RelativeLayout idRlPaid = ViewBindings.findChildViewById(rootView, id);
      if (idRlPaid == null) {
        break missingId;
      }

      id = R.id.idRlSgst;
      RelativeLayout idRlSgst = ViewBindings.findChildViewById(rootView, id);
      if (idRlSgst == null) {
        break missingId;
      }

      id = R.id.idRlWatt;
      RelativeLayout idRlWatt = ViewBindings.findChildViewById(rootView, id);
      if (idRlWatt == null) {
        break missingId;
      }

      id = R.id.idRvItems;
      RecyclerView idRvItems = ViewBindings.findChildViewById(rootView, id);
      if (idRvItems == null) {
        break missingId;
      }

      id = R.id.idSwPaidOrNot;
      // Typed as SwitchMaterial, so a plain Switch or SwitchCompat placed under this id would fail
      // the implicit cast.
      SwitchMaterial idSwPaidOrNot = ViewBindings.findChildViewById(rootView, id);
      if (idSwPaidOrNot == null) {
        break missingId;
      }

      id = R.id.idTvCESS;
      TextView idTvCESS = ViewBindings.findChildViewById(rootView, id);
      if (idTvCESS == null) {
        break missingId;
      }

      id = R.id.idTvCgst;
      TextView idTvCgst = ViewBindings.findChildViewById(rootView, id);
      if (idTvCgst == null) {
        break missingId;
      }

      id = R.id.idTvDiscount;
      TextView idTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (idTvDiscount == null) {
        break missingId;
      }

      id = R.id.idTvDiscountValue;
      TextView idTvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvDiscountValue == null) {
        break missingId;
      }

      id = R.id.idTvDueDate;
      TextView idTvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvDueDate == null) {
        break missingId;
      }

      id = R.id.idTvInvoiceDate;
      TextView idTvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.idTvInvoiceNo;
      TextView idTvInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (idTvInvoiceNo == null) {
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

      id = R.id.idTvSgst;
      TextView idTvSgst = ViewBindings.findChildViewById(rootView, id);
      if (idTvSgst == null) {
        break missingId;
      }

      id = R.id.idTvSubTotal;
      TextView idTvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (idTvSubTotal == null) {
        break missingId;
      }

      id = R.id.idTvTotalAmount;
      TextView idTvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (idTvTotalAmount == null) {
        break missingId;
      }

      id = R.id.idTvTotalTax;
      TextView idTvTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (idTvTotalTax == null) {
        break missingId;
      }

      id = R.id.idTvTotalValue;
      TextView idTvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvTotalValue == null) {
        break missingId;
      }

      id = R.id.idTvWatt;
      TextView idTvWatt = ViewBindings.findChildViewById(rootView, id);
      if (idTvWatt == null) {
        break missingId;
      }

      id = R.id.idllGst;
      // Last check in the sequence; passing it means every view listed above was present.
      LinearLayout idllGst = ViewBindings.findChildViewById(rootView, id);
      if (idllGst == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's type and comes after all lookups;
      // inflate always supplies this layout's root.
      return new ActivityNewInvoiceBinding((RelativeLayout) rootView, binding_header,
          idCvGenerateVoice, idEdtCESS, idEdtCGST, idEdtDiscount, idEdtNotes, idEdtSGST,
          idEdtTermsConditions, idEdtWatt, idIvAdd, idIvAddAnotherItem, idIvAddItem,
          idRlAddItemDetails, idRlAnotherItem, idRlCess, idRlCgst, idRlCustomer,
          idRlCustomerDetails, idRlDiscount, idRlItemDetails, idRlPaid, idRlSgst, idRlWatt,
          idRvItems, idSwPaidOrNot, idTvCESS, idTvCgst, idTvDiscount, idTvDiscountValue,
          idTvDueDate, idTvInvoiceDate, idTvInvoiceNo, idTvName, idTvSName, idTvSgst, idTvSubTotal,
          idTvTotalAmount, idTvTotalTax, idTvTotalValue, idTvWatt, idllGst);
    }
    // Reached only through a break, with id still holding the id of the failing view;
    // getResourceName turns that number into its package:id/name form, for example one ending in
    // id/idTvWatt, and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller can ever hold a binding that lacks a view;
    // code that must handle a layout missing one of these ids has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
