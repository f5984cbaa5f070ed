/*
 * Declares the trip_details_price binding: seven bindable values (five texts and two Boolean
 * flags) and four views exposed to callers. A concrete subclass implements the setters and writes
 * the values into the views. The getters only return the last value set, which is null before any
 * set. Instances come from the inflate overloads or bind, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A data binding class for the layout R.layout.trip_details_price: the purpose and its cost, the additional passengers and their cost, and the total.
 */
public abstract class TripDetailsPriceBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mPurposeText;
    /**
     * Like the other text fields, it is null until its setter runs, and the implementation then
     * passes null straight to its TextView.
     */
    @Bindable
    protected String mPurposeCostText;
    @Bindable
    protected String mTotalCostText;
    @Bindable
    protected String mAdditionalPassengersText;
    @Bindable
    protected String mAdditionalPassengersCostText;
    /**
     * Boxed flag. A null value unboxes to false in the implementation, so leaving it unset hides
     * the view it controls.
     */
    @Bindable
    protected java.lang.Boolean mHasAdditionalPassengers;
    @Bindable
    protected java.lang.Boolean mIsDrillInButtonPurpose;

    // views
    @NonNull
    public final android.widget.LinearLayout addPassengersButton;
    /**
     * Exposed view with no bound value of its own. The implementation finds it by its id rather
     * than by a binding tag.
     */
    @NonNull
    public final android.widget.LinearLayout purposeEditButton;
    @NonNull
    public final android.widget.ImageView purposeRightArrowIcon;
    /**
     * Receives totalCostText on each binding pass that touches the total.
     */
    @NonNull
    public final android.widget.TextView totalCost;

    /**
     * Takes the four public views already located by the subclass. They are final, so they stay
     * fixed for the binding's whole life.
     */
    protected TripDetailsPriceBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.LinearLayout addPassengersButton
        , android.widget.LinearLayout purposeEditButton
        , android.widget.ImageView purposeRightArrowIcon
        , android.widget.TextView totalCost
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addPassengersButton = addPassengersButton;
        this.purposeEditButton = purposeEditButton;
        this.purposeRightArrowIcon = purposeRightArrowIcon;
        this.totalCost = totalCost;
    }

    //getters
    @Nullable
    public String getPurposeText() {
        return mPurposeText;
    }

    @Nullable
    public String getPurposeCostText() {
        return mPurposeCostText;
    }

    @Nullable
    public String getTotalCostText() {
        return mTotalCostText;
    }

    @Nullable
    public String getAdditionalPassengersText() {
        return mAdditionalPassengersText;
    }

    @Nullable
    public String getAdditionalPassengersCostText() {
        return mAdditionalPassengersCostText;
    }

    @Nullable
    public java.lang.Boolean getHasAdditionalPassengers() {
        return mHasAdditionalPassengers;
    }

    @Nullable
    public java.lang.Boolean getIsDrillInButtonPurpose() {
        return mIsDrillInButtonPurpose;
    }

    //setters
    public abstract void setPurposeText(@Nullable String purposeText);
    /**
     * Each setter is expected to store into its matching protected field, because the getters read
     * only those fields.
     */
    public abstract void setPurposeCostText(@Nullable String purposeCostText);
    public abstract void setTotalCostText(@Nullable String totalCostText);
    public abstract void setAdditionalPassengersText(@Nullable String additionalPassengersText);
    public abstract void setAdditionalPassengersCostText(@Nullable String additionalPassengersCostText);
    public abstract void setHasAdditionalPassengers(@Nullable java.lang.Boolean hasAdditionalPassengers);
    /**
     * Accepts null, which the implementation's visibility check treats as false, hiding the arrow
     * icon.
     */
    public abstract void setIsDrillInButtonPurpose(@Nullable java.lang.Boolean isDrillInButtonPurpose);

    @NonNull
    public static TripDetailsPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TripDetailsPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<TripDetailsPriceBinding>inflateInternal(inflater, R.layout.trip_details_price, root, attachToRoot, component);
    }
    @NonNull
    public static TripDetailsPriceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TripDetailsPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is detached, so the caller
        // must add it to a view hierarchy.
        return androidx.databinding.ViewDataBinding.<TripDetailsPriceBinding>inflateInternal(inflater, R.layout.trip_details_price, null, false, component);
    }

    @NonNull
    public static TripDetailsPriceBinding bind(@NonNull android.view.View view) {
        // Uses the default component. The overload below casts the binder's result to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TripDetailsPriceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (TripDetailsPriceBinding)bind(component, view, R.layout.trip_details_price);
    }
}
