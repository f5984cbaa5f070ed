/*
 * Declares the data-bound holder for the login fragment layout: fixed references to its text
 * fields, wrappers, buttons, the included agency selector and the loading indicator, plus two
 * bindable variables, the white-label flag and the LoginViewModel. The setters are abstract so the
 * concrete subclass can mark its dirty state and schedule a rebind when either variable changes,
 * while the getters only return the stored value. Every static inflate and bind helper goes
 * through ViewDataBinding with the login_fragment layout, using the default binding component
 * unless the caller passes one.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;
import com.obtetia.selfservice.app.ui.loggedout.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tuyenmonkey.mkloader.MKLoader;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  /**
   * This is the binding of the included agency selector layout, not a plain view; its bindings run
   * as part of this binding's pass.
   */
  @NonNull
  public final AgencySelectorBinding agencySelector;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextInputEditText loginNameTextField;

  @NonNull
  public final TextInputLayout loginNameWrapper;

  @NonNull
  public final TextInputEditText passwordTextField;

  @NonNull
  public final TextInputLayout passwordWrapper;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final TextView resetPasswordLink;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * A nullable Boolean; LoginFragmentBindingImpl unboxes null as false, so an unset flag behaves
   * like a non-white-labeled build.
   */
  @Bindable
  protected Boolean mIsWhiteLabeledProduction;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources this binding can watch;
   * LoginFragmentBindingImpl passes 2.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgencySelectorBinding agencySelector, ConstraintLayout container, TextView instructionText,
      MaterialButton loginButton, LinearLayout loginLayout, TextInputEditText loginNameTextField,
      TextInputLayout loginNameWrapper, TextInputEditText passwordTextField,
      TextInputLayout passwordWrapper, MKLoader progressBar, TextView resetPasswordLink,
      ScrollView scrollView, LinearLayout userLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agencySelector = agencySelector;
    this.container = container;
    this.instructionText = instructionText;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.loginNameTextField = loginNameTextField;
    this.loginNameWrapper = loginNameWrapper;
    this.passwordTextField = passwordTextField;
    this.passwordWrapper = passwordWrapper;
    this.progressBar = progressBar;
    this.resetPasswordLink = resetPasswordLink;
    this.scrollView = scrollView;
    this.userLayout = userLayout;
  }

  @Nullable
  public Boolean getIsWhiteLabeledProduction() {
    return mIsWhiteLabeledProduction;
  }

  /**
   * LoginFragmentBindingImpl stores the value, sets a dirty bit and requests a rebind, so the
   * views change on the next binding pass rather than at once.
   */
  public abstract void setIsWhiteLabeledProduction(@Nullable Boolean isWhiteLabeledProduction);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates login_fragment under root, attaching only when attachToRoot is
    // true, and returns the binding bound to the inflated views.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that has already been inflated; the cast assumes the view
    // comes from login_fragment.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
