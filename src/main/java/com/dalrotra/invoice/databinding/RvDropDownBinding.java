/*
 * Binds a drop-down row layout whose RelativeLayout root also serves as the idRlDropDown view,
 * plus one TextView found by id. Because there is only one lookup, bind checks it directly instead
 * of using a labeled block.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

public final class RvDropDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout idRlDropDown;

  @NonNull
  public final TextView idTvName;

  private RvDropDownBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idRlDropDown, @NonNull TextView idTvName) {
    this.rootView = rootView;
    this.idRlDropDown = idRlDropDown;
    this.idTvName = idTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDropDownBinding bind(@NonNull View rootView) {
    // The root itself is this view, so no lookup is needed; a root that is not a RelativeLayout
    // throws ClassCastException here, before the text view is searched.
    RelativeLayout idRlDropDown = (RelativeLayout) rootView;

    int id = R.id.idTvName;
    TextView idTvName = ViewBindings.findChildViewById(rootView, id);
    // A missing idTvName is reported by its resource name, so the message identifies exactly which
    // view the layout lacks.
    if (idTvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RvDropDownBinding((RelativeLayout) rootView, idRlDropDown, idTvName);
  }
}
