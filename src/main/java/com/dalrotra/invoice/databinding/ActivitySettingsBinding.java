/*
 * Gives typed access to the views of the activity_settings layout so callers never look them up by
 * id. Both inflate overloads build the view tree from that layout and pass its root to bind. bind
 * searches under the root for each required id in a fixed order. It either returns an instance
 * with every field filled or throws, naming the first id it could not find. All references are
 * fixed at construction; the binding keeps no other state, and getRoot gives back the root that
 * bind received.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.invoice.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so getRoot can return it without a cast; it is the
   * very view passed to bind, cast once there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id ad_view_container; it is the one field in this class whose name is not
   * spelled the same as its id.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final CardView idCvDone;

  /**
   * The eight TextInputEditText fields are bound by id only. Which one backs which setting is
   * decided by the code that reads them, not here.
   */
  @NonNull
  public final TextInputEditText idEdtCESS;

  @NonNull
  public final TextInputEditText idEdtCGST;

  @NonNull
  public final TextInputEditText idEdtNoPref;

  @NonNull
  public final TextInputEditText idEdtNotes;

  @NonNull
  public final TextInputEditText idEdtSGST;

  @NonNull
  public final TextInputEditText idEdtTaxName;

  @NonNull
  public final TextInputEditText idEdtTermsConditions;

  @NonNull
  public final TextInputEditText idEdtWatt;

  /**
   * Despite its name this is a LinearLayout, so code that uses it must treat it as a layout
   * container and not as an ImageView.
   */
  @NonNull
  public final LinearLayout idIvBack;

  @NonNull
  public final LinearLayout idLLAds;

  /**
   * The three RadioButtons are bound as independent fields next to idTaxGroup. The binding records
   * no parent relation between them and the RadioGroup.
   */
  @NonNull
  public final RadioButton idRbGst;

  @NonNull
  public final RadioButton idRbOther;

  @NonNull
  public final RadioButton idRbVat;

  @NonNull
  public final RelativeLayout idRlBusinessDetails;

  @NonNull
  public final RelativeLayout idRlCess;

  @NonNull
  public final RelativeLayout idRlCgst;

  @NonNull
  public final RelativeLayout idRlHeader;

  @NonNull
  public final RelativeLayout idRlSgst;

  @NonNull
  public final RelativeLayout idRlWatt;

  /**
   * Selection state lives in the RadioGroup and its buttons themselves; the binding only holds the
   * references.
   */
  @NonNull
  public final RadioGroup idTaxGroup;

  @NonNull
  public final TextView idTvCESS;

  @NonNull
  public final TextView idTvCgst;

  @NonNull
  public final TextView idTvDateFormat;

  @NonNull
  public final TextView idTvSelectCurrency;

  @NonNull
  public final TextView idTvSgst;

  @NonNull
  public final TextView idTvSkip;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final TextView idTvWatt;

  @NonNull
  public final LinearLayout idllCurrency;

  @NonNull
  public final LinearLayout idllDateFormat;

  @NonNull
  public final LinearLayout idllGst;

  @NonNull
  public final LinearLayout idllTaxation;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull CardView idCvDone,
      @NonNull TextInputEditText idEdtCESS, @NonNull TextInputEditText idEdtCGST,
      @NonNull TextInputEditText idEdtNoPref, @NonNull TextInputEditText idEdtNotes,
      @NonNull TextInputEditText idEdtSGST, @NonNull TextInputEditText idEdtTaxName,
      @NonNull TextInputEditText idEdtTermsConditions, @NonNull TextInputEditText idEdtWatt,
      @NonNull LinearLayout idIvBack, @NonNull LinearLayout idLLAds,
      @NonNull RadioButton idRbGst, @NonNull RadioButton idRbOther, @NonNull RadioButton idRbVat,
      @NonNull RelativeLayout idRlBusinessDetails, @NonNull RelativeLayout idRlCess,
      @NonNull RelativeLayout idRlCgst, @NonNull RelativeLayout idRlHeader,
      @NonNull RelativeLayout idRlSgst, @NonNull RelativeLayout idRlWatt,
      @NonNull RadioGroup idTaxGroup, @NonNull TextView idTvCESS, @NonNull TextView idTvCgst,
      @NonNull TextView idTvDateFormat, @NonNull TextView idTvSelectCurrency,
      @NonNull TextView idTvSgst, @NonNull TextView idTvSkip, @NonNull TextView idTvTitle,
      @NonNull TextView idTvWatt, @NonNull LinearLayout idllCurrency,
      @NonNull LinearLayout idllDateFormat, @NonNull LinearLayout idllGst,
      @NonNull LinearLayout idllTaxation) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.idCvDone = idCvDone;
    this.idEdtCESS = idEdtCESS;
    this.idEdtCGST = idEdtCGST;
    this.idEdtNoPref = idEdtNoPref;
    this.idEdtNotes = idEdtNotes;
    this.idEdtSGST = idEdtSGST;
    this.idEdtTaxName = idEdtTaxName;
    this.idEdtTermsConditions = idEdtTermsConditions;
    this.idEdtWatt = idEdtWatt;
    this.idIvBack = idIvBack;
    this.idLLAds = idLLAds;
    this.idRbGst = idRbGst;
    this.idRbOther = idRbOther;
    this.idRbVat = idRbVat;
    this.idRlBusinessDetails = idRlBusinessDetails;
    this.idRlCess = idRlCess;
    this.idRlCgst = idRlCgst;
    this.idRlHeader = idRlHeader;
    this.idRlSgst = idRlSgst;
    this.idRlWatt = idRlWatt;
    this.idTaxGroup = idTaxGroup;
    this.idTvCESS = idTvCESS;
    this.idTvCgst = idTvCgst;
    this.idTvDateFormat = idTvDateFormat;
    this.idTvSelectCurrency = idTvSelectCurrency;
    this.idTvSgst = idTvSgst;
    this.idTvSkip = idTvSkip;
    this.idTvTitle = idTvTitle;
    this.idTvWatt = idTvWatt;
    this.idllCurrency = idllCurrency;
    this.idllDateFormat = idllDateFormat;
    this.idllGst = idllGst;
    this.idllTaxation = idllTaxation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, not a copy, so changes made through it show in the
    // attached hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes get no parent LayoutParams, and the tree stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent supply the root's LayoutParams.
    // It also makes the inflater return the inflated root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a true attachToParent requires a non-null parent. The view
      // is already attached if the bind call below then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw after it. The only way
    // through without throwing is the return at the block's end, so reaching the throw means id
    // holds the id that failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both idEdtNotes and idTvTitle
      // were absent, only idEdtNotes would be reported.
      id = R.id.ad_view_container;
      // findChildViewById returns null when no view under rootView has the id, which takes the
      // break path. A view with the right id but another class instead fails at this assignment
      // with a ClassCastException.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.idCvDone;
      CardView idCvDone = ViewBindings.findChildViewById(rootView, id);
      if (idCvDone == null) {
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

      id = R.id.idEdtNoPref;
      TextInputEditText idEdtNoPref = ViewBindings.findChildViewById(rootView, id);
      if (idEdtNoPref == null) {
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

      id = R.id.idEdtTaxName;
      TextInputEditText idEdtTaxName = ViewBindings.findChildViewById(rootView, id);
      if (idEdtTaxName == null) {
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

      id = R.id.idIvBack;
      LinearLayout idIvBack = ViewBindings.findChildViewById(rootView, id);
      if (idIvBack == null) {
        break missingId;
      }

      id = R.id.idLLAds;
      LinearLayout idLLAds = ViewBindings.findChildViewById(rootView, id);
      if (idLLAds == null) {
        break missingId;
      }

      id = R.id.idRbGst;
      RadioButton idRbGst = ViewBindings.findChildViewById(rootView, id);
      if (idRbGst == null) {
        break missingId;
      }

      id = R.id.idRbOther;
      RadioButton idRbOther = ViewBindings.findChildViewById(rootView, id);
      if (idRbOther == null) {
        break missingId;
      }

      id = R.id.idRbVat;
      RadioButton idRbVat = ViewBindings.findChildViewById(rootView, id);
      if (idRbVat == null) {
        break missingId;
      }

      id = R.id.idRlBusinessDetails;
      RelativeLayout idRlBusinessDetails = ViewBindings.findChildViewById(rootView, id);
      if (idRlBusinessDetails == null) {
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

      id = R.id.idRlHeader;
      RelativeLayout idRlHeader = ViewBindings.findChildViewById(rootView, id);
      if (idRlHeader == null) {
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

      // A null check as for every other id; the binding treats none of these views as optional.
      id = R.id.idTaxGroup;
      RadioGroup idTaxGroup = ViewBindings.findChildViewById(rootView, id);
      if (idTaxGroup == null) {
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

      id = R.id.idTvDateFormat;
      TextView idTvDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (idTvDateFormat == null) {
        break missingId;
      }

      id = R.id.idTvSelectCurrency;
      TextView idTvSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (idTvSelectCurrency == null) {
        break missingId;
      }

      id = R.id.idTvSgst;
      TextView idTvSgst = ViewBindings.findChildViewById(rootView, id);
      if (idTvSgst == null) {
        break missingId;
      }

      id = R.id.idTvSkip;
      TextView idTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (idTvSkip == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.idTvWatt;
      TextView idTvWatt = ViewBindings.findChildViewById(rootView, id);
      if (idTvWatt == null) {
        break missingId;
      }

      // The idll fields are LinearLayouts looked up exactly like the others; the last four lookups
      // follow the same miss-and-break rule.
      id = R.id.idllCurrency;
      LinearLayout idllCurrency = ViewBindings.findChildViewById(rootView, id);
      if (idllCurrency == null) {
        break missingId;
      }

      id = R.id.idllDateFormat;
      LinearLayout idllDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (idllDateFormat == null) {
        break missingId;
      }

      id = R.id.idllGst;
      LinearLayout idllGst = ViewBindings.findChildViewById(rootView, id);
      if (idllGst == null) {
        break missingId;
      }

      id = R.id.idllTaxation;
      LinearLayout idllTaxation = ViewBindings.findChildViewById(rootView, id);
      if (idllTaxation == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeeded. The cast requires the layout's root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown here rather than the missing-view
      // exception.
      return new ActivitySettingsBinding((RelativeLayout) rootView, adViewContainer, idCvDone,
          idEdtCESS, idEdtCGST, idEdtNoPref, idEdtNotes, idEdtSGST, idEdtTaxName,
          idEdtTermsConditions, idEdtWatt, idIvBack, idLLAds, idRbGst, idRbOther, idRbVat,
          idRlBusinessDetails, idRlCess, idRlCgst, idRlHeader, idRlSgst, idRlWatt, idTaxGroup,
          idTvCESS, idTvCgst, idTvDateFormat, idTvSelectCurrency, idTvSgst, idTvSkip, idTvTitle,
          idTvWatt, idllCurrency, idllDateFormat, idllGst, idllTaxation);
    }
    // getResourceName gives the full "package:type/entry" name. A missing idEdtNotes would appear
    // as ending in ":id/idEdtNotes", which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; the message is the fixed prefix joined to the resource name
    // resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
