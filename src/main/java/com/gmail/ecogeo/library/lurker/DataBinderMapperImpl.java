/*
 * Maps layout resource ids and view tags to binding classes for this module's two data-bound
 * layouts. getDataBinder turns a layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and creates the matching binding.
 * getLayoutId goes the other way, from a tag string to a layout id. collectDependencies names the
 * mappers of other modules that are consulted alongside this one.
 */
package com.gmail.ecogeo.library.lurker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import databinding.DataBinderMapper;
import databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.FragmentArticleListBinding;
import app.binding.ArticleListLoadingErrorBinding;

import com.gmail.ecogeo.coinlurker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ARTICLELISTLOADINGERROR = 1;

  private static final int LAYOUT_FRAGMENTARTICLELIST = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, and the local constants start at 1, so 0 means
   * the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_list_loading_error, LAYOUT_ARTICLELISTLOADINGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_list, LAYOUT_FRAGMENTARTICLELIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the base adapters' mapper and the library module's mapper, so bindings from those
    // modules can also be resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gmail.ecogeo.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts from other modules fall through to null, leaving them to the mappers returned by
    // collectDependencies.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ARTICLELISTLOADINGERROR: {
          // The root view must carry exactly the expected tag. Any other tag value for a known
          // layout throws instead of returning null.
          if ("layout/article_list_loading_error_0".equals(tag)) {
            return new ArticleListLoadingErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for article_list_loading_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLELIST: {
          if ("layout/fragment_article_list_0".equals(tag)) {
            return new FragmentArticleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For multi-root inflation, this only checks that the first view has a tag and then returns
    // null for every layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag or for a tag missing from InnerLayoutIdLookup, the same value the
    // layout lookup uses for "not found".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not registered in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding-variable ids and their names: 0 is "_all" and 1 is "fragment".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: each expected root tag is mapped back to its
   * layout id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/article_list_loading_error_0", R.layout.article_list_loading_error);
      sKeys.put("layout/fragment_article_list_0", R.layout.fragment_article_list);
    }
  }
}
