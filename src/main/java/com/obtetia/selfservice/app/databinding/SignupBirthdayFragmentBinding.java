/*
 * Gives typed access to the views of the signup_birthday_fragment layout, either by inflating that
 * layout or by attaching to a root that already holds it. The inflate and bind overloads without a
 * component argument fetch the default component from DataBindingUtil and pass it to their
 * deprecated twins. Those twins hand R.layout.signup_birthday_fragment to ViewDataBinding, which
 * builds the subclass. The subclass maps the views and passes them to the protected constructor,
 * so each field is set once there and never changes.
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
 * The birthday step of sign-up: month, day and year spinners.
 */
public abstract class SignupBirthdayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.Spinner daySpinner;

  @NonNull
  public final android.widget.TextView instructionText;

  @NonNull
  public final android.widget.Spinner monthSpinner;

  @NonNull
  public final com.google.android.material.button.MaterialButton nextButton;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * This is a binding for the included progress layout, not a view; the bar itself is reached
   * through its signupProgressBar field.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.SignupProgressBinding signupProgress;

  @NonNull
  public final android.widget.Spinner yearSpinner;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for this binding.
   * The caller supplies it along with every view it has already mapped, in this parameter order.
   */
  protected SignupBirthdayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.Spinner daySpinner,
      android.widget.TextView instructionText,
      android.widget.Spinner monthSpinner,
      com.google.android.material.button.MaterialButton nextButton,
      android.widget.ScrollView scrollView,
      com.obtetia.selfservice.app.databinding.SignupProgressBinding signupProgress,
      android.widget.Spinner yearSpinner) {
    // The base class must be set up before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.daySpinner = daySpinner;
    this.instructionText = instructionText;
    this.monthSpinner = monthSpinner;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.signupProgress = signupProgress;
    this.yearSpinner = yearSpinner;
  }

  @NonNull
  public static SignupBirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice. With attachToRoot false, LayoutInflater uses
    // the parent only to make layout parameters and does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupBirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the base class check that the layout matches this binding type.
    return ViewDataBinding.<SignupBirthdayFragmentBinding>inflateInternal(inflater, R.layout.signup_birthday_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SignupBirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is attached nowhere, so
    // the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupBirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignupBirthdayFragmentBinding>inflateInternal(inflater, R.layout.signup_birthday_fragment, null, false, component);
  }

  public static SignupBirthdayFragmentBinding bind(@NonNull View view) {
    // Meant for a view that already holds this layout, such as one inflated without this class; it
    // uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupBirthdayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns a general ViewDataBinding, so the result is cast to this type.
    return (SignupBirthdayFragmentBinding)bind(component, view, R.layout.signup_birthday_fragment);
  }
}
