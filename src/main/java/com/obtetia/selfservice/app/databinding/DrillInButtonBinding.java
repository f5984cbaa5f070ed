/*
 * Declares the typed handle for the drill_in_button layout: the clickable row, its text view and
 * its arrow icon as fixed view references, plus two nullable String variables, label and text,
 * whose setters the implementation provides. The static inflate and bind overloads pass the layout
 * id to ViewDataBinding so callers receive this type. The overloads without a component use
 * DataBindingUtil's default.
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
 * A labelled row with a right arrow that drills into a detail screen.
 */
public abstract class DrillInButtonBinding extends ViewDataBinding {
  /**
   * This is the row found by its id, separate from the root view that the implementation keeps
   * privately.
   */
  @NonNull
  public final android.widget.LinearLayout button;

  @NonNull
  public final android.widget.TextView buttonText;

  @NonNull
  public final android.widget.ImageView rightArrowIcon;

  /**
   * Written into a separate label view by the implementation, which hides that view while this is
   * null.
   */
  @Bindable
  @Nullable
  protected java.lang.String mLabel;

  /**
   * Shown in buttonText. A null here changes only the text, not the view's visibility.
   */
  @Bindable
  @Nullable
  protected java.lang.String mText;

  protected DrillInButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout button,
      android.widget.TextView buttonText,
      android.widget.ImageView rightArrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonText = buttonText;
    this.rightArrowIcon = rightArrowIcon;
  }

  /**
   * Implementations record the change and schedule a rebind, so the view updates on the next pass
   * rather than inside this call.
   */
  public abstract void setLabel(@Nullable java.lang.String label);

  @Nullable
  public java.lang.String getLabel() {
    return mLabel;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  @NonNull
  public static DrillInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrillInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrillInButtonBinding>inflateInternal(inflater, R.layout.drill_in_button, root, attachToRoot, component);
  }

  @NonNull
  public static DrillInButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrillInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DrillInButtonBinding>inflateInternal(inflater, R.layout.drill_in_button, null, false, component);
  }

  /**
   * The cast in the overload below assumes view is the root of a drill_in_button layout.
   */
  public static DrillInButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrillInButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrillInButtonBinding)bind(component, view, R.layout.drill_in_button);
  }
}
