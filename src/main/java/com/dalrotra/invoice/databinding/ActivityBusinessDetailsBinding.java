/*
 * Binds the business-details form layout to typed view fields. inflate builds the
 * activity_business_details tree and hands its root to bind. bind resolves 23 required children
 * one by one and fails on the first absent id, naming it in a NullPointerException. On success the
 * views go to the private constructor in a fixed order, and each becomes a final public field for
 * the screen's code to read and fill. Unlike the other two screens, this layout has no nested
 * header binding; its header pieces are plain views found like the rest.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.invoice.R;

public final class ActivityBusinessDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final CardView idCvNext;

  @NonNull
  public final TextInputEditText idEdtAddress;

  @NonNull
  public final TextInputEditText idEdtBLocation;

  @NonNull
  public final TextInputEditText idEdtBName;

  @NonNull
  public final TextInputEditText idEdtCity;

  @NonNull
  public final TextInputEditText idEdtEmail;

  @NonNull
  public final TextInputEditText idEdtGSTIN;

  @NonNull
  public final TextInputEditText idEdtMobile;

  @NonNull
  public final TextInputEditText idEdtState;

  @NonNull
  public final TextInputEditText idEdtWebsite;

  @NonNull
  public final TextInputEditText idEdtYName;

  @NonNull
  public final TextInputEditText idEdtZIP;

  /**
   * The declared type must match the view class in the layout. bind assigns each lookup to its
   * field type, so a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout idIvBack;

  @NonNull
  public final ShapeableImageView idIvProfilePic;

  /**
   * The same id as in the about-us binding, but typed LinearLayout here, because each binding
   * follows its own layout.
   */
  @NonNull
  public final LinearLayout idLLAds;

  @NonNull
  public final RelativeLayout idRlHeader;

  @NonNull
  public final TextView idTvDate;

  @NonNull
  public final TextView idTvGstOrVat;

  @NonNull
  public final TextView idTvNext;

  @NonNull
  public final TextView idTvSkip;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final ShapeableImageView ivEditPic;

  /**
   * Private: instances come only from bind, which has already checked every argument for null. The
   * parameters are listed in field order.
   */
  private ActivityBusinessDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull CardView idCvNext,
      @NonNull TextInputEditText idEdtAddress, @NonNull TextInputEditText idEdtBLocation,
      @NonNull TextInputEditText idEdtBName, @NonNull TextInputEditText idEdtCity,
      @NonNull TextInputEditText idEdtEmail, @NonNull TextInputEditText idEdtGSTIN,
      @NonNull TextInputEditText idEdtMobile, @NonNull TextInputEditText idEdtState,
      @NonNull TextInputEditText idEdtWebsite, @NonNull TextInputEditText idEdtYName,
      @NonNull TextInputEditText idEdtZIP, @NonNull LinearLayout idIvBack,
      @NonNull ShapeableImageView idIvProfilePic, @NonNull LinearLayout idLLAds,
      @NonNull RelativeLayout idRlHeader, @NonNull TextView idTvDate, @NonNull TextView idTvGstOrVat,
      @NonNull TextView idTvNext, @NonNull TextView idTvSkip, @NonNull TextView idTvTitle,
      @NonNull ShapeableImageView ivEditPic) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.idCvNext = idCvNext;
    this.idEdtAddress = idEdtAddress;
    this.idEdtBLocation = idEdtBLocation;
    this.idEdtBName = idEdtBName;
    this.idEdtCity = idEdtCity;
    this.idEdtEmail = idEdtEmail;
    this.idEdtGSTIN = idEdtGSTIN;
    this.idEdtMobile = idEdtMobile;
    this.idEdtState = idEdtState;
    this.idEdtWebsite = idEdtWebsite;
    this.idEdtYName = idEdtYName;
    this.idEdtZIP = idEdtZIP;
    this.idIvBack = idIvBack;
    this.idIvProfilePic = idIvProfilePic;
    this.idLLAds = idLLAds;
    this.idRlHeader = idRlHeader;
    this.idTvDate = idTvDate;
    this.idTvGstOrVat = idTvGstOrVat;
    this.idTvNext = idTvNext;
    this.idTvSkip = idTvSkip;
    this.idTvTitle = idTvTitle;
    this.ivEditPic = ivEditPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params. The caller attaches it, for
    // example by setting it as the activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects.
    // Attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_business_details, parent, false);
    if (attachToParent) {
      // A NullPointerException results if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.idCvNext;
      CardView idCvNext = ViewBindings.findChildViewById(rootView, id);
      if (idCvNext == null) {
        break missingId;
      }

      // Starts the run of eleven TextInputEditText lookups, from idEdtAddress to idEdtZIP. Each
      // one breaks out on null just like the others, so the first absent field in this sequence is
      // the one reported.
      id = R.id.idEdtAddress;
      TextInputEditText idEdtAddress = ViewBindings.findChildViewById(rootView, id);
      if (idEdtAddress == null) {
        break missingId;
      }

      id = R.id.idEdtBLocation;
      TextInputEditText idEdtBLocation = ViewBindings.findChildViewById(rootView, id);
      if (idEdtBLocation == null) {
        break missingId;
      }

      id = R.id.idEdtBName;
      TextInputEditText idEdtBName = ViewBindings.findChildViewById(rootView, id);
      if (idEdtBName == null) {
        break missingId;
      }

      id = R.id.idEdtCity;
      TextInputEditText idEdtCity = ViewBindings.findChildViewById(rootView, id);
      if (idEdtCity == null) {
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

      id = R.id.idEdtState;
      TextInputEditText idEdtState = ViewBindings.findChildViewById(rootView, id);
      if (idEdtState == null) {
        break missingId;
      }

      id = R.id.idEdtWebsite;
      TextInputEditText idEdtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (idEdtWebsite == null) {
        break missingId;
      }

      id = R.id.idEdtYName;
      TextInputEditText idEdtYName = ViewBindings.findChildViewById(rootView, id);
      if (idEdtYName == null) {
        break missingId;
      }

      id = R.id.idEdtZIP;
      TextInputEditText idEdtZIP = ViewBindings.findChildViewById(rootView, id);
      if (idEdtZIP == null) {
        break missingId;
      }

      id = R.id.idIvBack;
      LinearLayout idIvBack = ViewBindings.findChildViewById(rootView, id);
      if (idIvBack == null) {
        break missingId;
      }

      id = R.id.idIvProfilePic;
      ShapeableImageView idIvProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (idIvProfilePic == null) {
        break missingId;
      }

      id = R.id.idLLAds;
      LinearLayout idLLAds = ViewBindings.findChildViewById(rootView, id);
      if (idLLAds == null) {
        break missingId;
      }

      // The header is a plain RelativeLayout looked up by id, with no nested binding built from
      // it.
      id = R.id.idRlHeader;
      RelativeLayout idRlHeader = ViewBindings.findChildViewById(rootView, id);
      if (idRlHeader == null) {
        break missingId;
      }

      id = R.id.idTvDate;
      TextView idTvDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvDate == null) {
        break missingId;
      }

      id = R.id.idTvGstOrVat;
      TextView idTvGstOrVat = ViewBindings.findChildViewById(rootView, id);
      if (idTvGstOrVat == null) {
        break missingId;
      }

      id = R.id.idTvNext;
      TextView idTvNext = ViewBindings.findChildViewById(rootView, id);
      if (idTvNext == null) {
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

      // This is the last check. If only ivEditPic is missing, every earlier lookup has already
      // run, and id holds R.id.ivEditPic when the block is left.
      id = R.id.ivEditPic;
      ShapeableImageView ivEditPic = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPic == null) {
        break missingId;
      }

      // All 23 lookups succeeded. The arguments must follow the constructor's order. Many share
      // the types TextInputEditText or TextView, so two swapped neighbours would still compile yet
      // bind the wrong views to the fields. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityBusinessDetailsBinding((RelativeLayout) rootView, adViewContainer, idCvNext,
          idEdtAddress, idEdtBLocation, idEdtBName, idEdtCity, idEdtEmail, idEdtGSTIN, idEdtMobile,
          idEdtState, idEdtWebsite, idEdtYName, idEdtZIP, idIvBack, idIvProfilePic, idLLAds,
          idRlHeader, idTvDate, idTvGstOrVat, idTvNext, idTvSkip, idTvTitle, ivEditPic);
    }
    // Builds the error from the last id assigned, giving a name such as
    // "com.dalrotra.invoice:id/idEdtZIP".
    String missingId = rootView.getResources().getResourceName(id);
    // The message reports a view missing from the layout, not a null argument passed by the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
