/*
 * Holds direct references to the views of the fragment_more layout so callers can reach them
 * without their own lookups. Either inflate builds the layout and passes its root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when every one
 * is found. The first missing child stops the search and is reported by its resource name. The
 * included header view is wrapped by NewHeaderBinding.bind, so it must also hold that layout's own
 * required views.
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

/**
 * Binding for fragment_more. header wraps the included new_header layout; the ll* rows and
 * idAllowNoti are the tappable entries of the list.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * throws ClassCastException once every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the included header view by NewHeaderBinding.bind, whose own checks run before any
   * later view of this layout is looked up.
   */
  @NonNull
  public final NewHeaderBinding header;

  @NonNull
  public final LinearLayout idAllowNoti;

  /**
   * Typed as a plain View, so bind only checks that this id exists, not what kind of view it is.
   */
  @NonNull
  public final View idViewNoti;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llDisclaimer;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llTour;

  @NonNull
  public final TextView tvVersion;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull NewHeaderBinding header,
      @NonNull LinearLayout idAllowNoti, @NonNull View idViewNoti, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llDisclaimer, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llTour, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.header = header;
    this.idAllowNoti = idAllowNoti;
    this.idViewNoti = idViewNoti;
    this.llAbout = llAbout;
    this.llDisclaimer = llDisclaimer;
    this.llFeedback = llFeedback;
    this.llLanguage = llLanguage;
    this.llTour = llTour;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without parent layout params; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; inflate returns the new root, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Attaching happens after inflation, so the view handed to bind is always the layout's own
    // root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the block can only be left
    // normally by its final return.
    missingId: {
      id = R.id.header;
      // The included layout is found as a plain View and wrapped by its own binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      // A missing header stops the search before NewHeaderBinding.bind is called.
      if (header == null) {
        break missingId;
      }
      // If the header binds but llAbout is absent, the loop breaks with id = R.id.llAbout, and the
      // exception names that resource.
      NewHeaderBinding binding_header = NewHeaderBinding.bind(header);

      id = R.id.idAllowNoti;
      LinearLayout idAllowNoti = ViewBindings.findChildViewById(rootView, id);
      if (idAllowNoti == null) {
        break missingId;
      }

      id = R.id.idViewNoti;
      View idViewNoti = ViewBindings.findChildViewById(rootView, id);
      if (idViewNoti == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llDisclaimer;
      LinearLayout llDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llTour;
      LinearLayout llTour = ViewBindings.findChildViewById(rootView, id);
      if (llTour == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The fields are set once here and never change, so one binding stays tied to one inflated
      // view tree.
      return new FragmentMoreBinding((LinearLayout) rootView, binding_header, idAllowNoti,
          idViewNoti, llAbout, llDisclaimer, llFeedback, llLanguage, llTour, tvVersion);
    }
    // getResourceName gives the full package:type/name form of the id, which makes the message
    // point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
