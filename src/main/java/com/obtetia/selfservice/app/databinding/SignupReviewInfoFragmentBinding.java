/*
 * Declares the view handles and bindable variables of the sign-up review screen, and the static
 * factories that inflate or bind its layout. The constructor only stores the views that its
 * subclass resolves from the mapped layout. Each variable is a protected field with a plain getter
 * and an abstract setter, so the subclass can mark itself dirty on every write. Eleven view fields
 * are nested DrillInButtonBinding rows; the instruction text, loader, register button, scroll view
 * and root container are plain views. Callers get an instance from inflate or bind and then set
 * the variables; the subclass writes them into the rows on its next rebind.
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
 * The sign-up review: one drill-in row per collected field (each opens its step to edit it) and
 * the register button.
 */
public abstract class SignupReviewInfoFragmentBinding extends ViewDataBinding {
  /**
   * Each DrillInButtonBinding field is a nested row binding rather than a view. Its label and text
   * are set through it, and its button is reached as the binding's button field.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding address;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding agencySelector;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding birthday;

  /**
   * Taken from index 0 of the mapped views, the root of the inflated layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding email;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding firstName;

  /**
   * Only mapped by id; no variable in the subclass writes to this view.
   */
  @NonNull
  public final android.widget.TextView instructionText;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding lastName;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding loginName;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding mobilityAid;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding password;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding phoneNumber;

  /**
   * Loader whose visibility the subclass drives from the view model's isLoading value: visible
   * while true, invisible otherwise.
   */
  @NonNull
  public final com.tuyenmonkey.mkloader.MKLoader progressBar;

  /**
   * Mapped by id only; the subclass binds no value or listener to it.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton registerButton;

  @NonNull
  public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding reviewTermsOfService;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * The view model is read only for its isLoading LiveData, the one value the subclass keeps
   * observing between rebinds.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.ui.loggedout.signup.SignupViewModel mViewModel;

  /**
   * Supplies the texts of the first name, last name, email, login name and mobility aid rows; a
   * null request empties most of them.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.data.model.request.RegistrationRequest mUserInfo;

  /**
   * Besides being the agency row's text, this decides the row's visibility: a null label hides the
   * row with GONE.
   */
  @Bindable
  @Nullable
  protected java.lang.String mAgencyLabel;

  /**
   * Fields ending in ButtonCD are content descriptions for the row buttons. For the phone,
   * birthday, address and mobility aid rows, a null value also leaves the row without a label.
   */
  @Bindable
  @Nullable
  protected java.lang.String mAgencyButtonCD;

  /**
   * Shown as the password row's text instead of any password held in the request.
   */
  @Bindable
  @Nullable
  protected java.lang.String mHiddenPassword;

  @Bindable
  @Nullable
  protected java.lang.String mFirstNameButtonCD;

  @Bindable
  @Nullable
  protected java.lang.String mLastNameButtonCD;

  @Bindable
  @Nullable
  protected java.lang.String mEmailButtonCD;

  @Bindable
  @Nullable
  protected java.lang.String mLoginNameButtonCD;

  @Bindable
  @Nullable
  protected java.lang.String mPasswordButtonCD;

  @Bindable
  @Nullable
  protected java.lang.String mTermsButtonCD;

  /**
   * The Formatted fields are shown unchanged as the texts of the address, phone and birthday rows.
   */
  @Bindable
  @Nullable
  protected java.lang.String mAddressFormatted;

  @Bindable
  @Nullable
  protected java.lang.String mAddressButtonCD;

  @Bindable
  @Nullable
  protected java.lang.String mPhoneFormatted;

  @Bindable
  @Nullable
  protected java.lang.String mPhoneButtonCD;

  @Bindable
  @Nullable
  protected java.lang.String mMobAidButtonCD;

  @Bindable
  @Nullable
  protected java.lang.String mBirthdayFormatted;

  @Bindable
  @Nullable
  protected java.lang.String mBirthdayButtonCD;

