/*
 * Binds the user-picked location bottom sheet, a LinearLayout root holding a text field, an
 * instruction label and a set-location button, to non-null fields. The inflate overloads end in
 * bind, which looks up each child by id and throws on the first missing one. The dialog binding
 * calls bind directly on the included sheet.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtetia.selfservice.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LocateOnMapUserPickedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText LocationTextField;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final MaterialButton setLocation;

  /**
   * bottomSheet receives the same object as rootView, so both fields refer to one LinearLayout.
   */
  private LocateOnMapUserPickedBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText LocationTextField, @NonNull LinearLayout bottomSheet,
      @NonNull TextView instructionText, @NonNull MaterialButton setLocation) {
    this.rootView = rootView;
    this.LocationTextField = LocationTextField;
    this.bottomSheet = bottomSheet;
    this.instructionText = instructionText;
    this.setLocation = setLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocateOnMapUserPickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocateOnMapUserPickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the inflater returns the sheet root for bind and not the
    // parent; addView does the attaching afterwards.
    View root = inflater.inflate(R.layout.locate_on_map_user_picked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocateOnMapUserPickedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched when a break fires, which lets the exception name the
    // missing view; lookups search only below the root.
    missingId: {
      id = R.id.LocationTextField;
      TextInputEditText LocationTextField = ViewBindings.findChildViewById(rootView, id);
      if (LocationTextField == null) {
        break missingId;
      }

      // No lookup is needed because the sheet is the root itself; this cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.instructionText;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.setLocation;
      MaterialButton setLocation = ViewBindings.findChildViewById(rootView, id);
      if (setLocation == null) {
        break missingId;
      }

      return new LocateOnMapUserPickedBinding((LinearLayout) rootView, LocationTextField,
          bottomSheet, instructionText, setLocation);
    }
    // For example, a missing setLocation button produces a message that ends with the resource
    // name ending in id/setLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
