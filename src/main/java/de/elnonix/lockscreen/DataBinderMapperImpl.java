/*
 * Maps a layout resource id, plus the tag on the inflated root view, to the binding class that
 * wires that layout's views. getLayoutId turns a tag string into a layout id. getDataBinder turns
 * that id into a private number through INTERNAL_LAYOUT_ID_LOOKUP, then picks one of three
 * implementations by the exact tag: default, landscape or sw600dp landscape. Unknown layouts give
 * null, and a known layout with a missing or unrecognised tag throws. convertBrIdToString turns BR
 * ids back into names.
 */
package de.elnonix.lockscreen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.elnonix.lockscreen.databinding.ActivitySetPinLockBindingImpl;
import de.elnonix.lockscreen.databinding.ActivitySetPinLockBindingLandImpl;
import de.elnonix.lockscreen.databinding.ActivitySetPinLockBindingSw600dpLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above zero, because SparseIntArray.get returns 0 for unknown keys and getDataBinder
   * treats 0 as unknown.
   */
  private static final int LAYOUT_ACTIVITYSETPINLOCK = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pin_lock, LAYOUT_ACTIVITYSETPINLOCK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed as a dependency next to this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_set_pin_lock gives 1, and any other layout id gives 0, so the
    // method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETPINLOCK: {
          // The tag names the resource folder the layout came from, and each string must match a
          // key in InnerLayoutIdLookup.
          if ("layout/activity_set_pin_lock_0".equals(tag)) {
            return new ActivitySetPinLockBindingImpl(component, view);
          }
          if ("layout-land/activity_set_pin_lock_0".equals(tag)) {
            return new ActivitySetPinLockBindingLandImpl(component, view);
          }
          if ("layout-sw600dp-land/activity_set_pin_lock_0".equals(tag)) {
            return new ActivitySetPinLockBindingSw600dpLandImpl(component, view);
          }
          // A known layout whose tag fits none of the three variants fails here instead of
          // returning null.
          throw new IllegalArgumentException("The tag for activity_set_pin_lock is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even a known layout with a tag ends in null
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry, such as 3, gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, and each of the three variant tags gives the same layout id.
    Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Index 0 is "_all", matching BR.all, and 1 and 2 match BR.onBackPressed and BR.viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "onBackPressed");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_set_pin_lock_0", R.layout.activity_set_pin_lock);
      sKeys.put("layout-land/activity_set_pin_lock_0", R.layout.activity_set_pin_lock);
      sKeys.put("layout-sw600dp-land/activity_set_pin_lock_0", R.layout.activity_set_pin_lock);
    }
  }
}
