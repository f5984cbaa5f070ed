package com.obtetia.selfservice.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.databinding.TestModeBannerBindingImpl;
import com.obtetia.selfservice.app.databinding.TitleScreenFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.TitleScreenFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.TitleScreenFragmentBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the data-binding layouts of the app's start (the title screen and its test-mode banner) to
 * their binding classes, the way DataBinderMapperImpl does for every layout of the app. It stands
 * in while DataBinderMapperImpl, which names the bindings of all screens, is not yet in the build;
 * once it is, this class is no longer needed.
 */
public class StartDataBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.test_mode_banner && "layout/test_mode_banner_0".equals(tag)) {
      return new TestModeBannerBindingImpl(component, view);
    }
    if (layoutId == R.layout.title_screen_fragment) {
      if ("layout/title_screen_fragment_0".equals(tag)) {
        return new TitleScreenFragmentBindingImpl(component, view);
      }
      if ("layout-land/title_screen_fragment_0".equals(tag)) {
        return new TitleScreenFragmentBindingLandImpl(component, view);
      }
      if ("layout-sw600dp/title_screen_fragment_0".equals(tag)) {
        return new TitleScreenFragmentBindingSw600dpImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/test_mode_banner_0".equals(tag)) {
      return R.layout.test_mode_banner;
    }
    if (tag != null && tag.endsWith("/title_screen_fragment_0")) {
      return R.layout.title_screen_fragment;
    }
    return 0;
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
