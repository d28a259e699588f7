/*
 * Gives typed, non-null references to the views of the intro layout, whose root is a
 * RelativeLayout holding a ViewPager2, a dots row, a header and several text and layout controls.
 * The inflate methods build the view tree and pass its root to bind, which looks up eight required
 * children by id and fails on the first one that is absent. Only when all eight are found does the
 * private constructor store them.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotra.invoice.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final LinearLayout idIvBack;

  @NonNull
  public final RelativeLayout idRlHeader;

  @NonNull
  public final TextView idTvContinue;

  @NonNull
  public final TextView idTvSkip;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final LinearLayout idllAction;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dotsLayout,
      @NonNull LinearLayout idIvBack, @NonNull RelativeLayout idRlHeader,
      @NonNull TextView idTvContinue, @NonNull TextView idTvSkip, @NonNull TextView idTvTitle,
      @NonNull LinearLayout idllAction, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsLayout = dotsLayout;
    this.idIvBack = idIvBack;
    this.idRlHeader = idRlHeader;
    this.idTvContinue = idTvContinue;
    this.idTvSkip = idTvSkip;
    this.idTvTitle = idTvTitle;
    this.idllAction = idllAction;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call because, with true, LayoutInflater returns the
    // parent instead of the layout root that bind needs; passing the parent still lets the root
    // get matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Every failed check breaks out of this block with id still naming the view that was not
    // found. Lookups run in field order, so if idTvSkip and viewPager are both absent, the
    // reported name is that of idTvSkip.
    missingId: {
      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.idIvBack;
      LinearLayout idIvBack = ViewBindings.findChildViewById(rootView, id);
      if (idIvBack == null) {
        break missingId;
      }

      id = R.id.idRlHeader;
      RelativeLayout idRlHeader = ViewBindings.findChildViewById(rootView, id);
      if (idRlHeader == null) {
        break missingId;
      }

      id = R.id.idTvContinue;
      TextView idTvContinue = ViewBindings.findChildViewById(rootView, id);
      if (idTvContinue == null) {
        break missingId;
      }

      id = R.id.idTvSkip;
      TextView idTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (idTvSkip == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.idllAction;
      LinearLayout idllAction = ViewBindings.findChildViewById(rootView, id);
      if (idllAction == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type gives a
      // ClassCastException rather than the missing-view error.
      return new ActivityIntroBinding((RelativeLayout) rootView, dotsLayout, idIvBack, idRlHeader,
          idTvContinue, idTvSkip, idTvTitle, idllAction, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
