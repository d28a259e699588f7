/*
 * Wraps an inflated fragment_customer layout so code reaches its four required child views through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which looks each
 * id up under the root in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. The fields are final and set once in the private constructor, so a binding
 * always refers to the views under the root it was made from.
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
 * Binding for fragment_customer: search field, customer list, empty-list text and add button.
 */
public final class FragmentCustomerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root without a check, so a layout whose top view is not a
   * RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton idFabAdd;

  @NonNull
  public final RecyclerView idRvCustomer;

  @NonNull
  public final SearchView idSearchCustomer;

  @NonNull
  public final TextView idTvNotFound;

  /**
   * Private, so instances come only from bind, and bind reaches this call only after every lookup
   * has returned a non-null view.
   */
  private FragmentCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton idFabAdd, @NonNull RecyclerView idRvCustomer,
      @NonNull SearchView idSearchCustomer, @NonNull TextView idTvNotFound) {
    this.rootView = rootView;
    this.idFabAdd = idFabAdd;
    this.idRvCustomer = idRvCustomer;
    this.idSearchCustomer = idSearchCustomer;
    this.idTvNotFound = idTvNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; inflate returns the new root, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, and that id names the view in the exception message.
    int id;
    missingId: {
      id = R.id.idFabAdd;
      FloatingActionButton idFabAdd = ViewBindings.findChildViewById(rootView, id);
      if (idFabAdd == null) {
        break missingId;
      }

      id = R.id.idRvCustomer;
      RecyclerView idRvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (idRvCustomer == null) {
        break missingId;
      }

      id = R.id.idSearchCustomer;
      SearchView idSearchCustomer = ViewBindings.findChildViewById(rootView, id);
      if (idSearchCustomer == null) {
        break missingId;
      }

      id = R.id.idTvNotFound;
      TextView idTvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (idTvNotFound == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The order of the checks decides which id is
      // reported when several are missing: a layout lacking both idFabAdd and idTvNotFound reports
      // idFabAdd.
      return new FragmentCustomerBinding((RelativeLayout) rootView, idFabAdd, idRvCustomer,
          idSearchCustomer, idTvNotFound);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
