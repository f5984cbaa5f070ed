/*
 * Connects the portrait account screen's views to five variables. Each setter stores its value,
 * sets one dirty bit and asks for a rebind. executeBindings later copies and clears the bits under
 * the object's lock, then updates only the views whose bits are set. The constructor maps the
 * inflated hierarchy into a 19-slot array, hands the views to AccountFragmentBinding, clears their
 * binding tags and calls invalidateAll so that the first pass writes every bound view. The setters
 * and the binding pass share mDirtyFlags, and each of them changes it only inside a synchronized
 * block.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout/account_fragment. Dirty bits: isExternalPaymentEnabled 0x1L, isTestingMode 0x2L, isSmallScreen 0x4L, userShortName 0x8L, isLoading 0x10L, invalidateAll 0x20L.
 */
public class AccountFragmentBindingImpl extends AccountFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 7 hold views found through their layout tags, and these ids fill slots 8 to
        // 18, which is why mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personalManageText, 8);
        sViewsWithIds.put(R.id.personalManageRightArrowIcon, 9);
        sViewsWithIds.put(R.id.clientBalance, 10);
        sViewsWithIds.put(R.id.agencyName, 11);
        sViewsWithIds.put(R.id.paymentAddCardLabel, 12);
        sViewsWithIds.put(R.id.paymentAddCardText, 13);
        sViewsWithIds.put(R.id.aboutAppButton, 14);
        sViewsWithIds.put(R.id.aboutAppText, 15);
        sViewsWithIds.put(R.id.agencyPhoneButton, 16);
        sViewsWithIds.put(R.id.fbToken, 17);
        sViewsWithIds.put(R.id.bottomNavMenu, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public AccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields: no variable here is observable, which is
        // also why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are only needed to find these views during mapBindings, so they are
        // reset to null once the views are held in fields.
        this.mboundView0.setTag(null);
        this.testModeIndicator.setTag(null);
        this.personalManageButton.setTag(null);
        this.shortName.setTag(null);
        this.personalManageButton2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.paymentManageButton.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is included in every mask tested in
                // executeBindings, so this single bit makes every branch run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidateAll bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing; a known id given a value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (54 == variableId) {
            setIsExternalPaymentEnabled((java.lang.Boolean) variable);
        }
        else if (65 == variableId) {
            setIsTestingMode((java.lang.Boolean) variable);
        }
        else if (64 == variableId) {
            setIsSmallScreen((java.lang.Boolean) variable);
        }
        else if (111 == variableId) {
            setUserShortName((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsExternalPaymentEnabled(@Nullable java.lang.Boolean IsExternalPaymentEnabled) {
        // The value is stored before the bit is set, so a pass that sees 0x1 also reads the new
        // value; every setter below follows the same store, flag, notify, rebind order.
        this.mIsExternalPaymentEnabled = IsExternalPaymentEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding as an Observable, and
        // requestRebind schedules the pass that applies the new bit.
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setIsTestingMode(@Nullable java.lang.Boolean IsTestingMode) {
        this.mIsTestingMode = IsTestingMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setIsSmallScreen(@Nullable java.lang.Boolean IsSmallScreen) {
        this.mIsSmallScreen = IsSmallScreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setUserShortName(@Nullable java.lang.String UserShortName) {
        this.mUserShortName = UserShortName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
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
            // Copying and zeroing the flags in one locked step means a setter called during the
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so all views in one pass see the same values.
        java.lang.Boolean isExternalPaymentEnabled = mIsExternalPaymentEnabled;
        java.lang.Boolean isTestingMode = mIsTestingMode;
        java.lang.Boolean isSmallScreen = mIsSmallScreen;
        java.lang.String userShortName = mUserShortName;
        java.lang.Boolean isLoading = mIsLoading;
        // Each mask pairs one variable's bit with the invalidateAll bit 0x20. Example:
        // setIsLoading(true) leaves dirtyFlags at 0x10; 0x10 & 0x30 is nonzero so progressBar
        // becomes VISIBLE, while 0x10 & 0x22, 0x21, 0x24 and 0x28 are all zero and those views are
        // left alone.
        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag hides the view with GONE
            // instead of throwing.
            this.testModeIndicator.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isTestingMode) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.paymentManageButton.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isExternalPaymentEnabled) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.progressBar.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // a small screen shows the compact personal row instead of the large one
            boolean smallScreen = androidx.databinding.ViewDataBinding.safeUnbox(isSmallScreen);
            // The two rows are always set opposite, so exactly one is VISIBLE for any value, with
            // null counting as not small.
            this.personalManageButton.setVisibility(smallScreen ? android.view.View.GONE : android.view.View.VISIBLE);
            this.personalManageButton2.setVisibility(smallScreen ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The name feeds two views: the public shortName and mboundView5, a slot-5 view held
            // only by this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortName, userShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userShortName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
