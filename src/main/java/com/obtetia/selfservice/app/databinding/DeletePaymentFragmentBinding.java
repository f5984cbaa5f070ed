/*
 * Gives typed access to the delete-payment layout: its root ConstraintLayout, the confirm button,
 * the instruction text, the payment method list and the loader. inflate builds the view without
 * attaching, adds it to the parent only when asked, and passes it to bind. bind checks four
 * children by id in order and builds the binding only when all of them exist. The first missing
 * child stops the search and raises NullPointerException naming its resource.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.delete_payment_fragment.
 *
 */
public final class DeletePaymentFragmentBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmDeleteButton;
    @NonNull
    public final android.widget.TextView instructionText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView paymentMethodList;
    @NonNull
    public final com.tuyenmonkey.mkloader.MKLoader progressBar;

    /**
     * Private, so instances only come from bind after every required view was found.
     */
    private DeletePaymentFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView
        , com.google.android.material.button.MaterialButton confirmDeleteButton
        , android.widget.TextView instructionText
        , androidx.recyclerview.widget.RecyclerView paymentMethodList
        , com.tuyenmonkey.mkloader.MKLoader progressBar
    ) {
        this.rootView = rootView;
        this.confirmDeleteButton = confirmDeleteButton;
        this.instructionText = instructionText;
        this.paymentMethodList = paymentMethodList;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    //region Inflate
    @NonNull
    public static DeletePaymentFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeletePaymentFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is applied by hand after inflation so the returned view is always the
        // layout root; this path needs a non-null root.
        View view = inflater.inflate(R.layout.delete_payment_fragment, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }
    //endregion

    @NonNull
    public static DeletePaymentFragmentBinding bind(@NonNull android.view.View view) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw, with id still
        // naming the view just searched.
        missingId: {
            id = R.id.confirmDeleteButton;
            com.google.android.material.button.MaterialButton confirmDeleteButton = ViewBindings.findChildViewById(view, id);
            if (confirmDeleteButton == null) {
                break missingId;
            }
            id = R.id.instructionText;
            android.widget.TextView instructionText = ViewBindings.findChildViewById(view, id);
            if (instructionText == null) {
                break missingId;
            }
            id = R.id.paymentMethodList;
            androidx.recyclerview.widget.RecyclerView paymentMethodList = ViewBindings.findChildViewById(view, id);
            if (paymentMethodList == null) {
                break missingId;
            }
            id = R.id.progressBar;
            com.tuyenmonkey.mkloader.MKLoader progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails in this cast rather than in the lookups.
            return new DeletePaymentFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) view
                , confirmDeleteButton
                , instructionText
                , paymentMethodList
                , progressBar
            );
        }
        // Example: if paymentMethodList is absent, the message names its resource and progressBar
        // is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
