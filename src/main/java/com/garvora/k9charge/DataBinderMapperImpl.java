/*
 * Maps Android layout resource ids and root-view tags to concrete data-binding classes for the 52
 * layouts listed here, as a subclass of the data binding library's DataBinderMapper. A layout id
 * is first turned into a small private code through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that code, checks the root view's tag string and builds the matching *BindingImpl
 * with the given component. getLayoutId runs the other way, from a tag string to a layout id,
 * through the separate InnerLayoutIdLookup table, and convertBrIdToString reads the one-entry
 * InnerBrLookup table. The tables are static, filled in static initializers and not written
 * afterwards, and they must stay in step: each layout has one code, one entry in the id lookup,
 * one switch case and one tag entry.
 */
package com.garvora.k9charge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.databinding.ActivityAboutUsactivityBindingImpl;
import com.garvora.k9charge.databinding.ActivityChargeBindingImpl;
import com.garvora.k9charge.databinding.ActivityCitySelectBindingImpl;
import com.garvora.k9charge.databinding.ActivityCodeBindingImpl;
import com.garvora.k9charge.databinding.ActivityCollectBindingImpl;
import com.garvora.k9charge.databinding.ActivityCouponBindingImpl;
import com.garvora.k9charge.databinding.ActivityCustomerServiceCenterBindingImpl;
import com.garvora.k9charge.databinding.ActivityForgetPasswordBindingImpl;
import com.garvora.k9charge.databinding.ActivityLoginBindingImpl;
import com.garvora.k9charge.databinding.ActivityMainBindingImpl;
import com.garvora.k9charge.databinding.ActivityMeBalanceBindingImpl;
import com.garvora.k9charge.databinding.ActivityMeInfoBindingImpl;
import com.garvora.k9charge.databinding.ActivityMemberBindingImpl;
import com.garvora.k9charge.databinding.ActivityMessageBindingImpl;
import com.garvora.k9charge.databinding.ActivityModificationNameBindingImpl;
import com.garvora.k9charge.databinding.ActivityOpenTheRecordBindingImpl;
import com.garvora.k9charge.databinding.ActivityOpenedMemberBindingImpl;
import com.garvora.k9charge.databinding.ActivityOrderBindingImpl;
import com.garvora.k9charge.databinding.ActivityOrderInfoBindingImpl;
import com.garvora.k9charge.databinding.ActivityPay2BindingImpl;
import com.garvora.k9charge.databinding.ActivityPayBindingImpl;
import com.garvora.k9charge.databinding.ActivityPaySuccessBindingImpl;
import com.garvora.k9charge.databinding.ActivityPlantDetailsBindingImpl;
import com.garvora.k9charge.databinding.ActivityPriceDetailsBindingImpl;
import com.garvora.k9charge.databinding.ActivityPrivacyBindingImpl;
import com.garvora.k9charge.databinding.ActivityQuestionDetailBindingImpl;
import com.garvora.k9charge.databinding.ActivityRealNameAuthenticationBindingImpl;
import com.garvora.k9charge.databinding.ActivityRechargeBindingImpl;
import com.garvora.k9charge.databinding.ActivityScreenBindingImpl;
import com.garvora.k9charge.databinding.ActivitySearchBindingImpl;
import com.garvora.k9charge.databinding.ActivitySelectAddressBindingImpl;
import com.garvora.k9charge.databinding.ActivitySettingBindingImpl;
import com.garvora.k9charge.databinding.ActivityShareBindingImpl;
import com.garvora.k9charge.databinding.ActivityTerminalDetailsBindingImpl;
import com.garvora.k9charge.databinding.FragmentAllOrderBindingImpl;
import com.garvora.k9charge.databinding.FragmentChargingStationBindingImpl;
import com.garvora.k9charge.databinding.FragmentCommunityBindingImpl;
import com.garvora.k9charge.databinding.FragmentCompletedOrderBindingImpl;
import com.garvora.k9charge.databinding.FragmentHomeBindingImpl;
import com.garvora.k9charge.databinding.FragmentMeBindingImpl;
import com.garvora.k9charge.databinding.FragmentNoUseCouponBindingImpl;
import com.garvora.k9charge.databinding.FragmentPlantDetailsBindingImpl;
import com.garvora.k9charge.databinding.FragmentPlantHomeBindingImpl;
import com.garvora.k9charge.databinding.FragmentTerminalBindingImpl;
import com.garvora.k9charge.databinding.FragmentToBeChargedOrderBindingImpl;
import com.garvora.k9charge.databinding.FragmentUnderwayOrderBindingImpl;
import com.garvora.k9charge.databinding.FragmentUseCouponBindingImpl;
import com.garvora.k9charge.databinding.FragmentWelfareBindingImpl;
import com.garvora.k9charge.databinding.IncludeCommonBarBindingImpl;
import com.garvora.k9charge.databinding.IncludeCommonNavaBarBindingImpl;
import com.garvora.k9charge.databinding.IncludeCommonNavaBarImgBindingImpl;
import com.garvora.k9charge.databinding.IncludeCommonWhileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables below, so separate instances
 * behave the same and each result depends only on the arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These private codes for the switch in getDataBinder run from 1 to 52 with no gaps or repeats.
   * 0 is left free because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats that 0 as an unknown layout. A new layout needs the next free positive
   * number, since a repeated value would not compile as a second case label.
   */
  private static final int LAYOUT_ACTIVITYABOUTUSACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYCHARGE = 2;

  private static final int LAYOUT_ACTIVITYCITYSELECT = 3;

  private static final int LAYOUT_ACTIVITYCODE = 4;

  private static final int LAYOUT_ACTIVITYCOLLECT = 5;

  private static final int LAYOUT_ACTIVITYCOUPON = 6;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICECENTER = 7;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMEBALANCE = 11;

  private static final int LAYOUT_ACTIVITYMEINFO = 12;

  private static final int LAYOUT_ACTIVITYMEMBER = 13;

  private static final int LAYOUT_ACTIVITYMESSAGE = 14;

  private static final int LAYOUT_ACTIVITYMODIFICATIONNAME = 15;

  private static final int LAYOUT_ACTIVITYOPENTHERECORD = 16;

  private static final int LAYOUT_ACTIVITYOPENEDMEMBER = 17;

  private static final int LAYOUT_ACTIVITYORDER = 18;

  private static final int LAYOUT_ACTIVITYORDERINFO = 19;

  /**
   * activity_pay takes 20 and activity_pay2 takes 21, while the imports list the pay2 class first;
   * only the pairing of each code with its layout and its case matters, not this order.
   */
  private static final int LAYOUT_ACTIVITYPAY = 20;

  private static final int LAYOUT_ACTIVITYPAY2 = 21;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 22;

  private static final int LAYOUT_ACTIVITYPLANTDETAILS = 23;

  private static final int LAYOUT_ACTIVITYPRICEDETAILS = 24;

  private static final int LAYOUT_ACTIVITYPRIVACY = 25;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 26;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTHENTICATION = 27;

  private static final int LAYOUT_ACTIVITYRECHARGE = 28;

  private static final int LAYOUT_ACTIVITYSCREEN = 29;

  private static final int LAYOUT_ACTIVITYSEARCH = 30;

  private static final int LAYOUT_ACTIVITYSELECTADDRESS = 31;

  private static final int LAYOUT_ACTIVITYSETTING = 32;

  private static final int LAYOUT_ACTIVITYSHARE = 33;

  private static final int LAYOUT_ACTIVITYTERMINALDETAILS = 34;

  /**
   * Fragment layouts take 35 to 48, directly after the activity layouts; the numbers carry no
   * meaning beyond picking a switch case.
   */
  private static final int LAYOUT_FRAGMENTALLORDER = 35;

  private static final int LAYOUT_FRAGMENTCHARGINGSTATION = 36;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 37;

  private static final int LAYOUT_FRAGMENTCOMPLETEDORDER = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTME = 40;

  private static final int LAYOUT_FRAGMENTNOUSECOUPON = 41;

  private static final int LAYOUT_FRAGMENTPLANTDETAILS = 42;

  private static final int LAYOUT_FRAGMENTPLANTHOME = 43;

  private static final int LAYOUT_FRAGMENTTERMINAL = 44;

  private static final int LAYOUT_FRAGMENTTOBECHARGEDORDER = 45;

  private static final int LAYOUT_FRAGMENTUNDERWAYORDER = 46;

  private static final int LAYOUT_FRAGMENTUSECOUPON = 47;

  private static final int LAYOUT_FRAGMENTWELFARE = 48;

  /**
   * The include_common_* layouts, 49 to 52, go through the same tag check and binding construction
   * as the full screens, so the view passed for one of them must carry that layout's own tag.
   */
  private static final int LAYOUT_INCLUDECOMMONBAR = 49;

  private static final int LAYOUT_INCLUDECOMMONNAVABAR = 50;

  private static final int LAYOUT_INCLUDECOMMONNAVABARIMG = 51;

  private static final int LAYOUT_INCLUDECOMMONWHILE = 52;

  /**
   * Maps R.layout ids, which are large resource integers, to the dense 1..52 codes above; it is
   * sized for the 52 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Filled once when the class loads. A layout missing here gets code 0, and getDataBinder
    // returns null for it without reading the view's tag, even if a case and a tag entry exist for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_usactivity, LAYOUT_ACTIVITYABOUTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_select, LAYOUT_ACTIVITYCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service_center, LAYOUT_ACTIVITYCUSTOMERSERVICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_balance, LAYOUT_ACTIVITYMEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_info, LAYOUT_ACTIVITYMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modification_name, LAYOUT_ACTIVITYMODIFICATIONNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_the_record, LAYOUT_ACTIVITYOPENTHERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opened_member, LAYOUT_ACTIVITYOPENEDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_info, LAYOUT_ACTIVITYORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay2, LAYOUT_ACTIVITYPAY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plant_details, LAYOUT_ACTIVITYPLANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_details, LAYOUT_ACTIVITYPRICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_detail, LAYOUT_ACTIVITYQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_authentication, LAYOUT_ACTIVITYREALNAMEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen, LAYOUT_ACTIVITYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_address, LAYOUT_ACTIVITYSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terminal_details, LAYOUT_ACTIVITYTERMINALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_order, LAYOUT_FRAGMENTALLORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_station, LAYOUT_FRAGMENTCHARGINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_completed_order, LAYOUT_FRAGMENTCOMPLETEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_use_coupon, LAYOUT_FRAGMENTNOUSECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plant_details, LAYOUT_FRAGMENTPLANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plant_home, LAYOUT_FRAGMENTPLANTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal, LAYOUT_FRAGMENTTERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_to_be_charged_order, LAYOUT_FRAGMENTTOBECHARGEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_underway_order, LAYOUT_FRAGMENTUNDERWAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_use_coupon, LAYOUT_FRAGMENTUSECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_bar, LAYOUT_INCLUDECOMMONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_nava_bar, LAYOUT_INCLUDECOMMONNAVABAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_nava_bar_img, LAYOUT_INCLUDECOMMONNAVABARIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_while, LAYOUT_INCLUDECOMMONWHILE);
  }

  /**
   * Builds the binding for a single root view: the layout id picks a case, the view's tag must
   * match that layout's tag string exactly, and then the matching *BindingImpl is created with the
   * component and the view. For example, R.layout.activity_pay2 gives code 21, the tag must be
   * "layout/activity_pay2_0", and an ActivityPay2BindingImpl is returned; a tag of
   * "layout/activity_pay_0" there throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was not put in the lookup yields 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall to the final return null, so a view
    // without a tag is an error only for layouts this class knows.
    if(localizedLayoutId > 0) {
      // The tag is read only here, after the layout is known; the view is dereferenced at this
      // point, so a null view on this path ends in a NullPointerException.
      final Object tag = view.getTag();
      // A missing tag is reported as a plain RuntimeException, separate from the
      // IllegalArgumentException thrown below for a tag that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each code from 1 to 52 has a case, and each case either returns a new binding or throws.
      // Control would leave the switch only for a code with no case, and the lookup never produces
      // one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUSACTIVITY: {
          // equals is called on the string literal, so a tag that is not a String, such as an
          // Integer, just fails the match instead of throwing. The literal is the same key
          // InnerLayoutIdLookup maps back to R.layout.activity_about_usactivity.
          if ("layout/activity_about_usactivity_0".equals(tag)) {
            return new ActivityAboutUsactivityBindingImpl(component, view);
          }
          // The message names the expected layout and shows the received tag through string
          // concatenation, which calls toString on whatever object the tag is.
          throw new IllegalArgumentException("The tag for activity_about_usactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGE: {
          if ("layout/activity_charge_0".equals(tag)) {
            return new ActivityChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYSELECT: {
          if ("layout/activity_city_select_0".equals(tag)) {
            return new ActivityCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODE: {
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICECENTER: {
          if ("layout/activity_customer_service_center_0".equals(tag)) {
            return new ActivityCustomerServiceCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Like every case, this creates a fresh ActivityMainBindingImpl on each call and caches
        // nothing, so two calls on the same view build two binding objects.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEBALANCE: {
          if ("layout/activity_me_balance_0".equals(tag)) {
            return new ActivityMeBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEINFO: {
          if ("layout/activity_me_info_0".equals(tag)) {
            return new ActivityMeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFICATIONNAME: {
          if ("layout/activity_modification_name_0".equals(tag)) {
            return new ActivityModificationNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modification_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENTHERECORD: {
          if ("layout/activity_open_the_record_0".equals(tag)) {
            return new ActivityOpenTheRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_the_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENEDMEMBER: {
          if ("layout/activity_opened_member_0".equals(tag)) {
            return new ActivityOpenedMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opened_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERINFO: {
          if ("layout/activity_order_info_0".equals(tag)) {
            return new ActivityOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        // The pay2 case checks "layout/activity_pay2_0"; since "layout/activity_pay_0" belongs to
        // code 20, these two similar tags never select each other's binding class.
        case  LAYOUT_ACTIVITYPAY2: {
          if ("layout/activity_pay2_0".equals(tag)) {
            return new ActivityPay2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESS: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANTDETAILS: {
          if ("layout/activity_plant_details_0".equals(tag)) {
            return new ActivityPlantDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plant_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRICEDETAILS: {
          if ("layout/activity_price_details_0".equals(tag)) {
            return new ActivityPriceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_price_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
          if ("layout/activity_question_detail_0".equals(tag)) {
            return new ActivityQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEAUTHENTICATION: {
          if ("layout/activity_real_name_authentication_0".equals(tag)) {
            return new ActivityRealNameAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREEN: {
          if ("layout/activity_screen_0".equals(tag)) {
            return new ActivityScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTADDRESS: {
          if ("layout/activity_select_address_0".equals(tag)) {
            return new ActivitySelectAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMINALDETAILS: {
          if ("layout/activity_terminal_details_0".equals(tag)) {
            return new ActivityTerminalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terminal_details is invalid. Received: " + tag);
        }
        // Fragment layouts are handled exactly like activity layouts: the check looks only at the
        // layout id and the tag string, not at what kind of screen the view belongs to.
        case  LAYOUT_FRAGMENTALLORDER: {
          if ("layout/fragment_all_order_0".equals(tag)) {
            return new FragmentAllOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGINGSTATION: {
          if ("layout/fragment_charging_station_0".equals(tag)) {
            return new FragmentChargingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging_station is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITY: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new FragmentCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEDORDER: {
          if ("layout/fragment_completed_order_0".equals(tag)) {
            return new FragmentCompletedOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_completed_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOUSECOUPON: {
          if ("layout/fragment_no_use_coupon_0".equals(tag)) {
            return new FragmentNoUseCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_use_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANTDETAILS: {
          if ("layout/fragment_plant_details_0".equals(tag)) {
            return new FragmentPlantDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plant_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANTHOME: {
          if ("layout/fragment_plant_home_0".equals(tag)) {
            return new FragmentPlantHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plant_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINAL: {
          if ("layout/fragment_terminal_0".equals(tag)) {
            return new FragmentTerminalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOBECHARGEDORDER: {
          if ("layout/fragment_to_be_charged_order_0".equals(tag)) {
            return new FragmentToBeChargedOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_to_be_charged_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNDERWAYORDER: {
          if ("layout/fragment_underway_order_0".equals(tag)) {
            return new FragmentUnderwayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_underway_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSECOUPON: {
          if ("layout/fragment_use_coupon_0".equals(tag)) {
            return new FragmentUseCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_use_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
        // Included layouts are matched the same way; the view passed must itself carry
        // "layout/include_common_bar_0", so passing a view tagged for another layout throws here.
        case  LAYOUT_INCLUDECOMMONBAR: {
          if ("layout/include_common_bar_0".equals(tag)) {
            return new IncludeCommonBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_common_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOMMONNAVABAR: {
          if ("layout/include_common_nava_bar_0".equals(tag)) {
            return new IncludeCommonNavaBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_common_nava_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOMMONNAVABARIMG: {
          if ("layout/include_common_nava_bar_img_0".equals(tag)) {
            return new IncludeCommonNavaBarImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_common_nava_bar_img is invalid. Received: " + tag);
        }
        // Last case, code 52. A layout added after it needs code 53, an INTERNAL_LAYOUT_ID_LOOKUP
        // entry, a case like this one and a tag entry in InnerLayoutIdLookup, or one of the
        // lookups will miss it.
        case  LAYOUT_INCLUDECOMMONWHILE: {
          if ("layout/include_common_while_0".equals(tag)) {
            return new IncludeCommonWhileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_common_while is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // code returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views; only the first view's tag
   * is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the index views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id-to-code translation as in the single-view method, with 0 again meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels are listed. So for a known layout whose first view has a tag, control
      // passes through and the method returns null; the only other outcome is the exception from
      // the tag check.
      switch(localizedLayoutId) {
      }
    }
    // Returned for null or empty input, for unknown layouts, and for known layouts once the tag
    // check passes.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string into its R.layout id, with 0
   * meaning not found for a null or unlisted tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null gives the same 0 that a miss gives below.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive: "layout/fragment_me_0" finds R.layout.fragment_me,
    // while "layout/fragment_me" without the suffix gets null here and 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only a non-null Integer, so a miss cannot throw during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding variable id. Only id 0 is listed, so 0 gives "_all" and any
   * other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh base adapters mapper from the
   * data binding library; it is the only other mapper this one names.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name, DataBinderMapperImpl, is the same as this
    // class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a nested static class, it is
   * initialized and its table filled on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 names "_all" and is the only entry, matching the initial capacity of 1.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, initialized lazily like InnerBrLookup; each key is the
   * exact string that the matching getDataBinder case compares the tag against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 52 is only the HashMap's starting capacity, not a limit: later puts still succeed, and the
     * map may resize as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each key has the form "layout/<layout name>_0". The values are the same R.layout ids used
      // as keys in INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId followed by getDataBinder leads from
      // a tag to its binding.
      sKeys.put("layout/activity_about_usactivity_0", R.layout.activity_about_usactivity);
      sKeys.put("layout/activity_charge_0", R.layout.activity_charge);
      sKeys.put("layout/activity_city_select_0", R.layout.activity_city_select);
      sKeys.put("layout/activity_code_0", R.layout.activity_code);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_customer_service_center_0", R.layout.activity_customer_service_center);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_me_balance_0", R.layout.activity_me_balance);
      sKeys.put("layout/activity_me_info_0", R.layout.activity_me_info);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_modification_name_0", R.layout.activity_modification_name);
      sKeys.put("layout/activity_open_the_record_0", R.layout.activity_open_the_record);
      sKeys.put("layout/activity_opened_member_0", R.layout.activity_opened_member);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_order_info_0", R.layout.activity_order_info);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      // activity_pay2 has a key distinct from activity_pay's; a HashMap keeps only the last value
      // put for a key, so two layouts sharing a tag would both resolve to whichever was put later.
      sKeys.put("layout/activity_pay2_0", R.layout.activity_pay2);
      sKeys.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
      sKeys.put("layout/activity_plant_details_0", R.layout.activity_plant_details);
      sKeys.put("layout/activity_price_details_0", R.layout.activity_price_details);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_question_detail_0", R.layout.activity_question_detail);
      sKeys.put("layout/activity_real_name_authentication_0", R.layout.activity_real_name_authentication);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_screen_0", R.layout.activity_screen);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_address_0", R.layout.activity_select_address);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_terminal_details_0", R.layout.activity_terminal_details);
      sKeys.put("layout/fragment_all_order_0", R.layout.fragment_all_order);
      sKeys.put("layout/fragment_charging_station_0", R.layout.fragment_charging_station);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/fragment_completed_order_0", R.layout.fragment_completed_order);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_no_use_coupon_0", R.layout.fragment_no_use_coupon);
      sKeys.put("layout/fragment_plant_details_0", R.layout.fragment_plant_details);
      sKeys.put("layout/fragment_plant_home_0", R.layout.fragment_plant_home);
      sKeys.put("layout/fragment_terminal_0", R.layout.fragment_terminal);
      sKeys.put("layout/fragment_to_be_charged_order_0", R.layout.fragment_to_be_charged_order);
      sKeys.put("layout/fragment_underway_order_0", R.layout.fragment_underway_order);
      sKeys.put("layout/fragment_use_coupon_0", R.layout.fragment_use_coupon);
      sKeys.put("layout/fragment_welfare_0", R.layout.fragment_welfare);
      sKeys.put("layout/include_common_bar_0", R.layout.include_common_bar);
      sKeys.put("layout/include_common_nava_bar_0", R.layout.include_common_nava_bar);
      sKeys.put("layout/include_common_nava_bar_img_0", R.layout.include_common_nava_bar_img);
      // Last of the 52 entries, pairing with LAYOUT_INCLUDECOMMONWHILE = 52 among the codes above.
      sKeys.put("layout/include_common_while_0", R.layout.include_common_while);
    }
  }
}
