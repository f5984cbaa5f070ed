/*
 * Binds the upcoming-trip layout by keeping fourteen values, each with its own dirty bit, and
 * writing in executeBindings only the views whose values changed. Construction maps the view tree
 * into a nineteen-slot array, registers the three included sections as children and sets the
 * full-refresh bit 0x4000. Each setter stores its value, sets its bit under the lock, notifies
 * observers and requests a rebind. executeBindings takes and clears the bits, applies the text,
 * visibility and enabled states, gives the trip to the sections and then runs their bindings.
 * Loading disables the cancel and Book Again actions.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * An upcoming trip's details: map, header, will-call block, vehicle card, locations, specifics, payment and the actions.
 */
public class TripsDetailsFutureFragmentBindingImpl extends TripsDetailsFutureFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots; the three included layouts under the view at slot 1 fill slots 14, 15
        // and 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[] {"trip_details_locations", "trip_details_specifics", "trip_details_payment"},
            new int[] {14, 15, 16},
            new int[] {R.layout.trip_details_locations, R.layout.trip_details_specifics, R.layout.trip_details_payment});
        // The map and the header are found by view id, in slots 17 and 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 17);
        sViewsWithIds.put(R.id.header, 18);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public TripsDetailsFutureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 content column, 2 date, 3 explanation, 4 will-call button, 5 vehicle
        // card, 6 to 9 card texts, 10 to 12 buttons, 13 progress, 14 to 16 sections, 17 map, 18
        // header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TripsDetailsFutureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, and onFieldChange
        // never has anything to report.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (com.obtetia.selfservice.app.databinding.TripDetailsLocationsBinding) bindings[14]
            , (com.google.android.gms.maps.MapView) bindings[17]
            , (com.obtetia.selfservice.app.databinding.TripDetailsPaymentBinding) bindings[16]
            , (android.widget.ProgressBar) bindings[13]
            , (com.obtetia.selfservice.app.databinding.TripDetailsSpecificsBinding) bindings[15]
            );
        // Registers the sections as children so their work runs inside this binding's passes.
        setContainedBinding(this.locationsSection);
        setContainedBinding(this.specificsSection);
        setContainedBinding(this.paymentSection);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to locate the view during mapping; the header and the map are found
        // by id and are not cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.callAgencyButtonWillcall.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.callAgencyButton.setTag(null);
        this.cancelTripButton.setTag(null);
        this.bookAgainButton.setTag(null);
        this.progressBar.setTag(null);
        // Links the root view to this binding so that binding the same view again can find it.
        setRootTag(root);
        // Sets only the full-refresh bit, replacing the all-ones initial value, so the first pass
        // writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4000 is part of every mask in executeBindings; any bits already pending
                // are dropped because a full refresh covers them.
                mDirtyFlags = 0x4000L;
        }
        // Children are marked dirty too, since this binding's pass also executes theirs.
        locationsSection.invalidateAll();
        specificsSection.invalidateAll();
        paymentSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the setters' lock, then asks each child in turn after the
            // lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Maps property ids to setters. Ids 108, 26, 57 and 48 mean trip, date, isLoading and
        // isBookingAllowed, as in the cancelled-trip binding, so one caller can feed either
        // binding. A value of the wrong type fails in the cast. An unknown id leaves all state
        // untouched and returns false.
        boolean variableSet = true;
        if (23 == variableId) {
            setContactAgencyTextStr((java.lang.CharSequence) variable);
        }
        else if (48 == variableId) {
            setIsBookingAllowed((java.lang.Boolean) variable);
        }
        else if (70 == variableId) {
            setIsVehicleCardVisible((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setDriverName((java.lang.String) variable);
        }
        else if (112 == variableId) {
            setVehiclePublicId((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setTransportationProvider((java.lang.String) variable);
        }
        else if (53 == variableId) {
            setIsDriverInfoVisible((java.lang.Boolean) variable);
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
        else if (18 == variableId) {
            setCancellable((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setAgencyPhone((java.lang.String) variable);
        }
        else if (72 == variableId) {
            setIsWillCall((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setCallAgencyExplanation((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactAgencyTextStr(@Nullable java.lang.CharSequence ContactAgencyTextStr) {
        // The value is stored before the bit is set, so whichever pass sees the bit reads the new
        // value. Bits run from 0x1 for this property, in declaration order, to 0x2000 for
        // callAgencyExplanation. For example, isLoading is 0x80 and trip is 0x100.
        this.mContactAgencyTextStr = ContactAgencyTextStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsBookingAllowed(@Nullable java.lang.Boolean IsBookingAllowed) {
        this.mIsBookingAllowed = IsBookingAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setIsVehicleCardVisible(@Nullable java.lang.Boolean IsVehicleCardVisible) {
        this.mIsVehicleCardVisible = IsVehicleCardVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setDriverName(@Nullable java.lang.String DriverName) {
        this.mDriverName = DriverName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setVehiclePublicId(@Nullable java.lang.String VehiclePublicId) {
        this.mVehiclePublicId = VehiclePublicId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setTransportationProvider(@Nullable java.lang.String TransportationProvider) {
        this.mTransportationProvider = TransportationProvider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setIsDriverInfoVisible(@Nullable java.lang.Boolean IsDriverInfoVisible) {
        this.mIsDriverInfoVisible = IsDriverInfoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setTrip(@Nullable com.obtetia.selfservice.app.utils.DetailedTripFormatted Trip) {
        this.mTrip = Trip;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setCancellable(@Nullable java.lang.Boolean Cancellable) {
        this.mCancellable = Cancellable;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setAgencyPhone(@Nullable java.lang.String AgencyPhone) {
        this.mAgencyPhone = AgencyPhone;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsWillCall(@Nullable java.lang.Boolean IsWillCall) {
        this.mIsWillCall = IsWillCall;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setCallAgencyExplanation(@Nullable java.lang.CharSequence CallAgencyExplanation) {
        this.mCallAgencyExplanation = CallAgencyExplanation;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Taking and zeroing the flags together means a setter racing with this pass leaves a
        // fresh bit for a later pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All fourteen values are read once, after the lock, so the pass works from one snapshot.
        java.lang.CharSequence contactAgencyTextStr = mContactAgencyTextStr;
        java.lang.Boolean isBookingAllowed = mIsBookingAllowed;
        java.lang.Boolean isVehicleCardVisible = mIsVehicleCardVisible;
        java.lang.String driverName = mDriverName;
        java.lang.String vehiclePublicId = mVehiclePublicId;
        java.lang.String transportationProvider = mTransportationProvider;
        java.lang.Boolean isDriverInfoVisible = mIsDriverInfoVisible;
        java.lang.Boolean isLoading = mIsLoading;
        com.obtetia.selfservice.app.utils.DetailedTripFormatted trip = mTrip;
        java.lang.String date = mDate;
        java.lang.Boolean cancellable = mCancellable;
        java.lang.String agencyPhone = mAgencyPhone;
        java.lang.Boolean isWillCall = mIsWillCall;
        java.lang.CharSequence callAgencyExplanation = mCallAgencyExplanation;
        // 0x4200 is the date bit 0x200 plus the full-refresh bit.
        if ((dirtyFlags & 0x4200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, date);
        }
        // Example: after setIsWillCall and setCallAgencyExplanation the flags are 0x3000. This
        // test sees 0x1000 and updates visibility, and the next test sees 0x2000 and updates the
        // text. A null isWillCall unboxes to false, hiding both views.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.mboundView3.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isWillCall)) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.callAgencyButtonWillcall.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isWillCall)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, callAgencyExplanation);
        }
        // Both call buttons get the same phone text. The plain call button is shown for any
        // non-null phone, including an empty string, while the will-call button's visibility comes
        // only from the block above.
        if ((dirtyFlags & 0x4800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callAgencyButtonWillcall, agencyPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callAgencyButton, agencyPhone);
            this.callAgencyButton.setVisibility((agencyPhone != null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Hiding this container hides the driver, vehicle, provider and contact texts together,
        // whatever their own values.
        if ((dirtyFlags & 0x4004L) != 0) {
            this.mboundView5.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isVehicleCardVisible)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, driverName);
        }
        // The driver-name view has separate masks for text (0x8) and visibility (0x40), so
        // changing one does not rewrite the other.
        if ((dirtyFlags & 0x4040L) != 0) {
            this.mboundView6.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isDriverInfoVisible)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vehiclePublicId);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, transportationProvider);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, contactAgencyTextStr);
        }
        // A null cancellable unboxes to false, so the cancel button stays GONE until the value is
        // explicitly true.
        if ((dirtyFlags & 0x4400L) != 0) {
            this.cancelTripButton.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(cancellable)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            this.bookAgainButton.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isBookingAllowed)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Only the cancel and Book Again buttons are disabled while loading. Their visibility
        // comes from other masks, so a hidden button may still change its enabled state.
        if ((dirtyFlags & 0x4080L) != 0) {
            this.progressBar.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.cancelTripButton.setEnabled(!androidx.databinding.ViewDataBinding.safeUnbox(isLoading));
            this.bookAgainButton.setEnabled(!androidx.databinding.ViewDataBinding.safeUnbox(isLoading));
        }
        // The same trip reference, null included, goes to all three sections.
        if ((dirtyFlags & 0x4100L) != 0) {
            this.locationsSection.setTrip(trip);
            this.specificsSection.setTrip(trip);
            this.paymentSection.setTrip(trip);
        }
        // Runs after the trip has been handed over, so the sections show the new trip in this
        // pass; children with no pending work do nothing.
        executeBindingsOn(locationsSection);
        executeBindingsOn(specificsSection);
        executeBindingsOn(paymentSection);
    }

    /**
     * All bits set to begin with; the constructor's invalidateAll replaces this with 0x4000 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
