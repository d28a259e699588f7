/*
 * Binds the dialog_item_list layout, whose root is a RelativeLayout, to typed fields. inflate
 * builds the tree and passes its root to bind. bind looks up the two child ids and either returns
 * a full instance or throws, naming the missing id.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalrotra.invoice.R;

public final class DialogItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIvSelect;

  @NonNull
  public final RelativeLayout idRlRelation;

  @NonNull
  public final MaterialTextView idTvName;

  private DialogItemListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvSelect,
      @NonNull RelativeLayout idRlRelation, @NonNull MaterialTextView idTvName) {
    this.rootView = rootView;
    this.idIvSelect = idIvSelect;
    this.idRlRelation = idRlRelation;
    this.idTvName = idTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done explicitly below so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.idIvSelect;
      ImageView idIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (idIvSelect == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than searched for. id still holds
      // the idIvSelect value, but no break follows, so that value is never reported.
      RelativeLayout idRlRelation = (RelativeLayout) rootView;

      id = R.id.idTvName;
      MaterialTextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as idRlRelation, so both fields refer
      // to the same RelativeLayout.
      return new DialogItemListBinding((RelativeLayout) rootView, idIvSelect, idRlRelation,
          idTvName);
    }
    // If idTvName is the first missing view, its full resource name, ending in ":id/idTvName",
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
