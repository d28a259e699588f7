/*
 * Binds the dialog_info layout, whose root is a CardView, to typed fields. inflate builds the tree
 * and hands its root to bind, which looks up each child id in order. bind returns a full instance
 * or throws, naming the first id not found.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

public final class DialogInfoBinding implements ViewBinding {
  /**
   * Holds the same object as cvInfoSettings, because the layout's root itself carries that id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvInfoSettings;

  @NonNull
  public final LinearLayout textSection;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogInfoBinding(@NonNull CardView rootView, @NonNull CardView cvInfoSettings,
      @NonNull LinearLayout textSection, @NonNull TextView tvCancel, @NonNull TextView tvInfo,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvInfoSettings = cvInfoSettings;
    this.textSection = textSection;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound. A true
    // attachToParent then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed because the root is the view with this id. The cast runs before id is
      // set, so a root that is not a CardView fails with a ClassCastException rather than the
      // named-id exception.
      CardView cvInfoSettings = (CardView) rootView;

      // The first real lookup; from here on any miss breaks out with id set to the failing id.
      id = R.id.text_section;
      LinearLayout textSection = ViewBindings.findChildViewById(rootView, id);
      if (textSection == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // cvInfoSettings and the root argument are the same reference, so both fields point to one
      // CardView.
      return new DialogInfoBinding((CardView) rootView, cvInfoSettings, textSection, tvCancel,
          tvInfo, tvMessage, tvTitle);
    }
    // Only reached through a break, so id is always one of the four child ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
