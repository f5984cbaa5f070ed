/*
 * Binds the terms of services layout, which holds a scroll view and a terms body text inside a
 * ConstraintLayout root. Both inflate overloads inflate the layout, attach it by hand if asked,
 * and call bind. bind finds each child by id, throws if one is absent, and returns a binding whose
 * container is the root itself.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtetia.selfservice.app.R;

public final class TermsOfServicesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView termsBody;

  /**
   * Called only from bind after both lookups have succeeded.
   */
  private TermsOfServicesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ScrollView scrollView,
      @NonNull TextView termsBody) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
    this.termsBody = termsBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsOfServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsOfServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.terms_of_services_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsOfServicesFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failed lookup leaves the missing view's id here.
    int id;
    missingId: {
      // Fails with ClassCastException before the lookups if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.termsBody;
      TextView termsBody = ViewBindings.findChildViewById(rootView, id);
      if (termsBody == null) {
        break missingId;
      }

      return new TermsOfServicesFragmentBinding((ConstraintLayout) rootView, container, scrollView,
          termsBody);
    }
    // Names the id that was not found, scroll_view or termsBody, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
