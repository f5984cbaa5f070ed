/*
 * Implements the About screen binding. The constructor maps the inflated views, clears their tags,
 * builds four click callbacks and marks everything dirty, so the first pass binds everything.
 * Setters record under a lock which variable changed in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, sets the two texts from VersionInfo and, only on a
 * full invalidation, attaches the callbacks. Clicks come back through _internalCallbackOnClick
 * with the id given to each callback, which calls the matching method on the fragment current at
 * click time.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout/about_app_fragment. Dirty bits: fragment 0x1L, versionInfo 0x2L, invalidateAll 0x4L.
 */
public class AboutAppFragmentBindingImpl extends AboutAppFragmentBinding implements com.obtetia.selfservice.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the five image views are mapped by id, to binding slots 7 to 11 of the 12-slot
        // array the private constructor receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aboutImage, 7);
        sViewsWithIds.put(R.id.feedbackImage, 8);
        sViewsWithIds.put(R.id.termsImage, 9);
        sViewsWithIds.put(R.id.privacyImage, 10);
        sViewsWithIds.put(R.id.licenceImage, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback carries its own id, 1 to 4, which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public AboutAppFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: the highest slot index, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AboutAppFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // setTag(null) clears the tag on each view that this binding later gives text or a
        // listener.
        this.mboundView0.setTag(null);
        this.versionNumber.setTag(null);
        this.lastUpdate.setTag(null);
        this.feedbackButton.setTag(null);
        this.termsButton.setTag(null);
        this.privacyButton.setTag(null);
        this.licenceButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 4);
        // Sets the dirty bits to the full-invalidation value, so the first executeBindings applies
        // both texts and all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending variable bits are replaced. That is
                // harmless because 0x4 already passes both checks in executeBindings.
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
        // Any other id leaves both fields untouched and returns false.
        if (39 == variableId) {
            setFragment((com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment) variable);
        }
        else if (113 == variableId) {
            setVersionInfo((com.obtetia.selfservice.app.ui.loggedin.account.VersionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 alone triggers neither branch of executeBindings: the listeners read
            // mFragment when clicked, so a new fragment needs no rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setVersionInfo(@Nullable com.obtetia.selfservice.app.ui.loggedin.account.VersionInfo VersionInfo) {
        this.mVersionInfo = VersionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        // notifyPropertyChanged informs property observers first; requestRebind then schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the localFieldCount of 0 passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the same lock, so a setter called during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment fragment = mFragment;
        com.obtetia.selfservice.app.ui.loggedin.account.VersionInfo versionInfo = mVersionInfo;
        // 0x6 covers versionInfo and full invalidation. For example, setVersionInfo leaves 0x2:
        // 0x2 & 0x6 = 2, so the texts update, while 0x2 & 0x4 = 0 leaves the listeners as they
        // were.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String versionInfoVersion = null;
            java.lang.String versionInfoLastUpdate = null;
            if (versionInfo != null) {
                versionInfoVersion = versionInfo.getVersion();
                versionInfoLastUpdate = versionInfo.getLastUpdate();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionNumber, versionInfoVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUpdate, versionInfoLastUpdate);
        }
        // Listeners are attached only on a full invalidation, since the callback objects
        // themselves never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.feedbackButton.setOnClickListener(mCallback1);
            this.termsButton.setOnClickListener(mCallback2);
            this.privacyButton.setOnClickListener(mCallback3);
            this.licenceButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment fragment = mFragment;
                // With no fragment set, the click is ignored; because the local was read once, the
                // check and the call act on the same object, and cases 2 to 4 follow the same
                // pattern.
                if ((fragment) != (null)) {
                    fragment.sendFeedback();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment fragment = mFragment;
                if ((fragment) != (null)) {
                    fragment.viewTermsOfServices();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment fragment = mFragment;
                if ((fragment) != (null)) {
                    fragment.viewPrivacyPolicy();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment fragment = mFragment;
                if ((fragment) != (null)) {
                    fragment.viewLicences();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
