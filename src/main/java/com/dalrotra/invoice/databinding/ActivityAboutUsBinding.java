/*
 * Binds the about-us screen layout to typed view fields. inflate turns the activity_about_us
 * layout into a view tree and passes its root to bind. bind looks up each required child by id and
 * stops at the first one it cannot find. The found views, plus a NewHeaderBinding built from the
 * header view, go to the private constructor, so every field of a returned instance is non-null.
 * Callers keep the binding and show getRoot as the screen's content.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its exact RelativeLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * The included header is held as its own binding, not as a raw View, so its children are reached
   * through this field.
   */
  @NonNull
  public final NewHeaderBinding header;

  @NonNull
  public final LinearLayout idLLAbout;

  @NonNull
  public final FrameLayout idLLAds;

  @NonNull
  public final RecyclerView idRvAppList;

  @NonNull
  public final AppCompatTextView idTvDesc;

  @NonNull
  public final TextView idTvRating;

  @NonNull
  public final TextView idTvSendFeedback;

  @NonNull
  public final AppCompatTextView idTvTitle;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull NewHeaderBinding header,
      @NonNull LinearLayout idLLAbout, @NonNull FrameLayout idLLAds,
      @NonNull RecyclerView idRvAppList, @NonNull AppCompatTextView idTvDesc,
      @NonNull TextView idTvRating, @NonNull TextView idTvSendFeedback,
      @NonNull AppCompatTextView idTvTitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.header = header;
    this.idLLAbout = idLLAbout;
    this.idLLAds = idLLAds;
    this.idRvAppList = idRvAppList;
    this.idTvDesc = idTvDesc;
    this.idTvRating = idTvRating;
    this.idTvSendFeedback = idTvSendFeedback;
    this.idTvTitle = idTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the inflater has no container to derive layout
    // params from, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by hand below,
    // so bind always receives the layout root rather than the parent. Passing attachToParent as
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before the remaining ids are checked. If
      // NewHeaderBinding.bind throws, that happens ahead of any later missing view being reported.
      NewHeaderBinding binding_header = NewHeaderBinding.bind(header);

      id = R.id.idLLAbout;
      LinearLayout idLLAbout = ViewBindings.findChildViewById(rootView, id);
      if (idLLAbout == null) {
        break missingId;
      }

      id = R.id.idLLAds;
      FrameLayout idLLAds = ViewBindings.findChildViewById(rootView, id);
      if (idLLAds == null) {
        break missingId;
      }

      id = R.id.idRvAppList;
      RecyclerView idRvAppList = ViewBindings.findChildViewById(rootView, id);
      if (idRvAppList == null) {
        break missingId;
      }

      id = R.id.idTvDesc;
      AppCompatTextView idTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (idTvDesc == null) {
        break missingId;
      }

      // The checks run in a fixed order. If idTvRating and idTvTitle were both absent, the break
      // here leaves id at R.id.idTvRating, and the error names only that view.
      id = R.id.idTvRating;
      TextView idTvRating = ViewBindings.findChildViewById(rootView, id);
      if (idTvRating == null) {
        break missingId;
      }

      id = R.id.idTvSendFeedback;
      TextView idTvSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (idTvSendFeedback == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      AppCompatTextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, adViewContainer, binding_header,
          idLLAbout, idLLAds, idRvAppList, idTvDesc, idTvRating, idTvSendFeedback, idTvTitle);
    }
    // The message gives the full resource name, for example "com.dalrotra.invoice:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id becomes an exception at bind time, so no instance ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
