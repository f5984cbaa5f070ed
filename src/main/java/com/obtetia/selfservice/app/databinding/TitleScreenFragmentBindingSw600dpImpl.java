/*
 * Binds another variant of the title-screen layout, which has a test-mode text view and a
 * different slot order for its buttons and progress indicator. Each setter stores its value, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears those bits and
 * touches only the views whose mask they overlap. The view model's isLoading LiveData is observed
 * in slot 0 and feeds back through onFieldChange. Clicks are routed by source id to the fragment's
 * login, loginSSO or signup.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * An implementation of TitleScreenFragmentBinding that uses the Android data binding library.
 */
public class TitleScreenFragmentBindingSw600dpImpl extends TitleScreenFragmentBinding implements com.obtetia.selfservice.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every view comes from the root hierarchy itself.
        sIncludes = null;
        // Views with no bound expression get fixed slots 6 to 14 and are found by id. Slots 0 to 5
        // hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.ButtonAgencyPhone, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.cardLabel, 10);
        sViewsWithIds.put(R.id.agencyPhoneNumber, 11);
        sViewsWithIds.put(R.id.buttons, 12);
        sViewsWithIds.put(R.id.testModeClickArea, 13);
        sViewsWithIds.put(R.id.versionNumber, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    /* dirty flags
        0x1L: viewModel.isLoading
        0x2L: fragment
        0x4L: isTestingMode
        0x10L: viewModel
        0x20L: invalidateAll
        0x40L / 0x80L: isTestingMode false / true
        0x100L / 0x200L: viewModel.isLoading value false / true
    */
    private long mDirtyFlags = -1L;

    public TitleScreenFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-element array from the root view, and the private constructor
        // then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TitleScreenFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots (slot 0, isLoading). In this layout, slot 2 is
        // progressBar, 3 signupButton, 4 loginButton and 5 loginSSOButton, with testModeIndicator
        // in slot 1 and linearLayout in slot 6.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find bound views; the root is then tagged with
        // this binding.
        this.loginButton.setTag(null);
        this.loginSSOButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressBar.setTag(null);
        this.signupButton.setTag(null);
        this.testModeIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 2);
        // mCallback6 carries id 2 (login), this one id 3 (loginSSO) and mCallback5 id 1 (signup),
        // matching the branches in _internalCallbackOnClick.
        mCallback4 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches the listeners and sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x20 overlaps the masks 0x20, 0x24 and 0x31,
                // so it forces a full refresh; it also replaces the initial -1.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because this layout holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id it does not know, so the caller learns the variable is not part
        // of this layout.
        boolean variableSet = true;
        // fragment
        if (39 == variableId) {
            setFragment((com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenFragment) variable);
        }
        // isTestingMode
        else if (65 == variableId) {
            setIsTestingMode((java.lang.Boolean) variable);
        }
        // leftIconSrc
        else if (76 == variableId) {
            setLeftIconSrc((android.graphics.drawable.Drawable) variable);
        }
        // viewModel
        else if (114 == variableId) {
            setViewModel((com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenFragment Fragment) {
        // Bit 0x2 matches no mask in executeBindings, so a new fragment updates no view. The click
        // handlers read mFragment when the click happens.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setIsTestingMode(@Nullable java.lang.Boolean IsTestingMode) {
        // Bit 0x4 falls inside mask 0x24, so the next pass recomputes the visibility of the
        // test-mode text.
        this.mIsTestingMode = IsTestingMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setLeftIconSrc(@Nullable android.graphics.drawable.Drawable LeftIconSrc) {
        // Only stores the drawable; it sets no dirty bit and requests no rebind.
        this.mLeftIconSrc = LeftIconSrc;
    }
    public void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenViewModel ViewModel) {
        // Bit 0x10 falls inside mask 0x31, so the next pass re-reads isLoading and moves the
        // observation to the new LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // fieldId 0 means the LiveData value changed. Returning true makes the base class
            // schedule a rebind that sees bit 0x1.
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
            // The snapshot and the clear happen under the lock, so a concurrent setter's bit is
            // kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isTestingModeViewVISIBLEViewGONE = 0;
        boolean isTestingModeUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenFragment fragment = mFragment;
        java.lang.Boolean isTestingMode = mIsTestingMode;
        java.lang.Boolean viewModelIsLoadingGetValue = false;
        com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;

        // 0x24 is 0x20 | 0x4. A null flag unboxes to false, which gives GONE. For example,
        // setIsTestingMode(true) gives 0x4 & 0x24 = 0x4, and the text becomes VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(isTestingMode)
                isTestingModeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isTestingMode);
            if((dirtyFlags & 0x24L) != 0) {
                if(isTestingModeUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isTestingMode ? View.VISIBLE : View.GONE
                isTestingModeViewVISIBLEViewGONE = ((isTestingModeUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x31 is 0x20 | 0x10 | 0x1. For example, a LiveData update sets only 0x1, and 0x1 & 0x31
        // = 0x1, so the progress indicator refreshes while the listeners are left alone.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Passing null drops the previous observation. Otherwise slot 0 observes this
                // LiveData in place of the old one.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Listeners are attached only on a full invalidate, because they are fixed objects.
        if ((dirtyFlags & 0x20L) != 0) {

            this.loginButton.setOnClickListener(mCallback6);
            this.loginSSOButton.setOnClickListener(mCallback4);
            this.signupButton.setOnClickListener(mCallback5);
        }

        if ((dirtyFlags & 0x31L) != 0) {

            // INVISIBLE keeps the indicator's space in the layout while loading is false.
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // GONE removes the test-mode text from the layout entirely when the flag is false or
            // null.
            this.testModeIndicator.setVisibility(isTestingModeViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 2 is login, 3 is loginSSO and 1 is signup. Any
        // other id is ignored.
        if (sourceId == 2) {
            _internalCallbackOnClick1(sourceId, callbackArg_0);
            return;
        }
        if (sourceId == 3) {
            _internalCallbackOnClick2(sourceId, callbackArg_0);
            return;
        }
        if (sourceId != 1) {
            return;
        }
        // localize variables for thread safety
        // fragment
        com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // mFragment is read once into a local, so the check and the call use the same reference.
        // With no fragment set, a click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {





            fragment.signup();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The same single-read null guard applies before login.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {





            fragment.login();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The same single-read null guard applies before loginSSO.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {





            fragment.loginSSO();
        }
    }
}
