/*
 * Fills the trip specifics layout from one DetailedTripFormatted and drives two nested drill-in
 * button bindings for the notes. setTrip marks bit 0x1 and requests a rebind. executeBindings
 * pushes the trip texts into its own views and into the nested bindings, sets the two labels from
 * string resources only on a full refresh, and then runs the nested bindings' own passes.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to both nested bindings so
 * they stay in step with this one.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * A trip's specifics: trip number, mobility aid, passengers and the pickup and drop-off notes.
 */
public class TripDetailsSpecificsBindingImpl extends TripDetailsSpecificsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. The root at index 0 includes drill_in_button twice, filling slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"drill_in_button", "drill_in_button"},
            new int[] {4, 5},
            new int[] {R.layout.drill_in_button, R.layout.drill_in_button});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public TripDetailsSpecificsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TripDetailsSpecificsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes dropoffNotesButton and slot 4 becomes pickupNotesButton. Swapping them
        // would swap the notes and labels each button shows.
        super(bindingComponent, root, 0
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[5]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Marks both nested bindings as contained in this one, so a rebind they request runs
        // through this binding's pass.
        setContainedBinding(this.pickupNotesButton);
        setContainedBinding(this.dropoffNotesButton);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tripId.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested bindings are invalidated too, so their next pass rewrites all of their views,
        // not only the values set from here.
        pickupNotesButton.invalidateAll();
        dropoffNotesButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding also counts as pending here.
        if (pickupNotesButton.hasPendingBindings()) {
            return true;
        }
        if (dropoffNotesButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (108 == variableId) {
            setTrip((com.obtetia.selfservice.app.utils.DetailedTripFormatted) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrip(@Nullable com.obtetia.selfservice.app.utils.DetailedTripFormatted Trip) {
        this.mTrip = Trip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so both nested bindings use the same lifecycle as this one.
        pickupNotesButton.setLifecycleOwner(lifecycleOwner);
        dropoffNotesButton.setLifecycleOwner(lifecycleOwner);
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
        com.obtetia.selfservice.app.utils.DetailedTripFormatted trip = mTrip;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripId, (trip != null ? trip.getTripID() : (java.lang.String) null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (trip != null ? trip.getMobilityAid() : (java.lang.String) null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (trip != null ? trip.getAdditionalPassengers() : (java.lang.String) null));
            // Pickup notes come from getCarNotes and drop-off notes from getDropoffNotes. A null
            // trip sends null to both buttons.
            this.pickupNotesButton.setText((trip != null ? trip.getCarNotes() : (java.lang.String) null));
            this.dropoffNotesButton.setText((trip != null ? trip.getDropoffNotes() : (java.lang.String) null));
        }
        // The labels depend only on resources, not on the trip. They are set on the first pass and
        // after invalidateAll, but not after a plain setTrip, which sets only 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.pickupNotesButton.setLabel(getRoot().getResources().getString(R.string.text_label_pickup_notes));
            this.dropoffNotesButton.setLabel(getRoot().getResources().getString(R.string.text_label_dropoff_notes));
        }
        // The nested passes run after their text and label setters, so the values just given
        // appear in this same pass.
        executeBindingsOn(pickupNotesButton);
        executeBindingsOn(dropoffNotesButton);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
