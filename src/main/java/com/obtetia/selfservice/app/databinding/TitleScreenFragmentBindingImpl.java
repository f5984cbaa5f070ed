/*
 * Binds the title-screen layout to a fragment, a view model and a test-mode flag, wiring three
 * buttons and a loading indicator. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears those bits and refreshes only the
 * views whose mask overlaps them. The view model's isLoading LiveData is observed in slot 0, so
 * its changes return through onFieldChange as bit 0x1. Test mode is shown by an included banner
 * binding that is invalidated, checked and executed together with this one, and button clicks
 * reach the fragment through one dispatcher keyed by source id.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * An implementation of TitleScreenFragmentBinding that uses the Android data binding library.
 */
public class TitleScreenFragmentBindingImpl extends TitleScreenFragmentBinding implements com.obtetia.selfservice.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the total number of binding slots (0 to 14). The include hosted by the view in
        // slot 1 gets its binding stored in slot 6, which the constructor casts to
        // TestModeBannerBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
            new String[] {"test_mode_banner"},
            new int[] {6},
            new int[] {R.layout.test_mode_banner});
        // Views that have no bound expression get fixed slots 7 to 14 and are found by id. Slots 0
        // to 5 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * The included banner is the only place test mode is displayed in this layout, because
     * testModeIndicator is passed to the superclass as null.
     */
    @Nullable
    private final com.obtetia.selfservice.app.databinding.TestModeBannerBinding mboundView1;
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
        0x40L / 0x80L: viewModel.isLoading value false / true
    */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills the 15-element array using sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array.
     */
    public TitleScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TitleScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching slot 0 used for viewModel.isLoading.
        // The positional arguments assign slots to base-class views: 1 linearLayout, 3
        // loginButton, 4 loginSSOButton, 5 progressBar, 2 signupButton, and null for
        // testModeIndicator.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView1 = (com.obtetia.selfservice.app.databinding.TestModeBannerBinding) bindings[6];
        // Links the banner to this binding so that the banner's rebind requests are routed through
        // this one.
        setContainedBinding(this.mboundView1);
        // Clears the tags that mapBindings used to find bound views; the root is then tagged with
        // this binding.
        this.linearLayout.setTag(null);
        this.loginButton.setTag(null);
        this.loginSSOButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressBar.setTag(null);
        this.signupButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 2);
        // mCallback6 carries id 2 (login), this one id 3 (loginSSO) and mCallback5 id 1 (signup),
        // matching the branches in _internalCallbackOnClick.
        mCallback4 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches the click listeners and sets the initial
        // progress visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. 0x20 alone overlaps every mask in
                // executeBindings (0x20, 0x24, 0x31), so one bit forces a full refresh; it also
                // replaces the initial -1.
                mDirtyFlags = 0x20L;
        }
        // The banner is invalidated too, so that both parts of the screen refresh in the same
        // pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner also counts, because its views are part of this
        // screen.
        if (mboundView1.hasPendingBindings()) {
            return true;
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
        // handlers read mFragment at the moment of the click instead.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setIsTestingMode(@Nullable java.lang.Boolean IsTestingMode) {
        // Bit 0x4 falls inside mask 0x24, so the next pass forwards the new value to the banner.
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
        // Bit 0x10 falls inside mask 0x31, so the next pass re-reads isLoading from the new view
        // model and moves the observation to that LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the banner observe its own LiveData under the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered through updateLiveDataRegistration(0,
        // ...). Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // fieldId 0 means the LiveData value changed as a whole. Returning true makes the base
            // class schedule a rebind, which then sees bit 0x1.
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
            // The snapshot and the clear happen under the lock, so a setter running during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenFragment fragment = mFragment;
        java.lang.Boolean isTestingMode = mIsTestingMode;
        // These defaults cover the case with no view model: isLoading reads as false, which gives
        // INVISIBLE below.
        java.lang.Boolean viewModelIsLoadingGetValue = false;
        com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;

        // 0x31 is 0x20 | 0x10 | 0x1, meaning a full invalidate, a new view model or an isLoading
        // change. For example, setViewModel alone gives 0x10 & 0x31 = 0x10, so this block runs
        // while the listener block (mask 0x20) is skipped.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Passing null drops the previous observation. Otherwise slot 0 now observes this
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
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Listeners are attached only on a full invalidate, because they are fixed objects and
        // need no refresh when data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.loginButton.setOnClickListener(mCallback6);
            this.loginSSOButton.setOnClickListener(mCallback4);
            this.signupButton.setOnClickListener(mCallback5);
        }

        if ((dirtyFlags & 0x24L) != 0) {

            // 0x24 is 0x20 | 0x4. The Boolean is passed on unchanged, including null.
            this.mboundView1.setIsTestingMode(isTestingMode);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not shift
            // when loading toggles.
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
        }
        // Runs the banner's pending bindings here, after its isTestingMode was set above, so its
        // views update in the same pass.
        executeBindingsOn(mboundView1);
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



        // mFragment is read once into a local, so the check and the call use the same reference. A
        // click before setFragment does nothing.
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



        // The same single-read null guard as signup applies; with no fragment set, login is
        // skipped.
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



        // The same guard applies to loginSSO: the fragment is read once and the click is dropped
        // if it is null.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {





            fragment.loginSSO();
        }
    }
}
