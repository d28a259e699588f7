/*
 * Maps the invoice detail screen's layout to typed fields. These cover an ad area, a header, a
 * business details panel with name, date, amount and status text, paid and preview cards, action
 * rows for edit, share, download, delete and options, and an embedded PdfRendererView. Callers
 * either go through inflate, which creates the tree and passes its root to bind, or call bind
 * directly on a tree they already have. bind looks up twenty-four required children in a fixed
 * order and builds the binding only when none is missing. The fields are final, so a binding keeps
 * pointing at the views of the tree it was built from.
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

import com.dalrotra.invoice.R;
import com.dalrotra.invoice.pdfviewer.PdfRendererView;

public final class ActivityInvoiceViewBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, which returns it typed as RelativeLayout
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final CardView idCvPaid;

  @NonNull
  public final CardView idCvPdfView;

  @NonNull
  public final CardView idCvPreview;

  @NonNull
  public final LinearLayout idIvBack;

  @NonNull
  public final LinearLayout idLLAds;

  @NonNull
  public final RelativeLayout idRlBusinessDetails;

  @NonNull
  public final RelativeLayout idRlHeader;

  @NonNull
  public final RelativeLayout idRlPaidOption;

  @NonNull
  public final TextView idTvAmount;

  @NonNull
  public final TextView idTvDate;

  @NonNull
  public final TextView idTvEdit;

  @NonNull
  public final TextView idTvInvoiceInfo;

  @NonNull
  public final TextView idTvMarkPaid;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvSkip;

  @NonNull
  public final TextView idTvStatus;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final LinearLayout idllDelete;

  @NonNull
  public final LinearLayout idllDownload;

  @NonNull
  public final LinearLayout idllEdit;

  @NonNull
  public final LinearLayout idllOption;

  @NonNull
  public final LinearLayout idllShare;

  /**
   * Like every field here, this is set once in the constructor and never reassigned, so a newly
   * inflated layout needs a new binding.
   */
  @NonNull
  public final PdfRendererView pdfView;

  /**
   * Takes views that have already been found, in the same order bind looks them up; because the
   * constructor is private, instances come only from bind.
   */
  private ActivityInvoiceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull CardView idCvPaid,
      @NonNull CardView idCvPdfView, @NonNull CardView idCvPreview, @NonNull LinearLayout idIvBack,
      @NonNull LinearLayout idLLAds, @NonNull RelativeLayout idRlBusinessDetails,
      @NonNull RelativeLayout idRlHeader, @NonNull RelativeLayout idRlPaidOption,
      @NonNull TextView idTvAmount, @NonNull TextView idTvDate, @NonNull TextView idTvEdit,
      @NonNull TextView idTvInvoiceInfo, @NonNull TextView idTvMarkPaid,
      @NonNull TextView idTvName, @NonNull TextView idTvSkip, @NonNull TextView idTvStatus,
      @NonNull TextView idTvTitle, @NonNull LinearLayout idllDelete,
      @NonNull LinearLayout idllDownload, @NonNull LinearLayout idllEdit,
      @NonNull LinearLayout idllOption, @NonNull LinearLayout idllShare,
      @NonNull PdfRendererView pdfView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.idCvPaid = idCvPaid;
    this.idCvPdfView = idCvPdfView;
    this.idCvPreview = idCvPreview;
    this.idIvBack = idIvBack;
    this.idLLAds = idLLAds;
    this.idRlBusinessDetails = idRlBusinessDetails;
    this.idRlHeader = idRlHeader;
    this.idRlPaidOption = idRlPaidOption;
    this.idTvAmount = idTvAmount;
    this.idTvDate = idTvDate;
    this.idTvEdit = idTvEdit;
    this.idTvInvoiceInfo = idTvInvoiceInfo;
    this.idTvMarkPaid = idTvMarkPaid;
    this.idTvName = idTvName;
    this.idTvSkip = idTvSkip;
    this.idTvStatus = idTvStatus;
    this.idTvTitle = idTvTitle;
    this.idllDelete = idllDelete;
    this.idllDownload = idllDownload;
    this.idllEdit = idllEdit;
    this.idllOption = idllOption;
    this.idllShare = idllShare;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the result is a detached tree whose root has no
    // LayoutParams yet, because LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the new root. Attaching is done by hand below, and bind still receives the root.
    View root = inflater.inflate(R.layout.activity_invoice_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The label gives every failed lookup one exit: a break leaves the block with id set to the
    // view that was not found, while success returns from inside the block. Java's
    // definite-assignment rule accepts reading id after the block because each break follows an
    // assignment to it.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Lookups run in constructor order, so when several views are absent only the first in this
      // sequence is reported; adding that view may then reveal the next missing one.
      id = R.id.idCvPaid;
      CardView idCvPaid = ViewBindings.findChildViewById(rootView, id);
      if (idCvPaid == null) {
        break missingId;
      }

      id = R.id.idCvPdfView;
      CardView idCvPdfView = ViewBindings.findChildViewById(rootView, id);
      if (idCvPdfView == null) {
        break missingId;
      }

      id = R.id.idCvPreview;
      CardView idCvPreview = ViewBindings.findChildViewById(rootView, id);
      if (idCvPreview == null) {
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

      id = R.id.idRlBusinessDetails;
      RelativeLayout idRlBusinessDetails = ViewBindings.findChildViewById(rootView, id);
      if (idRlBusinessDetails == null) {
        break missingId;
      }

      id = R.id.idRlHeader;
      RelativeLayout idRlHeader = ViewBindings.findChildViewById(rootView, id);
      if (idRlHeader == null) {
        break missingId;
      }

      id = R.id.idRlPaidOption;
      RelativeLayout idRlPaidOption = ViewBindings.findChildViewById(rootView, id);
      if (idRlPaidOption == null) {
        break missingId;
      }

      id = R.id.idTvAmount;
      TextView idTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (idTvAmount == null) {
        break missingId;
      }

      id = R.id.idTvDate;
      TextView idTvDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvDate == null) {
        break missingId;
      }

      id = R.id.idTvEdit;
      TextView idTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (idTvEdit == null) {
        break missingId;
      }

      id = R.id.idTvInvoiceInfo;
      TextView idTvInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (idTvInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.idTvMarkPaid;
      TextView idTvMarkPaid = ViewBindings.findChildViewById(rootView, id);
      if (idTvMarkPaid == null) {
        break missingId;
      }

      id = R.id.idTvName;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.idTvSkip;
      TextView idTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (idTvSkip == null) {
        break missingId;
      }

      id = R.id.idTvStatus;
      TextView idTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (idTvStatus == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.idllDelete;
      LinearLayout idllDelete = ViewBindings.findChildViewById(rootView, id);
      if (idllDelete == null) {
        break missingId;
      }

      id = R.id.idllDownload;
      LinearLayout idllDownload = ViewBindings.findChildViewById(rootView, id);
      if (idllDownload == null) {
        break missingId;
      }

      id = R.id.idllEdit;
      LinearLayout idllEdit = ViewBindings.findChildViewById(rootView, id);
      if (idllEdit == null) {
        break missingId;
      }

      id = R.id.idllOption;
      LinearLayout idllOption = ViewBindings.findChildViewById(rootView, id);
      if (idllOption == null) {
        break missingId;
      }

      id = R.id.idllShare;
      LinearLayout idllShare = ViewBindings.findChildViewById(rootView, id);
      if (idllShare == null) {
        break missingId;
      }

      // pdfView is checked last, so a layout missing only this view passes the twenty-three
      // earlier checks before failing here.
      id = R.id.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root class raises ClassCastException
      // instead of the missing-view exception below.
      return new ActivityInvoiceViewBinding((RelativeLayout) rootView, adViewContainer, idCvPaid,
          idCvPdfView, idCvPreview, idIvBack, idLLAds, idRlBusinessDetails, idRlHeader,
          idRlPaidOption, idTvAmount, idTvDate, idTvEdit, idTvInvoiceInfo, idTvMarkPaid, idTvName,
          idTvSkip, idTvStatus, idTvTitle, idllDelete, idllDownload, idllEdit, idllOption, idllShare,
          pdfView);
    }
    // Worked case: with ad_view_container, idCvPaid and idCvPdfView present but idCvPreview
    // absent, the fourth check breaks out, id equals R.id.idCvPreview, and getResourceName
    // supplies its full name for the message. An id unknown to these resources would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure therefore surfaces when the binding is created, never as a null field read
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
