/*
 * Binds a FutureTripFormatted and a FutureTripOnClickListener to the will-call card. Each setter
 * stores its value, sets its own dirty bit (0x1 for trip, 0x2 for listener) and requests a pass.
 * executeBindings copies and clears the bits under the lock, then rewrites the three texts when
 * bit 0x1 or the full-refresh bit 0x4 is set. The card's click handler is attached only on a full
 * refresh. When tapped, it reads mClickListener and mTrip, so later setter calls need no rebind
 * for clicks to use the new values.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * A will-call row of the Upcoming list; a tap hands the trip to clickListener.
 */
public class ItemFutureTripWillcallBindingImpl extends ItemFutureTripWillcallBinding implements com.obtetia.selfservice.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id: mapBindings finds all four views by their binding tags,
        // which the constructor then clears.
        sViewsWithIds = null;
    }
    /**
     * Built once per binding with source id 1 and this object as its Listener, so every tap comes
     * back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemFutureTripWillcallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the card at index 0 and the three texts at 1 to 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFutureTripWillcallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.pickupShort.setTag(null);
        this.endLocationShort.setTag(null);
        this.tripId.setTag(null);
        setRootTag(root);
        // Must exist before any pass runs, because the full refresh attaches it to the card.
        mCallback1 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings (0x5 and 0x4), so one full refresh
                // sets the texts and attaches the click handler.
                mDirtyFlags = 0x4L;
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
        // 108 and 20 are the ids these setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (108 == variableId) {
            setTrip((com.obtetia.selfservice.app.utils.FutureTripFormatted) variable);
        }
        else if (20 == variableId) {
            setClickListener((com.obtetia.selfservice.app.ui.loggedin.trips.adapter.FutureTripOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrip(@Nullable com.obtetia.selfservice.app.utils.FutureTripFormatted Trip) {
        this.mTrip = Trip;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x5, so a new trip rewrites all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.adapter.FutureTripOnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so this bit only causes an empty pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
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
            // Copying and then clearing under the lock means a setter that runs during this pass
            // leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.utils.FutureTripFormatted trip = mTrip;
        com.obtetia.selfservice.app.ui.loggedin.trips.adapter.FutureTripOnClickListener clickListener = mClickListener;
        // Mask 0x5 is the trip bit 0x1 plus the full-refresh bit 0x4. With a null trip, each of
        // the three texts is set to null, so setTrip(null) empties the card.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupShort, (trip != null ? trip.getPickupTimeInterval() : (java.lang.String) null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endLocationShort, (trip != null ? trip.getDestination() : (java.lang.String) null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripId, (trip != null ? trip.getTripID() : (java.lang.String) null));
        }
        // mCallback1 never changes, so attaching it on a full refresh is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because the card is the only click source. A null listener makes
        // the tap a no-op, and a null trip is handed on as null.
        if (mClickListener != null) { mClickListener.onClick(mTrip); }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
