/*
 * Wraps an inflated new-item screen layout and gives typed, non-null access to its rate, quantity,
 * tax, cess and amount inputs, save and delete cards, plus-minus controls, items list and grouping
 * rows. The inflate methods create the view tree and pass its root to bind, which finds every
 * required child and builds the holder in one pass. A missing child fails bind immediately, so any
 * instance that exists has all its fields set. After construction the holder only stores
 * references and keeps no other state.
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

/**
 * Instances come only from bind, because the constructor is private. Each field is final and
 * assigned once, so the references never change for the life of the binding.
 */
public final class ActivityNewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a plain View, so the included header's own children are
   * reached through header.
   */
  @NonNull
  public final HeaderNewItemsBinding header;

  @NonNull
  public final CardView idCvDelete;

  @NonNull
  public final CardView idCvSave;

  @NonNull
  public final CardView idCvSaveItems;

  @NonNull
  public final TextInputEditText idEdtAmount;

  @NonNull
  public final TextInputEditText idEdtCessTax;

  @NonNull
  public final TextInputEditText idEdtDetails;

  @NonNull
  public final TextInputEditText idEdtItemName;

  @NonNull
  public final TextInputEditText idEdtQuantity;

  @NonNull
  public final TextInputEditText idEdtRate;

  @NonNull
  public final TextInputEditText idEdtTax;

  @NonNull
  public final LinearLayout idLLCList;

  @NonNull
  public final RecyclerView idRvItemsList;

  @NonNull
  public final TextView idTvDelete;

  @NonNull
  public final TextView idTvMinus;

  @NonNull
  public final TextView idTvPlus;

  @NonNull
  public final TextView idTvPriceBreakUp;

  @NonNull
  public final TextView idTvTaxTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View idView;

  @NonNull
  public final LinearLayout idllAmount;

  @NonNull
  public final LinearLayout idllBottomOpt;

  @NonNull
  public final LinearLayout idllCessTax;

  @NonNull
  public final LinearLayout idllPriceBreakup;

  @NonNull
  public final LinearLayout idllQuantity;

  @NonNull
  public final LinearLayout idllTax;

  @NonNull
  public final LinearLayout idllUpdateBtOpt;

  /**
   * Takes every view already resolved by bind in a fixed positional order. Many parameters share
   * the same type, so swapping two arguments would still compile but bind the wrong views to
   * fields.
   */
  private ActivityNewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderNewItemsBinding header, @NonNull CardView idCvDelete,
      @NonNull CardView idCvSave, @NonNull CardView idCvSaveItems,
      @NonNull TextInputEditText idEdtAmount, @NonNull TextInputEditText idEdtCessTax,
      @NonNull TextInputEditText idEdtDetails, @NonNull TextInputEditText idEdtItemName,
      @NonNull TextInputEditText idEdtQuantity, @NonNull TextInputEditText idEdtRate,
      @NonNull TextInputEditText idEdtTax, @NonNull LinearLayout idLLCList,
      @NonNull RecyclerView idRvItemsList, @NonNull TextView idTvDelete, @NonNull TextView idTvMinus,
      @NonNull TextView idTvPlus, @NonNull TextView idTvPriceBreakUp,
      @NonNull TextView idTvTaxTitle, @NonNull View idView, @NonNull LinearLayout idllAmount,
      @NonNull LinearLayout idllBottomOpt, @NonNull LinearLayout idllCessTax,
      @NonNull LinearLayout idllPriceBreakup, @NonNull LinearLayout idllQuantity,
      @NonNull LinearLayout idllTax, @NonNull LinearLayout idllUpdateBtOpt) {
    this.rootView = rootView;
    this.header = header;
    this.idCvDelete = idCvDelete;
    this.idCvSave = idCvSave;
    this.idCvSaveItems = idCvSaveItems;
    this.idEdtAmount = idEdtAmount;
    this.idEdtCessTax = idEdtCessTax;
    this.idEdtDetails = idEdtDetails;
    this.idEdtItemName = idEdtItemName;
    this.idEdtQuantity = idEdtQuantity;
    this.idEdtRate = idEdtRate;
    this.idEdtTax = idEdtTax;
    this.idLLCList = idLLCList;
    this.idRvItemsList = idRvItemsList;
    this.idTvDelete = idTvDelete;
    this.idTvMinus = idTvMinus;
    this.idTvPlus = idTvPlus;
    this.idTvPriceBreakUp = idTvPriceBreakUp;
    this.idTvTaxTitle = idTvTaxTitle;
    this.idView = idView;
    this.idllAmount = idllAmount;
    this.idllBottomOpt = idllBottomOpt;
    this.idllCessTax = idllCessTax;
    this.idllPriceBreakup = idllPriceBreakup;
    this.idllQuantity = idllQuantity;
    this.idllTax = idllTax;
    this.idllUpdateBtOpt = idllUpdateBtOpt;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The resulting root has no parent layout params
   * until a caller adds it to a container.
   */
  @NonNull
  public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. Passing parent still
    // lets its layout params be applied to root. Adding the view by hand afterwards makes inflate
    // return the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a bind failure throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the RelativeLayout root of this layout. Any other view type fails the
   * cast at construction with a ClassCastException, but only after every child lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityNewItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last looked-up ID when control
    // breaks out. Each lookup assigns id before searching, which makes the failing ID available
    // for the error message.
    int id;
    // Every null check breaks to the end of this block. Only the return inside it skips the
    // exception below. Lookups run in field order and stop at the first missing view, so later
    // views are never searched.
    missingId: {
      id = R.id.header;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's inner views are resolved by HeaderNewItemsBinding.bind here, before the
      // remaining lookups. This happens only after confirming the header view itself exists.
      HeaderNewItemsBinding binding_header = HeaderNewItemsBinding.bind(header);

      id = R.id.idCvDelete;
      CardView idCvDelete = ViewBindings.findChildViewById(rootView, id);
      if (idCvDelete == null) {
        break missingId;
      }

      id = R.id.idCvSave;
      CardView idCvSave = ViewBindings.findChildViewById(rootView, id);
      if (idCvSave == null) {
        break missingId;
      }

      id = R.id.idCvSaveItems;
      CardView idCvSaveItems = ViewBindings.findChildViewById(rootView, id);
      if (idCvSaveItems == null) {
        break missingId;
      }

      id = R.id.idEdtAmount;
      TextInputEditText idEdtAmount = ViewBindings.findChildViewById(rootView, id);
      if (idEdtAmount == null) {
        break missingId;
      }

      id = R.id.idEdtCessTax;
      TextInputEditText idEdtCessTax = ViewBindings.findChildViewById(rootView, id);
      if (idEdtCessTax == null) {
        break missingId;
      }

      id = R.id.idEdtDetails;
      TextInputEditText idEdtDetails = ViewBindings.findChildViewById(rootView, id);
      if (idEdtDetails == null) {
        break missingId;
      }

      id = R.id.idEdtItemName;
      TextInputEditText idEdtItemName = ViewBindings.findChildViewById(rootView, id);
      if (idEdtItemName == null) {
        break missingId;
      }

      id = R.id.idEdtQuantity;
      TextInputEditText idEdtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (idEdtQuantity == null) {
        break missingId;
      }

      id = R.id.idEdtRate;
      TextInputEditText idEdtRate = ViewBindings.findChildViewById(rootView, id);
      if (idEdtRate == null) {
        break missingId;
      }

      id = R.id.idEdtTax;
      TextInputEditText idEdtTax = ViewBindings.findChildViewById(rootView, id);
      if (idEdtTax == null) {
        break missingId;
      }

      id = R.id.idLLCList;
      LinearLayout idLLCList = ViewBindings.findChildViewById(rootView, id);
      if (idLLCList == null) {
        break missingId;
      }

      id = R.id.idRvItemsList;
      RecyclerView idRvItemsList = ViewBindings.findChildViewById(rootView, id);
      if (idRvItemsList == null) {
        break missingId;
      }

      id = R.id.idTvDelete;
      TextView idTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (idTvDelete == null) {
        break missingId;
      }

      id = R.id.idTvMinus;
      TextView idTvMinus = ViewBindings.findChildViewById(rootView, id);
      if (idTvMinus == null) {
        break missingId;
      }

      id = R.id.idTvPlus;
      TextView idTvPlus = ViewBindings.findChildViewById(rootView, id);
      if (idTvPlus == null) {
        break missingId;
      }

      id = R.id.idTvPriceBreakUp;
      TextView idTvPriceBreakUp = ViewBindings.findChildViewById(rootView, id);
      if (idTvPriceBreakUp == null) {
        break missingId;
      }

      id = R.id.idTvTaxTitle;
      TextView idTvTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTaxTitle == null) {
        break missingId;
      }

      id = R.id.idView;
      View idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.idllAmount;
      LinearLayout idllAmount = ViewBindings.findChildViewById(rootView, id);
      if (idllAmount == null) {
        break missingId;
      }

      id = R.id.idllBottomOpt;
      LinearLayout idllBottomOpt = ViewBindings.findChildViewById(rootView, id);
      if (idllBottomOpt == null) {
        break missingId;
      }

      id = R.id.idllCessTax;
      LinearLayout idllCessTax = ViewBindings.findChildViewById(rootView, id);
      if (idllCessTax == null) {
        break missingId;
      }

      id = R.id.idllPriceBreakup;
      LinearLayout idllPriceBreakup = ViewBindings.findChildViewById(rootView, id);
      if (idllPriceBreakup == null) {
        break missingId;
      }

      id = R.id.idllQuantity;
      LinearLayout idllQuantity = ViewBindings.findChildViewById(rootView, id);
      if (idllQuantity == null) {
        break missingId;
      }

      id = R.id.idllTax;
      LinearLayout idllTax = ViewBindings.findChildViewById(rootView, id);
      if (idllTax == null) {
        break missingId;
      }

      id = R.id.idllUpdateBtOpt;
      LinearLayout idllUpdateBtOpt = ViewBindings.findChildViewById(rootView, id);
      if (idllUpdateBtOpt == null) {
        break missingId;
      }

      // Reached only when all twenty-six child lookups have returned non-null views.
      return new ActivityNewItemBinding((RelativeLayout) rootView, binding_header, idCvDelete,
          idCvSave, idCvSaveItems, idEdtAmount, idEdtCessTax, idEdtDetails, idEdtItemName,
          idEdtQuantity, idEdtRate, idEdtTax, idLLCList, idRvItemsList, idTvDelete, idTvMinus,
          idTvPlus, idTvPriceBreakUp, idTvTaxTitle, idView, idllAmount, idllBottomOpt, idllCessTax,
          idllPriceBreakup, idllQuantity, idllTax, idllUpdateBtOpt);
    }
    // For example, if idEdtRate were absent after all earlier lookups succeeded, id would still
    // equal R.id.idEdtRate. getResourceName would then turn it into a full "package:id/idEdtRate"
    // style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the NonNull
    // contract of bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
