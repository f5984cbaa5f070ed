/*
 * Gives typed access to the views of the signup_mobility_aid_fragment layout and to a
 * MobilityListViewModel variable that the layout binds against. Callers get an instance by
 * inflating the layout or by attaching to a root that already holds it. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated ones,
 * which pass R.layout.signup_mobility_aid_fragment to ViewDataBinding. Views are final and set
 * once in the constructor. The view model can change later through setViewModel, which each
 * subclass must provide.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * The mobility aid step of sign-up: a grid of the agency's aids, or a "not found" text when there
 * is none.
 */
public abstract class SignupMobilityAidFragmentBinding extends ViewDataBinding {
  /**
   * A text view shown in this layout for the "not found" case.
   */
  @NonNull
  public final android.widget.TextView agenciesNotFound;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.TextView explanation;

  @NonNull
  public final android.widget.TextView instructionText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mobilityAidList;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * A plain ProgressBar declared in this layout itself, not an included binding.
   */
  @NonNull
  public final android.widget.ProgressBar signupProgressBar;

  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.ui.loggedout.signup.MobilityListViewModel mViewModel;

  /**
   * The subclass passes the observable field count and each mapped view, in this order.
   */
  protected SignupMobilityAidFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView agenciesNotFound,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.TextView explanation,
      android.widget.TextView instructionText,
      androidx.recyclerview.widget.RecyclerView mobilityAidList,
      android.widget.ScrollView scrollView,
      android.widget.ProgressBar signupProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agenciesNotFound = agenciesNotFound;
    this.container = container;
    this.explanation = explanation;
    this.instructionText = instructionText;
    this.mobilityAidList = mobilityAidList;
    this.scrollView = scrollView;
    this.signupProgressBar = signupProgressBar;
  }

  /**
   * Abstract, so each subclass decides how a new model is stored and how a rebind is triggered.
   */
  public abstract void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedout.signup.MobilityListViewModel viewModel);

  @Nullable
  public com.obtetia.selfservice.app.ui.loggedout.signup.MobilityListViewModel getViewModel() {
    // Returns null if setViewModel has not yet been called or was passed null.
    return mViewModel;
  }

  @NonNull
  public static SignupMobilityAidFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag. When attachToRoot is false, the parent only gives
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupMobilityAidFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the base class build the matching binding type.
    return ViewDataBinding.<SignupMobilityAidFragmentBinding>inflateInternal(inflater, R.layout.signup_mobility_aid_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SignupMobilityAidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is inflated unattached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupMobilityAidFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignupMobilityAidFragmentBinding>inflateInternal(inflater, R.layout.signup_mobility_aid_fragment, null, false, component);
  }

  public static SignupMobilityAidFragmentBinding bind(@NonNull View view) {
    // For a view that already holds this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupMobilityAidFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns a general binding, which is cast to this type.
    return (SignupMobilityAidFragmentBinding)bind(component, view, R.layout.signup_mobility_aid_fragment);
  }
}
