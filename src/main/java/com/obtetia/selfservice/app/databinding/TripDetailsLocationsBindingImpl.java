/*
 * Pushes one formatted trip into the pickup and drop-off rows of trip_details_locations. The
 * constructor maps three slots, registers both rows as child bindings and invalidates. setTrip
 * marks bit 0x1 and schedules a rebind. executeBindings then copies each field of the trip into
 * the rows and lets the rows run their own bindings. Invalidation, the lifecycle owner and pending
 * checks are all forwarded to both rows.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * A trip's pickup and drop-off rows.
 */
public class TripDetailsLocationsBindingImpl extends TripDetailsLocationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the item_pickup_row include and slot 2 the
        // item_dropoff_row include; no views are tracked by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_pickup_row", "item_dropoff_row"},
            new int[] {1, 2},
            new int[] {R.layout.item_pickup_row, R.layout.item_dropoff_row});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TripDetailsLocationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TripDetailsLocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The drop-off row comes from slot 2 and the pickup row from slot 1, matching the include
        // order above.
        super(bindingComponent, root, 0
            , (com.obtetia.selfservice.app.databinding.ItemDropoffRowBinding) bindings[2]
            , (com.obtetia.selfservice.app.databinding.ItemPickupRowBinding) bindings[1]
            );
        setContainedBinding(this.pickupTimeRow);
        setContainedBinding(this.dropoffTimeRow);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, which replaces the all-ones start value with the
                // single invalidation bit.
                mDirtyFlags = 0x2L;
        }
        pickupTimeRow.invalidateAll();
        dropoffTimeRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either row counts, so anything waiting on this binding also waits for
        // the rows.
        if (pickupTimeRow.hasPendingBindings()) {
            return true;
        }
        if (dropoffTimeRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setTrip also announces. Other ids return false, and a value of
        // another type throws ClassCastException.
        if (108 == variableId) {
            setTrip((com.obtetia.selfservice.app.utils.DetailedTripFormatted) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrip(@Nullable com.obtetia.selfservice.app.utils.DetailedTripFormatted Trip) {
        this.mTrip = Trip;
        synchronized(this) {
            // ORed so that a pending invalidation is not lost before the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pickupTimeRow.setLifecycleOwner(lifecycleOwner);
        dropoffTimeRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.utils.DetailedTripFormatted trip = mTrip;
        // Example: with trip null, every text setter receives null and both display flags receive
        // false. With a trip whose getScheduledLeaveBy returns a string, that string becomes the
        // leave-by text and setDisplayLeaveByText receives true.
        if ((dirtyFlags & 0x3L) != 0) {
            this.pickupTimeRow.setPickupTimeInterval((trip != null ? trip.getPickupTimeInterval() : (java.lang.String) null));
            this.pickupTimeRow.setPickupLocationText((trip != null ? trip.getPickupLocation() : (java.lang.String) null));
            this.pickupTimeRow.setLeaveByText((trip != null ? trip.getScheduledLeaveBy() : (java.lang.String) null));
            // The leave-by text is shown only when a trip exists and it has a scheduled leave-by
            // value; the getter is called again here rather than reusing the earlier read.
            this.pickupTimeRow.setDisplayLeaveByText(trip != null && trip.getScheduledLeaveBy() != null);
            this.dropoffTimeRow.setDropoffTimeInterval((trip != null ? trip.getDropoffTimeInterval() : (java.lang.String) null));
            this.dropoffTimeRow.setDropoffLocationText((trip != null ? trip.getDropoffLocation() : (java.lang.String) null));
            this.dropoffTimeRow.setArriveByText((trip != null ? trip.getBookedArriveBy() : (java.lang.String) null));
            this.dropoffTimeRow.setDisplayArriveByText(trip != null && trip.getBookedArriveBy() != null);
        }
        // The rows run after receiving the new values, so their views reflect this pass.
        executeBindingsOn(pickupTimeRow);
        executeBindingsOn(dropoffTimeRow);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
