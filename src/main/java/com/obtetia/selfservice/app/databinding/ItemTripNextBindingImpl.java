/*
 * Binds a NextTripFormatted value to a trip card, filling the destination and pickup-time-interval
 * text views from it, while the card and status image are only held as view references.
 * setNextTrip stores the value, sets a dirty bit and asks the ViewDataBinding base to schedule a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock and writes
 * the text. The constructor maps the inflated views, clears their tags and calls invalidateAll so
 * the first pass writes every view even if no trip is ever set.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

public class ItemTripNextBindingImpl extends ItemTripNextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tripStatusImage has no binding expression but still needs a field, so it gets index 3 of
        // the bindings array after the tagged views at 0 to 2.
        sViewsWithIds.put(R.id.tripStatusImage, 3);
    }

    public ItemTripNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: three tagged views plus the one id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTripNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.cardView.setTag(null);
        this.endLocationShort.setTag(null);
        this.pickupShort.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass runs; with a null trip both texts are
        // set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 marks every binding stale and
                // executeBindings tests the mask 0x3, which covers any pending 0x1 as well.
                mDirtyFlags = 0x2L;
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
        // 80 is the id this class uses for nextTrip, the same one passed to notifyPropertyChanged;
        // any other id returns false so the caller knows this layout has no such variable.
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
        // The field is written before the dirty bit, so the rebind that the bit triggers reads the
        // new value.
        this.mNextTrip = NextTrip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and a change callback
        // never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock, so a setter running during the pass sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.utils.NextTripFormatted nextTrip = mNextTrip;
        java.lang.String nextTripDestination = null;
        java.lang.String nextTripPickupWindow = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so both
        // views are written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null trip leaves both strings null, which clears both text views.
                if (nextTrip != null) {
                    // read nextTrip.destination
                    nextTripDestination = nextTrip.getDestination();
                    // read nextTrip.pickupTimeInterval
                    nextTripPickupWindow = nextTrip.getPickupTimeInterval();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endLocationShort, nextTripDestination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupShort, nextTripPickupWindow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextTrip
        flag 1 (0x2L): null
    flag mapping end*/
}
