/*
 * Gives typed access to the views of the signup_password_fragment layout, either by inflating that
 * layout or by attaching to a root that already holds it. The overloads without a component fetch
 * DataBindingUtil's default component and call their deprecated twins. Those twins give
 * R.layout.signup_password_fragment to ViewDataBinding, which creates the subclass. The subclass
 * maps every view and passes it to the protected constructor, so the final fields are set once and
 * never change.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * The password step of sign-up.
 */
public abstract class SignupPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.TextView explanation;

  @NonNull
  public final android.widget.TextView instructionText;

  @NonNull
  public final com.google.android.material.button.MaterialButton nextButton;

  /**
   * This field holds the entered password. Read its text from here, not from passwordWrapper.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordTextField;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordWrapper;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * The subclass supplies the number of observable local fields and the mapped views in this
   * parameter order.
   */
  protected SignupPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.TextView explanation,
      android.widget.TextView instructionText,
      com.google.android.material.button.MaterialButton nextButton,
      com.google.android.material.textfield.TextInputEditText passwordTextField,
      com.google.android.material.textfield.TextInputLayout passwordWrapper,
      android.widget.ScrollView scrollView) {
    // The base class is set up first, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.explanation = explanation;
    this.instructionText = instructionText;
    this.nextButton = nextButton;
    this.passwordTextField = passwordTextField;
    this.passwordWrapper = passwordWrapper;
    this.scrollView = scrollView;
  }

  @NonNull
  public static SignupPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag pass through unchanged. With attachToRoot false, the parent only
    // sets layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects signup_password_fragment, so the base class makes the matching binding
    // type.
    return ViewDataBinding.<SignupPasswordFragmentBinding>inflateInternal(inflater, R.layout.signup_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SignupPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignupPasswordFragmentBinding>inflateInternal(inflater, R.layout.signup_password_fragment, null, false, component);
  }

  public static SignupPasswordFragmentBinding bind(@NonNull View view) {
    // For a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind yields a general binding, which is cast to this type.
    return (SignupPasswordFragmentBinding)bind(component, view, R.layout.signup_password_fragment);
  }
}
