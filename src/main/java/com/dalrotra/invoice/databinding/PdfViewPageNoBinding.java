package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotra.invoice.R;

/**
 * Binding for pdf_view_page_no, whose only view is its root TextView. When the layout is included
 * with an id of its own (pageNumber in pdf_rendererview), that id replaces pageNo on the root, which
 * is why pageNo is taken by cast and never looked up.
 */
public final class PdfViewPageNoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pageNo;

  private PdfViewPageNoBinding(@NonNull TextView rootView, @NonNull TextView pageNo) {
    this.rootView = rootView;
    this.pageNo = pageNo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewPageNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewPageNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; inflate returns the new root, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pdf_view_page_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewPageNoBinding bind(@NonNull View rootView) {
    // pageNo is the root itself, taken by cast, so it can never be reported missing. A root
    // of another type throws ClassCastException here.
    TextView pageNo = (TextView) rootView;

    return new PdfViewPageNoBinding((TextView) rootView, pageNo);
  }
}
