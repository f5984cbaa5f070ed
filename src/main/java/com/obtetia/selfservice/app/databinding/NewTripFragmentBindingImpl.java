/*
 * Connects the new-trip screen's views to a set of nullable values and to two included layouts: a
 * price section and a payment-method row. The values cover trip addresses, times, notes, costs,
 * payment and loading state. Each setter stores its value, sets one bit in mDirtyFlags under the
 * instance lock, notifies property observers and asks for a rebind. executeBindings later takes
 * and clears those bits and writes only the views whose mask matches, then runs the included
 * bindings. Every mask also carries the full-invalidation bit 0x200000, and the constructor ends
 * with invalidateAll, so the first pass writes every view.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout/new_trip_fragment. Dirty bits: isLoading 0x1L, isDrillInButtonPurpose 0x2L, pickupNotesText 0x4L, dropoffNotesText 0x8L, purpose 0x10L, purposeCost 0x20L, totalCost 0x40L, mobilityAidText 0x80L, hidePaymentEditButton 0x100L, creditCard 0x200L, showCard 0x400L, showBalance 0x800L, balanceText 0x1000L, isAdditionalPassengersAllowed 0x2000L, additionalPassengers 0x4000L, additionalPassengersCost 0x8000L, pickupLocation 0x10000L, dropoffLocation 0x20000L, isArriveBy 0x40000L, arriveByText 0x80000L, leaveByText 0x100000L, invalidateAll 0x200000L.
 */
