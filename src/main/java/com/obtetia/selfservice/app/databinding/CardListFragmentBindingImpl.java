/*
 * Binds the default card_list_fragment layout, keeping the progress bar's visibility in step with
 * isLoading. setIsLoading stores the value, raises bit 0x1, notifies listeners with id 57, and
 * requests a rebind. executeBindings then copies and clears the flags under the lock and, when
 * either bit is set, shows or hides the bar. Construction raises bit 0x2, so the bar gets a
 * visibility even before the setter is first called.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout/card_list_fragment. Dirty bits: isLoading 0x1L, invalidateAll 0x2L.
 */
public class CardListFragmentBindingImpl extends CardListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // progressBar has no id entry, yet fills slot 1. It is found through its binding tag,
        // which the constructor later clears.
        sViewsWithIds.put(R.id.explanation, 2);
        sViewsWithIds.put(R.id.paymentMethodList, 3);
        sViewsWithIds.put(R.id.addPaymentButton, 4);
        sViewsWithIds.put(R.id.deletePaymentButton, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root, slot 1 for the progress bar, and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that was used to find the bar during mapBindings.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. The 0x3 mask in executeBindings covers it, so
                // the first pass runs even when isLoading is still null.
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
        // 57 is the id this binding uses for isLoading. Any other id leaves the binding unchanged
        // and returns false.
        if (57 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 57 changed.
        notifyPropertyChanged(57);
        // Only schedules the pass, so several setter calls before the next frame yield a single
        // executeBindings.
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
            // Clearing inside the lock keeps any bit raised after this point for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        if ((dirtyFlags & 0x3L) != 0) {
            // Traced example: true gives VISIBLE, while false or null (safeUnbox returns false)
            // gives GONE, so a hidden bar takes no space.
            this.progressBar.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
