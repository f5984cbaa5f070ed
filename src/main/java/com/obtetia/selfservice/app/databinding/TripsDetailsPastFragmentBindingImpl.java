/*
 * Binds the past-trip details layout to its nine values, using a bit mask of pending changes. Each
 * setter stores its value, sets its own bit in mDirtyFlags (0x1 through 0x100), notifies observers
 * and requests a rebind. executeBindings later takes and clears the mask under the lock, updates
 * only the views whose bits are set, then runs the pending work of the four included bindings. Bit
 * 0x200 means refresh everything: invalidateAll sets it and every update block tests it, so the
 * first pass after construction writes all views.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * A past trip's details: map, header, no-show block, rating, locations, specifics, payment and the actions.
 */
public class TripsDetailsPastFragmentBindingImpl extends TripsDetailsPastFragmentBinding {

    /**
     * There are sixteen slots in all; the four included layouts sit under the view at slot 1 and
     * take slots 10 to 13.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] {"item_stars", "trip_details_locations", "trip_details_specifics", "trip_details_payment"},
            new int[] {10, 11, 12, 13},
            new int[] {R.layout.item_stars, R.layout.trip_details_locations, R.layout.trip_details_specifics, R.layout.trip_details_payment});
        // These views have ids but no expressions: map takes slot 14 and header slot 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 14);
        sViewsWithIds.put(R.id.header, 15);
    }
    /**
     * These views carry expressions but no ids, so they are reachable only by slot: 0 is the root,
     * 1 and 3 are containers, and 2, 4 and 5 are texts.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public TripsDetailsPastFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 16-element array in which each view
        // or included binding sits at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TripsDetailsPastFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, so changes arrive only through
        // the setters. Slots 6 to 9 hold the call agency button, the rating button, the book again
        // button and the progress bar.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (com.obtetia.selfservice.app.databinding.TripDetailsLocationsBinding) bindings[11]
            , (com.google.android.gms.maps.MapView) bindings[14]
            , (com.obtetia.selfservice.app.databinding.TripDetailsPaymentBinding) bindings[13]
            , (android.widget.ProgressBar) bindings[9]
            , (com.obtetia.selfservice.app.databinding.ItemStarsBinding) bindings[10]
            , (com.obtetia.selfservice.app.databinding.TripDetailsSpecificsBinding) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // Registers each included binding with this one as its container, so their rebinds are
        // driven from this binding's pass.
        setContainedBinding(this.ratingStars);
        setContainedBinding(this.locationsSection);
        setContainedBinding(this.specificsSection);
        setContainedBinding(this.paymentSection);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The slot tags were needed only for mapBindings to find these views, so they are cleared
        // once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.callAgencyButton.setTag(null);
        this.tripRatingButton.setTag(null);
        this.bookAgainButton.setTag(null);
        this.progressBar.setTag(null);
        // Records this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
        // Starts a full pass so every view gets a value, even while all variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than ORing into it. 0x200 alone is enough because
                // every update block includes it; for example, 0x208 & 0x200 is nonzero.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, because their views are not covered by this
        // binding's mask.
        ratingStars.invalidateAll();
        locationsSection.invalidateAll();
        specificsSection.invalidateAll();
        paymentSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's own mask; the children are asked afterwards, and any
        // one with pending work makes the answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ratingStars.hasPendingBindings()) {
            return true;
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
        // Routes a numeric variable id to its typed setter, for example 108 to setTrip. An unknown
        // id returns false and changes nothing, and a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (48 == variableId) {
            setIsBookingAllowed((java.lang.Boolean) variable);
        }
        else if (57 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (108 == variableId) {
            setTrip((com.obtetia.selfservice.app.utils.DetailedTripFormatted) variable);
        }
        else if (26 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (59 == variableId) {
            setIsNoShow((java.lang.Boolean) variable);
        }
        else if (82 == variableId) {
            setNoShowExplanationStr((java.lang.CharSequence) variable);
        }
        else if (22 == variableId) {
            setContactAgencyTextNoShow((java.lang.CharSequence) variable);
        }
        else if (9 == variableId) {
            setAgencyPhone((java.lang.String) variable);
        }
        else if (63 == variableId) {
            setIsRatingEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBookingAllowed(@Nullable java.lang.Boolean IsBookingAllowed) {
        this.mIsBookingAllowed = IsBookingAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setTrip(@Nullable com.obtetia.selfservice.app.utils.DetailedTripFormatted Trip) {
        this.mTrip = Trip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setIsNoShow(@Nullable java.lang.Boolean IsNoShow) {
        this.mIsNoShow = IsNoShow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setNoShowExplanationStr(@Nullable java.lang.CharSequence NoShowExplanationStr) {
        this.mNoShowExplanationStr = NoShowExplanationStr;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setContactAgencyTextNoShow(@Nullable java.lang.CharSequence ContactAgencyTextNoShow) {
        this.mContactAgencyTextNoShow = ContactAgencyTextNoShow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setAgencyPhone(@Nullable java.lang.String AgencyPhone) {
        this.mAgencyPhone = AgencyPhone;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsRatingEnabled(@Nullable java.lang.Boolean IsRatingEnabled) {
        this.mIsRatingEnabled = IsRatingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ratingStars.setLifecycleOwner(lifecycleOwner);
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
        // Copying and clearing the mask under the lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read into locals once, so every block in this pass works from the same
        // snapshot.
        java.lang.Boolean isBookingAllowed = mIsBookingAllowed;
        java.lang.Boolean isLoading = mIsLoading;
        com.obtetia.selfservice.app.utils.DetailedTripFormatted trip = mTrip;
        java.lang.String date = mDate;
        java.lang.Boolean isNoShow = mIsNoShow;
        java.lang.CharSequence noShowExplanationStr = mNoShowExplanationStr;
        java.lang.CharSequence contactAgencyTextNoShow = mContactAgencyTextNoShow;
        java.lang.String agencyPhone = mAgencyPhone;
        java.lang.Boolean isRatingEnabled = mIsRatingEnabled;
        // Each block's mask is its variable's bit plus 0x200, so the block runs when that variable
        // changed or on a full refresh.
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, date);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // safeUnbox reads null as false, so an unset no-show flag hides the no-show container.
            this.mboundView3.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isNoShow)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, noShowExplanationStr);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, contactAgencyTextNoShow);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callAgencyButton, agencyPhone);
            // The button shows whenever the phone is non-null, so an empty string still shows an
            // empty button.
            this.callAgencyButton.setVisibility((agencyPhone != null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Mask 0x310 combines rating, no-show and full refresh. With isRatingEnabled true and
            // isNoShow null, the test is true && !false, so the button and the stars show; with
            // isNoShow true, both are hidden.
            this.tripRatingButton.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isRatingEnabled) && !androidx.databinding.ViewDataBinding.safeUnbox(isNoShow)) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.ratingStars.getRoot().setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isRatingEnabled) && !androidx.databinding.ViewDataBinding.safeUnbox(isNoShow)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Only visibility is set here; the enabled state comes from the isLoading block, so a
            // visible button can still be disabled.
            this.bookAgainButton.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isBookingAllowed)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.progressBar.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The button is disabled while loading; a null isLoading counts as false and leaves it
            // enabled.
            this.bookAgainButton.setEnabled(!androidx.databinding.ViewDataBinding.safeUnbox(isLoading));
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The same trip reference, which may be null, goes to three sections; the rating stars
            // get only their visibility from this binding.
            this.locationsSection.setTrip(trip);
            this.specificsSection.setTrip(trip);
            this.paymentSection.setTrip(trip);
        }
        // The included bindings execute after the values above are set, so a new trip reaches
        // their views in the same pass.
        executeBindingsOn(ratingStars);
        executeBindingsOn(locationsSection);
        executeBindingsOn(specificsSection);
        executeBindingsOn(paymentSection);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
