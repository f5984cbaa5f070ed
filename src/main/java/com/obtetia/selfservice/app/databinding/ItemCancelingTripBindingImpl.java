/*
 * Binds a cancel-trip card to a CancelingTripFormatted value. The card shows the trip's pickup
 * time and drop-off location in its own text views and passes pickup and drop-off details down to
 * two nested row bindings, a pickup row and a drop-off row. Both rows are registered with
 * setContainedBinding, and invalidateAll, hasPendingBindings and setLifecycleOwner here are
 * forwarded to both. executeBindings sets the rows' variables before running their pending
 * bindings in the same pass. The drop-off row is also observed as local field 0, so a change it
 * reports marks this binding dirty.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

public class ItemCancelingTripBindingImpl extends ItemCancelingTripBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the nine-element bindings array is the layout holding the two included rows,
        // which mapBindings places at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,     new String[] { "item_pickup_row", "item_dropoff_row" },     new int[] { 4,5 },     new int[] { R.layout.item_pickup_row, R.layout.item_dropoff_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectTrip, 6);
        sViewsWithIds.put(R.id.tripIcon, 7);
        sViewsWithIds.put(R.id.checkIcon, 8);
    }
    /**
     * The root card, the pickup row binding and a text view showing the pickup time are kept
     * privately; the other views are fields of the base class.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final com.obtetia.selfservice.app.databinding.ItemPickupRowBinding mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCancelingTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCancelingTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the drop-off row handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.obtetia.selfservice.app.databinding.ItemDropoffRowBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.cancelingTripLayout.setTag(null);
        this.destination.setTag(null);
        // Registers the drop-off row as a child of this binding; the pickup row is registered the
        // same way below.
        setContainedBinding(this.dropoffTimeRow);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obtetia.selfservice.app.databinding.ItemPickupRowBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; each row is reset too, so the first pass also
                // refills both rows.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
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
        // Pending work in either row counts as pending here, since this binding's executeBindings
        // is what runs them.
        if (mboundView1.hasPendingBindings()) {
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
        // Only the trip id is accepted; any other id returns false.
        if (108 == variableId) {
            setTrip((com.obtetia.selfservice.app.utils.CancelingTripFormatted) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrip(@Nullable com.obtetia.selfservice.app.utils.CancelingTripFormatted Trip) {
        this.mTrip = Trip;
        synchronized(this) {
            // Bit 0x2 feeds mask 0x6, which refreshes every text drawn from the trip.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both rows get the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        dropoffTimeRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the drop-off row; any other id is ignored.
                return onChangeDropoffTimeRow((com.obtetia.selfservice.app.databinding.ItemDropoffRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDropoffTimeRow(com.obtetia.selfservice.app.databinding.ItemDropoffRowBinding DropoffTimeRow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 from the row sets 0x1. No mask in executeBindings tests
                        // that bit, so the pass it triggers only runs the nested bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.utils.CancelingTripFormatted trip = mTrip;
        java.lang.String tripPickupLocation = null;
        java.lang.String tripPickupTimeInterval = null;
        java.lang.String tripDropoffTimeInterval = null;
        java.lang.String tripDropoffLocation = null;

        // 0x6 is the trip bit 0x2 plus the full-refresh bit 0x4. A null trip leaves all four
        // strings null, and those nulls are pushed to the views and rows below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (trip != null) {
                    // read trip.getPickupLocation()
                    tripPickupLocation = trip.getPickupLocation();
                    // read trip.getPickupTimeInterval()
                    tripPickupTimeInterval = trip.getPickupTimeInterval();
                    // read trip.getDropoffTimeInterval()
                    tripDropoffTimeInterval = trip.getDropoffTimeInterval();
                    // read trip.getDropoffLocation()
                    tripDropoffLocation = trip.getDropoffLocation();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The drop-off location goes both to destination and to the drop-off row; likewise the
            // pickup time interval goes to both mboundView2 and the pickup row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destination, tripDropoffLocation);
            this.dropoffTimeRow.setDropoffLocationText(tripDropoffLocation);
            this.dropoffTimeRow.setDropoffTimeInterval(tripDropoffTimeInterval);
            this.mboundView1.setPickupLocationText(tripPickupLocation);
            this.mboundView1.setPickupTimeInterval(tripPickupTimeInterval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tripPickupTimeInterval);
        }
        // The time text size of 15 is sent to both rows only on a full refresh, since setTrip
        // never sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.dropoffTimeRow.setTimeTextSize(15);
            this.mboundView1.setTimeTextSize(15);
        }
        // Runs the rows after their variables were set above, so they show this pass's values.
        executeBindingsOn(mboundView1);
        executeBindingsOn(dropoffTimeRow);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
