/*
 * Binds the PDF rendering layout, whose FrameLayout root holds a page-number subtree, a
 * PinchZoomRecyclerView and a WebView. inflate creates the tree and passes its root to bind. bind
 * finds each child by id in order, wraps the page-number subtree in its own PdfViewPageNoBinding,
 * and throws with the name of the first id that is missing.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;
import com.dalrotra.invoice.pdfviewer.PinchZoomRecyclerView;

public final class PdfRendererviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a plain view, built by bind from the subtree with id pageNumber;
   * that subtree's views are reached through this object.
   */
  @NonNull
  public final PdfViewPageNoBinding pageNumber;

  @NonNull
  public final PinchZoomRecyclerView recyclerView;

  @NonNull
  public final WebView webView;

  private PdfRendererviewBinding(@NonNull FrameLayout rootView,
      @NonNull PdfViewPageNoBinding pageNumber, @NonNull PinchZoomRecyclerView recyclerView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pageNumber = pageNumber;
    this.recyclerView = recyclerView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfRendererviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfRendererviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; attaching happens separately below, so the same
    // call serves both values of attachToParent.
    View root = inflater.inflate(R.layout.pdf_rendererview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfRendererviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pageNumber;
      View pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before recyclerView and webView
      // are checked.
      PdfViewPageNoBinding binding_pageNumber = PdfViewPageNoBinding.bind(pageNumber);

      id = R.id.recyclerView;
      PinchZoomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PdfRendererviewBinding((FrameLayout) rootView, binding_pageNumber, recyclerView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
