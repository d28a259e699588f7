/*
 * Holds direct references to the views of the header_new_items title bar. The no-parent inflate
 * delegates to the three-argument one. That one inflates without attaching, attaches only on
 * request and then hands the root to bind. bind requires idIvBack, idTvTitle and ivIcon, in that
 * order, and throws on the first that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

/**
 * Binding for header_new_items, the title bar included by activity_new_item.
 */
public final class HeaderNewItemsBinding implements ViewBinding {
  /**
   * Handed out by getRoot; bind requires this root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a LinearLayout, so a different view type under this id would fail inside
   * findChildViewById's typed return.
   */
  @NonNull
  public final LinearLayout idIvBack;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Reached only from bind, after all three lookups have returned non-null.
   */
  private HeaderNewItemsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout idIvBack,
      @NonNull TextView idTvTitle, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.idIvBack = idIvBack;
    this.idTvTitle = idTvTitle;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only its own layout attributes and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; inflate returns the new root, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_new_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewItemsBinding bind(@NonNull View rootView) {
    // After a break, id is the last id tried, which is the missing one.
    int id;
    // Every null check breaks to the code after this block, which reports the missing view.
    missingId: {
      id = R.id.idIvBack;
      LinearLayout idIvBack = ViewBindings.findChildViewById(rootView, id);
      if (idIvBack == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded.
      return new HeaderNewItemsBinding((RelativeLayout) rootView, idIvBack, idTvTitle, ivIcon);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
