/*
 * Holds the check icon, root row and name text of the item_text_view_with_check layout, and
 * provides the static inflate and bind entry points for it. Every non-deprecated overload supplies
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload that inflates or looks
 * up the layout.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * One row of a single-choice list: a name and a check mark. The root row itself is
 * itemContainer; the check mark starts INVISIBLE.
 */
public abstract class ItemTextViewWithCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView name;

  /**
   * Parameters come in alphabetical field order (check icon, container, name), not in the slot
   * order the subclass uses, so a caller must match them by type and name.
   */
  protected ItemTextViewWithCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, LinearLayout itemContainer, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.itemContainer = itemContainer;
    this.name = name;
  }

  @NonNull
  public static ItemTextViewWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextViewWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new row is added to root; when it is false, root is only used
    // for layout parameters.
    return ViewDataBinding.<ItemTextViewWithCheckBinding>inflateInternal(inflater, R.layout.item_text_view_with_check, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextViewWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextViewWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent at all, the returned row is detached and carries no parent-resolved layout_
    // attributes.
    return ViewDataBinding.<ItemTextViewWithCheckBinding>inflateInternal(inflater, R.layout.item_text_view_with_check, null, false, component);
  }

  public static ItemTextViewWithCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextViewWithCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from item_text_view_with_check.
    return (ItemTextViewWithCheckBinding)bind(component, view, R.layout.item_text_view_with_check);
  }
}
