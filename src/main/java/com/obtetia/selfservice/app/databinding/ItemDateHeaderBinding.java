/*
 * Gives typed access to a date header layout whose root is its single TextView, so rootView and
 * dateHeader are one view. The inflate overloads inflate without attaching, add the view to parent
 * only when attachToParent is true, and hand it to bind.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtetia.selfservice.app.R;

public final class ItemDateHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateHeader;

  private ItemDateHeaderBinding(@NonNull TextView rootView, @NonNull TextView dateHeader) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateHeaderBinding bind(@NonNull View rootView) {
    // The explicit check reports a null view by name even though the parameter is annotated
    // @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView dateHeader = (TextView) rootView;

    return new ItemDateHeaderBinding((TextView) rootView, dateHeader);
  }
}
