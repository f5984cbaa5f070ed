/*
 * Declares the binding type for a grid item layout with a container and a name text view, holding
 * two string values, label and text, whose setters are left to a subclass. The static inflate and
 * bind methods create or attach the binding for R.layout.grid_item_text_view. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * forms.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

public abstract class GridItemTextViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout gridItemContainer;

  @NonNull
  public final TextView name;

  /**
   * Written only by the subclass's setLabel and read back by getLabel.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected String mText;

  protected GridItemTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout gridItemContainer, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridItemContainer = gridItemContainer;
    this.name = name;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static GridItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemTextViewBinding>inflateInternal(inflater, R.layout.grid_item_text_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static GridItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridItemTextViewBinding>inflateInternal(inflater, R.layout.grid_item_text_view, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from grid_item_text_view, using the default
   * component.
   */
  public static GridItemTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridItemTextViewBinding)bind(component, view, R.layout.grid_item_text_view);
  }
}
