/*
 * Holds typed references to the views of the signup name layout, so callers reach each one without
 * their own lookups. There are two ways in: callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up each required child by id and throws at the first one not found. Otherwise bind builds the
 * holder through the private constructor. The layout root serves as both the private root and the
 * public container, and all fields are final, so one binding always describes one view tree.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtetia.selfservice.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignupNameFragmentBinding implements ViewBinding {
  /**
   * Set from the same object as container; getRoot is how the interface exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText firstNameTextField;

  @NonNull
  public final TextInputLayout firstNameWrapper;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final TextInputEditText lastNameTextField;

  @NonNull
  public final TextInputLayout lastNameWrapper;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind calls this, and only after every lookup has found its view, so no argument reaching
   * here is null.
   */
  private SignupNameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextInputEditText firstNameTextField,
      @NonNull TextInputLayout firstNameWrapper, @NonNull TextView instructionText,
      @NonNull TextInputEditText lastNameTextField, @NonNull TextInputLayout lastNameWrapper,
      @NonNull MaterialButton nextButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.firstNameTextField = firstNameTextField;
    this.firstNameWrapper = firstNameWrapper;
    this.instructionText = instructionText;
    this.lastNameTextField = lastNameTextField;
    this.lastNameWrapper = lastNameWrapper;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is left unattached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the value returned is the layout's
    // own root rather than the parent; the parent is still passed so the root's layout params are
    // built for it.
    View root = inflater.inflate(R.layout.signup_name_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupNameFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; lookups run in the
    // order written, so only the first missing id is reported.
    missingId: {
      // The root itself is the container, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.firstNameTextField;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException rather than counting as missing.
      TextInputEditText firstNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextField == null) {
        break missingId;
      }

      id = R.id.firstNameWrapper;
      TextInputLayout firstNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (firstNameWrapper == null) {
        break missingId;
      }

      id = R.id.instructionText;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.lastNameTextField;
      TextInputEditText lastNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextField == null) {
        break missingId;
      }

      id = R.id.lastNameWrapper;
      TextInputLayout lastNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lastNameWrapper == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and container are the same
      // object.
      return new SignupNameFragmentBinding((ConstraintLayout) rootView, container,
          firstNameTextField, firstNameWrapper, instructionText, lastNameTextField,
          lastNameWrapper, nextButton, scrollView);
    }
    // Turns the numeric id into its full resource name so the message names the view, for example
    // the lastNameWrapper entry when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
