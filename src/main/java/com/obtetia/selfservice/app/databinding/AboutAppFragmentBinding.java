/*
 * Holds typed references to the eleven views of the about_app_fragment layout and two bindable
 * variables, the fragment and its VersionInfo, that AboutAppFragmentBindingImpl reads when it
 * binds. The setters are abstract: the concrete subclass sets the variables, marks them dirty and
 * requests a rebind, while the getters only return the last value set. The static methods are the
 * ways to get an instance. inflate builds the view tree from the layout and bind wraps a view that
 * already has it, and the overloads without a component use the default DataBindingComponent.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.about_app_fragment. The four rows call the fragment's click handlers.
 */
public abstract class AboutAppFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment mFragment;
    /**
     * Supplies the texts of versionNumber and lastUpdate; while it is null, both views are given
     * null text.
     */
    @Bindable
    protected com.obtetia.selfservice.app.ui.loggedin.account.VersionInfo mVersionInfo;

    // views
    @NonNull
    public final android.widget.ImageView aboutImage;
    /**
     * The four LinearLayout rows get click listeners; the ImageViews receive nothing from this
     * binding.
     */
    @NonNull
    public final android.widget.LinearLayout feedbackButton;
    @NonNull
    public final android.widget.ImageView feedbackImage;
    @NonNull
    public final android.widget.TextView lastUpdate;
    @NonNull
    public final android.widget.LinearLayout licenceButton;
    @NonNull
    public final android.widget.ImageView licenceImage;
    @NonNull
    public final android.widget.LinearLayout privacyButton;
    @NonNull
    public final android.widget.ImageView privacyImage;
    @NonNull
    public final android.widget.LinearLayout termsButton;
    @NonNull
    public final android.widget.ImageView termsImage;
    @NonNull
    public final android.widget.TextView versionNumber;

    /**
     * Arguments must come in this order; several share a type, so a swapped pair would compile and
     * silently point a field at the wrong view.
     */
    protected AboutAppFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView aboutImage
        , android.widget.LinearLayout feedbackButton
        , android.widget.ImageView feedbackImage
        , android.widget.TextView lastUpdate
        , android.widget.LinearLayout licenceButton
        , android.widget.ImageView licenceImage
        , android.widget.LinearLayout privacyButton
        , android.widget.ImageView privacyImage
        , android.widget.LinearLayout termsButton
        , android.widget.ImageView termsImage
        , android.widget.TextView versionNumber
    ) {
        super(bindingComponent, root, localFieldCount);
        this.aboutImage = aboutImage;
        this.feedbackButton = feedbackButton;
        this.feedbackImage = feedbackImage;
        this.lastUpdate = lastUpdate;
        this.licenceButton = licenceButton;
        this.licenceImage = licenceImage;
        this.privacyButton = privacyButton;
        this.privacyImage = privacyImage;
        this.termsButton = termsButton;
        this.termsImage = termsImage;
        this.versionNumber = versionNumber;
    }

    //getters
    @Nullable
    public com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment getFragment() {
        // Null until setFragment is called, and null again after it is set to null.
        return mFragment;
    }

    @Nullable
    public com.obtetia.selfservice.app.ui.loggedin.account.VersionInfo getVersionInfo() {
        return mVersionInfo;
    }

    //setters
    public abstract void setFragment(@Nullable com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment fragment);
    public abstract void setVersionInfo(@Nullable com.obtetia.selfservice.app.ui.loggedin.account.VersionInfo versionInfo);

    /**
     * Inflates a new view tree; attachToRoot decides whether it is added to root.
     */
    @NonNull
    public static AboutAppFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AboutAppFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AboutAppFragmentBinding>inflateInternal(inflater, R.layout.about_app_fragment, root, attachToRoot, component);
    }
    /**
     * Passes null as the parent and false for attachToRoot, so the caller must add the root view
     * itself.
     */
    @NonNull
    public static AboutAppFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AboutAppFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AboutAppFragmentBinding>inflateInternal(inflater, R.layout.about_app_fragment, null, false, component);
    }

    /**
     * For a view already inflated from about_app_fragment; the cast at the end relies on that
     * layout id.
     */
    @NonNull
    public static AboutAppFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AboutAppFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (AboutAppFragmentBinding)bind(component, view, R.layout.about_app_fragment);
    }
}