public class NewTripFragmentBindingImpl extends NewTripFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 25 to match the slots that mapBindings fills. Slots 0 to 12 are bound views, 13
        // and 14 are the included layouts, and 15 to 24 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The view in slot 1 holds the included price layout, whose binding lands in slot 13 and
        // is the TripDetailsPriceBinding used as priceSection.
        sIncludes.setIncludes(1,
            new String[] {"trip_details_price"},
            new int[] {13},
            new int[] {R.layout.trip_details_price});
        // Likewise, the view in slot 9 holds the included item_with_left_icon layout, whose
        // binding lands in slot 14 and is the one given a label and card text below.
        sIncludes.setIncludes(9,
            new String[] {"item_with_left_icon"},
            new int[] {14},
            new int[] {R.layout.item_with_left_icon});
        // Views listed here get no binding expressions; mapping their ids into slots 15 to 24 only
        // lets the superclass constructor receive them as fields, such as the book and swap
        // buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.itineraryEditButton, 16);
        sViewsWithIds.put(R.id.betweenAddresses, 17);
        sViewsWithIds.put(R.id.swapButton, 18);
        sViewsWithIds.put(R.id.swapImage, 19);
        sViewsWithIds.put(R.id.swapButtonText, 20);
        sViewsWithIds.put(R.id.specificsEditButton, 21);
        sViewsWithIds.put(R.id.paymentLabel, 22);
        sViewsWithIds.put(R.id.aboutBookButton, 23);
        sViewsWithIds.put(R.id.bookButton, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView10;

    /**
     * mapBindings walks the inflated tree once and returns the 25-slot array that the private
     * constructor unpacks.
     */
    public NewTripFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The slot casts must match the layout, or a ClassCastException is thrown here. The 0 passed
     * to super is the count of observed local fields, which is why onFieldChange has nothing to
     * handle.
     */
    private NewTripFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (com.obtetia.selfservice.app.databinding.ItemWithLeftIconBinding) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.obtetia.selfservice.app.databinding.TripDetailsPriceBinding) bindings[13]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[11]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[12]
            );
        // Both included bindings are registered as contained in this one before any rebind is
        // requested.
        setContainedBinding(this.priceSection);
        setContainedBinding(this.paymentMethod);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to place the view in its
        // slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pickupLocationAddress.setTag(null);
        this.leaveByTime.setTag(null);
        this.dropoffLocationAddress.setTag(null);
        this.arriveByTime.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.paymentEditButton.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.progressBar.setTag(null);
        this.totalPriceFloating.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the single bit 0x200000 is part of every mask in
                // executeBindings, so it stands for all bits at once.
                mDirtyFlags = 0x200000L;
        }
        // The includes are invalidated too, so their views are rewritten when executeBindingsOn
        // runs them.
        priceSection.invalidateAll();
        paymentMethod.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the includes are checked only when this binding
            // itself has nothing queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceSection.hasPendingBindings()) {
            return true;
        }
        if (paymentMethod.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable id to its typed setter and returns false for ids this layout
        // does not declare. The cast follows the id, so a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (57 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setIsDrillInButtonPurpose((java.lang.Boolean) variable);
        }
        else if (90 == variableId) {
            setPickupNotesText((String) variable);
        }
        else if (33 == variableId) {
            setDropoffNotesText((String) variable);
        }
        else if (93 == variableId) {
            setPurpose((String) variable);
        }
        else if (95 == variableId) {
            setPurposeCost((String) variable);
        }
        else if (105 == variableId) {
            setTotalCost((String) variable);
        }
        else if (79 == variableId) {
            setMobilityAidText((String) variable);
        }
        else if (43 == variableId) {
            setHidePaymentEditButton((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setCreditCard((String) variable);
        }
        else if (100 == variableId) {
            setShowCard((java.lang.Boolean) variable);
        }
        else if (99 == variableId) {
            setShowBalance((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setBalanceText((String) variable);
        }
        else if (45 == variableId) {
            // setIsAdditionalPassengersAllowed takes a primitive boolean, so the cast Boolean is
            // unboxed here and a null for this id throws NullPointerException.
            setIsAdditionalPassengersAllowed((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAdditionalPassengers((String) variable);
        }
        else if (2 == variableId) {
            setAdditionalPassengersCost((String) variable);
        }
        else if (88 == variableId) {
            setPickupLocation((String) variable);
        }
        else if (31 == variableId) {
            setDropoffLocation((String) variable);
        }
        else if (46 == variableId) {
            setIsArriveBy((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setArriveByText((String) variable);
        }
        else if (75 == variableId) {
            setLeaveByText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter takes the same four steps: store the value, OR its bit into mDirtyFlags under
     * the lock, notify observers of its variable id, and request a rebind. Example:
     * setPickupLocation sets 0x10000, which only the mask 0x210000 in executeBindings matches, so
     * only the pickup address text is rewritten.
     */
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id notified here is the same one that setVariable maps to this setter.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setIsDrillInButtonPurpose(@Nullable java.lang.Boolean IsDrillInButtonPurpose) {
        this.mIsDrillInButtonPurpose = IsDrillInButtonPurpose;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setPickupNotesText(@Nullable String PickupNotesText) {
        this.mPickupNotesText = PickupNotesText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setDropoffNotesText(@Nullable String DropoffNotesText) {
        this.mDropoffNotesText = DropoffNotesText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setPurpose(@Nullable String Purpose) {
        this.mPurpose = Purpose;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setPurposeCost(@Nullable String PurposeCost) {
        this.mPurposeCost = PurposeCost;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setTotalCost(@Nullable String TotalCost) {
        this.mTotalCost = TotalCost;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    public void setMobilityAidText(@Nullable String MobilityAidText) {
        this.mMobilityAidText = MobilityAidText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setHidePaymentEditButton(@Nullable java.lang.Boolean HidePaymentEditButton) {
        this.mHidePaymentEditButton = HidePaymentEditButton;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setCreditCard(@Nullable String CreditCard) {
        this.mCreditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setShowCard(@Nullable java.lang.Boolean ShowCard) {
        this.mShowCard = ShowCard;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setShowBalance(@Nullable java.lang.Boolean ShowBalance) {
        this.mShowBalance = ShowBalance;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setBalanceText(@Nullable String BalanceText) {
        this.mBalanceText = BalanceText;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * The primitive parameter means this value reaches priceSection.setHasAdditionalPassengers as
     * plain true or false, never null.
     */
    public void setIsAdditionalPassengersAllowed(boolean IsAdditionalPassengersAllowed) {
        this.mIsAdditionalPassengersAllowed = IsAdditionalPassengersAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setAdditionalPassengers(@Nullable String AdditionalPassengers) {
        this.mAdditionalPassengers = AdditionalPassengers;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setAdditionalPassengersCost(@Nullable String AdditionalPassengersCost) {
        this.mAdditionalPassengersCost = AdditionalPassengersCost;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPickupLocation(@Nullable String PickupLocation) {
        this.mPickupLocation = PickupLocation;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setDropoffLocation(@Nullable String DropoffLocation) {
        this.mDropoffLocation = DropoffLocation;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setIsArriveBy(@Nullable java.lang.Boolean IsArriveBy) {
        this.mIsArriveBy = IsArriveBy;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setArriveByText(@Nullable String ArriveByText) {
        this.mArriveByText = ArriveByText;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setLeaveByText(@Nullable String LeaveByText) {
        this.mLeaveByText = LeaveByText;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so they follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        priceSection.setLifecycleOwner(lifecycleOwner);
        paymentMethod.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit that is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every view in this pass sees the same values.
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isDrillInButtonPurpose = mIsDrillInButtonPurpose;
        String pickupNotesText = mPickupNotesText;
        String dropoffNotesText = mDropoffNotesText;
        String purpose = mPurpose;
        String purposeCost = mPurposeCost;
        String totalCost = mTotalCost;
        String mobilityAidText = mMobilityAidText;
        java.lang.Boolean hidePaymentEditButton = mHidePaymentEditButton;
        String creditCard = mCreditCard;
        java.lang.Boolean showCard = mShowCard;
        java.lang.Boolean showBalance = mShowBalance;
        String balanceText = mBalanceText;
        boolean isAdditionalPassengersAllowed = mIsAdditionalPassengersAllowed;
        String additionalPassengers = mAdditionalPassengers;
        String additionalPassengersCost = mAdditionalPassengersCost;
        String pickupLocation = mPickupLocation;
        String dropoffLocation = mDropoffLocation;
        java.lang.Boolean isArriveBy = mIsArriveBy;
        String arriveByText = mArriveByText;
        String leaveByText = mLeaveByText;
        // Each mask is one variable's bit plus 0x200000. For example, 0x210000 matches after
        // setPickupLocation or after invalidateAll.
        if ((dirtyFlags & 0x210000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupLocationAddress, pickupLocation);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaveByTime, leaveByText);
        }
        if ((dirtyFlags & 0x240000L) != 0) {
            // safeUnbox turns a null Boolean into false, so with isArriveBy unset the leave-by
            // time shows and the arrive-by time below is hidden. After this pass exactly one of
            // the two is visible.
            this.leaveByTime.setVisibility((!androidx.databinding.ViewDataBinding.safeUnbox(isArriveBy)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x220000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropoffLocationAddress, dropoffLocation);
        }
        if ((dirtyFlags & 0x280000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arriveByTime, arriveByText);
        }
        if ((dirtyFlags & 0x240000L) != 0) {
            this.arriveByTime.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isArriveBy)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mobilityAidText);
        }
        if ((dirtyFlags & 0x200004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, pickupNotesText);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dropoffNotesText);
        }
        // The price figures go to the included binding rather than to views in this layout; they
        // reach its views when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x200010L) != 0) {
            this.priceSection.setPurposeText(purpose);
        }
        if ((dirtyFlags & 0x200020L) != 0) {
            this.priceSection.setPurposeCostText(purposeCost);
        }
        if ((dirtyFlags & 0x200040L) != 0) {
            this.priceSection.setTotalCostText(totalCost);
        }
        if ((dirtyFlags & 0x204000L) != 0) {
            this.priceSection.setAdditionalPassengersText(additionalPassengers);
        }
        if ((dirtyFlags & 0x208000L) != 0) {
            this.priceSection.setAdditionalPassengersCostText(additionalPassengersCost);
        }
        if ((dirtyFlags & 0x202000L) != 0) {
            this.priceSection.setHasAdditionalPassengers(isAdditionalPassengersAllowed);
        }
        if ((dirtyFlags & 0x200002L) != 0) {
            this.priceSection.setIsDrillInButtonPurpose(isDrillInButtonPurpose);
        }
        if ((dirtyFlags & 0x200100L) != 0) {
            // Inverted flag: null or false leaves the payment edit button visible, and only true
            // hides it.
            this.paymentEditButton.setVisibility((!androidx.databinding.ViewDataBinding.safeUnbox(hidePaymentEditButton)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200400L) != 0) {
            // Hidden unless showCard is true. Visibility is set on the include's root view, while
            // the card text goes through its own setter.
            this.paymentMethod.getRoot().setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(showCard)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200200L) != 0) {
            this.paymentMethod.setText(creditCard);
        }
        // The payment label comes from a string resource that no variable changes, so it is
        // written only on a full invalidation.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.paymentMethod.setLabel(getRoot().getResources().getString(R.string.text_label_payment_method));
        }
        if ((dirtyFlags & 0x200800L) != 0) {
            // The balance view's visibility and text are driven by separate variables and bits, so
            // either can change without rewriting the other.
            this.mboundView10.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(showBalance)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x201000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, balanceText);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            // A null isLoading hides the loader, because safeUnbox yields false.
            this.progressBar.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // totalCost shares bit 0x40 with the price section's total, so one setTotalCost call
        // updates both places.
        if ((dirtyFlags & 0x200040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceFloating, totalCost);
        }
        // Runs last so the includes bind with the values just pushed into them in this pass.
        executeBindingsOn(priceSection);
        executeBindingsOn(paymentMethod);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
