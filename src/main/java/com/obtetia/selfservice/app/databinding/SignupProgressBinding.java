/*
 * Gives typed access to the single ProgressBar of the signup_progress layout. The birthday binding
 * includes this layout as a nested binding. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.signup_progress to ViewDataBinding.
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
 * The progress bar at the top of the sign-up steps.
 */
public abstract class SignupProgressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar signupProgressBar;

  protected SignupProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar signupProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // This is the only view reference. It is set once here and is final.
    this.signupProgressBar = signupProgressBar;
  }

  @NonNull
  public static SignupProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag. With attachToRoot false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the base class build a binding for signup_progress.
    return ViewDataBinding.<SignupProgressBinding>inflateInternal(inflater, R.layout.signup_progress, root, attachToRoot, component);
  }

  @NonNull
  public static SignupProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the bar's root is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignupProgressBinding>inflateInternal(inflater, R.layout.signup_progress, null, false, component);
  }

  public static SignupProgressBinding bind(@NonNull View view) {
    // For a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned by the shared bind is cast to this type.
    return (SignupProgressBinding)bind(component, view, R.layout.signup_progress);
  }
}
