/*
 * Binds an inflated fragment_intro layout and exposes its image view and two text views as typed
 * final fields. inflate always inflates detached, adds the root to the parent when asked, then
 * hands it to bind. bind checks idIvIntro, idTvInfo and idTvTitle in that order and throws
 * NullPointerException naming the first one it does not find.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

/**
 * Binding for fragment_intro, one page of the intro tour: image, title and text.
 */
public final class FragmentIntroBinding implements ViewBinding {
  /**
   * Typed as LinearLayout. bind casts the root without a check, so a layout whose top view is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idIvIntro;

  @NonNull
  public final TextView idTvInfo;

  @NonNull
  public final TextView idTvTitle;

  /**
   * Only bind calls this, after each of the three lookups has returned a non-null view.
   */
  private FragmentIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIvIntro,
      @NonNull TextView idTvInfo, @NonNull TextView idTvTitle) {
    this.rootView = rootView;
    this.idIvIntro = idIvIntro;
    this.idTvInfo = idTvInfo;
    this.idTvTitle = idTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; inflate returns the new root, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id, skipping the
    // constructor and going to the throw.
    missingId: {
      id = R.id.idIvIntro;
      ImageView idIvIntro = ViewBindings.findChildViewById(rootView, id);
      if (idIvIntro == null) {
        break missingId;
      }

      id = R.id.idTvInfo;
      TextView idTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (idTvInfo == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. If both text views were missing, idTvInfo
      // would be reported, because it is checked first.
      return new FragmentIntroBinding((LinearLayout) rootView, idIvIntro, idTvInfo, idTvTitle);
    }
    // Converts the failed id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
