/*
 * Binds the Upcoming tab's layout to five values: a no-trip flag, the next trip, its date text, an
 * agency-call explanation and the agency phone number. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under
 * the instance lock, then updates only the views whose bit is set. The next trip decides which of
 * two containers shows, normal or will-call, and is handed to three included bindings. The pending
 * work of all five included bindings runs at the end of every pass.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * The Upcoming tab: the next trip (normal or will-call), the later trips and the no-trip message.
 */
public class TripsUpcomingFragmentBindingImpl extends TripsUpcomingFragmentBinding {

    /**
     * Layouts included under the views in slots 5 and 6, with the binding slots they fill; sized
     * for all 18 slots of the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The container in slot 5 holds the normal next-trip views, filling slots 9 to 11; the
        // container in slot 6 holds the will-call views, filling slots 12 and 13.
        sIncludes.setIncludes(5, new String[] {"item_trip_next", "next_trip_details", "map_view_button"},
            new int[] {9, 10, 11},
            new int[] {R.layout.item_trip_next, R.layout.next_trip_details, R.layout.map_view_button});
        sIncludes.setIncludes(6, new String[] {"item_next_trip_willcall", "map_view_button"},
            new int[] {12, 13},
            new int[] {R.layout.item_next_trip_willcall, R.layout.map_view_button});
        // Views that have ids but no bound expression get slots 14 to 17, so they can still be
        // passed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tripsScrollView, 14);
        sViewsWithIds.put(R.id.shareTripLink, 15);
        sViewsWithIds.put(R.id.futureHeader, 16);
        sViewsWithIds.put(R.id.futureTrips, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks the root's view tree once and fills an 18-slot array by tag and id; the
     * private constructor then casts each slot to its view or binding type.
     */
    public TripsUpcomingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TripsUpcomingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root SwipeRefreshLayout; a slot whose object does not match its cast
        // throws ClassCastException while the layout is bound.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (com.obtetia.selfservice.app.databinding.MapViewButtonBinding) bindings[11]
            , (com.obtetia.selfservice.app.databinding.MapViewButtonBinding) bindings[13]
            , (com.obtetia.selfservice.app.databinding.NextTripDetailsBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.obtetia.selfservice.app.databinding.ItemTripNextBinding) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.obtetia.selfservice.app.databinding.ItemNextTripWillcallBinding) bindings[12]
            );
        // Registers the five included bindings as children, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.tripDetailsButton);
        setContainedBinding(this.nextTripDetails);
        setContainedBinding(this.mapButtonLayout);
        setContainedBinding(this.willCallTripDetailsButton);
        setContainedBinding(this.mapButtonWillcall);
        // Clearing the tags drops the layout's lookup tags from the bound views; setRootTag then
        // tags the root with this binding.
        this.swipeRefresh.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.instructionNoTrip.setTag(null);
        this.nextTripSection.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.agencyPhoneWillCallButton.setTag(null);
        setRootTag(root);
        // Marks every value dirty, so the first pass sets all views, including those whose value
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-values bit; each branch in executeBindings tests it together
                // with its own bit, so this refreshes every view.
                mDirtyFlags = 0x20L;
        }
        tripDetailsButton.invalidateAll();
        nextTripDetails.invalidateAll();
        mapButtonLayout.invalidateAll();
        willCallTripDetailsButton.invalidateAll();
        mapButtonWillcall.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each of the five included bindings; any pending one
        // makes the whole layout pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tripDetailsButton.hasPendingBindings()) {
            return true;
        }
        if (nextTripDetails.hasPendingBindings()) {
            return true;
        }
        if (mapButtonLayout.hasPendingBindings()) {
            return true;
        }
        if (willCallTripDetailsButton.hasPendingBindings()) {
            return true;
        }
        if (mapButtonWillcall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same ids the setters pass to notifyPropertyChanged; an unknown id
        // changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (83 == variableId) {
            setNoTrip((java.lang.Boolean) variable);
        }
        else if (80 == variableId) {
            setNextTrip((com.obtetia.selfservice.app.utils.NextTripFormatted) variable);
        }
        else if (81 == variableId) {
            setNextTripDate((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setCallAgencyExplanation((java.lang.CharSequence) variable);
        }
        else if (10 == variableId) {
            setAgencyPhoneNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoTrip(@Nullable java.lang.Boolean NoTrip) {
        this.mNoTrip = NoTrip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setNextTrip(@Nullable com.obtetia.selfservice.app.utils.NextTripFormatted NextTrip) {
        this.mNextTrip = NextTrip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setNextTripDate(@Nullable java.lang.String NextTripDate) {
        this.mNextTripDate = NextTripDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setCallAgencyExplanation(@Nullable java.lang.CharSequence CallAgencyExplanation) {
        this.mCallAgencyExplanation = CallAgencyExplanation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setAgencyPhoneNumber(@Nullable java.lang.String AgencyPhoneNumber) {
        this.mAgencyPhoneNumber = AgencyPhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tripDetailsButton.setLifecycleOwner(lifecycleOwner);
        nextTripDetails.setLifecycleOwner(lifecycleOwner);
        mapButtonLayout.setLifecycleOwner(lifecycleOwner);
        willCallTripDetailsButton.setLifecycleOwner(lifecycleOwner);
        mapButtonWillcall.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called while views update sets
        // a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean noTrip = mNoTrip;
        com.obtetia.selfservice.app.utils.NextTripFormatted nextTrip = mNextTrip;
        java.lang.String nextTripDate = mNextTripDate;
        java.lang.CharSequence callAgencyExplanation = mCallAgencyExplanation;
        java.lang.String agencyPhoneNumber = mAgencyPhoneNumber;
        // A null noTrip unboxes to false and hides the message; Boolean.TRUE shows it.
        if ((dirtyFlags & 0x21L) != 0) {
            this.instructionNoTrip.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(noTrip)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Example: after only setNextTripDate the flags are 0x4, so only this branch runs and the
        // other views keep their text.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, nextTripDate);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Example: a null nextTrip gives willcall false, so container 5 shows and 6 is gone; a
            // will-call trip flips both. All three included bindings get the same trip, hidden or
            // not.
            boolean willcall = nextTrip != null && nextTrip.isWillcallTrip();
            this.mboundView5.setVisibility((!willcall) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView6.setVisibility((willcall) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tripDetailsButton.setNextTrip(nextTrip);
            this.nextTripDetails.setNextTrip(nextTrip);
            this.willCallTripDetailsButton.setNextTrip(nextTrip);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, callAgencyExplanation);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agencyPhoneWillCallButton, agencyPhoneNumber);
        }
        // Runs on every pass, not only when nextTrip changed, so the included bindings apply their
        // own pending changes in this same pass.
        executeBindingsOn(tripDetailsButton);
        executeBindingsOn(nextTripDetails);
        executeBindingsOn(mapButtonLayout);
        executeBindingsOn(willCallTripDetailsButton);
        executeBindingsOn(mapButtonWillcall);
    }

    /**
     * Java runs this initializer after the super constructor returns; the invalidateAll call at
     * the end of the constructor then replaces it with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
