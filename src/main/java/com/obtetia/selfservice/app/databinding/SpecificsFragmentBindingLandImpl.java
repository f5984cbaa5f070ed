/*
 * Binds the landscape variant of specifics_fragment, filling the mobility aid row's text and the
 * labels of all three rows. The constructor maps five slots, adopts the three drill-in rows as
 * child bindings and invalidates, so the first executeBindings writes every label and the
 * still-null text. setMobilityAidText records bit 0x1 and requests a rebind. executeBindings
 * snapshots and zeroes the flags under the lock, updates only the views the bits call for, then
 * lets each row execute its own bindings.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout-land/specifics_fragment. Dirty bits: mobilityAidText 0x1L, invalidateAll 0x2L.
 */
public class SpecificsFragmentBindingLandImpl extends SpecificsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five slots are the root LinearLayout (0), the three drill_in_button includes (1 to
        // 3) and updateButton (4), which is tracked only by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"drill_in_button", "drill_in_button", "drill_in_button"},
            new int[] {1, 2, 3},
            new int[] {R.layout.drill_in_button, R.layout.drill_in_button, R.layout.drill_in_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updateButton, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SpecificsFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SpecificsFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, not field order: the drop-off row is slot 3, the mobility
        // aid row slot 1 and the pickup row slot 2. No local observable fields exist, matching the
        // false from onFieldChange.
        super(bindingComponent, root, 0
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[3]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[1]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        setContainedBinding(this.mobilityAidButton);
        setContainedBinding(this.pickupNotesButton);
        setContainedBinding(this.dropoffNotesButton);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than combined, discarding the all-ones start
                // value. Setting only 0x2 is enough because each branch below checks 0x2 or 0x3.
                mDirtyFlags = 0x2L;
        }
        mobilityAidButton.invalidateAll();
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
        if (mobilityAidButton.hasPendingBindings()) {
            return true;
        }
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
        // Only the id that setMobilityAidText passes to notifyPropertyChanged is handled. Other
        // ids report false, and a value that is not a String throws ClassCastException at the
        // cast.
        if (79 == variableId) {
            setMobilityAidText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMobilityAidText(@Nullable String MobilityAidText) {
        this.mMobilityAidText = MobilityAidText;
        synchronized(this) {
            // Combined with OR so that an invalidation still waiting is kept; for example, 0x2
            // becomes 0x3 and the labels are still rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mobilityAidButton.setLifecycleOwner(lifecycleOwner);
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
        String mobilityAidText = mMobilityAidText;
        // Worked case: a text change alone leaves flags at 0x1, so the text is written and all
        // three label branches, which need 0x2, are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mobilityAidButton.setText(mobilityAidText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Labels come from string resources and depend on no variable, so they are refreshed
            // only on invalidation.
            this.mobilityAidButton.setLabel(getRoot().getResources().getString(R.string.text_label_mobility_aid));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.pickupNotesButton.setLabel(getRoot().getResources().getString(R.string.text_label_pickup_notes));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.dropoffNotesButton.setLabel(getRoot().getResources().getString(R.string.text_label_dropoff_notes));
        }
        // Child passes follow the writes above, so the rows render the new label and text.
        executeBindingsOn(mobilityAidButton);
        executeBindingsOn(pickupNotesButton);
        executeBindingsOn(dropoffNotesButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
