/*
 * Drives the banner's visibility from the nullable isTestingMode value. The constructor takes the
 * single root TextView and invalidates, so the first pass applies a visibility even before any
 * value is set. Setting the value marks bit 0x1 and schedules a rebind. executeBindings snapshots
 * and clears the flags, safely unboxes the value and shows the view only when it is true.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The banner's only expression: visibility = isTestingMode ? VISIBLE : GONE.
 */
public class TestModeBannerBindingImpl extends TestModeBannerBinding {

    /**
     * There are no includes and no views tracked by id, so mapBindings fills a single slot with
     * the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    /* dirty flags
        0x1L: isTestingMode
        0x2L: invalidateAll
        0x4L / 0x8L: isTestingMode value false / true
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TestModeBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TestModeBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With no value set yet, the first pass unboxes null as false, so the banner starts out
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own flags decide the answer.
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
        // isTestingMode
        if (65 == variableId) {
            // Reached only for the id that setIsTestingMode also announces; a value that is not a
            // Boolean throws ClassCastException here.
            setIsTestingMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTestingMode(@Nullable java.lang.Boolean IsTestingMode) {
        this.mIsTestingMode = IsTestingMode;
        synchronized(this) {
            // ORed so that a pending invalidation bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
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
        java.lang.Boolean isTestingMode = mIsTestingMode;
        boolean isTestingModeUnboxed = false;
        int isTestingModeViewVISIBLEViewGONE = 0;

        // Example: after invalidation the flags are 0x2 and the value is null, so safeUnbox gives
        // false and the result is View.GONE. After setIsTestingMode(true) the flags are 0x1 and
        // the result is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(isTestingMode)
                isTestingModeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isTestingMode);
            if((dirtyFlags & 0x3L) != 0) {
                if(isTestingModeUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read isTestingMode ? View.VISIBLE : View.GONE
                isTestingModeViewVISIBLEViewGONE = ((isTestingModeUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is written only when bit 0x1 or 0x2 was set, so rebinds with neither bit set
        // leave the view untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(isTestingModeViewVISIBLEViewGONE);
        }
    }
}
