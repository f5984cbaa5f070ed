/*
 * Holds twenty-one bindable values, Strings for text and Booleans for flags, that feed the trip
 * review's views, and exposes nineteen views as public fields. Two of those fields, paymentMethod
 * and priceSection, are nested bindings for included layouts rather than views. Callers set each
 * value through its abstract setter, and the concrete subclass is left to carry it to the views;
 * each getter simply returns what its setter last stored. Instances come from inflate or bind.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A data binding class for the layout R.layout.new_trip_fragment: the review of the trip being booked (itinerary, specifics, price, payment) and the book button.
 */
public abstract class NewTripFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.Boolean mIsLoading;
    /**
     * Boxed like the other flags: it is null, not false, until its setter runs.
     */
    @Bindable
    protected java.lang.Boolean mIsDrillInButtonPurpose;
    /**
     * Notes for pickup and dropoff are kept apart, each its own nullable String.
     */
    @Bindable
    protected String mPickupNotesText;
    @Bindable
    protected String mDropoffNotesText;
    @Bindable
    protected String mPurpose;
    @Bindable
    protected String mPurposeCost;
    /**
     * Costs arrive as ready-formatted Strings, so no number formatting or currency logic lives in
     * this class.
     */
    @Bindable
    protected String mTotalCost;
    @Bindable
    protected String mMobilityAidText;
    @Bindable
    protected java.lang.Boolean mHidePaymentEditButton;
    /**
     * Kept as a display String; this class holds no other card data.
     */
    @Bindable
    protected String mCreditCard;
    /**
     * Stored apart from mShowBalance; this class does not tie the two flags together, so both may
     * be true or both false.
     */
    @Bindable
    protected java.lang.Boolean mShowCard;
    @Bindable
    protected java.lang.Boolean mShowBalance;
    @Bindable
    protected String mBalanceText;
    /**
     * The one primitive flag: it starts as false and cannot be null, unlike the boxed flags around
     * it.
     */
    @Bindable
    protected boolean mIsAdditionalPassengersAllowed;
    /**
     * A String, not a count, so no arithmetic is done on it here.
     */
    @Bindable
    protected String mAdditionalPassengers;
    @Bindable
    protected String mAdditionalPassengersCost;
    /**
     * Addresses are plain Strings; this class neither checks nor formats them.
     */
    @Bindable
    protected String mPickupLocation;
    @Bindable
    protected String mDropoffLocation;
    @Bindable
    protected java.lang.Boolean mIsArriveBy;
    @Bindable
    protected String mArriveByText;
    /**
     * Times are Strings too, so any parsing or formatting happens before they are set.
     */
    @Bindable
    protected String mLeaveByText;

    // views
    @NonNull
    public final android.widget.TextView aboutBookButton;
    @NonNull
    public final android.widget.TextView arriveByTime;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View betweenAddresses;
    @NonNull
    public final com.google.android.material.button.MaterialButton bookButton;
    @NonNull
    public final android.widget.TextView dropoffLocationAddress;
    /**
     * The itinerary, payment and specifics edit entries are LinearLayout containers, not Button
     * widgets.
     */
    @NonNull
    public final android.widget.LinearLayout itineraryEditButton;
    @NonNull
    public final android.widget.TextView leaveByTime;
    @NonNull
    public final android.widget.LinearLayout paymentEditButton;
    @NonNull
    public final android.widget.TextView paymentLabel;
    /**
     * A nested binding for an included layout, not a view; its own variables are set through it
     * and its views reached through its fields.
     */
    @NonNull
    public final com.obtetia.selfservice.app.databinding.ItemWithLeftIconBinding paymentMethod;
    @NonNull
    public final android.widget.TextView pickupLocationAddress;
    /**
     * Also a nested binding, for the price section; its rows have their own variables.
     */
    @NonNull
    public final com.obtetia.selfservice.app.databinding.TripDetailsPriceBinding priceSection;
    @NonNull
    public final com.tuyenmonkey.mkloader.MKLoader progressBar;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout specificsEditButton;
    @NonNull
    public final android.widget.LinearLayout swapButton;
    @NonNull
    public final android.widget.TextView swapButtonText;
    @NonNull
    public final android.widget.ImageView swapImage;
    @NonNull
    public final android.widget.TextView totalPriceFloating;

    /**
     * Views arrive in the order the fields are declared and are stored once; the fields are final,
     * so a view cannot be swapped later.
     */
    protected NewTripFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView aboutBookButton
        , android.widget.TextView arriveByTime
        , android.view.View betweenAddresses
        , com.google.android.material.button.MaterialButton bookButton
        , android.widget.TextView dropoffLocationAddress
        , android.widget.LinearLayout itineraryEditButton
        , android.widget.TextView leaveByTime
        , android.widget.LinearLayout paymentEditButton
        , android.widget.TextView paymentLabel
        , com.obtetia.selfservice.app.databinding.ItemWithLeftIconBinding paymentMethod
        , android.widget.TextView pickupLocationAddress
        , com.obtetia.selfservice.app.databinding.TripDetailsPriceBinding priceSection
        , com.tuyenmonkey.mkloader.MKLoader progressBar
        , android.widget.ScrollView scrollView
        , android.widget.LinearLayout specificsEditButton
        , android.widget.LinearLayout swapButton
        , android.widget.TextView swapButtonText
        , android.widget.ImageView swapImage
        , android.widget.TextView totalPriceFloating
    ) {
        super(bindingComponent, root, localFieldCount);
        this.aboutBookButton = aboutBookButton;
        this.arriveByTime = arriveByTime;
        this.betweenAddresses = betweenAddresses;
        this.bookButton = bookButton;
        this.dropoffLocationAddress = dropoffLocationAddress;
        this.itineraryEditButton = itineraryEditButton;
        this.leaveByTime = leaveByTime;
        this.paymentEditButton = paymentEditButton;
        this.paymentLabel = paymentLabel;
        this.paymentMethod = paymentMethod;
        this.pickupLocationAddress = pickupLocationAddress;
        this.priceSection = priceSection;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.specificsEditButton = specificsEditButton;
        this.swapButton = swapButton;
        this.swapButtonText = swapButtonText;
        this.swapImage = swapImage;
        this.totalPriceFloating = totalPriceFloating;
    }

    //getters
    @Nullable
    public java.lang.Boolean getIsLoading() {
        // Null before setIsLoading is first called; unboxing the result directly would then throw
        // a NullPointerException.
        return mIsLoading;
    }

    @Nullable
    public java.lang.Boolean getIsDrillInButtonPurpose() {
        return mIsDrillInButtonPurpose;
    }

    @Nullable
    public String getPickupNotesText() {
        return mPickupNotesText;
    }

    @Nullable
    public String getDropoffNotesText() {
        return mDropoffNotesText;
    }

    @Nullable
    public String getPurpose() {
        return mPurpose;
    }

    @Nullable
    public String getPurposeCost() {
        return mPurposeCost;
    }

    @Nullable
    public String getTotalCost() {
        return mTotalCost;
    }

    @Nullable
    public String getMobilityAidText() {
        return mMobilityAidText;
    }

    @Nullable
    public java.lang.Boolean getHidePaymentEditButton() {
        return mHidePaymentEditButton;
    }

    @Nullable
    public String getCreditCard() {
        return mCreditCard;
    }

    @Nullable
    public java.lang.Boolean getShowCard() {
        return mShowCard;
    }

    @Nullable
    public java.lang.Boolean getShowBalance() {
        return mShowBalance;
    }

    @Nullable
    public String getBalanceText() {
        return mBalanceText;
    }

    /**
     * Primitive, so it returns false by default rather than null.
     */
    public boolean getIsAdditionalPassengersAllowed() {
        return mIsAdditionalPassengersAllowed;
    }

    @Nullable
    public String getAdditionalPassengers() {
        return mAdditionalPassengers;
    }

    @Nullable
    public String getAdditionalPassengersCost() {
        return mAdditionalPassengersCost;
    }

    @Nullable
    public String getPickupLocation() {
        return mPickupLocation;
    }

    @Nullable
    public String getDropoffLocation() {
        return mDropoffLocation;
    }

    @Nullable
    public java.lang.Boolean getIsArriveBy() {
        return mIsArriveBy;
    }

    @Nullable
    public String getArriveByText() {
        return mArriveByText;
    }

    @Nullable
    public String getLeaveByText() {
        return mLeaveByText;
    }

    //setters
    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);
    /**
     * Every setter is abstract; all but setIsAdditionalPassengersAllowed take a nullable value,
     * and that one cannot clear its flag to null.
     */
    public abstract void setIsDrillInButtonPurpose(@Nullable java.lang.Boolean isDrillInButtonPurpose);
    public abstract void setPickupNotesText(@Nullable String pickupNotesText);
    public abstract void setDropoffNotesText(@Nullable String dropoffNotesText);
    public abstract void setPurpose(@Nullable String purpose);
    public abstract void setPurposeCost(@Nullable String purposeCost);
    public abstract void setTotalCost(@Nullable String totalCost);
    public abstract void setMobilityAidText(@Nullable String mobilityAidText);
    public abstract void setHidePaymentEditButton(@Nullable java.lang.Boolean hidePaymentEditButton);
    public abstract void setCreditCard(@Nullable String creditCard);
    public abstract void setShowCard(@Nullable java.lang.Boolean showCard);
    public abstract void setShowBalance(@Nullable java.lang.Boolean showBalance);
    public abstract void setBalanceText(@Nullable String balanceText);
    public abstract void setIsAdditionalPassengersAllowed(boolean isAdditionalPassengersAllowed);
    public abstract void setAdditionalPassengers(@Nullable String additionalPassengers);
    public abstract void setAdditionalPassengersCost(@Nullable String additionalPassengersCost);
    public abstract void setPickupLocation(@Nullable String pickupLocation);
    public abstract void setDropoffLocation(@Nullable String dropoffLocation);
    public abstract void setIsArriveBy(@Nullable java.lang.Boolean isArriveBy);
    public abstract void setArriveByText(@Nullable String arriveByText);
    public abstract void setLeaveByText(@Nullable String leaveByText);

    @NonNull
    public static NewTripFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only lends layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewTripFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates new_trip_fragment and wraps the result; the cast type must
        // match this layout's binding.
        return androidx.databinding.ViewDataBinding.<NewTripFragmentBinding>inflateInternal(inflater, R.layout.new_trip_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static NewTripFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewTripFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With null root and false attach, the view comes back detached, without layout params
        // from a container.
        return androidx.databinding.ViewDataBinding.<NewTripFragmentBinding>inflateInternal(inflater, R.layout.new_trip_fragment, null, false, component);
    }

    @NonNull
    public static NewTripFragmentBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from new_trip_fragment rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewTripFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast fails if the view came from a different layout.
        return (NewTripFragmentBinding)bind(component, view, R.layout.new_trip_fragment);
    }
}
