/*
 * Gives typed access to the views of the signup_login_name_fragment layout. A caller gets it by
 * inflating that layout or by attaching to a root that already holds it. The overloads without a
 * component argument use DataBindingUtil's default component and forward to the deprecated
 * versions. Those pass R.layout.signup_login_name_fragment to ViewDataBinding, which creates the
 * subclass. The subclass maps the views and hands each one to the protected constructor, where the
 * final fields are set once.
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
 * The login name step of sign-up.
 */
public abstract class SignupLoginNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.TextView explanation;

  @NonNull
  public final android.widget.TextView instructionText;

  /**
   * This field holds the entered login name. Read its text from here, not from loginNameWrapper.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText loginNameTextField;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout loginNameWrapper;

  @NonNull
  public final com.google.android.material.button.MaterialButton nextButton;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * The subclass gives the number of observable local fields and each mapped view, in this
   * parameter order.
   */
  protected SignupLoginNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.TextView explanation,
      android.widget.TextView instructionText,
      com.google.android.material.textfield.TextInputEditText loginNameTextField,
      com.google.android.material.textfield.TextInputLayout loginNameWrapper,
      com.google.android.material.button.MaterialButton nextButton,
      android.widget.ScrollView scrollView) {
    // The base class has to be built before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.explanation = explanation;
    this.instructionText = instructionText;
    this.loginNameTextField = loginNameTextField;
    this.loginNameWrapper = loginNameWrapper;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
  }

  @NonNull
  public static SignupLoginNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag pass through unchanged. When attachToRoot is false, the parent
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupLoginNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to signup_login_name_fragment, so the base class can check that
    // the right binding type is made.
    return ViewDataBinding.<SignupLoginNameFragmentBinding>inflateInternal(inflater, R.layout.signup_login_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SignupLoginNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupLoginNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignupLoginNameFragmentBinding>inflateInternal(inflater, R.layout.signup_login_name_fragment, null, false, component);
  }

  public static SignupLoginNameFragmentBinding bind(@NonNull View view) {
    // Works on a view whose tree already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupLoginNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the shared bind is a general binding and is cast to this type.
    return (SignupLoginNameFragmentBinding)bind(component, view, R.layout.signup_login_name_fragment);
  }
}
