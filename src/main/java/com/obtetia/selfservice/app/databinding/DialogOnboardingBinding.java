/*
 * Wraps the onboarding dialog layout, whose root is typed only as View, together with its pager,
 * indicator and button views. bind checks each required child by id and throws
 * NullPointerException for the first one missing. topPart is the exception: it may be absent, in
 * which case it stays null. The root is stored twice, as rootView and as
 * onBoardingDialogContainer, so both fields refer to one object.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.dialog_onboarding.
 *
 */
public final class DialogOnboardingBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;

    // views
    @NonNull
    public final android.widget.LinearLayout bottomPart;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.Button doneButton;
    @NonNull
    public final android.widget.LinearLayout indicatorContainer;
    @NonNull
    public final android.widget.Button nextButton;
    /**
     * Always the same instance as rootView; it is set from the bound view rather than looked up.
     */
    @NonNull
    public final android.view.View onBoardingDialogContainer;
    /**
     * The only nullable view here, so callers must check it before use because bind accepts a
     * layout without it.
     */
    @Nullable
    public final android.widget.RelativeLayout topPart;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Parameters follow the field order; topPart may be null, and bind has already checked every
     * other view.
     */
    private DialogOnboardingBinding(@NonNull android.view.View rootView
        , android.widget.LinearLayout bottomPart
        , android.widget.ImageButton closeButton
        , android.widget.Button doneButton
        , android.widget.LinearLayout indicatorContainer
        , android.widget.Button nextButton
        , android.view.View onBoardingDialogContainer
        , android.widget.RelativeLayout topPart
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.bottomPart = bottomPart;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.indicatorContainer = indicatorContainer;
        this.nextButton = nextButton;
        this.onBoardingDialogContainer = onBoardingDialogContainer;
        this.topPart = topPart;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    //region Inflate
    @NonNull
    public static DialogOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shortcut with no parent, never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached so the layout root is returned; when attachToRoot is true,
        // root must be non-null for addView.
        View view = inflater.inflate(R.layout.dialog_onboarding, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }
    //endregion

    @NonNull
    public static DialogOnboardingBinding bind(@NonNull android.view.View view) {
        int id;
        // id names the view being searched when a lookup fails; it is not set for topPart, so
        // topPart can never be the view reported.
        missingId: {
            id = R.id.bottomPart;
            android.widget.LinearLayout bottomPart = ViewBindings.findChildViewById(view, id);
            if (bottomPart == null) {
                break missingId;
            }
            id = R.id.closeButton;
            android.widget.ImageButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.doneButton;
            android.widget.Button doneButton = ViewBindings.findChildViewById(view, id);
            if (doneButton == null) {
                break missingId;
            }
            id = R.id.indicatorContainer;
            android.widget.LinearLayout indicatorContainer = ViewBindings.findChildViewById(view, id);
            if (indicatorContainer == null) {
                break missingId;
            }
            id = R.id.nextButton;
            android.widget.Button nextButton = ViewBindings.findChildViewById(view, id);
            if (nextButton == null) {
                break missingId;
            }
            // topPart is only present in some layout variants
            android.widget.RelativeLayout topPart = ViewBindings.findChildViewById(view, R.id.topPart);
            id = R.id.viewPager;
            androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            // view is passed both as the root and as onBoardingDialogContainer, and no cast is
            // needed since the root type is View.
            return new DialogOnboardingBinding(view, bottomPart
                , closeButton
                , doneButton
                , indicatorContainer
                , nextButton
                , view
                , topPart
                , viewPager
            );
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