  /**
   * Stores the views in the order the subclass passes them, which is not the order of its mapped
   * array. _localFieldCount is the number of observable slots the base class tracks; the subclass
   * passes 1.
   */
  protected SignupReviewInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding address,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding agencySelector,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding birthday,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding email,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding firstName,
      android.widget.TextView instructionText,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding lastName,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding loginName,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding mobilityAid,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding password,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding phoneNumber,
      com.tuyenmonkey.mkloader.MKLoader progressBar,
      com.google.android.material.button.MaterialButton registerButton,
      com.obtetia.selfservice.app.databinding.DrillInButtonBinding reviewTermsOfService,
      android.widget.ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.agencySelector = agencySelector;
    this.birthday = birthday;
    this.container = container;
    this.email = email;
    this.firstName = firstName;
    this.instructionText = instructionText;
    this.lastName = lastName;
    this.loginName = loginName;
    this.mobilityAid = mobilityAid;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.progressBar = progressBar;
    this.registerButton = registerButton;
    this.reviewTermsOfService = reviewTermsOfService;
    this.scrollView = scrollView;
  }

  /**
   * Setters are abstract so the subclass can store the value, mark itself dirty and request a
   * rebind in one call. The getters below only return the field and do not trigger a rebind.
   */
  public abstract void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedout.signup.SignupViewModel viewModel);

  @Nullable
  public com.obtetia.selfservice.app.ui.loggedout.signup.SignupViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUserInfo(@Nullable com.obtetia.selfservice.app.data.model.request.RegistrationRequest userInfo);

  @Nullable
  public com.obtetia.selfservice.app.data.model.request.RegistrationRequest getUserInfo() {
    return mUserInfo;
  }

  public abstract void setAgencyLabel(@Nullable java.lang.String agencyLabel);

  @Nullable
  public java.lang.String getAgencyLabel() {
    return mAgencyLabel;
  }

  public abstract void setAgencyButtonCD(@Nullable java.lang.String agencyButtonCD);

  @Nullable
  public java.lang.String getAgencyButtonCD() {
    return mAgencyButtonCD;
  }

  public abstract void setHiddenPassword(@Nullable java.lang.String hiddenPassword);

  @Nullable
  public java.lang.String getHiddenPassword() {
    return mHiddenPassword;
  }

  public abstract void setFirstNameButtonCD(@Nullable java.lang.String firstNameButtonCD);

  @Nullable
  public java.lang.String getFirstNameButtonCD() {
    return mFirstNameButtonCD;
  }

  public abstract void setLastNameButtonCD(@Nullable java.lang.String lastNameButtonCD);

  @Nullable
  public java.lang.String getLastNameButtonCD() {
    return mLastNameButtonCD;
  }

  public abstract void setEmailButtonCD(@Nullable java.lang.String emailButtonCD);

  @Nullable
  public java.lang.String getEmailButtonCD() {
    return mEmailButtonCD;
  }

  public abstract void setLoginNameButtonCD(@Nullable java.lang.String loginNameButtonCD);

  @Nullable
  public java.lang.String getLoginNameButtonCD() {
    return mLoginNameButtonCD;
  }

  public abstract void setPasswordButtonCD(@Nullable java.lang.String passwordButtonCD);

  @Nullable
  public java.lang.String getPasswordButtonCD() {
    return mPasswordButtonCD;
  }

  public abstract void setTermsButtonCD(@Nullable java.lang.String termsButtonCD);

  @Nullable
  public java.lang.String getTermsButtonCD() {
    return mTermsButtonCD;
  }

  public abstract void setAddressFormatted(@Nullable java.lang.String addressFormatted);

  @Nullable
  public java.lang.String getAddressFormatted() {
    return mAddressFormatted;
  }

  public abstract void setAddressButtonCD(@Nullable java.lang.String addressButtonCD);

  @Nullable
  public java.lang.String getAddressButtonCD() {
    return mAddressButtonCD;
  }

  public abstract void setPhoneFormatted(@Nullable java.lang.String phoneFormatted);

  @Nullable
  public java.lang.String getPhoneFormatted() {
    return mPhoneFormatted;
  }

  public abstract void setPhoneButtonCD(@Nullable java.lang.String phoneButtonCD);

  @Nullable
  public java.lang.String getPhoneButtonCD() {
    return mPhoneButtonCD;
  }

  public abstract void setMobAidButtonCD(@Nullable java.lang.String mobAidButtonCD);

  @Nullable
  public java.lang.String getMobAidButtonCD() {
    return mMobAidButtonCD;
  }

  public abstract void setBirthdayFormatted(@Nullable java.lang.String birthdayFormatted);

  @Nullable
  public java.lang.String getBirthdayFormatted() {
    return mBirthdayFormatted;
  }

  public abstract void setBirthdayButtonCD(@Nullable java.lang.String birthdayButtonCD);

  @Nullable
  public java.lang.String getBirthdayButtonCD() {
    return mBirthdayButtonCD;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static SignupReviewInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload the three-argument form delegates to. It inflates
   * R.layout.signup_review_info_fragment and passes the component through untyped.
   */
  @NonNull
  @Deprecated
  public static SignupReviewInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignupReviewInfoFragmentBinding>inflateInternal(inflater, R.layout.signup_review_info_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static SignupReviewInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupReviewInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignupReviewInfoFragmentBinding>inflateInternal(inflater, R.layout.signup_review_info_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from signup_review_info_fragment, using the default
   * component.
   */
  public static SignupReviewInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base class bind, keyed by the layout id, and casts the result to this type.
   */
  @Deprecated
  public static SignupReviewInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignupReviewInfoFragmentBinding)bind(component, view, R.layout.signup_review_info_fragment);
  }
}
