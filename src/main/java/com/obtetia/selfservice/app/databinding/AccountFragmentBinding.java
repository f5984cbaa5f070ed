/*
 * Holds typed references to the seventeen views of the account_fragment layout, plus five bindable
 * variables for a concrete subclass to bind: four Boolean flags and the user's short name. The
 * variables are boxed and nullable, so each getter returns null until its setter has been called.
 * The setters are abstract and left to that subclass. The static inflate and bind methods are the
 * ways to get an instance, and the overloads without a component use the default
 * DataBindingComponent.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.account_fragment (Account tab). personalManageButton2 and fbToken exist only in the portrait variant.
 */
public abstract class AccountFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.Boolean mIsExternalPaymentEnabled;
    /**
     * Boolean rather than boolean, so null is a state distinct from false for whatever reads these
     * flags.
     */
    @Bindable
    protected java.lang.Boolean mIsTestingMode;
    @Bindable
    protected java.lang.Boolean mIsSmallScreen;
    @Bindable
    protected java.lang.String mUserShortName;
    @Bindable
    protected java.lang.Boolean mIsLoading;

    // views
    @NonNull
    public final android.widget.LinearLayout aboutAppButton;
    @NonNull
    public final android.widget.TextView aboutAppText;
    @NonNull
    public final android.widget.TextView agencyName;
    @NonNull
    public final com.google.android.material.button.MaterialButton agencyPhoneButton;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavMenu;
    @NonNull
    public final android.widget.TextView clientBalance;
    /**
     * Annotated as nullable, unlike the other views, so code using fbToken or
     * personalManageButton2 must check for null first.
     */
    @Nullable
    public final android.widget.TextView fbToken;
    @NonNull
    public final android.widget.TextView paymentAddCardLabel;
    @NonNull
    public final android.widget.TextView paymentAddCardText;
    @NonNull
    public final android.widget.LinearLayout paymentManageButton;
    @NonNull
    public final android.widget.LinearLayout personalManageButton;
    @Nullable
    public final android.widget.LinearLayout personalManageButton2;
    @NonNull
    public final android.widget.ImageView personalManageRightArrowIcon;
    @NonNull
    public final android.widget.TextView personalManageText;
    /**
     * An MKLoader view from an external library rather than an Android ProgressBar.
     */
    @NonNull
    public final com.tuyenmonkey.mkloader.MKLoader progressBar;
    @NonNull
    public final android.widget.TextView shortName;
    @NonNull
    public final android.widget.TextView testModeIndicator;

    /**
     * Arguments must come in this order; nine are TextViews and four are LinearLayouts, so a
     * swapped pair of the same type would compile and point a field at the wrong view.
     */
    protected AccountFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.LinearLayout aboutAppButton
        , android.widget.TextView aboutAppText
        , android.widget.TextView agencyName
        , com.google.android.material.button.MaterialButton agencyPhoneButton
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavMenu
        , android.widget.TextView clientBalance
        , android.widget.TextView fbToken
        , android.widget.TextView paymentAddCardLabel
        , android.widget.TextView paymentAddCardText
        , android.widget.LinearLayout paymentManageButton
        , android.widget.LinearLayout personalManageButton
        , android.widget.LinearLayout personalManageButton2
        , android.widget.ImageView personalManageRightArrowIcon
        , android.widget.TextView personalManageText
        , com.tuyenmonkey.mkloader.MKLoader progressBar
        , android.widget.TextView shortName
        , android.widget.TextView testModeIndicator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.aboutAppButton = aboutAppButton;
        this.aboutAppText = aboutAppText;
        this.agencyName = agencyName;
        this.agencyPhoneButton = agencyPhoneButton;
        this.bottomNavMenu = bottomNavMenu;
        this.clientBalance = clientBalance;
        this.fbToken = fbToken;
        this.paymentAddCardLabel = paymentAddCardLabel;
        this.paymentAddCardText = paymentAddCardText;
        this.paymentManageButton = paymentManageButton;
        this.personalManageButton = personalManageButton;
        this.personalManageButton2 = personalManageButton2;
        this.personalManageRightArrowIcon = personalManageRightArrowIcon;
        this.personalManageText = personalManageText;
        this.progressBar = progressBar;
        this.shortName = shortName;
        this.testModeIndicator = testModeIndicator;
    }

    //getters
    @Nullable
    public java.lang.Boolean getIsExternalPaymentEnabled() {
        // Returns the last value set, or null before any call to setIsExternalPaymentEnabled.
        return mIsExternalPaymentEnabled;
    }

    @Nullable
    public java.lang.Boolean getIsTestingMode() {
        return mIsTestingMode;
    }

    @Nullable
    public java.lang.Boolean getIsSmallScreen() {
        return mIsSmallScreen;
    }

    @Nullable
    public java.lang.String getUserShortName() {
        return mUserShortName;
    }

    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    //setters
    public abstract void setIsExternalPaymentEnabled(@Nullable java.lang.Boolean isExternalPaymentEnabled);
    public abstract void setIsTestingMode(@Nullable java.lang.Boolean isTestingMode);
    public abstract void setIsSmallScreen(@Nullable java.lang.Boolean isSmallScreen);
    public abstract void setUserShortName(@Nullable java.lang.String userShortName);
    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

    @NonNull
    public static AccountFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot decides whether the new tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit component, and the non-deprecated ones
        // delegate to them.
        return androidx.databinding.ViewDataBinding.<AccountFragmentBinding>inflateInternal(inflater, R.layout.account_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static AccountFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AccountFragmentBinding>inflateInternal(inflater, R.layout.account_fragment, null, false, component);
    }

    @NonNull
    public static AccountFragmentBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from account_fragment; the cast at the end relies on that
        // layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccountFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (AccountFragmentBinding)bind(component, view, R.layout.account_fragment);
    }
}
