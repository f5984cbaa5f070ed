/*
 * Binds a PastTripFormatted value to a past-trip card showing trip id, destination, pickup time
 * interval and a star rating, and routes taps on the card to a PastTripOnClickListener. setTrip
 * and setClickListener store their value, set a dirty bit and request a rebind. executeBindings
 * copies and clears the bits, fills the four text views and the rating's content description when
 * the trip or full-invalidation bit is set, and attaches the click listener only on full
 * invalidation. A tap goes through mCallback4 to _internalCallbackOnClick, which passes the trip
 * held at that moment to the listener.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

public class ItemTripPastBindingImpl extends ItemTripPastBinding implements com.obtetia.selfservice.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tripIcon and flow1 have no binding expressions and get indexes 5 and 6, after the tagged
        // views at 0 to 4.
        sViewsWithIds.put(R.id.tripIcon, 5);
        sViewsWithIds.put(R.id.flow1, 6);
    }
    // views
    @SuppressWarnings("UnusedDeclaration")
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public ItemTripPastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: five tagged views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemTripPastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order, so each cast must
        // match the view type at that index or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.destination.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupTime.setTag(null);
        this.rating.setTag(null);
        this.tripId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation; the pass it triggers both attaches the click listener and
                // writes every text view.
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
        // Sets bit 0x2, which no view write tests, since the click listener is read only when a
        // tap happens.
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
        java.lang.String tripRatingContentDescription = null;
        java.lang.String tripRatingStars = null;
        java.lang.String tripDestination = null;
        com.obtetia.selfservice.app.ui.loggedin.trips.adapter.PastTripOnClickListener clickListener = mClickListener;
        java.lang.String tripPickupTime = null;
        java.lang.String tripTripID = null;

        // Example: a click-listener-only change leaves flags 0x2, and 0x2 & 0x5 is 0, so no getter
        // on trip is called.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null trip every string stays null, so all four text views and the rating
                // description are cleared.
                if (trip != null) {
                    // read trip.contentDescriptionRating
                    tripRatingContentDescription = trip.getContentDescriptionRating();
                    // read trip.starSymbols
                    tripRatingStars = trip.getStarSymbols();
                    // read trip.destination
                    tripDestination = trip.getDestination();
                    // read trip.pickupTimeInterval
                    tripPickupTime = trip.getPickupTimeInterval();
                    // read trip.tripID
                    tripTripID = trip.getTripID();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destination, tripDestination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupTime, tripPickupTime);
            // The rating view shows the star symbols as text, while its content description
            // carries the separate description text from the trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rating, tripRatingStars);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripId, tripTripID);
        // The content description is written only when the build SDK level is at least 4.
        if (getBuildSdkInt() >= 4) {
            this.rating.setContentDescription(tripRatingContentDescription);
        }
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
