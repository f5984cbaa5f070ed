/*
 * Declares the data binding for the title screen layout: final view fields, four bindable
 * variables with getters, and static factories. The variables hold a testing mode flag, the
 * fragment, its view model and a left icon drawable. Setters for these variables are abstract, so
 * a concrete subclass supplies them. The inflate and bind overloads that take no component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, which builds the instance.
 */
package com.obtetia.selfservice.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;
import com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenFragment;
import com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenViewModel;
import com.google.android.material.button.MaterialButton;
import com.tuyenmonkey.mkloader.MKLoader;

public abstract class TitleScreenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ButtonAgencyPhone;

  @NonNull
  public final TextView agencyPhoneNumber;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View linearLayout;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton loginSSOButton;

  /**
   * The only view field marked nullable, so callers must check it before use.
   */
  @Nullable
  public final ImageView logo;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final MaterialButton signupButton;

  @NonNull
  public final View testModeClickArea;

  @NonNull
  public final TextView testModeIndicator;

  @NonNull
  public final TextView versionNumber;

  /**
   * Bindable variables: each getter below returns its field as is; writing them is left to the
   * subclass setters.
   */
  @Bindable
  protected Boolean mIsTestingMode;

  @Bindable
  protected TitleScreenFragment mFragment;

  @Bindable
  protected TitleScreenViewModel mViewModel;

  @Bindable
  protected Drawable mLeftIconSrc;

  /**
   * The first three arguments go to ViewDataBinding; the views are stored as given, with no null
   * checks here.
   */
  protected TitleScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout ButtonAgencyPhone, @NonNull TextView agencyPhoneNumber,
      @NonNull LinearLayout buttons, @NonNull TextView cardLabel, @NonNull AppCompatImageView icon,
      @NonNull View linearLayout, @NonNull MaterialButton loginButton,
      @NonNull MaterialButton loginSSOButton, @Nullable ImageView logo,
      @NonNull MKLoader progressBar, @NonNull MaterialButton signupButton,
      @NonNull View testModeClickArea, @NonNull TextView testModeIndicator,
      @NonNull TextView versionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ButtonAgencyPhone = ButtonAgencyPhone;
    this.agencyPhoneNumber = agencyPhoneNumber;
    this.buttons = buttons;
    this.cardLabel = cardLabel;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.loginButton = loginButton;
    this.loginSSOButton = loginSSOButton;
    this.logo = logo;
    this.progressBar = progressBar;
    this.signupButton = signupButton;
    this.testModeClickArea = testModeClickArea;
    this.testModeIndicator = testModeIndicator;
    this.versionNumber = versionNumber;
  }

  @Nullable
  public Boolean getIsTestingMode() {
    return this.mIsTestingMode;
  }

  /**
   * Abstract, so how setting the flag reaches the views is decided by the subclass.
   */
  public abstract void setIsTestingMode(@Nullable Boolean isTestingMode);

  @Nullable
  public TitleScreenFragment getFragment() {
    return this.mFragment;
  }

  public abstract void setFragment(@Nullable TitleScreenFragment fragment);

  @Nullable
  public TitleScreenViewModel getViewModel() {
    return this.mViewModel;
  }

  public abstract void setViewModel(@Nullable TitleScreenViewModel viewModel);

  @Nullable
  public Drawable getLeftIconSrc() {
    return this.mLeftIconSrc;
  }

  public abstract void setLeftIconSrc(@Nullable Drawable leftIconSrc);

  @NonNull
  public static TitleScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then the deprecated four-argument overload does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the non-deprecated override of this method.
   */
  @NonNull
  @Deprecated
  public static TitleScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id, parent, attach flag and component to ViewDataBinding, which inflates
    // the layout and returns its binding.
    return ViewDataBinding.<TitleScreenFragmentBinding>inflateInternal(inflater, R.layout.title_screen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TitleScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the overload it calls inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the non-deprecated override of this method.
   */
  @NonNull
  @Deprecated
  public static TitleScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach flag, so the returned binding's root is left unattached.
    return ViewDataBinding.<TitleScreenFragmentBinding>inflateInternal(inflater, R.layout.title_screen_fragment, null, false, component);
  }

  @NonNull
  public static TitleScreenFragmentBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the non-deprecated override of this method.
   */
  @NonNull
  @Deprecated
  public static TitleScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout id; the cast assumes the binding
    // returned for this layout is of this type.
    return (TitleScreenFragmentBinding)bind(component, view, R.layout.title_screen_fragment);
  }
}
