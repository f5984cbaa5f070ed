/*
 * Binds an empty-bookings screen layout: it looks up nine views once, then pushes three variables
 * into them: an agency phone number string, a greeting string and a loading flag. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose bits are
 * set. invalidateAll sets a separate bit that every update mask includes, so the constructor's
 * call to it makes the first pass write all three views.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

public class EmptyBookingFragmentBindingImpl extends EmptyBookingFragmentBinding {

    /**
     * There are no included layouts, so mapBindings is given null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the nine-element bindings array built by mapBindings; slots 0
        // to 3 are not listed here, and those are the four views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noTrip, 4);
        sViewsWithIds.put(R.id.instructionNoTrip, 5);
        sViewsWithIds.put(R.id.bookNowButton, 6);
        sViewsWithIds.put(R.id.bookNoTripButton, 7);
        sViewsWithIds.put(R.id.bottomNavMenu, 8);
    }

    public EmptyBookingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EmptyBookingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[3]
            );
        // Clears the tags on the four views held in slots 0 to 3 once they have been mapped;
        // setRootTag then ties this binding to the root view.
        this.agencyPhoneNoTripButton.setTag(null);
        this.greetingNoTrip.setTag(null);
        this.layout_2.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it is assigned rather than ORed, but nothing is
                // lost because every mask in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and returns false, and a value of the wrong type fails at the cast.
        if (10 == variableId) {
            setAgencyPhoneNumber((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setHiUser((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAgencyPhoneNumber(@Nullable java.lang.String AgencyPhoneNumber) {
        this.mAgencyPhoneNumber = AgencyPhoneNumber;
        synchronized(this) {
            // Bit 0x1 is tested by mask 0x9 in executeBindings, which updates only the phone
            // button text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setHiUser(@Nullable java.lang.String HiUser) {
        this.mHiUser = HiUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Reading and zeroing the bits under one lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String agencyPhoneNumber = mAgencyPhoneNumber;
        java.lang.String hiUser = mHiUser;
        java.lang.Boolean isLoading = mIsLoading;
        int isLoadingViewVISIBLEViewGONE = 0;
        boolean isLoadingSafeUnboxIsLoading = false;

        // 0xc is the loading bit 0x4 plus the full-refresh bit 0x8. Example: after only
        // setIsLoading(true), dirtyFlags is 0x4, so this block and the visibility update run,
        // while 0x4 & 0x9 and 0x4 & 0xa are zero and both texts are left alone.
        if ((dirtyFlags & 0xcL) != 0) {


                // A null isLoading skips unboxing and leaves false, so the progress bar is set to
                // GONE.
                if (isLoading != null) {
                    // read isLoading.safeUnbox()
                    isLoadingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(isLoadingSafeUnboxIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isLoading.safeUnbox() ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoadingSafeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null phone number is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agencyPhoneNoTripButton, agencyPhoneNumber);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.greetingNoTrip, hiUser);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
