/*
 * Declares the binding for payment_in_trip_booking_fragment. It holds four nullable bindable
 * values, two Booleans and two strings, in protected fields, together with the four view handles a
 * subclass passes to the constructor. The setters are abstract, so each subclass decides which
 * dirty bits a value marks. The getters return the last stored value, which is null until a setter
 * runs. The static inflate and bind methods return this base type, and the data binding library
 * creates the concrete subclass.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A data binding class for the layout R.layout.payment_in_trip_booking_fragment: how the trip being booked is paid: the balance, or a card.
 */
public abstract class PaymentInTripBookingFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.Boolean mIsPayWithCreditCard;
    @Bindable
    protected String mCreditCardText;
    @Bindable
    protected java.lang.Boolean mIsBalanceAllowed;
    @Bindable
    protected String mBalanceText;

    // views
    @NonNull
    public final com.obtetia.selfservice.app.databinding.ItemWithLeftIconBinding balance;
    /**
     * balance, above, and creditCardButton are bindings of included layouts rather than views;
     * their root views come from getRoot().
     */
    @NonNull
    public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding creditCardButton;
    /**
     * The switch and the update button receive no bound values; they are exposed only as view
     * handles.
     */
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial payWithCCSwitcher;
    @NonNull
    public final com.google.android.material.button.MaterialButton updateButton;

    /**
     * localFieldCount tells the base class how many observable fields to track; the subclasses in
     * this package pass 0.
     */
    protected PaymentInTripBookingFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.obtetia.selfservice.app.databinding.ItemWithLeftIconBinding balance
        , com.obtetia.selfservice.app.databinding.DrillInButtonBinding creditCardButton
        , com.google.android.material.switchmaterial.SwitchMaterial payWithCCSwitcher
        , com.google.android.material.button.MaterialButton updateButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.balance = balance;
        this.creditCardButton = creditCardButton;
        this.payWithCCSwitcher = payWithCCSwitcher;
        this.updateButton = updateButton;
    }

    //getters
    @Nullable
    public java.lang.Boolean getIsPayWithCreditCard() {
        return mIsPayWithCreditCard;
    }

    @Nullable
    public String getCreditCardText() {
        return mCreditCardText;
    }

    @Nullable
    public java.lang.Boolean getIsBalanceAllowed() {
        return mIsBalanceAllowed;
    }

    @Nullable
    public String getBalanceText() {
        return mBalanceText;
    }

    //setters
    public abstract void setIsPayWithCreditCard(@Nullable java.lang.Boolean isPayWithCreditCard);
    public abstract void setCreditCardText(@Nullable String creditCardText);
    public abstract void setIsBalanceAllowed(@Nullable java.lang.Boolean isBalanceAllowed);
    public abstract void setBalanceText(@Nullable String balanceText);

    /**
     * Uses the default component. When attachToRoot is true the new view is added to root, and in
     * either case a non-null root supplies the layout parameters.
     */
    @NonNull
    public static PaymentInTripBookingFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed to inflateInternal unchanged, along with the layout id.
     */
    @NonNull
    @Deprecated
    public static PaymentInTripBookingFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PaymentInTripBookingFragmentBinding>inflateInternal(inflater, R.layout.payment_in_trip_booking_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root is detached and has no layout parameters from
     * a container.
     */
    @NonNull
    public static PaymentInTripBookingFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentInTripBookingFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PaymentInTripBookingFragmentBinding>inflateInternal(inflater, R.layout.payment_in_trip_booking_fragment, null, false, component);
    }

    /**
     * Binds a view of this layout that is already inflated, using the default component.
     */
    @NonNull
    public static PaymentInTripBookingFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PaymentInTripBookingFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the view; the result is cast
        // to this base type.
        return (PaymentInTripBookingFragmentBinding)bind(component, view, R.layout.payment_in_trip_booking_fragment);
    }
}
