/*
 * Turns the fragment_invoices layout into one object of typed, non-null view references. Either
 * inflate overload builds the view tree and passes its root to bind, which looks up each required
 * child by id and stops at the first one that is absent, turning it into an exception that names
 * its id. All fields are final and set once by the private constructor, so getRoot and the public
 * fields return the same views for the binding's whole life.
 */
package com.dalrotra.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalrotra.invoice.R;

/**
 * Binding for fragment_invoices: receivable total, search field, invoice list, empty-list text and
 * add button.
 */
public final class FragmentInvoicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton idFabAdd;

  @NonNull
  public final RecyclerView idRvInvoices;

  @NonNull
  public final SearchView idSearchInvoice;

  @NonNull
  public final TextView idTvNotFound;

  @NonNull
  public final TextView idTvReceivableAnount;

  /**
   * Private, so the only way to get an instance is through bind, after all five lookups have
   * succeeded; no field can hold null.
   */
  private FragmentInvoicesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton idFabAdd, @NonNull RecyclerView idRvInvoices,
      @NonNull SearchView idSearchInvoice, @NonNull TextView idTvNotFound,
      @NonNull TextView idTvReceivableAnount) {
    this.rootView = rootView;
    this.idFabAdd = idFabAdd;
    this.idRvInvoices = idRvInvoices;
    this.idSearchInvoice = idSearchInvoice;
    this.idTvNotFound = idTvNotFound;
    this.idTvReceivableAnount = idTvReceivableAnount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; inflate returns the new root, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so a missing view is named in the exception.
    int id;
    // A failed check breaks out of this labelled block, skipping the return and landing on the
    // throw below; only a root that holds all five views reaches the constructor.
    missingId: {
      id = R.id.idFabAdd;
      FloatingActionButton idFabAdd = ViewBindings.findChildViewById(rootView, id);
      if (idFabAdd == null) {
        break missingId;
      }

      id = R.id.idRvInvoices;
      RecyclerView idRvInvoices = ViewBindings.findChildViewById(rootView, id);
      if (idRvInvoices == null) {
        break missingId;
      }

      id = R.id.idSearchInvoice;
      SearchView idSearchInvoice = ViewBindings.findChildViewById(rootView, id);
      if (idSearchInvoice == null) {
        break missingId;
      }

      id = R.id.idTvNotFound;
      TextView idTvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (idTvNotFound == null) {
        break missingId;
      }

      id = R.id.idTvReceivableAnount;
      TextView idTvReceivableAnount = ViewBindings.findChildViewById(rootView, id);
      if (idTvReceivableAnount == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentInvoicesBinding((RelativeLayout) rootView, idFabAdd, idRvInvoices,
          idSearchInvoice, idTvNotFound, idTvReceivableAnount);
    }
    // id still holds the last id tried. For example, if idFabAdd is found but idRvInvoices is not,
    // id is R.id.idRvInvoices here, so the message names that view and the remaining three are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
