/*
 * Turns a layout resource id and the root view inflated from it into that layout's binding object,
 * and maps binding tags and variable ids back to names and ids. getDataBinder first narrows the
 * resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag against that layout's expected tag before building the binding. getLayoutId and
 * convertBrIdToString read two lazily built reverse tables. collectDependencies hands back the
 * mappers of other libraries, so layouts this table does not know can be resolved elsewhere.
 */
package com.belvevia.teleprompter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvevia.teleprompter.databinding.ActivityCameraBindingImpl;
import com.belvevia.teleprompter.databinding.ActivityCourseLinesBindingImpl;
import com.belvevia.teleprompter.databinding.ActivityCourseWordBindingImpl;
import com.belvevia.teleprompter.databinding.ActivityExtractBindingImpl;
import com.belvevia.teleprompter.databinding.ActivityFileBindingImpl;
import com.belvevia.teleprompter.databinding.ActivityInscriptionStandardBindingImpl;
import com.belvevia.teleprompter.databinding.ActivityLauncherBindingImpl;
import com.belvevia.teleprompter.databinding.ActivityMainBindingImpl;
import com.belvevia.teleprompter.databinding.ActivityVipBindingImpl;
import com.belvevia.teleprompter.databinding.ActivityVipPayBindingImpl;
import com.belvevia.teleprompter.databinding.ActivityWordListBindingImpl;
import com.belvevia.teleprompter.databinding.FraFileBindingImpl;
import com.belvevia.teleprompter.databinding.FraLinesBindingImpl;
import com.belvevia.teleprompter.databinding.FraMainMyBindingImpl;
import com.belvevia.teleprompter.databinding.FraMainOneBindingImpl;
import com.belvevia.teleprompter.databinding.FraMainTwoBindingImpl;
import com.belvevia.teleprompter.databinding.FraTextBindingImpl;
import com.belvevia.teleprompter.databinding.ViewWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 18 and none is 0, because SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder treats 0 as "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYCOURSELINES = 2;

  private static final int LAYOUT_ACTIVITYCOURSEWORD = 3;

  private static final int LAYOUT_ACTIVITYEXTRACT = 4;

  private static final int LAYOUT_ACTIVITYFILE = 5;

  private static final int LAYOUT_ACTIVITYINSCRIPTIONSTANDARD = 6;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYVIP = 9;

  private static final int LAYOUT_ACTIVITYVIPPAY = 10;

  private static final int LAYOUT_ACTIVITYWORDLIST = 11;

  private static final int LAYOUT_FRAFILE = 12;

  private static final int LAYOUT_FRALINES = 13;

  private static final int LAYOUT_FRAMAINMY = 14;

  private static final int LAYOUT_FRAMAINONE = 15;

  private static final int LAYOUT_FRAMAINTWO = 16;

  private static final int LAYOUT_FRATEXT = 17;

  private static final int LAYOUT_VIEWWINDOW = 18;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_* constant that selects the switch case.
   * The capacity of 18 matches the entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each put pairs a layout resource with its own constant. A layout left out here can never
    // reach its switch case and always yields null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_lines, LAYOUT_ACTIVITYCOURSELINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_word, LAYOUT_ACTIVITYCOURSEWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract, LAYOUT_ACTIVITYEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file, LAYOUT_ACTIVITYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inscription_standard, LAYOUT_ACTIVITYINSCRIPTIONSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_pay, LAYOUT_ACTIVITYVIPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_list, LAYOUT_ACTIVITYWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_file, LAYOUT_FRAFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_lines, LAYOUT_FRALINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_text, LAYOUT_FRATEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_window, LAYOUT_VIEWWINDOW);
  }

  /**
   * Resolves a single-root layout. It returns null for an unknown layout id, throws
   * RuntimeException when the root has no tag, and throws IllegalArgumentException when the tag is
   * not the one this layout expects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not in the table comes back as 0, so the whole switch is skipped and the
    // method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this module's, so views from
      // other layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.fra_text maps to 17. A root tagged "layout/fra_text_0" gets a
      // FraTextBindingImpl, while a tag such as "layout/fra_text_1" ends in
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          // Calling equals on the constant string, not on the tag, means a tag of any type is
          // compared without a cast, and a non-string tag simply fails the match.
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSELINES: {
          if ("layout/activity_course_lines_0".equals(tag)) {
            return new ActivityCourseLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEWORD: {
          if ("layout/activity_course_word_0".equals(tag)) {
            return new ActivityCourseWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACT: {
          if ("layout/activity_extract_0".equals(tag)) {
            return new ActivityExtractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILE: {
          if ("layout/activity_file_0".equals(tag)) {
            return new ActivityFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSCRIPTIONSTANDARD: {
          if ("layout/activity_inscription_standard_0".equals(tag)) {
            return new ActivityInscriptionStandardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inscription_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPPAY: {
          if ("layout/activity_vip_pay_0".equals(tag)) {
            return new ActivityVipPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDLIST: {
          if ("layout/activity_word_list_0".equals(tag)) {
            return new ActivityWordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAFILE: {
          if ("layout/fra_file_0".equals(tag)) {
            return new FraFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRALINES: {
          if ("layout/fra_lines_0".equals(tag)) {
            return new FraLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRATEXT: {
          if ("layout/fra_text_0".equals(tag)) {
            return new FraTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWINDOW: {
          if ("layout/view_window_0".equals(tag)) {
            return new ViewWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_window is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case inside
    // the switch either returns or throws.
    return null;
  }

  /**
   * Multi-root variant. Here it can only throw for a known layout whose first view lacks a tag,
   * and every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so it cannot fail with an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a binding tag string to its R.layout id. For example,
   * "layout/view_window_0" gives R.layout.view_window. A null tag or an unknown string both give
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, and that null is converted to 0 below instead
    // of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. The table holds 0 and 1, matching the BR constants.
   * Any other id gives null, which is what SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of two fresh mapper instances on every call. Their order is the order the
   * entries are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static holder, this class and its table are initialized only on first use, which
   * happens when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  /**
   * Built on first use by getLayoutId. Its keys are the same tag strings that getDataBinder
   * compares against, so the two tables must be kept in step when a layout is added or renamed.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_course_lines_0", R.layout.activity_course_lines);
      sKeys.put("layout/activity_course_word_0", R.layout.activity_course_word);
      sKeys.put("layout/activity_extract_0", R.layout.activity_extract);
      sKeys.put("layout/activity_file_0", R.layout.activity_file);
      sKeys.put("layout/activity_inscription_standard_0", R.layout.activity_inscription_standard);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_vip_pay_0", R.layout.activity_vip_pay);
      sKeys.put("layout/activity_word_list_0", R.layout.activity_word_list);
      sKeys.put("layout/fra_file_0", R.layout.fra_file);
      sKeys.put("layout/fra_lines_0", R.layout.fra_lines);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/fra_text_0", R.layout.fra_text);
      sKeys.put("layout/view_window_0", R.layout.view_window);
    }
  }
}
