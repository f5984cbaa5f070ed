/*
 * Declares the empty-booking layout's nine views and three bindable variables: a loading flag, an
 * agency phone number and a user greeting string. The variables live in protected fields that the
 * getters read. The setters are abstract, so storing a value and refreshing views is left to a
 * concrete subclass. The static inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to ViewDataBinding.inflateInternal or bind
 * with this layout's id.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.empty_booking_fragment.
 *
 */
public abstract class EmptyBookingFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected String mAgencyPhoneNumber;
    @Bindable
    protected String mHiUser;

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton agencyPhoneNoTripButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton bookNoTripButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton bookNowButton;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavMenu;
    @NonNull
    public final android.widget.TextView greetingNoTrip;
    @NonNull
    public final android.widget.TextView instructionNoTrip;
    /**
     * The field keeps the layout's name layout_2, while the constructor parameter is named
     * layout2.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout_2;
    @NonNull
    public final android.widget.LinearLayout noTrip;
    @NonNull
    public final com.tuyenmonkey.mkloader.MKLoader progressBar;

    protected EmptyBookingFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.button.MaterialButton agencyPhoneNoTripButton
        , com.google.android.material.button.MaterialButton bookNoTripButton
        , com.google.android.material.button.MaterialButton bookNowButton
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavMenu
        , android.widget.TextView greetingNoTrip
        , android.widget.TextView instructionNoTrip
        , androidx.constraintlayout.widget.ConstraintLayout layout2
        , android.widget.LinearLayout noTrip
        , com.tuyenmonkey.mkloader.MKLoader progressBar
    ) {
        // Views are stored as passed, without null checks.
        super(bindingComponent, root, localFieldCount);
        this.agencyPhoneNoTripButton = agencyPhoneNoTripButton;
        this.bookNoTripButton = bookNoTripButton;
        this.bookNowButton = bookNowButton;
        this.bottomNavMenu = bottomNavMenu;
        this.greetingNoTrip = greetingNoTrip;
        this.instructionNoTrip = instructionNoTrip;
        this.layout_2 = layout2;
        this.noTrip = noTrip;
        this.progressBar = progressBar;
    }

    //getters
    @Nullable
    public Boolean getIsLoading() {
        // The getters return the protected fields directly, so they show only what a subclass has
        // stored, and null before that.
        return mIsLoading;
    }

    @Nullable
    public String getAgencyPhoneNumber() {
        return mAgencyPhoneNumber;
    }

    @Nullable
    public String getHiUser() {
        return mHiUser;
    }

    //setters
    public abstract void setIsLoading(@Nullable Boolean isLoading);
    public abstract void setAgencyPhoneNumber(@Nullable String agencyPhoneNumber);
    public abstract void setHiUser(@Nullable String HiUser);

    @NonNull
    public static EmptyBookingFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default-component version of the overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyBookingFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards the layout id and returns the binding the library creates, typed as this class.
        return androidx.databinding.ViewDataBinding.<EmptyBookingFragmentBinding>inflateInternal(inflater, R.layout.empty_booking_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static EmptyBookingFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyBookingFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attachment, so the view comes back detached.
        return androidx.databinding.ViewDataBinding.<EmptyBookingFragmentBinding>inflateInternal(inflater, R.layout.empty_booking_fragment, null, false, component);
    }

    @NonNull
    public static EmptyBookingFragmentBinding bind(@NonNull android.view.View view) {
        // Default-component version of the bind overload below.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyBookingFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the binding the library returns for this view and layout id; a different binding
        // type fails the cast.
        return (EmptyBookingFragmentBinding)bind(component, view, R.layout.empty_booking_fragment);
    }


}
