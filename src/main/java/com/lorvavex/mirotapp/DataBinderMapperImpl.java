/*
 * Maps Android layout resource ids and view tags to the data-binding classes for the 28 layouts of
 * this package, so the data binding library can build the right binding object for an inflated
 * view. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag and
 * constructs the matching binding implementation. getLayoutId works in the other direction, from a
 * tag string back to a resource id, and convertBrIdToString turns binding variable ids into names.
 * The lookup tables are filled by static initializers and only read afterwards, and
 * collectDependencies hands back one further mapper.
 */
package com.lorvavex.mirotapp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout is handled by four parallel pieces that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in the single-view getDataBinder, and a tag entry
 * in InnerLayoutIdLookup. Adding or renaming a layout means changing all four, with the same
 * "layout/<name>_0" tag text in the switch and in the map.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 28 and start at 1 rather than 0, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0 as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYBASECTRL = 2;

  private static final int LAYOUT_ACTIVITYBLESCAN = 3;

  private static final int LAYOUT_ACTIVITYCHILDLOCK = 4;

  private static final int LAYOUT_ACTIVITYDEVICE = 5;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 6;

  private static final int LAYOUT_ACTIVITYDEVICERENAME = 7;

  private static final int LAYOUT_ACTIVITYEVENTLOG = 8;

  private static final int LAYOUT_ACTIVITYLIGHTCOLOR = 9;

  private static final int LAYOUT_ACTIVITYSCH = 10;

  private static final int LAYOUT_ACTIVITYSCHSETTING = 11;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYTHEME = 14;

  private static final int LAYOUT_ACTIVITYTHEMEAPPLY = 15;

  private static final int LAYOUT_ACTIVITYTHEMEPICKER = 16;

  private static final int LAYOUT_ACTIVITYUNSUBSCRIBE = 17;

  private static final int LAYOUT_FRAGMENTDEVICEBLESLIDEITEM = 18;

  private static final int LAYOUT_ITEMCTRLBUTTON = 19;

  private static final int LAYOUT_ITEMCTRLLIST = 20;

  private static final int LAYOUT_ITEMDEVICEBLE = 21;

  private static final int LAYOUT_ITEMDEVICEWIFI = 22;

  private static final int LAYOUT_ITEMDEVICEWIFISLIDE = 23;

  private static final int LAYOUT_ITEMEVENTLOGLIST = 24;

  private static final int LAYOUT_ITEMSCHLIST = 25;

  private static final int LAYOUT_LAYOUTCTRLVALUESELECT = 26;

  private static final int LAYOUT_LAYOUTSLIDEBLEMENU = 27;

  private static final int LAYOUT_LAYOUTSLIDEWIFIMENU = 28;

  /**
   * Keyed by layout resource id and valued by the local LAYOUT_ number; the initial capacity of 28
   * equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs a layout resource id with its local number; the block runs once, when the
    // class is initialized, so the table is full before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_ctrl, LAYOUT_ACTIVITYBASECTRL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_scan, LAYOUT_ACTIVITYBLESCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child_lock, LAYOUT_ACTIVITYCHILDLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_rename, LAYOUT_ACTIVITYDEVICERENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_log, LAYOUT_ACTIVITYEVENTLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light_color, LAYOUT_ACTIVITYLIGHTCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sch, LAYOUT_ACTIVITYSCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sch_setting, LAYOUT_ACTIVITYSCHSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme, LAYOUT_ACTIVITYTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_apply, LAYOUT_ACTIVITYTHEMEAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_picker, LAYOUT_ACTIVITYTHEMEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unsubscribe, LAYOUT_ACTIVITYUNSUBSCRIBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_ble_slide_item, LAYOUT_FRAGMENTDEVICEBLESLIDEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ctrl_button, LAYOUT_ITEMCTRLBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ctrl_list, LAYOUT_ITEMCTRLLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_ble, LAYOUT_ITEMDEVICEBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_wifi, LAYOUT_ITEMDEVICEWIFI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_wifi_slide, LAYOUT_ITEMDEVICEWIFISLIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_log_list, LAYOUT_ITEMEVENTLOGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sch_list, LAYOUT_ITEMSCHLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ctrl_value_select, LAYOUT_LAYOUTCTRLVALUESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_slide_ble_menu, LAYOUT_LAYOUTSLIDEBLEMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_slide_wifi_menu, LAYOUT_LAYOUTSLIDEWIFIMENU);
  }

  /**
   * Builds the binding for a single inflated root view: the layout id is translated to a local
   * number, the view's tag is checked against the one tag string expected for that layout, and the
   * matching BindingImpl is constructed with the given component and view. Returns null for layout
   * ids not in the table, throws RuntimeException if a known layout's view has no tag, and throws
   * IllegalArgumentException if the tag differs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, which skips everything below and reaches the final return
    // null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 28, and before the switch,
      // so the missing-tag error is raised the same way for every layout.
      final Object tag = view.getTag();
      // A tag is required only for layouts this mapper knows; for other layout ids a tagless view
      // is not treated as an error here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 28 has a case, and each case either returns a binding or
      // throws, so no known layout falls through to the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // other text, simply fails the test instead of causing a ClassCastException.
          if ("layout/activity_account_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityAccountBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which shows which view was mismatched.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASECTRL: {
          if ("layout/activity_base_ctrl_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityBaseCtrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_ctrl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLESCAN: {
          if ("layout/activity_ble_scan_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityBleScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDLOCK: {
          if ("layout/activity_child_lock_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityChildLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICE: {
          if ("layout/activity_device_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICERENAME: {
          if ("layout/activity_device_rename_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityDeviceRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTLOG: {
          if ("layout/activity_event_log_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityEventLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIGHTCOLOR: {
          if ("layout/activity_light_color_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityLightColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_light_color is invalid. Received: " + tag);
        }
        // Example: a view inflated from activity_sch gives local number 10; its tag
        // "layout/activity_sch_0" selects ActivitySchBindingImpl, while a tag such as
        // "layout/activity_sch_setting_0" throws IllegalArgumentException naming activity_sch.
        case  LAYOUT_ACTIVITYSCH: {
          if ("layout/activity_sch_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivitySchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHSETTING: {
          if ("layout/activity_sch_setting_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivitySchSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sch_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEME: {
          if ("layout/activity_theme_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMEAPPLY: {
          if ("layout/activity_theme_apply_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityThemeApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMEPICKER: {
          if ("layout/activity_theme_picker_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityThemePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNSUBSCRIBE: {
          if ("layout/activity_unsubscribe_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ActivityUnsubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unsubscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEBLESLIDEITEM: {
          if ("layout/fragment_device_ble_slide_item_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.FragmentDeviceBleSlideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_ble_slide_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCTRLBUTTON: {
          if ("layout/item_ctrl_button_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ItemCtrlButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ctrl_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCTRLLIST: {
          if ("layout/item_ctrl_list_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ItemCtrlListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ctrl_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEBLE: {
          if ("layout/item_device_ble_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ItemDeviceBleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_ble is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEWIFI: {
          if ("layout/item_device_wifi_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ItemDeviceWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEWIFISLIDE: {
          if ("layout/item_device_wifi_slide_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ItemDeviceWifiSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_wifi_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTLOGLIST: {
          if ("layout/item_event_log_list_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ItemEventLogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_log_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHLIST: {
          if ("layout/item_sch_list_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.ItemSchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCTRLVALUESELECT: {
          if ("layout/layout_ctrl_value_select_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.LayoutCtrlValueSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ctrl_value_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSLIDEBLEMENU: {
          if ("layout/layout_slide_ble_menu_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.LayoutSlideBleMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_slide_ble_menu is invalid. Received: " + tag);
        }
        // Local number 28 is the highest; a layout added after it needs the next number, a lookup
        // entry and its own case here.
        case  LAYOUT_LAYOUTSLIDEWIFIMENU: {
          if ("layout/layout_slide_wifi_menu_0".equals(tag)) {
            return new com.lorvavex.mirotapp.databinding.LayoutSlideWifiMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_slide_wifi_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null, and for a known layout the first view
   * must carry a tag or a RuntimeException is thrown. After those checks every path returns null
   * and no binding is constructed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-number lookup as the single-view method; an unknown id skips the tag check and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; any other roots in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This null is the same value returned for an empty array or an unknown layout, so a caller
    // cannot tell those cases apart from the result alone.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag string back into its layout resource
   * id, for example "layout/item_sch_list_0" into the item_sch_list id. A null or unrecognized tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the boxed result is unboxed only after that
    // null check, so an unknown tag cannot throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup; ids other than 0, 1 and 2
   * give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list holding exactly one mapper, from the base adapters library, with its
   * capacity sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new library mapper is constructed on each call; this class keeps no reference to it.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built by that class's static initializer the first time
   * sKeys is touched, which in this file happens only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all"; ids 1 and 2 hold "theme_mode" and "themeMode" as two separate entries, so
      // each spelling has its own id.
      sKeys.put(0, "_all");
      sKeys.put(1, "theme_mode");
      sKeys.put(2, "themeMode");
    }
  }

  /**
   * Built on first access like InnerBrLookup, here from getLayoutId. The keys must be exactly the
   * tag strings compared in getDataBinder, or a tag that getDataBinder accepts would resolve to 0
   * here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each value is the full layout resource id, not the local LAYOUT_ number, so a result of
      // getLayoutId can be passed straight back into getDataBinder as its layoutId.
      sKeys.put("layout/activity_account_0", com.lorvavex.mirotapp.R.layout.activity_account);
      sKeys.put("layout/activity_base_ctrl_0", com.lorvavex.mirotapp.R.layout.activity_base_ctrl);
      sKeys.put("layout/activity_ble_scan_0", com.lorvavex.mirotapp.R.layout.activity_ble_scan);
      sKeys.put("layout/activity_child_lock_0", com.lorvavex.mirotapp.R.layout.activity_child_lock);
      sKeys.put("layout/activity_device_0", com.lorvavex.mirotapp.R.layout.activity_device);
      sKeys.put("layout/activity_device_info_0", com.lorvavex.mirotapp.R.layout.activity_device_info);
      sKeys.put("layout/activity_device_rename_0", com.lorvavex.mirotapp.R.layout.activity_device_rename);
      sKeys.put("layout/activity_event_log_0", com.lorvavex.mirotapp.R.layout.activity_event_log);
      sKeys.put("layout/activity_light_color_0", com.lorvavex.mirotapp.R.layout.activity_light_color);
      sKeys.put("layout/activity_sch_0", com.lorvavex.mirotapp.R.layout.activity_sch);
      sKeys.put("layout/activity_sch_setting_0", com.lorvavex.mirotapp.R.layout.activity_sch_setting);
      sKeys.put("layout/activity_setting_0", com.lorvavex.mirotapp.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.lorvavex.mirotapp.R.layout.activity_splash);
      sKeys.put("layout/activity_theme_0", com.lorvavex.mirotapp.R.layout.activity_theme);
      sKeys.put("layout/activity_theme_apply_0", com.lorvavex.mirotapp.R.layout.activity_theme_apply);
      sKeys.put("layout/activity_theme_picker_0", com.lorvavex.mirotapp.R.layout.activity_theme_picker);
      sKeys.put("layout/activity_unsubscribe_0", com.lorvavex.mirotapp.R.layout.activity_unsubscribe);
      sKeys.put("layout/fragment_device_ble_slide_item_0", com.lorvavex.mirotapp.R.layout.fragment_device_ble_slide_item);
      sKeys.put("layout/item_ctrl_button_0", com.lorvavex.mirotapp.R.layout.item_ctrl_button);
      sKeys.put("layout/item_ctrl_list_0", com.lorvavex.mirotapp.R.layout.item_ctrl_list);
      sKeys.put("layout/item_device_ble_0", com.lorvavex.mirotapp.R.layout.item_device_ble);
      sKeys.put("layout/item_device_wifi_0", com.lorvavex.mirotapp.R.layout.item_device_wifi);
      sKeys.put("layout/item_device_wifi_slide_0", com.lorvavex.mirotapp.R.layout.item_device_wifi_slide);
      sKeys.put("layout/item_event_log_list_0", com.lorvavex.mirotapp.R.layout.item_event_log_list);
      sKeys.put("layout/item_sch_list_0", com.lorvavex.mirotapp.R.layout.item_sch_list);
      sKeys.put("layout/layout_ctrl_value_select_0", com.lorvavex.mirotapp.R.layout.layout_ctrl_value_select);
      sKeys.put("layout/layout_slide_ble_menu_0", com.lorvavex.mirotapp.R.layout.layout_slide_ble_menu);
      sKeys.put("layout/layout_slide_wifi_menu_0", com.lorvavex.mirotapp.R.layout.layout_slide_wifi_menu);
    }
  }
}
