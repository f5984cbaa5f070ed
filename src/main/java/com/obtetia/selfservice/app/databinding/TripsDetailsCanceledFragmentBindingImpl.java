/*
 * Binds the cancelled-trip layout by storing five values, each with its own dirty bit, and writing
 * only the affected views in executeBindings. At construction, mapBindings walks the view tree
 * into a ten-slot array. The constructor pulls views out of that array, registers the three
 * included section bindings as children and marks everything dirty. Each setter stores its value,
 * ORs in its bit under the lock, notifies observers of the property id and requests a rebind.
 * executeBindings takes and clears the bits, updates the views whose masks match, hands the trip
 * to the three sections and then runs their own bindings.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * A cancelled trip's details: map, the no-charge note, locations, specifics, payment and Book Again.
 */
public class TripsDetailsCanceledFragmentBindingImpl extends TripsDetailsCanceledFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. The three included layouts inside the view at slot 1 occupy slots 6, 7
        // and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"trip_details_locations", "trip_details_specifics", "trip_details_payment"},
            new int[] {6, 7, 8},
            new int[] {R.layout.trip_details_locations, R.layout.trip_details_specifics, R.layout.trip_details_payment});
        // The map is found by its view id and stored in slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings fills the array with the root in slot 0, the bound views in slots 1 to 5, the
     * sections in 6 to 8 and the map in 9.
     */
    public TripsDetailsCanceledFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TripsDetailsCanceledFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: no observable objects are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.obtetia.selfservice.app.databinding.TripDetailsLocationsBinding) bindings[6]
            , (com.google.android.gms.maps.MapView) bindings[9]
            , (com.obtetia.selfservice.app.databinding.TripDetailsPaymentBinding) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (com.obtetia.selfservice.app.databinding.TripDetailsSpecificsBinding) bindings[7]
            );
        // Registers each section as a child so that its pending work is tied to this binding's
        // passes.
        setContainedBinding(this.locationsSection);
        setContainedBinding(this.specificsSection);
        setContainedBinding(this.paymentSection);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that located this view during mapping; the root, the two text views, the
        // button and the progress bar are cleared the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.bookAgainButton.setTag(null);
        this.progressBar.setTag(null);
        // Links the root view to this binding so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single full-refresh bit, so the first
        // pass writes every bound view even if no setter was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so it forces all view
                // updates. Bits set earlier are discarded, because the full refresh covers them.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, since this binding's pass also runs theirs.
        locationsSection.invalidateAll();
        specificsSection.invalidateAll();
        paymentSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use; children are queried only after
            // the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationsSection.hasPendingBindings()) {
            return true;
        }
        if (specificsSection.hasPendingBindings()) {
            return true;
        }
        if (paymentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (108 == variableId) {
            setTrip((com.obtetia.selfservice.app.utils.DetailedTripFormatted) variable);
        }
        else if (26 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (115 == variableId) {
            setZeroMoney((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setIsBookingAllowed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrip(@Nullable com.obtetia.selfservice.app.utils.DetailedTripFormatted Trip) {
        // The field is written before the bit is set, so whichever pass sees the bit also reads
        // the new value. Bits: trip 0x1, date 0x2, zeroMoney 0x4, isLoading 0x8, isBookingAllowed
        // 0x10. Repeated calls before a pass only OR the same bit again.
        this.mTrip = Trip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setZeroMoney(@Nullable java.lang.String ZeroMoney) {
        this.mZeroMoney = ZeroMoney;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setIsBookingAllowed(@Nullable java.lang.Boolean IsBookingAllowed) {
        this.mIsBookingAllowed = IsBookingAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all three sections so that their bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        locationsSection.setLifecycleOwner(lifecycleOwner);
        specificsSection.setLifecycleOwner(lifecycleOwner);
        paymentSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags atomically means a setter racing with this pass sets a
        // fresh bit and is picked up by a later pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once after the lock, so every view in this pass uses one consistent
        // set of values.
        com.obtetia.selfservice.app.utils.DetailedTripFormatted trip = mTrip;
        java.lang.String date = mDate;
        java.lang.String zeroMoney = mZeroMoney;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isBookingAllowed = mIsBookingAllowed;
        // Mask 0x22 is the date bit 0x2 plus the full-refresh bit. After only setDate, the flags
        // are 0x2: this test passes, while 0x2 & 0x24 is zero, so the zero-money text is left
        // untouched.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, date);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, zeroMoney);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // safeUnbox turns null into false, so Book Again stays GONE until the value is
            // explicitly true.
            this.bookAgainButton.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isBookingAllowed)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Loading drives two views: the progress bar is shown and Book Again is disabled. Book
            // Again's visibility comes from a separate mask, so a hidden button can still change
            // its enabled state.
            this.progressBar.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.bookAgainButton.setEnabled(!androidx.databinding.ViewDataBinding.safeUnbox(isLoading));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Each section gets the same trip reference, including null.
            this.locationsSection.setTrip(trip);
            this.specificsSection.setTrip(trip);
            this.paymentSection.setTrip(trip);
        }
        // Runs after the trip has been handed over, so the sections render the new trip in this
        // same pass rather than in a later one.
        executeBindingsOn(locationsSection);
        executeBindingsOn(specificsSection);
        executeBindingsOn(paymentSection);
    }

    /**
     * All bits set initially, but the constructor's invalidateAll overwrites this with 0x20 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
