/*
 * Binds the portrait rating layout to three variables: a view model whose isLoading LiveData sets
 * the loader's visibility, a formatted past trip that fills three text views, and a date string
 * for a fourth text view. Each setter stores its value, ORs in its dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose mask matches. The included star binding is invalidated, given the lifecycle owner
 * and executed together with this one, and its pending work counts as pending here.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * The rating screen. Dirty bits: 0x1 is viewModel.isLoading (local field 0), 0x2 viewModel, 0x4
 * trip, 0x8 dateString, 0x10 rebinds everything.
 */
public class TripRatingFragmentBindingImpl extends TripRatingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots are mapped from the view tree. Slot 5, the LinearLayout, hosts the included
        // item_stars layout, whose own binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(5, new String[] {"item_stars"},
            new int[] {7},
            new int[] {R.layout.item_stars});
        // The two buttons are found by view id instead of by binding tag, and fill slots 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doneButton, 8);
        sViewsWithIds.put(R.id.skipButton, 9);
    }
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public TripRatingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the ten-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TripRatingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local-field count of 1 reserves observer slot 0, which executeBindings uses for the
        // isLoading LiveData. Slot 6 is the loader, and the slot order must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[6]
            , (com.obtetia.selfservice.app.databinding.ItemStarsBinding) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // The tags that mapBindings used for lookup are cleared, so these views keep none
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        // Marks ratingStars as contained in this binding, so its rebind requests go through this
        // one instead of being scheduled on their own.
        setContainedBinding(this.ratingStars);
        setRootTag(root);
        // The first full invalidation makes the first executeBindings read every variable, even if
        // none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of ORing drops any partial bits, because 0x10 alone
                // matches every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        ratingStars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock covers only this binding's flags; the included binding checks its own state.
        if (ratingStars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, telling the caller that this layout has no such variable. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (114 == variableId) {
            setViewModel((com.obtetia.selfservice.app.ui.loggedin.trips.TripRatingViewModel) variable);
        }
        else if (108 == variableId) {
            setTrip((com.obtetia.selfservice.app.utils.PastTripFormatted) variable);
        }
        else if (27 == variableId) {
            setDateString((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.TripRatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x13, so a new view model makes the binding read isLoading
            // again and move the LiveData observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setTrip(@Nullable com.obtetia.selfservice.app.utils.PastTripFormatted Trip) {
        this.mTrip = Trip;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x14, so only the three trip text views are rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setDateString(@Nullable java.lang.String DateString) {
        this.mDateString = DateString;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x18, which rewrites just mboundView1.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included stars binding observes its own LiveData with the same owner.
        ratingStars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed. Any other id returns false and schedules
                // nothing.
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Setting 0x1 lets executeBindings recompute the loader's visibility when the LiveData
        // changes, without the view model being set again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a change made during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.ui.loggedin.trips.TripRatingViewModel viewModel = mViewModel;
        com.obtetia.selfservice.app.utils.PastTripFormatted trip = mTrip;
        java.lang.String dateString = mDateString;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        int progressBarVisibility = 0;
        java.lang.String tripNumber = null;
        java.lang.String tripDestination = null;
        java.lang.String tripPickupTimeInterval = null;

        // Mask 0x13 is 0x10 | 0x2 | 0x1. Example: after only setViewModel, dirtyFlags is 0x2, and
        // 0x2 & 0x13 = 0x2, so this block runs while the trip block (0x14) is skipped.
        if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Passing null when there is no view model removes any observer left on an earlier
                // view model's LiveData. safeUnbox turns a missing LiveData or a null value into
                // false, so the loader stays GONE until isLoading holds true.
                updateLiveDataRegistration(0, viewModelIsLoading);

                // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                progressBarVisibility = androidx.databinding.ViewDataBinding.safeUnbox(
                    viewModelIsLoading != null ? viewModelIsLoading.getValue() : null) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // With a null trip all three strings stay null, so the views are cleared instead
                // of still showing the previous trip.
                if (trip != null) {
                    // read @string/trip_number(trip.tripID), trip.destination
                    tripNumber = mboundView2.getResources().getString(R.string.trip_number, trip.getTripID());
                    tripDestination = trip.getDestination();
                    tripPickupTimeInterval = trip.getPickupTimeInterval();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 is 0x10 | 0x8, so the date text changes only on a full rebind or a new
            // date string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dateString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The adapter leaves a view alone when its text already matches, which avoids needless
            // relayouts on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tripNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tripDestination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tripPickupTimeInterval);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Uses the same mask as the block that computed the visibility, so a value is never
            // written without having been recomputed.
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Runs the included stars binding's pending work in the same pass, after this layout's own
        // views.
        executeBindingsOn(ratingStars);
    }

    /**
     * Every bit starts set. The constructor's invalidateAll then narrows the flags to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
