/*
 * Holds the root LinearLayout and the five star ImageViews of the item_stars layout, with static
 * inflate and bind entry points. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads. Those overloads
 * inflate R.layout.item_stars through ViewDataBinding.inflateInternal. No bindable variables are
 * declared here, so the stars' state is not driven from this class.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Five rating stars.
 */
public abstract class ItemStarsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout ratingStars;

  /**
   * star1 to star5 are separate fields rather than an array, so code that walks them by count must
   * name each one.
   */
  @NonNull
  public final android.widget.ImageView star1;

  @NonNull
  public final android.widget.ImageView star2;

  @NonNull
  public final android.widget.ImageView star3;

  @NonNull
  public final android.widget.ImageView star4;

  @NonNull
  public final android.widget.ImageView star5;

  protected ItemStarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout ratingStars,
      android.widget.ImageView star1,
      android.widget.ImageView star2,
      android.widget.ImageView star3,
      android.widget.ImageView star4,
      android.widget.ImageView star5) {
    // The subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingStars = ratingStars;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @NonNull
  public static ItemStarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates into an optional parent, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStarsBinding>inflateInternal(inflater, R.layout.item_stars, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and its root layout_
    // attributes are not applied.
    return ViewDataBinding.<ItemStarsBinding>inflateInternal(inflater, R.layout.item_stars, null, false, component);
  }

  public static ItemStarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStarsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStarsBinding)bind(component, view, R.layout.item_stars);
  }
}
