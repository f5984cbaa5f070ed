/*
 * Binds a PastTripFormatted value shown as a no-show trip card and routes taps on the card to a
 * PastTripOnClickListener. setTrip and setClickListener each store their value, set their own
 * dirty bit and request a rebind. executeBindings copies and clears the bits, writes destination,
 * no-show text and trip id into the text views when the trip bit or full-invalidation bit is set,
 * and attaches the click listener only on full invalidation. A tap goes through mCallback13 to
 * _internalCallbackOnClick, which reads the current listener and trip at that moment rather than
 * the values from the last pass.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

public class ItemTripNoShowBindingImpl extends ItemTripNoShowBinding implements com.obtetia.selfservice.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tripStatusImage is reached only by id and takes index 4, after the four tagged views at
        // 0 to 3.
        sViewsWithIds.put(R.id.tripStatusImage, 4);
    }
    // views
    @SuppressWarnings("UnusedDeclaration")
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public ItemTripNoShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size: four tagged views plus the one id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemTripNoShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.endLocationShort.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupShort.setTag(null);
        this.tripId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; the pass triggered by it attaches the click
                // listener and fills all text views.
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
        // 108 selects trip and 20 selects clickListener; any other id returns false.
        if (108 == variableId) {
            setTrip((com.obtetia.selfservice.app.utils.PastTripFormatted) variable);
        }
        else if (20 == variableId) {
            setClickListener((com.obtetia.selfservice.app.ui.loggedin.trips.adapter.PastTripOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrip(@Nullable com.obtetia.selfservice.app.utils.PastTripFormatted Trip) {
        this.mTrip = Trip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.adapter.PastTripOnClickListener ClickListener) {
        // No view reads this value during a binding pass; the click handler reads mClickListener
        // when the tap happens.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.utils.PastTripFormatted trip = mTrip;
        java.lang.String tripNoShowTime = null;
        java.lang.String tripTripID = null;
        java.lang.String tripDestination = null;
        com.obtetia.selfservice.app.ui.loggedin.trips.adapter.PastTripOnClickListener clickListener = mClickListener;

        // 0x5 is the trip bit plus the full-invalidation bit; a pass caused only by a new click
        // listener (0x2) skips all these reads and writes.
        if ((dirtyFlags & 0x5L) != 0) {



                if (trip != null) {
                    // read trip.noshowText
                    tripNoShowTime = trip.getNoshowText();
                    // read trip.tripID
                    tripTripID = trip.getTripID();
                    // read trip.destination
                    tripDestination = trip.getDestination();
                }
        }
        // Only on full invalidation, so normally once after construction or after a later
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endLocationShort, tripDestination);
            // pickupShort shows the trip's no-show text here, not a pickup time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupShort, tripNoShowTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripId, tripTripID);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.obtetia.selfservice.app.ui.loggedin.trips.adapter.PastTripOnClickListener clickListener = mClickListener;
        // trip
        com.obtetia.selfservice.app.utils.PastTripFormatted trip = mTrip;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(trip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trip
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
