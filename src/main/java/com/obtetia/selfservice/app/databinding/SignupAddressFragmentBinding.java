/*
 * Holds typed references to every view of the signup address form: the street, apartment, city and
 * zip text fields with their wrappers, the state selector and its error text, the labels, the
 * icon, the scroll view and the next button. bind looks the views up in a fixed order and stops at
 * the first one missing, reporting it by resource name. inflate only inflates the layout and
 * passes the result to bind. The root is stored twice, once as rootView and once as container.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class SignupAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText aptTextField;

  @NonNull
  public final TextInputLayout aptWrapper;

  @NonNull
  public final TextInputEditText cityTextField;

  @NonNull
  public final TextInputLayout cityWrapper;

  /**
   * Same object as rootView: bind takes it from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A plain TextView, not an editable input like the other text fields.
   */
  @NonNull
  public final TextView stateAbbreviationTextField;

  /**
   * A LinearLayout container, exposed so that callers can work with the state selector as a whole.
   */
  @NonNull
  public final LinearLayout stateSelector;

  @NonNull
  public final TextView stateSelectorError;

  @NonNull
  public final TextInputEditText streetAddressTextField;

  @NonNull
  public final TextInputLayout streetAddressWrapper;

  @NonNull
  public final TextInputEditText zipCodeTextField;

  @NonNull
  public final TextInputLayout zipCodeWrapper;

  /**
   * Private constructor: instances come only through bind, after every view has been found.
   */
  private SignupAddressFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText aptTextField, @NonNull TextInputLayout aptWrapper,
      @NonNull TextInputEditText cityTextField, @NonNull TextInputLayout cityWrapper,
      @NonNull ConstraintLayout container, @NonNull TextView instructionText,
      @NonNull TextView label, @NonNull MaterialButton nextButton, @NonNull ImageView rightIcon,
      @NonNull ScrollView scrollView, @NonNull TextView stateAbbreviationTextField,
      @NonNull LinearLayout stateSelector, @NonNull TextView stateSelectorError,
      @NonNull TextInputEditText streetAddressTextField,
      @NonNull TextInputLayout streetAddressWrapper, @NonNull TextInputEditText zipCodeTextField,
      @NonNull TextInputLayout zipCodeWrapper) {
    this.rootView = rootView;
    this.aptTextField = aptTextField;
    this.aptWrapper = aptWrapper;
    this.cityTextField = cityTextField;
    this.cityWrapper = cityWrapper;
    this.container = container;
    this.instructionText = instructionText;
    this.label = label;
    this.nextButton = nextButton;
    this.rightIcon = rightIcon;
    this.scrollView = scrollView;
    this.stateAbbreviationTextField = stateAbbreviationTextField;
    this.stateSelector = stateSelector;
    this.stateSelectorError = stateSelectorError;
    this.streetAddressTextField = streetAddressTextField;
    this.streetAddressWrapper = streetAddressWrapper;
    this.zipCodeTextField = zipCodeTextField;
    this.zipCodeWrapper = zipCodeWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand below, so bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.signup_address_fragment, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupAddressFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup that fails jumps to the exception below; lookups that come later are not
    // attempted.
    missingId: {
      id = R.id.aptTextField;
      TextInputEditText aptTextField = ViewBindings.findChildViewById(rootView, id);
      if (aptTextField == null) {
        break missingId;
      }

      id = R.id.aptWrapper;
      TextInputLayout aptWrapper = ViewBindings.findChildViewById(rootView, id);
      if (aptWrapper == null) {
        break missingId;
      }

      id = R.id.cityTextField;
      TextInputEditText cityTextField = ViewBindings.findChildViewById(rootView, id);
      if (cityTextField == null) {
        break missingId;
      }

      id = R.id.cityWrapper;
      TextInputLayout cityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cityWrapper == null) {
        break missingId;
      }

      // Taken from a cast with no lookup, so it can never be missing. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.instructionText;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Underscored ids such as right_icon, scroll_view and state_selector_error are bound to
      // camel-case fields.
      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateAbbreviationTextField;
      TextView stateAbbreviationTextField = ViewBindings.findChildViewById(rootView, id);
      if (stateAbbreviationTextField == null) {
        break missingId;
      }

      id = R.id.stateSelector;
      LinearLayout stateSelector = ViewBindings.findChildViewById(rootView, id);
      if (stateSelector == null) {
        break missingId;
      }

      id = R.id.state_selector_error;
      TextView stateSelectorError = ViewBindings.findChildViewById(rootView, id);
      if (stateSelectorError == null) {
        break missingId;
      }

      id = R.id.streetAddressTextField;
      TextInputEditText streetAddressTextField = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressTextField == null) {
        break missingId;
      }

      id = R.id.streetAddressWrapper;
      TextInputLayout streetAddressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressWrapper == null) {
        break missingId;
      }

      id = R.id.zipCodeTextField;
      TextInputEditText zipCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTextField == null) {
        break missingId;
      }

      id = R.id.zipCodeWrapper;
      TextInputLayout zipCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeWrapper == null) {
        break missingId;
      }

      // The views are passed in the field order the constructor expects; container and the first
      // argument are the same view.
      return new SignupAddressFragmentBinding((ConstraintLayout) rootView, aptTextField, aptWrapper,
          cityTextField, cityWrapper, container, instructionText, label, nextButton, rightIcon,
          scrollView, stateAbbreviationTextField, stateSelector, stateSelectorError,
          streetAddressTextField, streetAddressWrapper, zipCodeTextField, zipCodeWrapper);
    }
    // Example: if only zipCodeWrapper is absent, id still holds R.id.zipCodeWrapper, and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
