/*
 * Resolves data binding objects for this module's nineteen layouts. A layout resource id is first
 * turned into a local index from 1 to 19 through INTERNAL_LAYOUT_ID_LOOKUP; getDataBinder then
 * checks the root view's tag against the one exact tag string for that layout and builds the
 * matching binding class. getLayoutId goes the other way, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup. Every
 * table is static and filled once at class load. Layouts not listed here get null, and
 * collectDependencies lists three further mappers.
 */
package com.lanreren.ecoa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreren.ecoa.databinding.ActivityAboutUsBindingImpl;
import com.lanreren.ecoa.databinding.ActivityAccountSettingBindingImpl;
import com.lanreren.ecoa.databinding.ActivityActivationBindingImpl;
import com.lanreren.ecoa.databinding.ActivityAgreementWebviewBindingImpl;
import com.lanreren.ecoa.databinding.ActivityDomainNameSwitchBindingImpl;
import com.lanreren.ecoa.databinding.ActivityErrorBindingImpl;
import com.lanreren.ecoa.databinding.ActivityLanguageSettingBindingImpl;
import com.lanreren.ecoa.databinding.ActivityLoginBindingImpl;
import com.lanreren.ecoa.databinding.ActivityMainBindingImpl;
import com.lanreren.ecoa.databinding.ActivityModifyBindingImpl;
import com.lanreren.ecoa.databinding.ActivityScheduleDetailsBindingImpl;
import com.lanreren.ecoa.databinding.ActivityStartFillInBindingImpl;
import com.lanreren.ecoa.databinding.ActivitySubmitSuccessBindingImpl;
import com.lanreren.ecoa.databinding.ActivityWebviewBindingImpl;
import com.lanreren.ecoa.databinding.ActivityWelcomeBindingImpl;
import com.lanreren.ecoa.databinding.FragmentMeBindingImpl;
import com.lanreren.ecoa.databinding.FragmentScheduleBindingImpl;
import com.lanreren.ecoa.databinding.FragmentTodayTodoBindingImpl;
import com.lanreren.ecoa.databinding.LayoutToolbarListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this class does not handle, so each index must stay unique
   * and positive.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 2;

  private static final int LAYOUT_ACTIVITYACTIVATION = 3;

  private static final int LAYOUT_ACTIVITYAGREEMENTWEBVIEW = 4;

  private static final int LAYOUT_ACTIVITYDOMAINNAMESWITCH = 5;

  private static final int LAYOUT_ACTIVITYERROR = 6;

  private static final int LAYOUT_ACTIVITYLANGUAGESETTING = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMODIFY = 10;

  private static final int LAYOUT_ACTIVITYSCHEDULEDETAILS = 11;

  private static final int LAYOUT_ACTIVITYSTARTFILLIN = 12;

  private static final int LAYOUT_ACTIVITYSUBMITSUCCESS = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_ACTIVITYWELCOME = 15;

  private static final int LAYOUT_FRAGMENTME = 16;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 17;

  private static final int LAYOUT_FRAGMENTTODAYTODO = 18;

  /**
   * A new layout needs a new index here plus matching entries in the lookup table, the
   * getDataBinder switch and InnerLayoutIdLookup; without them it resolves to null or 0.
   */
  private static final int LAYOUT_LAYOUTTOOLBARLIST = 19;

  // Maps a layout resource id to its local index used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Runs at class load, before any instance exists; the key is the R.layout id and the value the
    // local index, e.g. R.layout.activity_login maps to 8.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_activation, LAYOUT_ACTIVITYACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_agreement_webview, LAYOUT_ACTIVITYAGREEMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_domain_name_switch, LAYOUT_ACTIVITYDOMAINNAMESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_language_setting, LAYOUT_ACTIVITYLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_modify, LAYOUT_ACTIVITYMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_schedule_details, LAYOUT_ACTIVITYSCHEDULEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_start_fill_in, LAYOUT_ACTIVITYSTARTFILLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_submit_success, LAYOUT_ACTIVITYSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.fragment_today_todo, LAYOUT_FRAGMENTTODAYTODO);
    // Each index from 1 to 19 appears exactly once, matching the nineteen constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanreren.ecoa.R.layout.layout_toolbar_list, LAYOUT_LAYOUTTOOLBARLIST);
  }

  /**
   * No instance state: every table is static, so all instances behave the same.
   */
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds three fresh mapper objects: the library's base-adapters mapper and two
    // mappers from other packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanreren.common.DataBinderMapperImpl());
    result.add(new com.lanreren.update.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view; the index lookup, the tag presence check and the
   * exact tag match run in that order.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 from SparseIntArray.get, which fails the next test and
    // ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this class's layouts are checked for a tag; foreign ids skip straight to the null
    // return, so their views need no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here, before any case runs, so this
        // message does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag 'layout/<name>_0'; e.g. index 8 with tag
      // 'layout/activity_login_0' builds ActivityLoginBindingImpl, while 'layout/activity_login_1'
      // throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the literal, so a tag of another type simply fails the match and
          // reaches the throw below instead of a cast error.
          if("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message carries the received tag, showing which tag reached this layout's case.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSETTING: {
          if("layout/activity_account_setting_0".equals(tag)) {
            return new ActivityAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATION: {
          if("layout/activity_activation_0".equals(tag)) {
            return new ActivityActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENTWEBVIEW: {
          if("layout/activity_agreement_webview_0".equals(tag)) {
            return new ActivityAgreementWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOMAINNAMESWITCH: {
          if("layout/activity_domain_name_switch_0".equals(tag)) {
            return new ActivityDomainNameSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_domain_name_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERROR: {
          if("layout/activity_error_0".equals(tag)) {
            return new ActivityErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESETTING: {
          if("layout/activity_language_setting_0".equals(tag)) {
            return new ActivityLanguageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFY: {
          if("layout/activity_modify_0".equals(tag)) {
            return new ActivityModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULEDETAILS: {
          if("layout/activity_schedule_details_0".equals(tag)) {
            return new ActivityScheduleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTFILLIN: {
          if("layout/activity_start_fill_in_0".equals(tag)) {
            return new ActivityStartFillInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_fill_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITSUCCESS: {
          if("layout/activity_submit_success_0".equals(tag)) {
            return new ActivitySubmitSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAYTODO: {
          if("layout/fragment_today_todo_0".equals(tag)) {
            return new FragmentTodayTodoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today_todo is invalid. Received: " + tag);
        }
        // Last case; an index present in the lookup table but missing from this switch would fall
        // out of it and return null.
        case  LAYOUT_LAYOUTTOOLBARLIST: {
          if("layout/layout_toolbar_list_0".equals(tag)) {
            return new LayoutToolbarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller this
    // mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return at once, before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout with an untagged first view throws,
      // the same rule as the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a case for several root views, so every path that does not throw ends in
    // null, even for a known, tagged layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag below, so 0 is the only not-found
    // result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A hit unboxes to the R.layout id, e.g. 'layout/fragment_me_0' yields R.layout.fragment_me; a
    // tag not in the table yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 2, so callers get null rather than an
    // exception for an unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Static table shared by every instance, filled once at class load with the three id-to-name
   * pairs read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 3 fits the three entries below; the array grows if more are added.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key must be exactly the tag accepted there,
   * or getLayoutId and getDataBinder disagree for that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 19 is only an initial capacity; the map grows if entries are added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_about_us_0", com.lanreren.ecoa.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_setting_0", com.lanreren.ecoa.R.layout.activity_account_setting);
      sKeys.put("layout/activity_activation_0", com.lanreren.ecoa.R.layout.activity_activation);
      sKeys.put("layout/activity_agreement_webview_0", com.lanreren.ecoa.R.layout.activity_agreement_webview);
      sKeys.put("layout/activity_domain_name_switch_0", com.lanreren.ecoa.R.layout.activity_domain_name_switch);
      sKeys.put("layout/activity_error_0", com.lanreren.ecoa.R.layout.activity_error);
      sKeys.put("layout/activity_language_setting_0", com.lanreren.ecoa.R.layout.activity_language_setting);
      sKeys.put("layout/activity_login_0", com.lanreren.ecoa.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.lanreren.ecoa.R.layout.activity_main);
      sKeys.put("layout/activity_modify_0", com.lanreren.ecoa.R.layout.activity_modify);
      sKeys.put("layout/activity_schedule_details_0", com.lanreren.ecoa.R.layout.activity_schedule_details);
      sKeys.put("layout/activity_start_fill_in_0", com.lanreren.ecoa.R.layout.activity_start_fill_in);
      sKeys.put("layout/activity_submit_success_0", com.lanreren.ecoa.R.layout.activity_submit_success);
      sKeys.put("layout/activity_webview_0", com.lanreren.ecoa.R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", com.lanreren.ecoa.R.layout.activity_welcome);
      sKeys.put("layout/fragment_me_0", com.lanreren.ecoa.R.layout.fragment_me);
      sKeys.put("layout/fragment_schedule_0", com.lanreren.ecoa.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_today_todo_0", com.lanreren.ecoa.R.layout.fragment_today_todo);
      sKeys.put("layout/layout_toolbar_list_0", com.lanreren.ecoa.R.layout.layout_toolbar_list);
    }
  }
}
