/*
 * Binds the dialog_language layout, whose root is a CardView, to typed fields. inflate builds the
 * tree and passes its root to bind. bind checks ten child ids in a fixed order and either returns
 * an instance with every field set or throws, naming the first id not found. The four RadioButtons
 * are exposed individually; any grouping or selection logic among them lives in the code that uses
 * this binding.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.invoice.R;

public final class DialogLanguageBinding implements ViewBinding {
  /**
   * Same object as cvInfoSettings, because the root of the layout has that id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvInfoSettings;

  @NonNull
  public final LinearLayout llLanguage;

  /**
   * The four RadioButtons are bound by id as separate fields. Nothing here makes them exclusive of
   * one another, so code that uses them must handle their checked states.
   */
  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbGujarati;

  @NonNull
  public final RadioButton rbHindi;

  @NonNull
  public final RadioButton rbMarathi;

  /**
   * text_section is looked up under this snake-case id and exposed as textSection; the remaining
   * fields use their ids' spelling unchanged.
   */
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

  private DialogLanguageBinding(@NonNull CardView rootView, @NonNull CardView cvInfoSettings,
      @NonNull LinearLayout llLanguage, @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbGujarati, @NonNull RadioButton rbHindi,
      @NonNull RadioButton rbMarathi, @NonNull LinearLayout textSection, @NonNull TextView tvCancel,
      @NonNull TextView tvInfo, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvInfoSettings = cvInfoSettings;
    this.llLanguage = llLanguage;
    this.rbEnglish = rbEnglish;
    this.rbGujarati = rbGujarati;
    this.rbHindi = rbHindi;
    this.rbMarathi = rbMarathi;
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
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what gets bound. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is the view with this id, so it is cast instead of looked up. A non-CardView root
      // throws ClassCastException here, before any id is recorded.
      CardView cvInfoSettings = (CardView) rootView;

      // Starts the ten lookups; each miss breaks out with id set, so the throw below reports the
      // first absent view in this order.
      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbGujarati;
      RadioButton rbGujarati = ViewBindings.findChildViewById(rootView, id);
      if (rbGujarati == null) {
        break missingId;
      }

      id = R.id.rbHindi;
      RadioButton rbHindi = ViewBindings.findChildViewById(rootView, id);
      if (rbHindi == null) {
        break missingId;
      }

      id = R.id.rbMarathi;
      RadioButton rbMarathi = ViewBindings.findChildViewById(rootView, id);
      if (rbMarathi == null) {
        break missingId;
      }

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

      // Reached only when all ten lookups found a view; the root is passed both as rootView and as
      // cvInfoSettings.
      return new DialogLanguageBinding((CardView) rootView, cvInfoSettings, llLanguage, rbEnglish,
          rbGujarati, rbHindi, rbMarathi, textSection, tvCancel, tvInfo, tvMessage, tvTitle);
    }
    // For example, if rbHindi is the first absent view, the message ends with ":id/rbHindi", taken
    // from getResourceName's "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
