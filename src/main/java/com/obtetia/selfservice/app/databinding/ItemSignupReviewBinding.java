/*
 * Declares the data-binding holder for the sign-up review item layout and exposes its label and
 * content text views and root LinearLayout as final fields. The static inflate and bind methods
 * all load or attach R.layout.item_signup_review and return an instance built by the data-binding
 * library. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads that take one.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

public abstract class ItemSignupReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout layout_2;

  protected ItemSignupReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView label, LinearLayout layout_2) {
    // _localFieldCount is the number of observed fields the binding tracks, and the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.label = label;
    this.layout_2 = layout_2;
  }

  @NonNull
  public static ItemSignupReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignupReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignupReviewBinding>inflateInternal(inflater, R.layout.item_signup_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignupReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater-only forms pass no parent and never attach the view, so no parent's layout
    // params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignupReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSignupReviewBinding>inflateInternal(inflater, R.layout.item_signup_review, null, false, component);
  }

  public static ItemSignupReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignupReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_signup_review, whose layout id is
    // passed so the matching binding is returned.
    return (ItemSignupReviewBinding)bind(component, view, R.layout.item_signup_review);
  }
}
