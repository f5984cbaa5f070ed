/*
 * Concrete binding for the landscape booking_select_addresses_datetime layout. It uses the same
 * id-to-slot table as the default variant and passes the same views to the shared parent
 * constructor, so callers see an identical set of fields. Apart from locating views, it only
 * tracks a dirty flag that an empty binding pass clears.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds the landscape variant of booking_select_addresses_datetime: every view is found by its id.
 */
public class BookingSelectAddressesDatetimeBindingLandImpl extends BookingSelectAddressesDatetimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots match those in the default variant. The parent constructor reads them by
        // index, so a renumbering here must be matched in the super call below.
        sViewsWithIds.put(R.id.pickupWrapper, 1);
        sViewsWithIds.put(R.id.pickupTextField, 2);
        sViewsWithIds.put(R.id.clearPickupText, 3);
        sViewsWithIds.put(R.id.dropoffWrapper, 4);
        sViewsWithIds.put(R.id.dropoffTextField, 5);
        sViewsWithIds.put(R.id.clearDropoffText, 6);
        sViewsWithIds.put(R.id.arriveLeaveDataTimeWrapper, 7);
        sViewsWithIds.put(R.id.arriveLeaveSelectButton, 8);
        sViewsWithIds.put(R.id.dateSelectButton, 9);
        // The ten ids take slots 1 to 10. Slot 0 carries no id and becomes mboundView0.
        sViewsWithIds.put(R.id.timeSelectButton, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BookingSelectAddressesDatetimeBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of eleven entries. Any slot number at or above eleven would
        // fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BookingSelectAddressesDatetimeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot of the view the parameter names. For example, bindings[3] is
        // clearPickupText, the fourth parameter, and bindings[6] is clearDropoffText, the third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        // The root is held as a LinearLayout. A landscape root of another type would fail this
        // cast when the binding is created.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Initial invalidation: sets bit 0x1 and schedules a pass that ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole flag word with the single bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable exists, so every id is accepted and ignored.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, meaning no observed field ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means a flag raised during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }

    }
    /**
     * Starts all ones, so hasPendingBindings is true even before construction finishes.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
