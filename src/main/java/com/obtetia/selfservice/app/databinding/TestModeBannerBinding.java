/*
 * Exposes the test-mode banner layout as a binding with one nullable Boolean, which a subclass
 * turns into the banner's visibility. The static inflate and bind helpers pass
 * R.layout.test_mode_banner to the data binding library, which returns the concrete subclass. The
 * overloads without a component fill in the library default.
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
 * Binding of the test-mode banner: a single TextView (the root, no id) shown while isTestingMode
 * is true.
 */
public abstract class TestModeBannerBinding extends ViewDataBinding {
  /**
   * Boxed so that it can be null before any value is set; the implementation treats null the same
   * as false.
   */
  @Bindable
  protected Boolean mIsTestingMode;

  protected TestModeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Boolean getIsTestingMode() {
    return this.mIsTestingMode;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind; assigning the field
   * directly would not schedule any view update.
   */
  public abstract void setIsTestingMode(@Nullable Boolean isTestingMode);

  @NonNull
  public static TestModeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent may be null, and the root is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestModeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestModeBannerBinding>inflateInternal(inflater, R.layout.test_mode_banner, root, attachToRoot, component);
  }

  @NonNull
  public static TestModeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestModeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller is responsible for adding the
    // returned root to a container.
    return ViewDataBinding.<TestModeBannerBinding>inflateInternal(inflater, R.layout.test_mode_banner, null, false, component);
  }

  public static TestModeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestModeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestModeBannerBinding)bind(component, view, R.layout.test_mode_banner);
  }
}
