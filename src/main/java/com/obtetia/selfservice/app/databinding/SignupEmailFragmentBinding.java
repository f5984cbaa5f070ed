/*
 * Holds typed references to the views of the signup email screen: the email field and its wrapper,
 * two text views, a scroll view and the next button. bind checks each child id in order and throws
 * at the first one that is absent. inflate always goes through bind. As in the other signup
 * screens, container is the root itself rather than a separate child.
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

public final class SignupEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText emailTextField;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Reached only from bind, after every required view has been found.
   */
  private SignupEmailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextInputEditText emailTextField,
      @NonNull TextInputLayout emailWrapper, @NonNull TextView explanation,
      @NonNull TextView instructionText, @NonNull MaterialButton nextButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.emailTextField = emailTextField;
    this.emailWrapper = emailWrapper;
    this.explanation = explanation;
    this.instructionText = instructionText;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root, which bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.signup_email_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupEmailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id set to the id that was not found and leaves the block, so no
    // binding is built.
    missingId: {
      // No lookup is done for the root; a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.emailTextField;
      TextInputEditText emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.emailWrapper;
      TextInputLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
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

      // The underscored id scroll_view is bound to the scrollView field.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView and container are the same view, passed twice.
      return new SignupEmailFragmentBinding((ConstraintLayout) rootView, container, emailTextField,
          emailWrapper, explanation, instructionText, nextButton, scrollView);
    }
    // getResourceName gives the "package:id/name" form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
