/*
 * Binds the invoice PDF screen's layout to typed fields: an ad container and ad row, a header with
 * a back control, a title and an ImageView, and a PdfRendererView. inflate creates the tree
 * without letting the inflater attach it, adds it to the parent itself when asked, and then calls
 * bind. bind resolves the seven required children and throws with the resource name of the first
 * one missing.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;
import com.dalrotra.invoice.pdfviewer.PdfRendererView;

public final class ActivityInvoicePdfViewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; because the binding keeps it, the whole tree and every
   * field below stay reachable for as long as the binding does.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout idIvBack;

  @NonNull
  public final LinearLayout idLLAds;

  @NonNull
  public final RelativeLayout idRlHeader;

  @NonNull
  public final ImageView idTvPrinter;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final PdfRendererView pdfView;

  private ActivityInvoicePdfViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout idIvBack,
      @NonNull LinearLayout idLLAds, @NonNull RelativeLayout idRlHeader,
      @NonNull ImageView idTvPrinter, @NonNull TextView idTvTitle,
      @NonNull PdfRendererView pdfView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.idIvBack = idIvBack;
    this.idLLAds = idLLAds;
    this.idRlHeader = idRlHeader;
    this.idTvPrinter = idTvPrinter;
    this.idTvTitle = idTvTitle;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicePdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicePdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind requires; the parent is used
    // here only to derive the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_invoice_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicePdfViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // findChildViewById searches only below rootView, so the root itself never matches. If two
    // views share an id, the one found first in child order is bound.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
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

      id = R.id.idRlHeader;
      RelativeLayout idRlHeader = ViewBindings.findChildViewById(rootView, id);
      if (idRlHeader == null) {
        break missingId;
      }

      id = R.id.idTvPrinter;
      ImageView idTvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (idTvPrinter == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups returned non-null, which is what lets
      // every field be declared @NonNull; the cast assumes a RelativeLayout root.
      return new ActivityInvoicePdfViewBinding((RelativeLayout) rootView, adViewContainer, idIvBack,
          idLLAds, idRlHeader, idTvPrinter, idTvTitle, pdfView);
    }
    // For example, a layout that has ad_view_container and idIvBack but lacks idLLAds stops at the
    // third lookup, and the message names idLLAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
