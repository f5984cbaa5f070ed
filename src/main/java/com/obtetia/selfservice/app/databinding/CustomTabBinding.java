/*
 * Wraps the custom tab layout's root FrameLayout together with its image and text views. inflate
 * creates the view detached and adds it to the given parent only on request, then bind looks up
 * both children by id. A missing child raises NullPointerException naming that id's resource.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.custom_tab.
 *
 */
public final class CustomTabBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    // views
    @NonNull
    public final android.widget.ImageView tabImageView;
    @NonNull
    public final android.widget.TextView tabTextView;

    private CustomTabBinding(@NonNull android.widget.FrameLayout rootView
        , android.widget.ImageView tabImageView
        , android.widget.TextView tabTextView
    ) {
        this.rootView = rootView;
        this.tabImageView = tabImageView;
        this.tabTextView = tabTextView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    //region Inflate
    @NonNull
    public static CustomTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The view is inflated without attaching so the returned view is the layout root itself; a
        // null root with attachToRoot true fails at addView.
        View view = inflater.inflate(R.layout.custom_tab, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }
    //endregion

    @NonNull
    public static CustomTabBinding bind(@NonNull android.view.View view) {
        int id;
        // id is set before each lookup, so breaking out leaves it holding the first missing view's
        // id for the error message.
        missingId: {
            id = R.id.tabImageView;
            android.widget.ImageView tabImageView = ViewBindings.findChildViewById(view, id);
            if (tabImageView == null) {
                break missingId;
            }
            id = R.id.tabTextView;
            android.widget.TextView tabTextView = ViewBindings.findChildViewById(view, id);
            if (tabTextView == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so binding any other kind of view throws
            // ClassCastException.
            return new CustomTabBinding((android.widget.FrameLayout) view
                , tabImageView
                , tabTextView
            );
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
