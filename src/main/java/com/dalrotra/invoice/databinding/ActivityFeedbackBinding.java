/*
 * Binds the feedback form layout to typed fields. inflate builds the activity_feedback tree and
 * passes its root to bind. bind finds the ad container, the submit button, the three input fields
 * and the header, then wraps the header in a NewHeaderBinding. The first id that cannot be found
 * ends the lookup with a NullPointerException naming it; otherwise the private constructor stores
 * all six children.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etUSerName;

  @NonNull
  public final NewHeaderBinding header;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull Button btnSubmit, @NonNull EditText etEmail,
      @NonNull EditText etFeedback, @NonNull EditText etUSerName,
      @NonNull NewHeaderBinding header) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etFeedback = etFeedback;
    this.etUSerName = etUSerName;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that the caller must place, typically as the activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root. The parent must be non-null
    // whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.etUSerName;
      EditText etUSerName = ViewBindings.findChildViewById(rootView, id);
      if (etUSerName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Here the header is checked last. The nested binding is built only after every other
      // required view has been found.
      NewHeaderBinding binding_header = NewHeaderBinding.bind(header);

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, adViewContainer, btnSubmit,
          etEmail, etFeedback, etUSerName, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id assigned before the break, which is the first view found missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
