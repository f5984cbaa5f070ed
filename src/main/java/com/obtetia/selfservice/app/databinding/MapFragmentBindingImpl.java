/*
 * Concrete live-map binding: it maps the inflated views, including the included next-trip details
 * as a child binding, and pushes the current trip into them on each rebind. setNextTrip marks a
 * bit and requests a rebind; executeBindings then sets the sheet's title from the trip's
 * destination, gives the whole trip to the child and runs the child's pending bindings.
 * Invalidation, pending-work checks and the lifecycle owner are passed through to the child as
 * well.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * The live map. Dirty bits: 0x1 is nextTrip, 0x2 rebinds everything. The next trip goes on to the
 * included details and its destination to the sheet's title.
 */
public class MapFragmentBindingImpl extends MapFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; the include lives in the container at index 1 and its binding is stored at
        // index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"next_trip_details"},
            new int[] {3},
            new int[] {R.layout.next_trip_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customLocationButton, 4);
        sViewsWithIds.put(R.id.swipeUp, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public MapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: root 0, details container 1, title text 2, included details 3, location button 4,
        // swipe header 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obtetia.selfservice.app.databinding.NextTripDetailsBinding) bindings[3]
            );
        this.detailsSlider.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests go through this
        // one.
        setContainedBinding(this.tripDetails);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind redraws it though its own inputs did not
        // change.
        tripDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (tripDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 80, nextTrip, is accepted; other ids return false.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the child observes LiveData against the same lifecycle as this binding.
        tripDetails.setLifecycleOwner(lifecycleOwner);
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
        com.obtetia.selfservice.app.utils.NextTripFormatted nextTrip = mNextTrip;
        java.lang.String title = null;
        // Mask 0x3 covers the trip bit and the full-rebind bit; either one re-reads the
        // destination.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null trip leaves the title null, shown as empty text.
                if (nextTrip != null) {
                    // read nextTrip.destination
                    title = nextTrip.getDestination();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
            // The child gets the same trip object, null included.
            this.tripDetails.setNextTrip(nextTrip);
        }
        // Runs even when nothing here changed, so the child's own changes are flushed in this
        // pass.
        executeBindingsOn(tripDetails);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
