/*
 * Binds a NextTripFormatted value to a card, writing only its destination into endLocationShort.
 * setNextTrip stores the trip and raises dirty bit 0x1, while invalidateAll raises bit 0x2, and
 * each then requests a rebind. Later, executeBindings takes and clears the bits under the object's
 * lock and sets the text when either bit is present.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * The will-call next trip's card: its destination; a tap opens the details.
 */
public class ItemNextTripWillcallBindingImpl extends ItemNextTripWillcallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemNextTripWillcallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the card root and slot 1 the destination text; with no id map, both come from
        // the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNextTripWillcallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.endLocationShort.setTag(null);
        setRootTag(root);
        // Raises bit 0x2, so the first pass writes the destination even when no trip has been set,
        // which gives null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 80 is accepted, and it is routed to setNextTrip; any other id returns false and
        // changes nothing.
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
            // Clearing inside the lock lets a setter that runs during this pass raise a new bit
            // for a later pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.utils.NextTripFormatted nextTrip = mNextTrip;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endLocationShort, (nextTrip != null ? nextTrip.getDestination() : (java.lang.String) null));
        }
    }

    /**
     * All bits start set, but the constructor body runs after this initializer and invalidateAll
     * narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
