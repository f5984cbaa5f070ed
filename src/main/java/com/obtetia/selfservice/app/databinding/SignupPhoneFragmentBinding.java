/*
 * Gives typed access to the views of the signup phone layout, including a country code picker from
 * a third-party library. The inflate overloads inflate the layout and then funnel into bind, and
 * callers holding an inflated root call bind directly. bind finds each required child by id in a
 * fixed order and throws, naming the id, at the first one absent. When every lookup succeeds, bind
 * passes all the views to the private constructor, and the resulting binding keeps them in final
 * fields. The root view also serves as the container field.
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
import com.hbb20.CountryCodePicker;

public final class SignupPhoneFragmentBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it for the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText phoneNumberTextField;

  @NonNull
  public final TextInputLayout phoneNumberWrapper;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Reached only from bind once all seven lookups have succeeded.
   */
  private SignupPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CountryCodePicker countryCodePicker,
      @NonNull TextView explanation, @NonNull TextView instructionText,
      @NonNull MaterialButton nextButton, @NonNull TextInputEditText phoneNumberTextField,
      @NonNull TextInputLayout phoneNumberWrapper, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.countryCodePicker = countryCodePicker;
    this.explanation = explanation;
    this.instructionText = instructionText;
    this.nextButton = nextButton;
    this.phoneNumberTextField = phoneNumberTextField;
    this.phoneNumberWrapper = phoneNumberWrapper;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the returned view is always
    // the layout root.
    View root = inflater.inflate(R.layout.signup_phone_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupPhoneFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the code after the block can report which view was missing.
    int id;
    // Any null lookup breaks here to the exception; reaching the return means every view was
    // found.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of a missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.countryCodePicker;
      // The picker is found like the other views; if the view under this id is not a
      // CountryCodePicker, the assignment throws ClassCastException.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.instructionText;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextField;
      TextInputEditText phoneNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextField == null) {
        break missingId;
      }

      id = R.id.phoneNumberWrapper;
      TextInputLayout phoneNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberWrapper == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView and container are the same root view cast twice.
      return new SignupPhoneFragmentBinding((ConstraintLayout) rootView, container,
          countryCodePicker, explanation, instructionText, nextButton, phoneNumberTextField,
          phoneNumberWrapper, scrollView);
    }
    // getResourceName gives the id's full name, so the error names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException so a layout missing any required view fails at bind time
    // rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
