/*
 * Base type of the reset-password screen binding. It holds the views of reset_password_fragment,
 * among them the included agency-selector binding, and the bindable view model whose setter the
 * generated subclass implements. Every static inflate and bind overload ends in ViewDataBinding
 * with R.layout.reset_password_fragment, using DataBindingUtil's default component when none is
 * given.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtetia.selfservice.app.ui.loggedout.resetpassword.ResetPasswordViewModel;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * The reset-password form: the agency card, the e-mail field and the send button. progressBar
 * follows the view model's isLoading.
 */
public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AgencySelectorBinding agencySelector;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText emailTextField;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final MaterialButton resetPasswordButton;

  /**
   * getViewModel reads this field, and only the subclass setter writes it and marks it dirty.
   */
  @Bindable
  protected ResetPasswordViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 2.
   */
  protected ResetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgencySelectorBinding agencySelector, LinearLayout container,
      TextInputEditText emailTextField, TextInputLayout emailWrapper, TextView instructionText,
      MKLoader progressBar, MaterialButton resetPasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agencySelector = agencySelector;
    this.container = container;
    this.emailTextField = emailTextField;
    this.emailWrapper = emailWrapper;
    this.instructionText = instructionText;
    this.progressBar = progressBar;
    this.resetPasswordButton = resetPasswordButton;
  }

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to it only if attachToRoot is true.
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view comes back unattached.
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, null, false, component);
  }

  public static ResetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from reset_password_fragment instead of inflating a new one.
    return (ResetPasswordFragmentBinding)bind(component, view, R.layout.reset_password_fragment);
  }
}
