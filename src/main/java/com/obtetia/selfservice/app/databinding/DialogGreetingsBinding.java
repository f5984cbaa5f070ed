/*
 * Wraps the greetings dialog layout: a root LinearLayout holding an app name text and a greetings
 * message text. inflate creates the view detached and attaches it only on request. bind fetches
 * both texts by id and throws NullPointerException with the resource name of the first one
 * missing.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.dialog_greetings.
 *
 */
public final class DialogGreetingsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    // views
    @NonNull
    public final android.widget.TextView appName;
    @NonNull
    public final android.widget.TextView greetingsMessage;

    private DialogGreetingsBinding(@NonNull android.widget.LinearLayout rootView
        , android.widget.TextView appName
        , android.widget.TextView greetingsMessage
    ) {
        this.rootView = rootView;
        this.appName = appName;
        this.greetingsMessage = greetingsMessage;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    //region Inflate
    @NonNull
    public static DialogGreetingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shortcut with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGreetingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root must be non-null when attachToRoot is true, because the view is added with
        // root.addView.
        View view = inflater.inflate(R.layout.dialog_greetings, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }
    //endregion

    @NonNull
    public static DialogGreetingsBinding bind(@NonNull android.view.View view) {
        int id;
        // Lookups run in order, appName first and then greetingsMessage, and id tracks the one
        // being searched so the error message can name it.
        missingId: {
            id = R.id.appName;
            android.widget.TextView appName = ViewBindings.findChildViewById(view, id);
            if (appName == null) {
                break missingId;
            }
            id = R.id.greetingsMessage;
            android.widget.TextView greetingsMessage = ViewBindings.findChildViewById(view, id);
            if (greetingsMessage == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; any other root type throws ClassCastException
            // here.
            return new DialogGreetingsBinding((android.widget.LinearLayout) view
                , appName
                , greetingsMessage
            );
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
