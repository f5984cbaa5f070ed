/*
 * Fills the next-trip detail rows from a single NextTripFormatted value. setNextTrip marks bit 0x1
 * and requests a rebind. executeBindings then hands the value to the vehicle-status row, passes
 * its pickup and drop-off intervals and locations to the other two rows, and runs all three
 * includes. invalidateAll marks bit 0x2 and invalidates the includes, and the 0x3 mask accepts
 * either bit. The Chronometer is located by id but gets no binding here.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * The next trip's details: vehicle status, pickup and drop-off rows, and the "updated ago" chronometer.
 */
public class NextTripDetailsBindingImpl extends NextTripDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root in 0, its three included rows in 1 to 3, and the chronometer, found
        // by id, in 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"item_vehicle_status", "item_pickup_row", "item_dropoff_row"},
            new int[] {1, 2, 3},
            new int[] {R.layout.item_vehicle_status, R.layout.item_pickup_row, R.layout.item_dropoff_row});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoRefresh, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NextTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NextTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obtetia.selfservice.app.databinding.ItemDropoffRowBinding) bindings[3]
            , (android.widget.Chronometer) bindings[4]
            , (com.obtetia.selfservice.app.databinding.ItemPickupRowBinding) bindings[2]
            , (com.obtetia.selfservice.app.databinding.ItemVehicleStatusBinding) bindings[1]
            );
        // Each include is registered as contained before invalidateAll, which then also
        // invalidates them.
        setContainedBinding(this.vehicleStatusRow);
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
                // 0x2 is the full-invalidation bit, distinct from setNextTrip's 0x1; both satisfy
                // the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        vehicleStatusRow.invalidateAll();
        pickupTimeRow.invalidateAll();
        dropoffTimeRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has bits set or if any of the three rows has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vehicleStatusRow.hasPendingBindings()) {
            return true;
        }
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
        // Only variable id 80 belongs to this layout. Any other id returns false, and a value that
        // is not a NextTripFormatted throws ClassCastException.
        if (80 == variableId) {
            setNextTrip((com.obtetia.selfservice.app.utils.NextTripFormatted) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNextTrip(@Nullable com.obtetia.selfservice.app.utils.NextTripFormatted NextTrip) {
        // Null is accepted and clears the rows on the next pass.
        this.mNextTrip = NextTrip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vehicleStatusRow.setLifecycleOwner(lifecycleOwner);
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
            // Flags are read and cleared under the lock, so a setNextTrip call during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.utils.NextTripFormatted nextTrip = mNextTrip;
        // With a null trip every row setter receives null; for example, pickupTimeRow gets null
        // for both its interval and its location text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.vehicleStatusRow.setNextTrip(nextTrip);
            this.pickupTimeRow.setPickupTimeInterval((nextTrip != null ? nextTrip.getPickupTimeInterval() : (java.lang.String) null));
            this.pickupTimeRow.setPickupLocationText((nextTrip != null ? nextTrip.getPickupLocation() : (java.lang.String) null));
            this.dropoffTimeRow.setDropoffTimeInterval((nextTrip != null ? nextTrip.getDropoffTimeInterval() : (java.lang.String) null));
            this.dropoffTimeRow.setDropoffLocationText((nextTrip != null ? nextTrip.getDropoffLocation() : (java.lang.String) null));
        }
        // The rows execute after receiving the new values, so they show them in this same pass.
        executeBindingsOn(vehicleStatusRow);
        executeBindingsOn(pickupTimeRow);
        executeBindingsOn(dropoffTimeRow);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
