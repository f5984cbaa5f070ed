/*
 * Binds one cancelled-trip card. setTrip and setClickListener store their values, set dirty bits
 * 0x1 and 0x2, and request a rebind. executeBindings copies the trip's destination, pickup time
 * interval and trip id into three text views. Clicks on the card go through one fixed listener,
 * built in the constructor with source id 1, which calls back into _internalCallbackOnClick. That
 * method reads the current trip and click listener at click time and forwards the trip. So
 * replacing the click listener needs no view update, and the card's listener is installed only on
 * a full pass flagged by 0x4.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

public class ItemTripCanceledBindingImpl extends ItemTripCanceledBinding implements com.obtetia.selfservice.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tripStatusImage is found by id into slot 4. The card, pickup, destination and trip id
        // views fill slots 0 to 3 in the order the private constructor casts them.
        sViewsWithIds.put(R.id.tripStatusImage, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemTripCanceledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTripCanceledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.cardView.setTag(null);
        this.endLocationShort.setTag(null);
        this.pickupShort.setTag(null);
        this.tripId.setTag(null);
        setRootTag(root);
        // One listener instance serves for the life of the binding. It is given this binding and
        // source id 1, and reaches _internalCallbackOnClick when the card is clicked.
        mCallback = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means everything is dirty. It is part of both the 0x5 text mask and the 0x4
                // listener mask.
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
        if (108 == variableId) {
            // Unknown ids return false. A value of another type under these ids makes the cast
            // throw ClassCastException.
            setTrip((com.obtetia.selfservice.app.utils.CanceledTripFormatted) variable);
        }
        else if (20 == variableId) {
            setClickListener((com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CanceledTripOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrip(@Nullable com.obtetia.selfservice.app.utils.CanceledTripFormatted Trip) {
        this.mTrip = Trip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CanceledTripOnClickListener ClickListener) {
        // Bit 0x2 is set and a rebind requested, but no mask in executeBindings includes 0x2, so
        // no view is rewritten. The new listener takes effect because the click handler reads it
        // at the next click.
        this.mClickListener = ClickListener;
        synchronized(this) {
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
            // Flags are taken and cleared together under the lock, so a setter racing with this
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.utils.CanceledTripFormatted trip = mTrip;
        com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CanceledTripOnClickListener clickListener = mClickListener;
        java.lang.String tripDestination = null;
        java.lang.String tripPickupTime = null;
        java.lang.String tripTripID = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null trip leaves all three strings null, and those nulls are what the text
                // views receive below.
                if (trip != null) {
                    // read trip.destination
                    tripDestination = trip.getDestination();
                    // read trip.pickupTimeInterval
                    tripPickupTime = trip.getPickupTimeInterval();
                    // read trip.tripID
                    tripTripID = trip.getTripID();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only when 0x4 is present, on the first pass or after invalidateAll. The
            // listener object never changes, so other passes skip it.
            this.cardView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endLocationShort, tripDestination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupShort, tripPickupTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripId, tripTripID);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // trip
        com.obtetia.selfservice.app.utils.CanceledTripFormatted trip = mTrip;
        // clickListener
        com.obtetia.selfservice.app.ui.loggedin.trips.adapter.CanceledTripOnClickListener clickListener = mClickListener;
        // clickListener.onClick(trip)
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener != null
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // A click before any listener is set does nothing. A set listener receives the trip as
        // stored at click time, which may be null.
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(trip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
