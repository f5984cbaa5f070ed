/*
 * Holds the three views of the item_payment_method layout and offers the static ways to get such a
 * holder: inflating the layout or wrapping a view that is already inflated. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the
 * work. The concrete subclass fills the view fields through the protected constructor.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.item_payment_method: one card of a card list.
 */
public abstract class ItemPaymentMethodBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView checkIcon;
    /**
     * This is the layout's root row; in the implementing class it is binding slot 0, with the name
     * and check icon in slots 1 and 2.
     */
    @NonNull
    public final android.widget.LinearLayout itemContainer;
    @NonNull
    public final android.widget.TextView paymentMethodName;

    protected ItemPaymentMethodBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView checkIcon
        , android.widget.LinearLayout itemContainer
        , android.widget.TextView paymentMethodName
    ) {
        // The local field count goes to the base class, which uses it to size its tracking of
        // observed fields; the implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.checkIcon = checkIcon;
        this.itemContainer = itemContainer;
        this.paymentMethodName = paymentMethodName;
    }

    @NonNull
    public static ItemPaymentMethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaymentMethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPaymentMethodBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaymentMethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout_ attributes from the XML
        // are not applied, so a caller that needs them should use the overload that takes a
        // parent.
        return androidx.databinding.ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, null, false, component);
    }

    @NonNull
    public static ItemPaymentMethodBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPaymentMethodBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_payment_method, since the lookup is
        // keyed by that layout id.
        return (ItemPaymentMethodBinding)bind(component, view, R.layout.item_payment_method);
    }
}
