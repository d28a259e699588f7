/*
 * Binds a small loading layout made of a FrameLayout root and a single ProgressBar. inflate builds
 * the tree, adds it to parent only when asked, and passes the root to bind. bind finds the
 * progress bar by id or throws with that id's resource name.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

public final class PdfViewPageLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pdfViewPageLoadingProgress;

  private PdfViewPageLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pdfViewPageLoadingProgress) {
    this.rootView = rootView;
    this.pdfViewPageLoadingProgress = pdfViewPageLoadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewPageLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewPageLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only sets layout parameters; the root is added
    // to parent afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_view_page_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewPageLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdf_view_page_loading_progress;
      ProgressBar pdfViewPageLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewPageLoadingProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though the
      // progress bar was found.
      return new PdfViewPageLoadingLayoutBinding((FrameLayout) rootView,
          pdfViewPageLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
