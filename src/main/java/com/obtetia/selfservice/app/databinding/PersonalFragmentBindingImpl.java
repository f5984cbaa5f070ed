/*
 * Keeps the personal account screen in step with four bound values and one LiveData. Each setter,
 * and the LiveData callback, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose mask matches.
 * The user fills the name, e-mail, phone and login-name rows, isMobAidAllowed and mobilityAidText
 * drive the mobility-aid row, and the view model's isListEmpty shows or hides one text view. The
 * included item_with_left_icon binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout/personal_fragment. Dirty bits: viewModelIsListEmpty 0x1L, viewModel 0x2L, isMobAidAllowed 0x4L, user 0x8L, mobilityAidText 0x10L, invalidateAll 0x20L.
 */
public class PersonalFragmentBindingImpl extends PersonalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 14 binding slots, and the item_with_left_icon layout included inside slot 1 is
        // placed in slot 8 as its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
            new String[] {"item_with_left_icon"},
            new int[] {8},
            new int[] {R.layout.item_with_left_icon});
        // Views found by id go into slots 9 to 13; the lower slots come from tagged views and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.changPasswordButton, 9);
        sViewsWithIds.put(R.id.explanation, 10);
        sViewsWithIds.put(R.id.locationList, 11);
        sViewsWithIds.put(R.id.removeAccountButton, 12);
        sViewsWithIds.put(R.id.signOutButton, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public PersonalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PersonalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0 is the view model's isListEmpty
        // LiveData, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.obtetia.selfservice.app.databinding.ItemWithLeftIconBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            );
        // Slot 8 is the only binding-typed slot, so this is the included layout; linking it lets
        // its rebinds go through this binding.
        setContainedBinding(this.loginNameWrapper);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tag that located this view during mapping is cleared once the view is captured; the
        // same is done for each tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.changeMobilityAidButton.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x20, so the first pass takes the
        // full-refresh path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is in every mask of executeBindings (0x23,
                // 0x28, 0x24, 0x30), so the next pass rewrites each view and sets the fixed
                // login-name label.
                mDirtyFlags = 0x20L;
        }
        // The child is reset too, so its label is bound again before executeBindingsOn runs it.
        loginNameWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here.
        if (loginNameWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 114, 58, 109 and 79 are the same ids the setters pass to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (114 == variableId) {
            setViewModel((com.obtetia.selfservice.app.ui.loggedin.account.PersonalViewModel) variable);
        }
        else if (58 == variableId) {
            setIsMobAidAllowed((java.lang.Boolean) variable);
        }
        else if (109 == variableId) {
            setUser((com.obtetia.selfservice.app.data.model.local.User) variable);
        }
        else if (79 == variableId) {
            setMobilityAidText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedin.account.PersonalViewModel ViewModel) {
        // Example: a new view model sets bit 0x2, which falls in mask 0x23, so the next pass reads
        // its isListEmpty LiveData and moves the observer to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public void setIsMobAidAllowed(@Nullable java.lang.Boolean IsMobAidAllowed) {
        // Bit 0x4 matches only mask 0x24, so only the mobility-aid button visibility is
        // recomputed.
        this.mIsMobAidAllowed = IsMobAidAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setUser(@Nullable com.obtetia.selfservice.app.data.model.local.User User) {
        // Bit 0x8 matches mask 0x28: the four user rows are rewritten, all with null if the user
        // is null.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public void setMobilityAidText(@Nullable java.lang.String MobilityAidText) {
        // Bit 0x10 matches only mask 0x30, which sets just the mobility-aid text.
        this.mMobilityAidText = MobilityAidText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData such as isListEmpty is observed through this owner, and the included binding
        // gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        loginNameWrapper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed; any other field id returns false.
                return onChangeViewModelIsListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsListEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsListEmpty, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true lets the base class schedule a
        // rebind, which then runs mask 0x23.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works from one set of values.
        com.obtetia.selfservice.app.ui.loggedin.account.PersonalViewModel viewModel = mViewModel;
        java.lang.Boolean isMobAidAllowed = mIsMobAidAllowed;
        com.obtetia.selfservice.app.data.model.local.User user = mUser;
        java.lang.String mobilityAidText = mMobilityAidText;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsListEmpty = null;
        java.lang.Boolean viewModelIsListEmptyGetValue = null;

        if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isListEmpty()
                    viewModelIsListEmpty = viewModel.isListEmpty();
                }
                // Registering on every matching pass moves the observer to the current view
                // model's LiveData. A null view model leaves field 0 with nothing registered.
                updateLiveDataRegistration(0, viewModelIsListEmpty);
                if (viewModelIsListEmpty != null) {
                    viewModelIsListEmptyGetValue = viewModelIsListEmpty.getValue();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The label is a fixed string, so it is set only on a full invalidate.
            this.loginNameWrapper.setLabel(getRoot().getResources().getString(R.string.text_label_login_name));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            java.lang.String userFullName = null;
            java.lang.String userEmail = null;
            java.lang.String userPhoneNumberFormatted = null;
            java.lang.String userLoginName = null;
            // A null user leaves all four values null, which clears the texts.
            if (user != null) {
                userFullName = user.getFullName();
                userEmail = user.getEmail();
                userPhoneNumberFormatted = user.getPhoneNumberFormatted();
                userLoginName = user.getLoginName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userPhoneNumberFormatted);
            this.loginNameWrapper.setText(userLoginName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns null into false, so a null isMobAidAllowed hides the button with
            // GONE.
            this.changeMobilityAidButton.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isMobAidAllowed) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mobilityAidText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The text in slot 7 shows only when isListEmpty holds true; null or false hides it.
            this.mboundView7.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsListEmptyGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The child's pending bindings run last, after its label and text were set above.
        executeBindingsOn(loginNameWrapper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
