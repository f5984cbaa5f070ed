/*
 * Drives the itinerary screen without a map: it holds seven bindable values and pushes them into
 * its own views and into the views of the included booking layout. Setters mark bits in
 * mDirtyFlags and request a rebind, and executeBindings applies only the marked groups before
 * running the booking binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all pass through to booking, so the outer and inner bindings stay in step. A change inside
 * booking reaches this binding through onFieldChange.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds the itinerary screen without a map: loader, date and time texts, and which rows show.
 */
public class ItineraryFragmentNoMapBindingImpl extends ItineraryFragmentNoMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all, with the booking_select_addresses_datetime include at slot 3 under
        // the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"booking_select_addresses_datetime"},
            new int[] {3},
            new int[] {R.layout.booking_select_addresses_datetime});
        // The map is left empty, so every view here is found through binding tags and none by id.
        sViewsWithIds = new SparseIntArray();
    }

    public ItineraryFragmentNoMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 4-slot array whose slot 3 holds the included binding rather than a
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItineraryFragmentNoMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for booking; slots 0 to 3 become the root
        // layout, the progress bar, the next button and booking.
        super(bindingComponent, root, 1
            , (com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[1]
            );
        this.layout_2.setTag(null);
        this.progressBar.setTag(null);
        this.nextButton.setTag(null);
        // Registers booking as a child binding so that its changes reach onFieldChange under local
        // field 0.
        setContainedBinding(this.booking);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is included in every check in executeBindings, so this one value
                // forces every group of this binding to update.
                mDirtyFlags = 0x100L;
        }
        // Invalidates the included layout too; otherwise its own bound values would keep their old
        // state on a full refresh.
        booking.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in booking counts as pending here, because executeBindings finishes by
        // running booking's pass.
        if (booking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches each id against the same id that the corresponding setter passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (57 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setDateString((java.lang.String) variable);
        }
        else if (103 == variableId) {
            setTimeString((java.lang.String) variable);
        }
        else if (91 == variableId) {
            setPickupSelected((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setDropoffSelected((java.lang.Boolean) variable);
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
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x2 is checked together with 0x100 as 0x102, so a change to loading alone
            // toggles only the progress bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setDateString(@Nullable java.lang.String DateString) {
        this.mDateString = DateString;
        synchronized(this) {
            // dateString uses 0x4, and its check 0x104 writes only the booking's date button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setTimeString(@Nullable java.lang.String TimeString) {
        this.mTimeString = TimeString;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setPickupSelected(@Nullable java.lang.Boolean PickupSelected) {
        this.mPickupSelected = PickupSelected;
        synchronized(this) {
            // pickupSelected uses 0x10, one of the bits in the 0x1d0 row-visibility group.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setDropoffSelected(@Nullable java.lang.Boolean DropoffSelected) {
        this.mDropoffSelected = DropoffSelected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIsTypingPickup(@Nullable java.lang.Boolean IsTypingPickup) {
        this.mIsTypingPickup = IsTypingPickup;
        synchronized(this) {
            // isTypingPickup uses 0x40, also in 0x1d0, so starting to type in the pickup field
            // reruns all four visibility rules.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setIsTypingDropoff(@Nullable java.lang.Boolean IsTypingDropoff) {
        this.mIsTypingDropoff = IsTypingDropoff;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives booking the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        booking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, booking, is observed; any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeBooking((com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooking(com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBinding Booking, int fieldId) {
        // Only field id 0 from booking marks 0x1 and returns true so that a rebind follows; other
        // field ids are ignored.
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
        // Takes and clears the mask under the lock, so changes that arrive during the pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String dateString = mDateString;
        java.lang.String timeString = mTimeString;
        // safeUnbox turns a null Boolean into false, so unset flags count as false in the
        // visibility rules.
        boolean pickupSelected = ViewDataBinding.safeUnbox(mPickupSelected);
        boolean isTypingPickup = ViewDataBinding.safeUnbox(mIsTypingPickup);
        boolean isTypingDropoff = ViewDataBinding.safeUnbox(mIsTypingDropoff);

        // With isLoading null or false the loader is GONE, and only true shows it.
        if ((dirtyFlags & 0x102L) != 0) {
            // isLoading ? View.VISIBLE : View.GONE
            this.progressBar.setVisibility(ViewDataBinding.safeUnbox(isLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.booking.dateSelectButton, dateString);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.booking.timeSelectButton, timeString);
        }
        // 0x1d0 is 0x100, 0x80, 0x40 and 0x10. For example, pickupSelected true with both typing
        // flags false shows all four views. With isTypingPickup true, the drop-off row, the
        // date-time row and the next button go GONE and only the pickup row stays.
        if ((dirtyFlags & 0x1d0L) != 0) {
            // The drop-off row shows once a pick-up is chosen; while one field is typed in, the
            // other rows and the next button make room for its drop-down.
            this.booking.dropoffWrapper.setVisibility(pickupSelected && !isTypingPickup ? android.view.View.VISIBLE : android.view.View.GONE);
            this.booking.pickupWrapper.setVisibility(isTypingDropoff ? android.view.View.GONE : android.view.View.VISIBLE);
            this.booking.arriveLeaveDataTimeWrapper.setVisibility(isTypingPickup || isTypingDropoff ? android.view.View.GONE : android.view.View.VISIBLE);
            this.nextButton.setVisibility(isTypingPickup || isTypingDropoff ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Runs booking's pending bindings after the values above have been written into its views.
        executeBindingsOn(booking);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): booking
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): dateString
        flag 3 (0x8L): timeString
        flag 4 (0x10L): pickupSelected
        flag 5 (0x20L): dropoffSelected
        flag 6 (0x40L): isTypingPickup
        flag 7 (0x80L): isTypingDropoff
        flag 8 (0x100L): null
    flag mapping end*/
}
