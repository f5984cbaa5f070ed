/*
 * Gives typed access to an address header layout whose root view is itself the only TextView, so
 * rootView and addressHeader refer to the same view. inflate creates the view without attaching
 * it, adds it to the parent only when asked, then hands it to bind.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtetia.selfservice.app.R;

public final class ItemAddressHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView addressHeader;

  private ItemAddressHeaderBinding(@NonNull TextView rootView, @NonNull TextView addressHeader) {
    this.rootView = rootView;
    this.addressHeader = addressHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned view as the inflated root
    // rather than the parent, so bind receives the TextView.
    View root = inflater.inflate(R.layout.item_address_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView addressHeader = (TextView) rootView;

    return new ItemAddressHeaderBinding((TextView) rootView, addressHeader);
  }
}
