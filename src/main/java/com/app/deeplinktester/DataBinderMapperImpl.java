/*
 * Maps layout resource ids to the generated bindings for the two layouts, and maps root tags back
 * to layout ids. A static table turns each R.layout id into a local constant. getDataBinder looks
 * that constant up, requires the root view to carry a tag, and builds HistoryBinding or
 * ItemBinding only when the tag matches the expected string; otherwise it throws.
 * collectDependencies gives the framework the base-adapters mapper to consult as well.
 */
package com.app.deeplinktester;

import app.ui.binding.HistoryBinding;
import app.ui.binding.ItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for keys it does not hold, so
   * 0 has to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_RECYCLERVIEWITEM = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.recyclerview_item, LAYOUT_RECYCLERVIEWITEM);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, fails the check below, and falls through to
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new HistoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWITEM: {
          if ("layout/recyclerview_item_0".equals(tag)) {
            return new ItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With several root views, this only checks that the first view carries a tag while
    // activity_main is registered; no binding is built from an array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(R.layout.activity_main);
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_main_0".equals(tag)) {
      return R.layout.activity_main;
    }
    if ("layout/recyclerview_item_0".equals(tag)) {
      return R.layout.recyclerview_item;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; every other id yields null.
    return localId == 0 ? "_all" : null;
  }
}
