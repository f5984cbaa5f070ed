/*
 * Binds a date string and a loading flag onto the canceling-trips layout. Each setter stores its
 * value, sets its own bit in mDirtyFlags (0x1 for date, 0x2 for isLoading) and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and writes only the views whose
 * bits are set. The loading flag drives both the confirm button's enabled state and the loader's
 * visibility, and the date fills the text view in slot 1. The constructor ends with invalidateAll
 * so the first pass writes every view.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

public class CancelingTripsFragmentBindingImpl extends CancelingTripsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the trips list is found by id, and it lands in slot 4 of the array built by
        // mapBindings; the casts in the private constructor depend on these slot numbers.
        sViewsWithIds.put(R.id.trips, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public CancelingTripsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the size of that array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CancelingTripsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.confirmCancelButton.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings writes the button, the loader
        // and the text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable bit but falls inside both masks tested later, 0x6 and
                // 0x5, so it forces every binding block to run.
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

    /**
     * Ids 26 and 57 match the ids that setDate and setIsLoading pass to notifyPropertyChanged. Any
     * other id returns false and changes nothing, and a value of the wrong type fails in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setDate((String) variable);
        }
        else if (57 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter called during this pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;
        java.lang.Boolean isLoading = mIsLoading;
        boolean boxedValueBooleanTrue = false;
        int progressBarVisibility = 0;
        boolean isLoadingBoolean = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null flag is treated as false, which leaves the button enabled.
                if (isLoading != null) {
                    // read isLoading.booleanValue()
                    isLoadingBoolean = isLoading.booleanValue();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(isLoadingBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read !isLoading.booleanValue()
                boxedValueBooleanTrue = !isLoadingBoolean;
                // read isLoading.booleanValue() ? View.VISIBLE : View.GONE
                progressBarVisibility = ((ViewDataBinding.safeUnbox(isLoading)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isLoading TRUE disables the button and shows the loader; FALSE or null enables
        // the button and sets the loader to GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.confirmCancelButton.setEnabled(boxedValueBooleanTrue);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Runs when the date changed (0x1) or after invalidateAll (0x4); a null date is passed
        // straight to setText.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, date);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
