/*
 * Binds the language selection layout, a LinearLayout root holding a title and four other
 * TextViews, to typed fields. inflate creates the tree and passes it to bind, which finds the five
 * children by id and throws with the resource name of the first one that is absent.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvGujarati;

  @NonNull
  public final TextView tvHindi;

  @NonNull
  public final TextView tvMarathi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnglish,
      @NonNull TextView tvGujarati, @NonNull TextView tvHindi, @NonNull TextView tvMarathi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvEnglish = tvEnglish;
    this.tvGujarati = tvGujarati;
    this.tvHindi = tvHindi;
    this.tvMarathi = tvMarathi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root that bind needs. Here the parent
    // only supplies LayoutParams, and the root is added to it by hand below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Example: with tvEnglish and tvGujarati present but tvHindi absent, the third check breaks
    // out with id equal to R.id.tvHindi, and that name appears in the exception; the two later
    // views are never checked.
    missingId: {
      id = R.id.tvEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvGujarati;
      TextView tvGujarati = ViewBindings.findChildViewById(rootView, id);
      if (tvGujarati == null) {
        break missingId;
      }

      id = R.id.tvHindi;
      TextView tvHindi = ViewBindings.findChildViewById(rootView, id);
      if (tvHindi == null) {
        break missingId;
      }

      id = R.id.tvMarathi;
      TextView tvMarathi = ViewBindings.findChildViewById(rootView, id);
      if (tvMarathi == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other class throws ClassCastException rather
      // than the missing-view error.
      return new ActivityLanguageBinding((LinearLayout) rootView, tvEnglish, tvGujarati, tvHindi,
          tvMarathi, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
