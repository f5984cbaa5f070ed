/*
 * Binds a NextTripFormatted value to the vehicle status row: the status text goes into rideStatus,
 * and the stops-before-dropoff text goes into rideDetails, which is hidden when that text is null.
 * setNextTrip stores the value, sets a dirty bit and requests a rebind. executeBindings copies and
 * clears the bits under the lock, reads both values from the trip, derives the visibility and
 * writes all three view properties in one pass. The constructor maps the inflated views, clears
 * their tags and calls invalidateAll so the first pass runs even before a trip is set.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

public class ItemVehicleStatusBindingImpl extends ItemVehicleStatusBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // vehicleImage has no binding expression and gets index 3, after the three tagged views.
        sViewsWithIds.put(R.id.vehicleImage, 3);
    }

    public ItemVehicleStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: three tagged views plus the one id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVehicleStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.layout_2.setTag(null);
        this.rideDetails.setTag(null);
        this.rideStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation, tested through the mask 0x3 together with the trip bit.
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
        // 80 is the id used for nextTrip and matches the one passed to notifyPropertyChanged; any
        // other id returns false.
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
        this.mNextTrip = NextTrip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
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
            // Clearing under the lock means a setter running during the pass sets fresh bits and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        boolean nextTripStopsBeforeDropoffJavaLangObjectNull = false;
        // Kept as a SpannableString so any spans on the status reach the text view through
        // setText.
        android.text.SpannableString nextTripVehicleStatus = null;
        int rideDetailsVisibility = 0;
        java.lang.String nextTripStopsBeforeDropoff = null;
        com.obtetia.selfservice.app.utils.NextTripFormatted nextTrip = mNextTrip;

        if ((dirtyFlags & 0x3L) != 0) {





                // A null trip leaves both values null, so the status text is cleared and
                // rideDetails becomes GONE.
                if (nextTrip != null) {
                    // read nextTrip.stopsBeforeDropoffText
                    nextTripStopsBeforeDropoff = nextTrip.getStopsBeforeDropoffText();
                    // read nextTrip.nextTripVehicleStatus
                    nextTripVehicleStatus = nextTrip.getNextTripVehicleStatus();
                }


                // read nextTrip.stopsBeforeDropoffText != null
                nextTripStopsBeforeDropoffJavaLangObjectNull = (nextTripStopsBeforeDropoff) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(nextTripStopsBeforeDropoffJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read nextTrip.stopsBeforeDropoffText != null ? View.VISIBLE : View.GONE
                rideDetailsVisibility = ((nextTripStopsBeforeDropoffJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rideDetails, nextTripStopsBeforeDropoff);
            // Visibility is set right after the text, in the same pass, so rideDetails never shows
            // a stale text after it becomes visible again.
            this.rideDetails.setVisibility(rideDetailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rideStatus, nextTripVehicleStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextTrip
        flag 1 (0x2L): null
        flag 2 (0x4L): nextTrip.stopsBeforeDropoff != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): nextTrip.stopsBeforeDropoff != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
