package com.obtetia.selfservice.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.databinding.AgencyListFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.AgencySelectorBindingImpl;
import com.obtetia.selfservice.app.databinding.CannotSignupFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemTextViewWithCheckBindingImpl;
import com.obtetia.selfservice.app.databinding.LoginFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.ResetPasswordFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the data-binding layouts of the logged-out screens (log in, agency list and card, reset
 * password, cannot sign up) to their binding classes, the way DataBinderMapperImpl does for every
 * layout of the app. It stands in while DataBinderMapperImpl, which names the bindings of all
 * screens, is not yet in the build; once it is, this class is no longer needed.
 */
public class LoggedOutDataBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.login_fragment && "layout/login_fragment_0".equals(tag)) {
      return new LoginFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.agency_selector && "layout/agency_selector_0".equals(tag)) {
      return new AgencySelectorBindingImpl(component, view);
    }
    if (layoutId == R.layout.agency_list_fragment && "layout/agency_list_fragment_0".equals(tag)) {
      return new AgencyListFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_text_view_with_check && "layout/item_text_view_with_check_0".equals(tag)) {
      return new ItemTextViewWithCheckBindingImpl(component, view);
    }
    if (layoutId == R.layout.reset_password_fragment && "layout/reset_password_fragment_0".equals(tag)) {
      return new ResetPasswordFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.cannot_signup_fragment && "layout/cannot_signup_fragment_0".equals(tag)) {
      return new CannotSignupFragmentBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/login_fragment_0": return R.layout.login_fragment;
      case "layout/agency_selector_0": return R.layout.agency_selector;
      case "layout/agency_list_fragment_0": return R.layout.agency_list_fragment;
      case "layout/item_text_view_with_check_0": return R.layout.item_text_view_with_check;
      case "layout/reset_password_fragment_0": return R.layout.reset_password_fragment;
      case "layout/cannot_signup_fragment_0": return R.layout.cannot_signup_fragment;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
