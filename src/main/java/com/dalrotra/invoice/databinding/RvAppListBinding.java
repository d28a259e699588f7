/*
 * Binds a list-row layout with a LinearLayout root holding two text views, an image view and two
 * nested LinearLayouts. Both inflate methods end in bind, which checks the five ids in declaration
 * order and stops at the first missing one. A returned binding therefore has every field set.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

public final class RvAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView idTvAppDesc;

  @NonNull
  public final AppCompatTextView idTvAppTitle;

  /**
   * Found by its own id under the root, so it is a separate view from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout idllViewAllApps;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llApp;

  private RvAppListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView idTvAppDesc, @NonNull AppCompatTextView idTvAppTitle,
      @NonNull LinearLayout idllViewAllApps, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llApp) {
    this.rootView = rootView;
    this.idTvAppDesc = idTvAppDesc;
    this.idTvAppTitle = idTvAppTitle;
    this.idllViewAllApps = idllViewAllApps;
    this.ivAppIcon = ivAppIcon;
    this.llApp = llApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout parameters; adding to it is done by the check below, so
    // a null parent works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.rv_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAppListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the error path with id still set to the id that
    // failed; for example, a missing ivAppIcon leaves id equal to R.id.ivAppIcon.
    missingId: {
      id = R.id.idTvAppDesc;
      AppCompatTextView idTvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (idTvAppDesc == null) {
        break missingId;
      }

      id = R.id.idTvAppTitle;
      AppCompatTextView idTvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvAppTitle == null) {
        break missingId;
      }

      id = R.id.idllViewAllApps;
      LinearLayout idllViewAllApps = ViewBindings.findChildViewById(rootView, id);
      if (idllViewAllApps == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.llApp;
      LinearLayout llApp = ViewBindings.findChildViewById(rootView, id);
      if (llApp == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a root of another type throws ClassCastException
      // here.
      return new RvAppListBinding((LinearLayout) rootView, idTvAppDesc, idTvAppTitle,
          idllViewAllApps, ivAppIcon, llApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
