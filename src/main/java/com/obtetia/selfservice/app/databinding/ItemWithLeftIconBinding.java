/*
 * Describes a card row with a left icon, a label and a text, and holds its card, cardText and icon
 * views. Three bindable values, a label, a drawable and a text, are written by a subclass through
 * the abstract setters and read back through the getters. The static inflate and bind methods
 * build or attach an instance for R.layout.item_with_left_icon. Every overload that omits the
 * component uses DataBindingUtil's default component.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.item_with_left_icon: an icon, a label and a text in a card.
 */
public abstract class ItemWithLeftIconBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.String mLabel;
    /**
     * The drawable to show in icon; the getter returns it as stored, null included.
     */
    @Bindable
    protected android.graphics.drawable.Drawable mLeftIconSrc;
    /**
     * Text for cardText, kept separately from the label so the two can be set independently.
     */
    @Bindable
    protected java.lang.String mText;

    // views
    @NonNull
    public final android.widget.LinearLayout card;
    /**
     * The card body's text view, which receives the value of mText.
     */
    @NonNull
    public final android.widget.TextView cardText;
    @NonNull
    public final android.widget.ImageView icon;

    /**
     * Stores the three view references once; localFieldCount is the number of observable local
     * fields the subclass tracks.
     */
    protected ItemWithLeftIconBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.LinearLayout card
        , android.widget.TextView cardText
        , android.widget.ImageView icon
    ) {
        // The base constructor must run first because it records the root view and the component
        // that the views belong to.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.cardText = cardText;
        this.icon = icon;
    }

    //getters
    @Nullable
    public java.lang.String getLabel() {
        return mLabel;
    }

    @Nullable
    public android.graphics.drawable.Drawable getLeftIconSrc() {
        return mLeftIconSrc;
    }

    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    //setters
    public abstract void setLabel(@Nullable java.lang.String label);
    public abstract void setLeftIconSrc(@Nullable android.graphics.drawable.Drawable leftIconSrc);
    public abstract void setText(@Nullable java.lang.String text);

    @NonNull
    public static ItemWithLeftIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one; attachToRoot false only
        // borrows layout parameters from root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWithLeftIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemWithLeftIconBinding>inflateInternal(inflater, R.layout.item_with_left_icon, root, attachToRoot, component);
    }
    @NonNull
    public static ItemWithLeftIconBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWithLeftIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, so the caller owns placing the inflated card.
        return androidx.databinding.ViewDataBinding.<ItemWithLeftIconBinding>inflateInternal(inflater, R.layout.item_with_left_icon, null, false, component);
    }

    @NonNull
    public static ItemWithLeftIconBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWithLeftIconBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Relies on the view being inflated from item_with_left_icon, since the found binding is
        // cast to this type.
        return (ItemWithLeftIconBinding)bind(component, view, R.layout.item_with_left_icon);
    }
}
