/*
 * Holds direct references to the default-payment layout: a LinearLayout root holding an
 * instruction TextView and the payment-method RecyclerView. The only way to get an instance is
 * bind, either called directly or through inflate. bind looks up each view by id and throws before
 * building the object if any view is absent.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtetia.selfservice.app.R;

public final class SetDefaultPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final RecyclerView paymentMethodList;

  private SetDefaultPaymentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instructionText, @NonNull RecyclerView paymentMethodList) {
    this.rootView = rootView;
    this.instructionText = instructionText;
    this.paymentMethodList = paymentMethodList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetDefaultPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetDefaultPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so that bind gets the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.set_default_payment_fragment, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetDefaultPaymentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this block with id still holding the id that failed, which
    // skips the constructor.
    missingId: {
      id = R.id.instructionText;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.paymentMethodList;
      RecyclerView paymentMethodList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new SetDefaultPaymentFragmentBinding((LinearLayout) rootView, instructionText,
          paymentMethodList);
    }
    // getResourceName returns the full "package:id/name" form, so the message names the exact view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
