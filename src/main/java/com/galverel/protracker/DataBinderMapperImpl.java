/*
 * Maps layout resource ids and view tags to the binding classes for fifty data-bound layouts, and
 * maps binding-variable ids to their names. A layout id is first turned into a small local number
 * from 1 to 50 through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root
 * view's tag against the one string that layout expects before it constructs the binding.
 * getLayoutId works the other way, from a tag string back to a layout id through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All tables are
 * static and filled once by static initializers, so instances hold no state of their own.
 * collectDependencies returns two further mappers to be used alongside this one.
 */
package com.galverel.protracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.databinding.ActivityAddPunchEntryBindingImpl;
import com.galverel.protracker.databinding.ActivityAuthBindingImpl;
import com.galverel.protracker.databinding.ActivityClockinBindingImpl;
import com.galverel.protracker.databinding.ActivityDashboardBindingImpl;
import com.galverel.protracker.databinding.ActivityForgotBindingImpl;
import com.galverel.protracker.databinding.ActivityLoginBindingImpl;
import com.galverel.protracker.databinding.ActivityPayadminMsgBindingImpl;
import com.galverel.protracker.databinding.ActivityPtoHoursBindingImpl;
import com.galverel.protracker.databinding.ActivityPtoRequestReasonBindingImpl;
import com.galverel.protracker.databinding.ActivityQrCodeBindingImpl;
import com.galverel.protracker.databinding.ActivityRequestTimeOffBindingImpl;
import com.galverel.protracker.databinding.ActivityRtoBindingImpl;
import com.galverel.protracker.databinding.ActivityRtoSingleDateSelectionBindingImpl;
import com.galverel.protracker.databinding.ActivityScheduleBindingImpl;
import com.galverel.protracker.databinding.ActivitySignUpBindingImpl;
import com.galverel.protracker.databinding.ActivitySplashBindingImpl;
import com.galverel.protracker.databinding.ActivityTimeEntryBindingImpl;
import com.galverel.protracker.databinding.ActivityTimeEntryReasonBindingImpl;
import com.galverel.protracker.databinding.AlertAbsentTodayBindingImpl;
import com.galverel.protracker.databinding.AlertChallengeBindingImpl;
import com.galverel.protracker.databinding.AlertCommonBindingImpl;
import com.galverel.protracker.databinding.AlertComparativeBindingImpl;
import com.galverel.protracker.databinding.AlertEmpSelectionBindingImpl;
import com.galverel.protracker.databinding.AlertLateNoticeBindingImpl;
import com.galverel.protracker.databinding.AlertMsgBindingImpl;
import com.galverel.protracker.databinding.AlertPasswordChangeBindingImpl;
import com.galverel.protracker.databinding.AlertPtoBindingImpl;
import com.galverel.protracker.databinding.AlertPtoNewBindingImpl;
import com.galverel.protracker.databinding.AlertTimeEntryUpdateDeleteBindingImpl;
import com.galverel.protracker.databinding.AlertWoSelectionBindingImpl;
import com.galverel.protracker.databinding.AppBarDashboardBindingImpl;
import com.galverel.protracker.databinding.ContentDashboardBindingImpl;
import com.galverel.protracker.databinding.DialogDateRangeSelectionBindingImpl;
import com.galverel.protracker.databinding.DialogGroupInJobListSpinnerBindingImpl;
import com.galverel.protracker.databinding.DialogGroupOutJobListSpinnerBindingImpl;
import com.galverel.protracker.databinding.DialogJobListSpinnerBindingImpl;
import com.galverel.protracker.databinding.DrawerMenuLayoutBindingImpl;
import com.galverel.protracker.databinding.FragmentFhomeBindingImpl;
import com.galverel.protracker.databinding.FragmentFprofileBindingImpl;
import com.galverel.protracker.databinding.FragmentFrecentactivityBindingImpl;
import com.galverel.protracker.databinding.FragmentFsettingsBindingImpl;
import com.galverel.protracker.databinding.ItemDrewListBindingImpl;
import com.galverel.protracker.databinding.ItemDrewWoListBindingImpl;
import com.galverel.protracker.databinding.ItemHomeRvBindingImpl;
import com.galverel.protracker.databinding.ItemJobRvBindingImpl;
import com.galverel.protracker.databinding.ItemPayadminmsgRvBindingImpl;
import com.galverel.protracker.databinding.ItemPayreceiptListBindingImpl;
import com.galverel.protracker.databinding.ItemRecentRvBindingImpl;
import com.galverel.protracker.databinding.ItemScheduleRvBindingImpl;
import com.galverel.protracker.databinding.NavHeaderDashboardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides DataBinderMapper, and the tables below must agree with one another.
 * Adding a layout therefore takes four edits: a new constant, a lookup entry, a switch case with
 * its tag literal, and a reverse tag entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get yields 0 for an absent key and
   * getDataBinder treats 0 as not found. The constants are unique and run without gaps up to 50,
   * in alphabetical order of layout name. That order only aids reading, since the switch matches
   * by value.
   */
  private static final int LAYOUT_ACTIVITYADDPUNCHENTRY = 1;

  private static final int LAYOUT_ACTIVITYAUTH = 2;

  private static final int LAYOUT_ACTIVITYCLOCKIN = 3;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 4;

  private static final int LAYOUT_ACTIVITYFORGOT = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYPAYADMINMSG = 7;

  private static final int LAYOUT_ACTIVITYPTOHOURS = 8;

  private static final int LAYOUT_ACTIVITYPTOREQUESTREASON = 9;

  private static final int LAYOUT_ACTIVITYQRCODE = 10;

  private static final int LAYOUT_ACTIVITYREQUESTTIMEOFF = 11;

  private static final int LAYOUT_ACTIVITYRTO = 12;

  private static final int LAYOUT_ACTIVITYRTOSINGLEDATESELECTION = 13;

  private static final int LAYOUT_ACTIVITYSCHEDULE = 14;

  private static final int LAYOUT_ACTIVITYSIGNUP = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYTIMEENTRY = 17;

  private static final int LAYOUT_ACTIVITYTIMEENTRYREASON = 18;

  private static final int LAYOUT_ALERTABSENTTODAY = 19;

  private static final int LAYOUT_ALERTCHALLENGE = 20;

  private static final int LAYOUT_ALERTCOMMON = 21;

  private static final int LAYOUT_ALERTCOMPARATIVE = 22;

  private static final int LAYOUT_ALERTEMPSELECTION = 23;

  private static final int LAYOUT_ALERTLATENOTICE = 24;

  private static final int LAYOUT_ALERTMSG = 25;

  private static final int LAYOUT_ALERTPASSWORDCHANGE = 26;

  private static final int LAYOUT_ALERTPTO = 27;

  private static final int LAYOUT_ALERTPTONEW = 28;

  private static final int LAYOUT_ALERTTIMEENTRYUPDATEDELETE = 29;

  private static final int LAYOUT_ALERTWOSELECTION = 30;

  private static final int LAYOUT_APPBARDASHBOARD = 31;

  private static final int LAYOUT_CONTENTDASHBOARD = 32;

  private static final int LAYOUT_DIALOGDATERANGESELECTION = 33;

  private static final int LAYOUT_DIALOGGROUPINJOBLISTSPINNER = 34;

  private static final int LAYOUT_DIALOGGROUPOUTJOBLISTSPINNER = 35;

  private static final int LAYOUT_DIALOGJOBLISTSPINNER = 36;

  private static final int LAYOUT_DRAWERMENULAYOUT = 37;

  private static final int LAYOUT_FRAGMENTFHOME = 38;

  private static final int LAYOUT_FRAGMENTFPROFILE = 39;

  private static final int LAYOUT_FRAGMENTFRECENTACTIVITY = 40;

  private static final int LAYOUT_FRAGMENTFSETTINGS = 41;

  private static final int LAYOUT_ITEMDREWLIST = 42;

  private static final int LAYOUT_ITEMDREWWOLIST = 43;

  private static final int LAYOUT_ITEMHOMERV = 44;

  private static final int LAYOUT_ITEMJOBRV = 45;

  private static final int LAYOUT_ITEMPAYADMINMSGRV = 46;

  private static final int LAYOUT_ITEMPAYRECEIPTLIST = 47;

  private static final int LAYOUT_ITEMRECENTRV = 48;

  private static final int LAYOUT_ITEMSCHEDULERV = 49;

  private static final int LAYOUT_NAVHEADERDASHBOARD = 50;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 50 equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Filled once when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. The order of puts has no effect because SparseIntArray keeps its keys
    // sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_punch_entry, LAYOUT_ACTIVITYADDPUNCHENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clockin, LAYOUT_ACTIVITYCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot, LAYOUT_ACTIVITYFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payadmin_msg, LAYOUT_ACTIVITYPAYADMINMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pto_hours, LAYOUT_ACTIVITYPTOHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pto_request_reason, LAYOUT_ACTIVITYPTOREQUESTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_time_off, LAYOUT_ACTIVITYREQUESTTIMEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rto, LAYOUT_ACTIVITYRTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rto_single_date_selection, LAYOUT_ACTIVITYRTOSINGLEDATESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule, LAYOUT_ACTIVITYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_entry, LAYOUT_ACTIVITYTIMEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_entry_reason, LAYOUT_ACTIVITYTIMEENTRYREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_absent_today, LAYOUT_ALERTABSENTTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_challenge, LAYOUT_ALERTCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_common, LAYOUT_ALERTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_comparative, LAYOUT_ALERTCOMPARATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_emp_selection, LAYOUT_ALERTEMPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_late_notice, LAYOUT_ALERTLATENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_msg, LAYOUT_ALERTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_password_change, LAYOUT_ALERTPASSWORDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_pto, LAYOUT_ALERTPTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_pto_new, LAYOUT_ALERTPTONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_time_entry_update_delete, LAYOUT_ALERTTIMEENTRYUPDATEDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_wo_selection, LAYOUT_ALERTWOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_dashboard, LAYOUT_APPBARDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dashboard, LAYOUT_CONTENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_range_selection, LAYOUT_DIALOGDATERANGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group_in_job_list_spinner, LAYOUT_DIALOGGROUPINJOBLISTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group_out_job_list_spinner, LAYOUT_DIALOGGROUPOUTJOBLISTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_job_list_spinner, LAYOUT_DIALOGJOBLISTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_layout, LAYOUT_DRAWERMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fhome, LAYOUT_FRAGMENTFHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fprofile, LAYOUT_FRAGMENTFPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frecentactivity, LAYOUT_FRAGMENTFRECENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fsettings, LAYOUT_FRAGMENTFSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drew_list, LAYOUT_ITEMDREWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drew_wo_list, LAYOUT_ITEMDREWWOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rv, LAYOUT_ITEMHOMERV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job_rv, LAYOUT_ITEMJOBRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payadminmsg_rv, LAYOUT_ITEMPAYADMINMSGRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payreceipt_list, LAYOUT_ITEMPAYRECEIPTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_rv, LAYOUT_ITEMRECENTRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_rv, LAYOUT_ITEMSCHEDULERV);
    // Fifty puts cover the fifty constants. A layout whose put is missing would look up as 0, and
    // its switch case could never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_dashboard, LAYOUT_NAVHEADERDASHBOARD);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id picks a case, and the view's
   * tag must equal the exact string that case expects; any other tag throws rather than returning
   * a binding of the wrong type.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0 here, for example a layout from another module, and the
    // whole switch is then skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts need a tag. An unknown id goes straight to the null at the end without
    // touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object. A tag that is not a String can never equal any literal
      // below, so it ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A missing tag fails fast with a RuntimeException for every known layout, before the switch
      // runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape. Trace: a view inflated from activity_add_punch_entry
        // gives local number 1. If its tag is "layout/activity_add_punch_entry_0", a new
        // ActivityAddPunchEntryBindingImpl wraps it; a tag such as "layout/activity_auth_0"
        // reaches the throw below.
        case  LAYOUT_ACTIVITYADDPUNCHENTRY: {
          // The literal is the receiver of equals, so the comparison is exact and case-sensitive,
          // and it does not throw whatever type the tag has.
          if ("layout/activity_add_punch_entry_0".equals(tag)) {
            return new ActivityAddPunchEntryBindingImpl(component, view);
          }
          // Each case throws instead of breaking, so no case falls through into the next one or
          // reaches the null return. The message embeds the tag through string concatenation.
          throw new IllegalArgumentException("The tag for activity_add_punch_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKIN: {
          if ("layout/activity_clockin_0".equals(tag)) {
            return new ActivityClockinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clockin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOT: {
          if ("layout/activity_forgot_0".equals(tag)) {
            return new ActivityForgotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYADMINMSG: {
          if ("layout/activity_payadmin_msg_0".equals(tag)) {
            return new ActivityPayadminMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payadmin_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPTOHOURS: {
          if ("layout/activity_pto_hours_0".equals(tag)) {
            return new ActivityPtoHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pto_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPTOREQUESTREASON: {
          if ("layout/activity_pto_request_reason_0".equals(tag)) {
            return new ActivityPtoRequestReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pto_request_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qr_code_0".equals(tag)) {
            return new ActivityQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTTIMEOFF: {
          if ("layout/activity_request_time_off_0".equals(tag)) {
            return new ActivityRequestTimeOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_time_off is invalid. Received: " + tag);
        }
        // activity_rto and activity_rto_single_date_selection share a prefix. Because equals
        // compares whole strings, "layout/activity_rto_0" matches only case 12 and never case 13.
        case  LAYOUT_ACTIVITYRTO: {
          if ("layout/activity_rto_0".equals(tag)) {
            return new ActivityRtoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rto is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRTOSINGLEDATESELECTION: {
          if ("layout/activity_rto_single_date_selection_0".equals(tag)) {
            return new ActivityRtoSingleDateSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rto_single_date_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULE: {
          if ("layout/activity_schedule_0".equals(tag)) {
            return new ActivityScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMEENTRY: {
          if ("layout/activity_time_entry_0".equals(tag)) {
            return new ActivityTimeEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMEENTRYREASON: {
          if ("layout/activity_time_entry_reason_0".equals(tag)) {
            return new ActivityTimeEntryReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_entry_reason is invalid. Received: " + tag);
        }
        // Cases 19 to 30 handle the alert layouts. As everywhere in this switch, each call
        // constructs a new binding and nothing is cached in this mapper.
        case  LAYOUT_ALERTABSENTTODAY: {
          if ("layout/alert_absent_today_0".equals(tag)) {
            return new AlertAbsentTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_absent_today is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTCHALLENGE: {
          if ("layout/alert_challenge_0".equals(tag)) {
            return new AlertChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTCOMMON: {
          if ("layout/alert_common_0".equals(tag)) {
            return new AlertCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTCOMPARATIVE: {
          if ("layout/alert_comparative_0".equals(tag)) {
            return new AlertComparativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_comparative is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTEMPSELECTION: {
          if ("layout/alert_emp_selection_0".equals(tag)) {
            return new AlertEmpSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_emp_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTLATENOTICE: {
          if ("layout/alert_late_notice_0".equals(tag)) {
            return new AlertLateNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_late_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTMSG: {
          if ("layout/alert_msg_0".equals(tag)) {
            return new AlertMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTPASSWORDCHANGE: {
          if ("layout/alert_password_change_0".equals(tag)) {
            return new AlertPasswordChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_password_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTPTO: {
          if ("layout/alert_pto_0".equals(tag)) {
            return new AlertPtoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_pto is invalid. Received: " + tag);
        }
        // alert_pto and alert_pto_new are separate layouts with separate binding classes. A view
        // inflated from one but passed with the other's id fails the tag check and throws.
        case  LAYOUT_ALERTPTONEW: {
          if ("layout/alert_pto_new_0".equals(tag)) {
            return new AlertPtoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_pto_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTTIMEENTRYUPDATEDELETE: {
          if ("layout/alert_time_entry_update_delete_0".equals(tag)) {
            return new AlertTimeEntryUpdateDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_time_entry_update_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTWOSELECTION: {
          if ("layout/alert_wo_selection_0".equals(tag)) {
            return new AlertWoSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_wo_selection is invalid. Received: " + tag);
        }
        // app_bar_dashboard, content_dashboard and nav_header_dashboard each have their own case
        // and tag, separate from activity_dashboard. Each root view is checked only against its
        // own literal.
        case  LAYOUT_APPBARDASHBOARD: {
          if ("layout/app_bar_dashboard_0".equals(tag)) {
            return new AppBarDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDASHBOARD: {
          if ("layout/content_dashboard_0".equals(tag)) {
            return new ContentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATERANGESELECTION: {
          if ("layout/dialog_date_range_selection_0".equals(tag)) {
            return new DialogDateRangeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_range_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGROUPINJOBLISTSPINNER: {
          if ("layout/dialog_group_in_job_list_spinner_0".equals(tag)) {
            return new DialogGroupInJobListSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group_in_job_list_spinner is invalid. Received: " + tag);
        }
        // The group-in and group-out spinner dialogs differ by one word in their tags, and the
        // exact equals comparison keeps them apart.
        case  LAYOUT_DIALOGGROUPOUTJOBLISTSPINNER: {
          if ("layout/dialog_group_out_job_list_spinner_0".equals(tag)) {
            return new DialogGroupOutJobListSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group_out_job_list_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGJOBLISTSPINNER: {
          if ("layout/dialog_job_list_spinner_0".equals(tag)) {
            return new DialogJobListSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_job_list_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERMENULAYOUT: {
          if ("layout/drawer_menu_layout_0".equals(tag)) {
            return new DrawerMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_menu_layout is invalid. Received: " + tag);
        }
        // Cases 38 to 41 handle the fragment layouts in the same way. Only the tag of the view
        // passed in is read, never that of any enclosing layout, so a fragment's root view needs
        // its own tag.
        case  LAYOUT_FRAGMENTFHOME: {
          if ("layout/fragment_fhome_0".equals(tag)) {
            return new FragmentFhomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fhome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPROFILE: {
          if ("layout/fragment_fprofile_0".equals(tag)) {
            return new FragmentFprofileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRECENTACTIVITY: {
          if ("layout/fragment_frecentactivity_0".equals(tag)) {
            return new FragmentFrecentactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frecentactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFSETTINGS: {
          if ("layout/fragment_fsettings_0".equals(tag)) {
            return new FragmentFsettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fsettings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDREWLIST: {
          if ("layout/item_drew_list_0".equals(tag)) {
            return new ItemDrewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drew_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDREWWOLIST: {
          if ("layout/item_drew_wo_list_0".equals(tag)) {
            return new ItemDrewWoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drew_wo_list is invalid. Received: " + tag);
        }
        // Row layouts at 44 to 49 are handled exactly like screens. Each call builds a new
        // instance, so any reuse of a row's binding is left to the caller.
        case  LAYOUT_ITEMHOMERV: {
          if ("layout/item_home_rv_0".equals(tag)) {
            return new ItemHomeRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBRV: {
          if ("layout/item_job_rv_0".equals(tag)) {
            return new ItemJobRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYADMINMSGRV: {
          if ("layout/item_payadminmsg_rv_0".equals(tag)) {
            return new ItemPayadminmsgRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payadminmsg_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYRECEIPTLIST: {
          if ("layout/item_payreceipt_list_0".equals(tag)) {
            return new ItemPayreceiptListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payreceipt_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTRV: {
          if ("layout/item_recent_rv_0".equals(tag)) {
            return new ItemRecentRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULERV: {
          if ("layout/item_schedule_rv_0".equals(tag)) {
            return new ItemScheduleRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_rv is invalid. Received: " + tag);
        }
        // Local number 50 is the last one and equals the capacity given to both layout tables.
        case  LAYOUT_NAVHEADERDASHBOARD: {
          if ("layout/nav_header_dashboard_0".equals(tag)) {
            return new NavHeaderDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_dashboard is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this mapper. Returning null tells the caller
    // that this mapper has no binding for that id.
    return null;
  }

  /**
   * Overload for a layout given as several root views; only views[0] is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when it
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must still carry a tag, or this throws. There is no switch
    // here, so every path that does not throw returns null and none of the fifty layouts gets a
    // binding through this overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, using the holder table below.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here means InnerLayoutIdLookup is never touched for a null tag, so a null tag
    // never triggers that class's initialization. 0 is the not-found value, as with the local
    // numbers.
    if (tag == null) {
      return 0;
    }
    // The first reference to sKeys initializes InnerLayoutIdLookup. For example,
    // "layout/alert_msg_0" yields R.layout.alert_msg, while "layout/alert_msg_1" is absent and
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null, so an unknown tag cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup. Ids outside 0 to 13 get null
   * from SparseArray.get, and that null goes straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding exactly two mappers: the androidx base adapters mapper
   * and a mapper from a second library package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.labters.imagestackviewer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names by id. As a nested static class it is initialized on first access
   * to sKeys, which happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 14 matches ids 0 through 13 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 holds "_all", apart from the named variables. The names from id 1 on are in ASCII
      // sort order, which is why "payReceiptModel" (9) comes before "payadminmsg_listener" (10).
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "dash_listener");
      sKeys.put(3, "item");
      sKeys.put(4, "itemsList");
      sKeys.put(5, "listener");
      sKeys.put(6, "menu_listener");
      sKeys.put(7, "model");
      sKeys.put(8, "modelAdapter");
      sKeys.put(9, "payReceiptModel");
      sKeys.put(10, "payadminmsg_listener");
      sKeys.put(11, "recent_listener");
      // viewModal and viewModel are two separate names with ids 12 and 13. A lookup of 12 returns
      // "viewModal" exactly as stored.
      sKeys.put(12, "viewModal");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * Tag-to-layout table read only by getLayoutId. Like InnerBrLookup, it is loaded on first use
   * rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity hint 50 for fifty tags. The keys are exactly the literals tested in getDataBinder,
     * so the two places must change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Every tag ends in _0 and pairs with the same R.layout id as its switch case. For example,
      // "layout/activity_add_punch_entry_0" maps to R.layout.activity_add_punch_entry, whose local
      // number is 1.
      sKeys.put("layout/activity_add_punch_entry_0", R.layout.activity_add_punch_entry);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_clockin_0", R.layout.activity_clockin);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_forgot_0", R.layout.activity_forgot);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_payadmin_msg_0", R.layout.activity_payadmin_msg);
      sKeys.put("layout/activity_pto_hours_0", R.layout.activity_pto_hours);
      sKeys.put("layout/activity_pto_request_reason_0", R.layout.activity_pto_request_reason);
      sKeys.put("layout/activity_qr_code_0", R.layout.activity_qr_code);
      sKeys.put("layout/activity_request_time_off_0", R.layout.activity_request_time_off);
      sKeys.put("layout/activity_rto_0", R.layout.activity_rto);
      sKeys.put("layout/activity_rto_single_date_selection_0", R.layout.activity_rto_single_date_selection);
      sKeys.put("layout/activity_schedule_0", R.layout.activity_schedule);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_time_entry_0", R.layout.activity_time_entry);
      sKeys.put("layout/activity_time_entry_reason_0", R.layout.activity_time_entry_reason);
      sKeys.put("layout/alert_absent_today_0", R.layout.alert_absent_today);
      sKeys.put("layout/alert_challenge_0", R.layout.alert_challenge);
      sKeys.put("layout/alert_common_0", R.layout.alert_common);
      sKeys.put("layout/alert_comparative_0", R.layout.alert_comparative);
      sKeys.put("layout/alert_emp_selection_0", R.layout.alert_emp_selection);
      sKeys.put("layout/alert_late_notice_0", R.layout.alert_late_notice);
      sKeys.put("layout/alert_msg_0", R.layout.alert_msg);
      sKeys.put("layout/alert_password_change_0", R.layout.alert_password_change);
      sKeys.put("layout/alert_pto_0", R.layout.alert_pto);
      sKeys.put("layout/alert_pto_new_0", R.layout.alert_pto_new);
      sKeys.put("layout/alert_time_entry_update_delete_0", R.layout.alert_time_entry_update_delete);
      sKeys.put("layout/alert_wo_selection_0", R.layout.alert_wo_selection);
      sKeys.put("layout/app_bar_dashboard_0", R.layout.app_bar_dashboard);
      sKeys.put("layout/content_dashboard_0", R.layout.content_dashboard);
      sKeys.put("layout/dialog_date_range_selection_0", R.layout.dialog_date_range_selection);
      sKeys.put("layout/dialog_group_in_job_list_spinner_0", R.layout.dialog_group_in_job_list_spinner);
      sKeys.put("layout/dialog_group_out_job_list_spinner_0", R.layout.dialog_group_out_job_list_spinner);
      sKeys.put("layout/dialog_job_list_spinner_0", R.layout.dialog_job_list_spinner);
      sKeys.put("layout/drawer_menu_layout_0", R.layout.drawer_menu_layout);
      sKeys.put("layout/fragment_fhome_0", R.layout.fragment_fhome);
      sKeys.put("layout/fragment_fprofile_0", R.layout.fragment_fprofile);
      sKeys.put("layout/fragment_frecentactivity_0", R.layout.fragment_frecentactivity);
      sKeys.put("layout/fragment_fsettings_0", R.layout.fragment_fsettings);
      sKeys.put("layout/item_drew_list_0", R.layout.item_drew_list);
      sKeys.put("layout/item_drew_wo_list_0", R.layout.item_drew_wo_list);
      sKeys.put("layout/item_home_rv_0", R.layout.item_home_rv);
      sKeys.put("layout/item_job_rv_0", R.layout.item_job_rv);
      sKeys.put("layout/item_payadminmsg_rv_0", R.layout.item_payadminmsg_rv);
      sKeys.put("layout/item_payreceipt_list_0", R.layout.item_payreceipt_list);
      sKeys.put("layout/item_recent_rv_0", R.layout.item_recent_rv);
      sKeys.put("layout/item_schedule_rv_0", R.layout.item_schedule_rv);
      // Last of the fifty entries. A tag left out here makes getLayoutId return 0 for it, even
      // though getDataBinder would still accept that tag.
      sKeys.put("layout/nav_header_dashboard_0", R.layout.nav_header_dashboard);
    }
  }
}
