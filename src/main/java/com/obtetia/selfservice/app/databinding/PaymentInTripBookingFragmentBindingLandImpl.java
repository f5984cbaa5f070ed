/*
 * Carries four bindable values into the balance row and the credit card button of this layout.
 * Each value has its own dirty bit, and the invalidate bit is 0x10L. Setters record the value and
 * its bit, then ask for a rebind. executeBindings consumes the bits once under the lock and writes
 * only the affected visibility, text or label, then flushes both included bindings. No LiveData or
 * observable fields are registered, so onFieldChange never reports a change.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout-land/payment_in_trip_booking_fragment. Dirty bits: isPayWithCreditCard 0x1L, creditCardText 0x2L, isBalanceAllowed 0x4L, balanceText 0x8L, invalidateAll 0x10L.
 */
public class PaymentInTripBookingFragmentBindingLandImpl extends PaymentInTripBookingFragmentBinding {

    /**
     * The include table covers slots 0 to 4 of the array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1 holds the item_with_left_icon include and slot 2 the drill_in_button include,
        // both nested directly in slot 0.
        sIncludes.setIncludes(0,
            new String[] {"item_with_left_icon", "drill_in_button"},
            new int[] {1, 2},
            new int[] {R.layout.item_with_left_icon, R.layout.drill_in_button});
        sViewsWithIds = new SparseIntArray();
        // These two views have no binding expressions, so they are located by id into slots 3 and
        // 4.
        sViewsWithIds.put(R.id.payWithCCSwitcher, 3);
        sViewsWithIds.put(R.id.updateButton, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PaymentInTripBookingFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentInTripBookingFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observer is ever registered that could call
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.obtetia.selfservice.app.databinding.ItemWithLeftIconBinding) bindings[1]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        setContainedBinding(this.balance);
        setContainedBinding(this.creditCardButton);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to exactly 0x10L in place of the all-ones start value, so the first
        // executeBindings writes the labels, texts and visibilities.
        invalidateAll();
    }

    /**
     * Invalidating both includes as well makes their next pass redo all of their own bindings, not
     * only this binding's.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        balance.invalidateAll();
        creditCardButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (balance.hasPendingBindings()) {
            return true;
        }
        if (creditCardButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * An unknown id leaves every field untouched and returns false; a value of the wrong type for
     * a known id throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setIsPayWithCreditCard((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setCreditCardText((String) variable);
        }
        else if (47 == variableId) {
            setIsBalanceAllowed((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setBalanceText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPayWithCreditCard(@Nullable java.lang.Boolean IsPayWithCreditCard) {
        this.mIsPayWithCreditCard = IsPayWithCreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Each setter touches only its own bit, so several calls before one pass combine. For example,
     * setCreditCardText then setBalanceText leave 0x2L | 0x8L = 0xaL.
     */
    public void setCreditCardText(@Nullable String CreditCardText) {
        this.mCreditCardText = CreditCardText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setIsBalanceAllowed(@Nullable java.lang.Boolean IsBalanceAllowed) {
        this.mIsBalanceAllowed = IsBalanceAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setBalanceText(@Nullable String BalanceText) {
        this.mBalanceText = BalanceText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Handing the owner to both includes keeps any lifecycle-aware work inside them on the same
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        balance.setLifecycleOwner(lifecycleOwner);
        creditCardButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing mDirtyFlags together under the lock means a setter that races this
        // pass sets a bit that survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPayWithCreditCard = mIsPayWithCreditCard;
        String creditCardText = mCreditCardText;
        java.lang.Boolean isBalanceAllowed = mIsBalanceAllowed;
        String balanceText = mBalanceText;
        // With flags 0xaL, 0xaL & 0x14L is zero, so the balance visibility is skipped. 0xaL &
        // 0x18L and, further down, 0xaL & 0x12L are nonzero, so both texts are updated.
        if ((dirtyFlags & 0x14L) != 0) {
            this.balance.getRoot().setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isBalanceAllowed)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.balance.setText(balanceText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.balance.setLabel(getRoot().getResources().getString(R.string.text_label_available_balance));
        }
        // setIsPayWithCreditCard(null) yields 0x1L, which matches 0x11L; safeUnbox maps null to
        // false, so the card button's root is set GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            this.creditCardButton.getRoot().setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isPayWithCreditCard)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.creditCardButton.setText(creditCardText);
        }
        // The card label, like the balance label, is read from resources only when the invalidate
        // bit 0x10L is set.
        if ((dirtyFlags & 0x10L) != 0) {
            this.creditCardButton.setLabel(getRoot().getResources().getString(R.string.text_label_selected_card));
        }
        // Each include then runs its pending bindings at once, so what was pushed in above is
        // applied in this pass.
        executeBindingsOn(balance);
        executeBindingsOn(creditCardButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
