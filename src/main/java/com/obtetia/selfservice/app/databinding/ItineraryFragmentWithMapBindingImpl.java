/*
 * Implements the with-map itinerary binding using a dirty bitmask, with bit 0x200 meaning
 * invalidate all. Setters record a bit, announce the property and request a rebind;
 * executeBindings applies the location button, the date and time texts, the loader and the
 * row-visibility rules for the marked groups, then runs booking's pass. Lifecycle owner,
 * invalidation and pending checks are forwarded to the included booking binding. booking reports
 * its changes back through onFieldChange on local field 0.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds the itinerary screen with a map: location button, loader, date and time texts, and which rows show.
 */
public class ItineraryFragmentWithMapBindingImpl extends ItineraryFragmentWithMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, with the booking_select_addresses_datetime include at slot 4 under the root
        // at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"booking_select_addresses_datetime"},
            new int[] {4},
            new int[] {R.layout.booking_select_addresses_datetime});
        sViewsWithIds = new SparseIntArray();
        // The map container is found by R.id.map and put in slot 5; the other views are found
        // through binding tags.
        sViewsWithIds.put(R.id.map, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItineraryFragmentWithMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the 6-slot array that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItineraryFragmentWithMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to booking 4, location button 1, map 5, next button 3 and loader 2; the root
        // at slot 0 is kept in mboundView0.
        super(bindingComponent, root, 1
            , (com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBinding) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags on the views that carried them, so those tags are free for other
        // uses.
        this.mboundView0.setTag(null);
        this.customLocationButton.setTag(null);
        this.progressBar.setTag(null);
        this.nextButton.setTag(null);
        // Registers booking as the child binding observed under local field 0, matching the
        // localFieldCount of 1.
        setContainedBinding(this.booking);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so a full invalidation refreshes
                // every view group.
                mDirtyFlags = 0x200L;
        }
        // Without this, booking's own bound values would not refresh when the whole screen is
        // invalidated.
        booking.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or booking has pending changes, since both are applied in one pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (booking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by the same ids the setters announce; an unmatched id returns false and a wrongly
        // typed value fails the cast.
        boolean variableSet = true;
        if (61 == variableId) {
            setIsPermissionGranted((java.lang.Boolean) variable);
        }
        else if (91 == variableId) {
            setPickupSelected((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setDropoffSelected((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setDateString((java.lang.String) variable);
        }
        else if (103 == variableId) {
            setTimeString((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (67 == variableId) {
            setIsTypingPickup((java.lang.Boolean) variable);
        }
        else if (66 == variableId) {
            setIsTypingDropoff((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPermissionGranted(@Nullable java.lang.Boolean IsPermissionGranted) {
        this.mIsPermissionGranted = IsPermissionGranted;
        synchronized(this) {
            // 0x2 pairs with 0x200 as 0x202, so a permission change touches only the location
            // button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setPickupSelected(@Nullable java.lang.Boolean PickupSelected) {
        this.mPickupSelected = PickupSelected;
        synchronized(this) {
            // pickupSelected uses 0x4, which is in the row-visibility group 0x384.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setDropoffSelected(@Nullable java.lang.Boolean DropoffSelected) {
        this.mDropoffSelected = DropoffSelected;
        synchronized(this) {
            // dropoffSelected uses 0x8, and no mask in executeBindings contains 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setDateString(@Nullable java.lang.String DateString) {
        this.mDateString = DateString;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setTimeString(@Nullable java.lang.String TimeString) {
        this.mTimeString = TimeString;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // isLoading uses 0x40, checked as 0x240 for the loader.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setIsTypingPickup(@Nullable java.lang.Boolean IsTypingPickup) {
        this.mIsTypingPickup = IsTypingPickup;
        synchronized(this) {
            // The typing flags use 0x80 and 0x100, both in 0x384, so either one reruns all four
            // visibility rules.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setIsTypingDropoff(@Nullable java.lang.Boolean IsTypingDropoff) {
        this.mIsTypingDropoff = IsTypingDropoff;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to booking so that its observers share this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        booking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, booking, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBooking((com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooking(com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBinding Booking, int fieldId) {
        // A change with field id 0 in booking sets 0x1 and returns true so that a rebind is
        // scheduled; other field ids are ignored.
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
        // Takes and zeroes the mask together under the lock, so setters racing with this pass mark
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox maps null to false: until permission is set, the location button stays GONE.
        boolean isPermissionGranted = ViewDataBinding.safeUnbox(mIsPermissionGranted);
        boolean pickupSelected = ViewDataBinding.safeUnbox(mPickupSelected);
        java.lang.String dateString = mDateString;
        java.lang.String timeString = mTimeString;
        java.lang.Boolean isLoading = mIsLoading;
        boolean isTypingPickup = ViewDataBinding.safeUnbox(mIsTypingPickup);
        boolean isTypingDropoff = ViewDataBinding.safeUnbox(mIsTypingDropoff);

        if ((dirtyFlags & 0x202L) != 0) {
            // The device-location button needs the location permission.
            this.customLocationButton.setVisibility(isPermissionGranted ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Writes the date text straight into the included layout's button, before booking's
            // own pass runs at the end.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.booking.dateSelectButton, dateString);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.booking.timeSelectButton, timeString);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // A null or false isLoading hides the loader with GONE, which also frees its space in
            // the layout.
            this.progressBar.setVisibility(ViewDataBinding.safeUnbox(isLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x384 is 0x200, 0x100, 0x80 and 0x4. For example, isTypingDropoff true hides the pickup
        // row, the date-time row and the next button, while the drop-off row shows only if
        // pickupSelected is true and isTypingPickup is false.
        if ((dirtyFlags & 0x384L) != 0) {
            // The drop-off row shows once a pick-up is chosen; while one field is typed in, the
            // other rows and the next button make room for its drop-down.
            this.booking.dropoffWrapper.setVisibility(pickupSelected && !isTypingPickup ? android.view.View.VISIBLE : android.view.View.GONE);
            this.booking.pickupWrapper.setVisibility(isTypingDropoff ? android.view.View.GONE : android.view.View.VISIBLE);
            this.booking.arriveLeaveDataTimeWrapper.setVisibility(isTypingPickup || isTypingDropoff ? android.view.View.GONE : android.view.View.VISIBLE);
            this.nextButton.setVisibility(isTypingPickup || isTypingDropoff ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Applies booking's own pending bindings after this binding has written into its views.
        executeBindingsOn(booking);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): booking
        flag 1 (0x2L): isPermissionGranted
        flag 2 (0x4L): pickupSelected
        flag 3 (0x8L): dropoffSelected
        flag 4 (0x10L): dateString
        flag 5 (0x20L): timeString
        flag 6 (0x40L): isLoading
        flag 7 (0x80L): isTypingPickup
        flag 8 (0x100L): isTypingDropoff
        flag 9 (0x200L): null
    flag mapping end*/
}
