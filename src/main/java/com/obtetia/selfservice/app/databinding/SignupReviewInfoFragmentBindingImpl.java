/*
 * Fills the sign-up review layout from its variables. Every setter stores its value, sets dirty
 * bit 1 and requests a rebind; executeBindings then rewrites the labels, texts and content
 * descriptions of all eleven drill-in rows in one pass. The loader's visibility is the one live
 * value: it comes from the view model's isLoading LiveData, registered in observable slot 0, whose
 * changes set bit 0 through onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each also reach the nested row bindings, so the rows rebind and observe
 * together with this binding. A rebind copies and clears the flags under the lock before it reads
 * any variable.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * Every variable change rebinds the whole review (labels, texts and content descriptions of the
 * rows); the loading spinner follows viewModel.isLoading.
 */
public class SignupReviewInfoFragmentBindingImpl extends SignupReviewInfoFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 indexes: 0 is the root container, 1 the LinearLayout holding the rows and 2 the
        // loader. Indexes 3 to 13 are the eleven included rows, and 14 to 16 are the views found
        // by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The includes sit inside the layout at index 1; each index from 3 to 13 receives its own
        // DrillInButtonBinding of drill_in_button.
        sIncludes.setIncludes(1,
            new String[] {"drill_in_button", "drill_in_button", "drill_in_button", "drill_in_button", "drill_in_button", "drill_in_button", "drill_in_button", "drill_in_button", "drill_in_button", "drill_in_button", "drill_in_button"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {R.layout.drill_in_button, R.layout.drill_in_button, R.layout.drill_in_button, R.layout.drill_in_button, R.layout.drill_in_button, R.layout.drill_in_button, R.layout.drill_in_button, R.layout.drill_in_button, R.layout.drill_in_button, R.layout.drill_in_button, R.layout.drill_in_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no bound values are still mapped, so the base class can expose them
        // as fields.
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.instructionText, 15);
        sViewsWithIds.put(R.id.registerButton, 16);
    }
    /**
     * Parent of the rows, kept only so its mapping tag can be cleared; no value is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public SignupReviewInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree once into the 17-entry array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SignupReviewInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, used only by the isLoading LiveData. Array
        // indexes do not follow the parameter order; for example, address is index 9 and
        // agencySelector index 3.
        super(bindingComponent, root, 1
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[9]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[3]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[8]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[5]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[11]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[10]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[12]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[6]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[13]
            , (android.widget.ScrollView) bindings[14]
            );
        // Makes each row a contained binding of this one, so a rebind requested by a row goes
        // through this binding.
        setContainedBinding(this.agencySelector);
        setContainedBinding(this.firstName);
        setContainedBinding(this.lastName);
        setContainedBinding(this.phoneNumber);
        setContainedBinding(this.birthday);
        setContainedBinding(this.email);
        setContainedBinding(this.address);
        setContainedBinding(this.mobilityAid);
        setContainedBinding(this.loginName);
        setContainedBinding(this.password);
        setContainedBinding(this.reviewTermsOfService);
        // Clears the tags used while mapping so these views keep none after construction.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from its root
        // view.
        setRootTag(root);
        // Starts dirty, so the first rebind fills every row even while all variables are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 1 is enough: 0x2 also passes the 0x3 check in executeBindings,
                // so isLoading is read again as well.
                mDirtyFlags = 0x2L;
        }
        // The rows keep their own dirty state, so each is reset as well before the single rebind
        // request below.
        agencySelector.invalidateAll();
        firstName.invalidateAll();
        lastName.invalidateAll();
        phoneNumber.invalidateAll();
        birthday.invalidateAll();
        email.invalidateAll();
        address.invalidateAll();
        mobilityAid.invalidateAll();
        loginName.invalidateAll();
        password.invalidateAll();
        reviewTermsOfService.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any row is dirty; the checks stop at the first dirty one.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (agencySelector.hasPendingBindings()) {
            return true;
        }
        if (firstName.hasPendingBindings()) {
            return true;
        }
        if (lastName.hasPendingBindings()) {
            return true;
        }
        if (phoneNumber.hasPendingBindings()) {
            return true;
        }
        if (birthday.hasPendingBindings()) {
            return true;
        }
        if (email.hasPendingBindings()) {
            return true;
        }
        if (address.hasPendingBindings()) {
            return true;
        }
        if (mobilityAid.hasPendingBindings()) {
            return true;
        }
        if (loginName.hasPendingBindings()) {
            return true;
        }
        if (password.hasPendingBindings()) {
            return true;
        }
        if (reviewTermsOfService.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same one the matching setter passes to notifyPropertyChanged. An
        // unknown id changes nothing and returns false, and a value of the wrong type fails its
        // cast with ClassCastException.
        if (114 == variableId) {
            setViewModel((com.obtetia.selfservice.app.ui.loggedout.signup.SignupViewModel) variable);
        }
        else if (110 == variableId) {
            setUserInfo((com.obtetia.selfservice.app.data.model.request.RegistrationRequest) variable);
        }
        else if (8 == variableId) {
            setAgencyLabel((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setAgencyButtonCD((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setHiddenPassword((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setFirstNameButtonCD((java.lang.String) variable);
        }
        else if (74 == variableId) {
            setLastNameButtonCD((java.lang.String) variable);
        }
        else if (36 == variableId) {
            setEmailButtonCD((java.lang.String) variable);
        }
        else if (77 == variableId) {
            setLoginNameButtonCD((java.lang.String) variable);
        }
        else if (85 == variableId) {
            setPasswordButtonCD((java.lang.String) variable);
        }
        else if (101 == variableId) {
            setTermsButtonCD((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setAddressFormatted((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setAddressButtonCD((java.lang.String) variable);
        }
        else if (87 == variableId) {
            setPhoneFormatted((java.lang.String) variable);
        }
        else if (86 == variableId) {
            setPhoneButtonCD((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setMobAidButtonCD((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setBirthdayFormatted((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setBirthdayButtonCD((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedout.signup.SignupViewModel ViewModel) {
        // The new view model's isLoading LiveData is only picked up on the rebind, which moves the
        // slot 0 registration onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every setter sets this same bit, so changing one string redoes every row's label,
            // text and content description.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding, then schedules executeBindings; the views change on
        // that later pass, not inside the setter.
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable com.obtetia.selfservice.app.data.model.request.RegistrationRequest UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setAgencyLabel(@Nullable java.lang.String AgencyLabel) {
        this.mAgencyLabel = AgencyLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAgencyButtonCD(@Nullable java.lang.String AgencyButtonCD) {
        this.mAgencyButtonCD = AgencyButtonCD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHiddenPassword(@Nullable java.lang.String HiddenPassword) {
        this.mHiddenPassword = HiddenPassword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setFirstNameButtonCD(@Nullable java.lang.String FirstNameButtonCD) {
        this.mFirstNameButtonCD = FirstNameButtonCD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setLastNameButtonCD(@Nullable java.lang.String LastNameButtonCD) {
        this.mLastNameButtonCD = LastNameButtonCD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setEmailButtonCD(@Nullable java.lang.String EmailButtonCD) {
        this.mEmailButtonCD = EmailButtonCD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setLoginNameButtonCD(@Nullable java.lang.String LoginNameButtonCD) {
        this.mLoginNameButtonCD = LoginNameButtonCD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setPasswordButtonCD(@Nullable java.lang.String PasswordButtonCD) {
        this.mPasswordButtonCD = PasswordButtonCD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setTermsButtonCD(@Nullable java.lang.String TermsButtonCD) {
        this.mTermsButtonCD = TermsButtonCD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setAddressFormatted(@Nullable java.lang.String AddressFormatted) {
        this.mAddressFormatted = AddressFormatted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAddressButtonCD(@Nullable java.lang.String AddressButtonCD) {
        this.mAddressButtonCD = AddressButtonCD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPhoneFormatted(@Nullable java.lang.String PhoneFormatted) {
        this.mPhoneFormatted = PhoneFormatted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setPhoneButtonCD(@Nullable java.lang.String PhoneButtonCD) {
        this.mPhoneButtonCD = PhoneButtonCD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setMobAidButtonCD(@Nullable java.lang.String MobAidButtonCD) {
        this.mMobAidButtonCD = MobAidButtonCD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setBirthdayFormatted(@Nullable java.lang.String BirthdayFormatted) {
        this.mBirthdayFormatted = BirthdayFormatted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setBirthdayButtonCD(@Nullable java.lang.String BirthdayButtonCD) {
        this.mBirthdayButtonCD = BirthdayButtonCD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so every row binding runs under the same lifecycle as this one.
        // The isLoading LiveData in slot 0 is observed only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        agencySelector.setLifecycleOwner(lifecycleOwner);
        firstName.setLifecycleOwner(lifecycleOwner);
        lastName.setLifecycleOwner(lifecycleOwner);
        phoneNumber.setLifecycleOwner(lifecycleOwner);
        birthday.setLifecycleOwner(lifecycleOwner);
        email.setLifecycleOwner(lifecycleOwner);
        address.setLifecycleOwner(lifecycleOwner);
        mobilityAid.setLifecycleOwner(lifecycleOwner);
        loginName.setLifecycleOwner(lifecycleOwner);
        password.setLifecycleOwner(lifecycleOwner);
        reviewTermsOfService.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.isLoading.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.ui.loggedout.signup.SignupViewModel viewModel = mViewModel;
        com.obtetia.selfservice.app.data.model.request.RegistrationRequest userInfo = mUserInfo;
        android.content.res.Resources res = getRoot().getResources();

        // Bit 0 comes from isLoading changing and bit 1 from any setter, and either one re-reads
        // the LiveData. Example: a new view model sets 0x2; 0x2 & 0x3 = 0x2 is non-zero, so this
        // block runs and the registration moves to that model's LiveData.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
            if (viewModel != null) {
                // read viewModel.isLoading()
                viewModelIsLoading = viewModel.isLoading();
            }
            // Passing null when there is no view model drops the old observation, and the loader
            // then hides on the lines below.
            updateLiveDataRegistration(0, viewModelIsLoading);
            // safeUnbox turns a null LiveData value into false, so the loader stays hidden until
            // isLoading holds true. INVISIBLE keeps the loader's space in the layout, unlike GONE.
            boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            this.progressBar.setVisibility(isLoading ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // the agency row shows only once an agency was picked from the list (not in the
            // white-label app, which has its one agency)
            this.agencySelector.getRoot().setVisibility(mAgencyLabel != null ? android.view.View.VISIBLE : android.view.View.GONE);
            this.agencySelector.setLabel(res.getString(R.string.text_label_agency));
            this.agencySelector.setText(mAgencyLabel);
            this.agencySelector.button.setContentDescription(mAgencyButtonCD);
            this.firstName.setLabel(res.getString(R.string.text_label_first_name));
            // A null userInfo clears the first name, last name, email and login name texts rather
            // than keeping older values.
            this.firstName.setText(userInfo != null ? userInfo.getFirstName() : null);
            this.firstName.button.setContentDescription(mFirstNameButtonCD);
            this.lastName.setLabel(res.getString(R.string.text_label_last_name));
            this.lastName.setText(userInfo != null ? userInfo.getLastName() : null);
            this.lastName.button.setContentDescription(mLastNameButtonCD);
            // The optional rows are labelled only when the agency asks for them (their content
            // description is then set).
            this.phoneNumber.setLabel(mPhoneButtonCD != null ? res.getString(R.string.phone_number) : null);
            this.phoneNumber.setText(mPhoneFormatted);
            this.phoneNumber.button.setContentDescription(mPhoneButtonCD);
            this.birthday.setLabel(mBirthdayButtonCD != null ? res.getString(R.string.text_label_date_of_birth) : null);
            this.birthday.setText(mBirthdayFormatted);
            this.birthday.button.setContentDescription(mBirthdayButtonCD);
            this.email.setLabel(res.getString(R.string.email));
            this.email.setText(userInfo != null ? userInfo.getEmail() : null);
            this.email.button.setContentDescription(mEmailButtonCD);
            this.address.setLabel(mAddressButtonCD != null ? res.getString(R.string.text_label_street_address) : null);
            this.address.setText(mAddressFormatted);
            this.address.button.setContentDescription(mAddressButtonCD);
            this.mobilityAid.setLabel(mMobAidButtonCD != null ? res.getString(R.string.text_label_mob_aid) : null);
            // Falls back to the none string when there is no request or no mobility device label,
            // so this row's text is not left empty.
            this.mobilityAid.setText(userInfo != null && userInfo.getMobilityDeviceLabel() != null ? userInfo.getMobilityDeviceLabel() : res.getString(R.string.none));
            this.mobilityAid.button.setContentDescription(mMobAidButtonCD);
            this.loginName.setLabel(res.getString(R.string.login_name));
            this.loginName.setText(userInfo != null ? userInfo.getUsername() : null);
            this.loginName.button.setContentDescription(mLoginNameButtonCD);
            this.password.setLabel(res.getString(R.string.password));
            // The password row shows mHiddenPassword, never a value read from userInfo.
            this.password.setText(mHiddenPassword);
            this.password.button.setContentDescription(mPasswordButtonCD);
            this.reviewTermsOfService.setLabel(res.getString(R.string.text_label_terms_of_service));
            // The terms row always shows the fixed agreed text; only its content description comes
            // from a variable.
            this.reviewTermsOfService.setText(res.getString(R.string.i_agree_checked_mark));
            this.reviewTermsOfService.button.setContentDescription(mTermsButtonCD);
        }
        // Runs each row's pending bindings now, so the values set above reach the screen in this
        // same pass.
        executeBindingsOn(agencySelector);
        executeBindingsOn(firstName);
        executeBindingsOn(lastName);
        executeBindingsOn(phoneNumber);
        executeBindingsOn(birthday);
        executeBindingsOn(email);
        executeBindingsOn(address);
        executeBindingsOn(mobilityAid);
        executeBindingsOn(loginName);
        executeBindingsOn(password);
        executeBindingsOn(reviewTermsOfService);
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the first rebind; the
     * constructor's invalidateAll then narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): any variable, and null
    flag mapping end*/
}
