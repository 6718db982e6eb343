/*
 * Maps Android layout resource ids to the data-binding classes that wrap their inflated views, and
 * serves that mapping to the data-binding runtime. A static table turns each R.layout id into a
 * dense local number from 1 to 80. getDataBinder looks that number up, checks that the root view
 * carries a tag of the form "layout/<name>_0", and hands off to one of two factory methods, split
 * at 50, which build the matching binding. getLayoutId runs the reverse path, from a tag back to a
 * layout id, by reflection on R.layout, and collectDependencies supplies mappers from other
 * packages. The only shared state is the static table, which is filled once when the class loads
 * and only read afterwards.
 */
package com.dravibex.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.databinding.ComplaintActivityBindingImpl;
import com.dravibex.driver.databinding.ExpandableOrderBindingImpl;
import com.dravibex.driver.databinding.GuideBindingImpl;
import com.dravibex.driver.databinding.NearByDriversBindingImpl;
import com.dravibex.driver.databinding.NaviBindingImpl;
import com.dravibex.driver.databinding.NearByDriverListFragmentBindingImpl;
import com.dravibex.driver.databinding.NearByDriverMapFragmentBindingImpl;
import com.dravibex.driver.databinding.LaunchBindingImpl;
import com.dravibex.driver.databinding.ChatActivityBindingImpl;
import com.dravibex.driver.databinding.MapLocationBindingImpl;
import com.dravibex.driver.databinding.LocationHomeBindingImpl;
import com.dravibex.driver.databinding.InputPhoneBindingImpl;
import com.dravibex.driver.databinding.InputPwdBindingImpl;
import com.dravibex.driver.databinding.SetPwdBindingImpl;
import com.dravibex.driver.databinding.RefreshRecyclerBindingImpl;
import com.dravibex.driver.databinding.VerificationCodeActivityBinding;
import com.dravibex.driver.databinding.MainActivityBinding;
import com.dravibex.driver.databinding.MainFragmentBinding;
import com.dravibex.driver.databinding.MyFragmentBinding2;
import com.dravibex.driver.databinding.OrderFragmentBinding2;
import com.dravibex.driver.databinding.EvaluateActivityBinding;
import com.dravibex.driver.databinding.MyInfoActivityBinding;
import com.dravibex.driver.databinding.DetectionBinding;
import com.dravibex.driver.databinding.WalletBinding;
import com.dravibex.driver.databinding.AdviceFeedBackBinding;
import com.dravibex.driver.databinding.ComplaintItemBinding;
import com.dravibex.driver.databinding.ComplaintsHistoryBinding;
import com.dravibex.driver.databinding.AssessmentBinding;
import com.dravibex.driver.databinding.HelpActivityBinding;
import com.dravibex.driver.databinding.RefreshListActivityBinding;
import com.dravibex.driver.databinding.SystemMsgDetailsActivityBinding;
import com.dravibex.driver.databinding.ChangePhoneActivityBinding;
import com.dravibex.driver.databinding.ChangePwdActivityBinding;
import com.dravibex.driver.databinding.ContactUsActivityBinding;
import com.dravibex.driver.databinding.NaviSetActivityBinding;
import com.dravibex.driver.databinding.SetActivityBinding;
import com.dravibex.driver.databinding.AcceptOrderModeBindingImpl;
import com.dravibex.driver.databinding.CreateDjOrderBindingImpl;
import com.dravibex.driver.databinding.CreateZxOrderBindingImpl;
import com.dravibex.driver.databinding.JourneyNaviBindingImpl;
import com.dravibex.driver.databinding.OrderCostDetailsBindingImpl;
import com.dravibex.driver.databinding.OrderDetailsActivityBinding;
import com.dravibex.driver.databinding.OrderJourneyActivityBinding;
import com.dravibex.driver.databinding.NaviFragmentBinding;
import com.dravibex.driver.databinding.RefreshListActivityBinding2;
import com.dravibex.driver.databinding.OrderSettlementActivityBinding;
import com.dravibex.driver.databinding.TakeOrderActivityBinding;
import com.dravibex.driver.databinding.AcceptOrderModeAllFragmentBinding2;
import com.dravibex.driver.databinding.AcceptOrderModeAppointmentFragmentBinding;
import com.dravibex.driver.databinding.AcceptOrderModeOptionalFragmentBinding;
import com.dravibex.driver.databinding.DjInputInfoFragmentBinding;
import com.dravibex.driver.databinding.DjScanQrCodeFragmentBinding;
import com.dravibex.driver.databinding.PickAddressActivityBinding;
import com.dravibex.driver.databinding.PickCityBindingImpl;
import com.dravibex.driver.databinding.PickCitySearchResultFragmentBinding;
import com.dravibex.driver.databinding.HomeFragmentBinding;
import com.dravibex.driver.databinding.HotCityFragmentBinding;
import com.dravibex.driver.databinding.StepPagerFragmentBinding;
import com.dravibex.driver.databinding.ApplyStatusBinding;
import com.dravibex.driver.databinding.PhotoUploadFragmentBinding;
import com.dravibex.driver.databinding.DriverCertBinding;
import com.dravibex.driver.databinding.CarInfoBinding;
import com.dravibex.driver.databinding.BankListBinding;
import com.dravibex.driver.databinding.RefreshListBinding3;
import com.dravibex.driver.databinding.WithdrawDetailBinding;
import com.dravibex.driver.databinding.WithdrawBinding;
import com.dravibex.driver.databinding.OrderJourneyListPanelHeaderItemBinding;
import com.dravibex.driver.databinding.CreateZxOrderChooseLineItemBinding;
import com.dravibex.driver.databinding.ToastAcceptOrderBinding2;
import com.dravibex.driver.databinding.MainCyDispatchItemBinding;
import com.dravibex.driver.databinding.MainCyOrderItemBinding;
import com.dravibex.driver.databinding.MainCySysItemBinding;
import com.dravibex.driver.databinding.MySysItemBinding;
import com.dravibex.driver.databinding.PickAddressItemBinding;
import com.dravibex.driver.databinding.TakeOrderDataItemBinding;
import com.dravibex.driver.databinding.TakeOrderMapItemBinding;
import com.dravibex.driver.databinding.JourneyListTopMenuBinding;
import com.dravibex.driver.databinding.HomeBinding;
import com.dravibex.driver.databinding.BillActivityBinding;
import com.dravibex.driver.databinding.AppTitlebarBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each mapped layout has exactly one binding class, chosen by its case in createBindingsPart1 or
 * createBindingsPart2. To add a layout, add a constant, a table entry and a case in the part its
 * number falls into. Without the table entry, getDataBinder returns null for the layout. Without
 * the case, the part's switch finds no match and also returns null.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Local numbers run densely from 1 to 80 and must stay above 0, because SparseIntArray.get
     * returns 0 for a key it does not hold; that 0 is how getDataBinder and getLayoutId recognize
     * a layout this class does not map. Each number is also a case label in one of the factory
     * switches, so two constants with the same value in one switch would be rejected as duplicate
     * labels.
     */
    private static final int LAYOUT_APPSMARTREFRESHOFRECYCLERVIEW = 1;
    private static final int LAYOUT_APPTITLEBAR = 2;
    private static final int LAYOUT_ITEMCREATEZXORDERNEWCHOOSELINE = 3;
    private static final int LAYOUT_ITEMMAINCYDISPATCH = 4;
    private static final int LAYOUT_ITEMMAINCYORDER = 5;
    private static final int LAYOUT_ITEMMAINCYSYS = 6;
    private static final int LAYOUT_ITEMMYSYS = 7;
    private static final int LAYOUT_ITEMPICKADDRESSS = 8;
    private static final int LAYOUT_ITEMTAKEORDERDATA = 9;
    private static final int LAYOUT_ITEMTAKEORDERMAP = 10;
    private static final int LAYOUT_LAYOUTORDERJOURNEYLISTTOPMENU = 11;
    private static final int LAYOUT_MAINCYREGISTEREDRECYCLERVIEWHEADERITEM = 12;
    private static final int LAYOUT_MODULEBILLACTBILL = 13;
    private static final int LAYOUT_MODULECOMPLAINTACTCOMPLAINT = 14;
    private static final int LAYOUT_MODULECOMPLAINTACTCOMPLAINTDETAILS = 15;
    private static final int LAYOUT_MODULEDRIVERACTNEARBYDRIVERS = 16;
    private static final int LAYOUT_MODULEDRIVERDISPATCHACTDRIVERDISPATCH = 17;
    private static final int LAYOUT_MODULEDRIVERFRAGLIST = 18;
    private static final int LAYOUT_MODULEDRIVERFRAGMAP = 19;
    private static final int LAYOUT_MODULEGUIDEACTLAUNCH = 20;
    private static final int LAYOUT_MODULEIMACTCHAT = 21;
    private static final int LAYOUT_MODULEIMMAPACTMAPBROWSE = 22;
    private static final int LAYOUT_MODULEIMMAPACTMAPPICKER = 23;
    private static final int LAYOUT_MODULELOGINACTINPUTPHONE = 24;
    private static final int LAYOUT_MODULELOGINACTINPUTPWD = 25;
    private static final int LAYOUT_MODULELOGINACTSETPWD = 26;
    private static final int LAYOUT_MODULELOGINACTVERIFICATIONCODE = 27;
    private static final int LAYOUT_MODULEMAINACTMAIN = 28;
    private static final int LAYOUT_MODULEMAINFRAGMAIN = 29;
    private static final int LAYOUT_MODULEMAINFRAGMY = 30;
    private static final int LAYOUT_MODULEMAINFRAGORDER = 31;
    private static final int LAYOUT_MODULEMYACTEVALUATE = 32;
    private static final int LAYOUT_MODULEMYACTMYINFO = 33;
    private static final int LAYOUT_MODULEMYACTORDERDETECTION = 34;
    private static final int LAYOUT_MODULEMYACTWALLET = 35;
    private static final int LAYOUT_MODULEMYADVICEACTADVICEFEEDBACK = 36;
    private static final int LAYOUT_MODULEMYADVICEACTCOMPLAINTSDETAILS = 37;
    private static final int LAYOUT_MODULEMYADVICEACTCOMPLAINTSHISTORY = 38;
    private static final int LAYOUT_MODULEMYASSESSMENTACTASSESSMENT = 39;
    private static final int LAYOUT_MODULEMYHELPACTHELP = 40;
    private static final int LAYOUT_MODULEMYMSGACTSYSTEMMSG = 41;
    private static final int LAYOUT_MODULEMYMSGACTSYSTEMMSGDETAILS = 42;
    private static final int LAYOUT_MODULEMYSETACTCHANGEPHONE = 43;
    private static final int LAYOUT_MODULEMYSETACTCHANGEPWD = 44;
    private static final int LAYOUT_MODULEMYSETACTCONTACTUS = 45;
    private static final int LAYOUT_MODULEMYSETACTNAVISET = 46;
    private static final int LAYOUT_MODULEMYSETACTSET = 47;
    private static final int LAYOUT_MODULEORDERACTACCEPTORDERMODE = 48;
    private static final int LAYOUT_MODULEORDERACTCREATEDJORDER = 49;
    /**
     * 50 is the highest number createBindingsPart1 handles, since (50 - 1) / 50 is 0.
     */
    private static final int LAYOUT_MODULEORDERACTCREATEZXORDER = 50;
    /**
     * 51 is the first number past the first group of 50, so this layout and every later constant
     * are built in createBindingsPart2.
     */
    private static final int LAYOUT_MODULEORDERACTJOURNEYNAVI = 51;
    private static final int LAYOUT_MODULEORDERACTORDERCOSTDETIALS = 52;
    private static final int LAYOUT_MODULEORDERACTORDERDETAILS = 53;
    private static final int LAYOUT_MODULEORDERACTORDERJOURNEY = 54;
    private static final int LAYOUT_MODULEORDERACTORDERJOURNEYLIST = 55;
    private static final int LAYOUT_MODULEORDERACTORDERLIST = 56;
    private static final int LAYOUT_MODULEORDERACTORDERSETTLEMENT = 57;
    private static final int LAYOUT_MODULEORDERACTTAKEORDER = 58;
    private static final int LAYOUT_MODULEORDERFRAGACCEPTORDERMODEALL = 59;
    private static final int LAYOUT_MODULEORDERFRAGACCEPTORDERMODEAPPOINTMENT = 60;
    private static final int LAYOUT_MODULEORDERFRAGACCEPTORDERMODEOPTIONAL = 61;
    private static final int LAYOUT_MODULEORDERFRAGDJINPUTINFO = 62;
    private static final int LAYOUT_MODULEORDERFRAGDJSCANQRCODE = 63;
    private static final int LAYOUT_MODULEPICKADDRESSACTPICKADDRESS = 64;
    private static final int LAYOUT_MODULEPICKADDRESSACTPICKCITY = 65;
    private static final int LAYOUT_MODULEPICKADDRESSFRAGSEARCHRESULT = 66;
    private static final int LAYOUT_MODULEREGISTERACTDRIVERSREGISTER = 67;
    private static final int LAYOUT_MODULEREGISTERACTREGISTERCAR = 68;
    private static final int LAYOUT_MODULEREGISTERACTREGISTERINFO = 69;
    private static final int LAYOUT_MODULEREGISTERACTREGISTERREVIEWDETAILS = 70;
    private static final int LAYOUT_MODULEREGISTERFRAGCARINFO = 71;
    private static final int LAYOUT_MODULEREGISTERFRAGPERSONINFO = 72;
    private static final int LAYOUT_MODULEREGISTERFRAGSUBMITREVIEW = 73;
    private static final int LAYOUT_MODULEWALLETACTCHOOSEBANK = 74;
    private static final int LAYOUT_MODULEWALLETACTPRESENTRECORD = 75;
    private static final int LAYOUT_MODULEWALLETACTRECORDDETAIL = 76;
    private static final int LAYOUT_MODULEWALLETACTWITHDRAW = 77;
    private static final int LAYOUT_ORDERJOURNEYLISTPANELHEADERITEM = 78;
    private static final int LAYOUT_TOASTACCEPTORDER = 79;
    /**
     * This entry follows the alphabetical run of the others and takes the next free number, 80.
     */
    private static final int LAYOUT_MODULEGUIDEACTGUIDE = 80;

    /**
     * The 79 passed here is only a starting capacity; SparseIntArray grows on put, so all 80
     * entries below fit. Keys are R.layout resource ids and values are the local numbers declared
     * above.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(79);

    static {
        // The static block runs once, when the class is first loaded, before any lookup can use
        // the table. A layout missing from these puts counts as unmapped everywhere in the class,
        // even if it has a constant and a case.
        layoutIds.put(com.dravibex.driver.R.layout.app_smartrefresh_of_recyclerview, LAYOUT_APPSMARTREFRESHOFRECYCLERVIEW);
        layoutIds.put(com.dravibex.driver.R.layout.app_titlebar, LAYOUT_APPTITLEBAR);
        layoutIds.put(com.dravibex.driver.R.layout.item_createzxordernew_chooseline, LAYOUT_ITEMCREATEZXORDERNEWCHOOSELINE);
        layoutIds.put(com.dravibex.driver.R.layout.item_main_cy_dispatch, LAYOUT_ITEMMAINCYDISPATCH);
        layoutIds.put(com.dravibex.driver.R.layout.item_main_cy_order, LAYOUT_ITEMMAINCYORDER);
        layoutIds.put(com.dravibex.driver.R.layout.item_main_cy_sys, LAYOUT_ITEMMAINCYSYS);
        layoutIds.put(com.dravibex.driver.R.layout.item_my_sys, LAYOUT_ITEMMYSYS);
        layoutIds.put(com.dravibex.driver.R.layout.item_pick_addresss, LAYOUT_ITEMPICKADDRESSS);
        layoutIds.put(com.dravibex.driver.R.layout.item_take_order_data, LAYOUT_ITEMTAKEORDERDATA);
        layoutIds.put(com.dravibex.driver.R.layout.item_take_order_map, LAYOUT_ITEMTAKEORDERMAP);
        layoutIds.put(com.dravibex.driver.R.layout.layout_order_journeylist_top_menu, LAYOUT_LAYOUTORDERJOURNEYLISTTOPMENU);
        // Number 12, whose case builds HomeBinding; that pairing exists only in the case, so
        // changing either side means editing it there.
        layoutIds.put(com.dravibex.driver.R.layout.maincy_registered_recyclerview_header_item, LAYOUT_MAINCYREGISTEREDRECYCLERVIEWHEADERITEM);
        layoutIds.put(com.dravibex.driver.R.layout.module_bill_act_bill, LAYOUT_MODULEBILLACTBILL);
        layoutIds.put(com.dravibex.driver.R.layout.module_complaint_act_complaint, LAYOUT_MODULECOMPLAINTACTCOMPLAINT);
        layoutIds.put(com.dravibex.driver.R.layout.module_complaint_act_complaintdetails, LAYOUT_MODULECOMPLAINTACTCOMPLAINTDETAILS);
        layoutIds.put(com.dravibex.driver.R.layout.module_driver_act_nearbydrivers, LAYOUT_MODULEDRIVERACTNEARBYDRIVERS);
        layoutIds.put(com.dravibex.driver.R.layout.module_driver_dispatch_act_driver_dispatch, LAYOUT_MODULEDRIVERDISPATCHACTDRIVERDISPATCH);
        layoutIds.put(com.dravibex.driver.R.layout.module_driver_frag_list, LAYOUT_MODULEDRIVERFRAGLIST);
        layoutIds.put(com.dravibex.driver.R.layout.module_driver_frag_map, LAYOUT_MODULEDRIVERFRAGMAP);
        layoutIds.put(com.dravibex.driver.R.layout.module_guide_act_launch, LAYOUT_MODULEGUIDEACTLAUNCH);
        layoutIds.put(com.dravibex.driver.R.layout.module_im_act_chat, LAYOUT_MODULEIMACTCHAT);
        layoutIds.put(com.dravibex.driver.R.layout.module_im_map_act_map_browse, LAYOUT_MODULEIMMAPACTMAPBROWSE);
        layoutIds.put(com.dravibex.driver.R.layout.module_im_map_act_map_picker, LAYOUT_MODULEIMMAPACTMAPPICKER);
        layoutIds.put(com.dravibex.driver.R.layout.module_login_act_input_phone, LAYOUT_MODULELOGINACTINPUTPHONE);
        layoutIds.put(com.dravibex.driver.R.layout.module_login_act_input_pwd, LAYOUT_MODULELOGINACTINPUTPWD);
        layoutIds.put(com.dravibex.driver.R.layout.module_login_act_set_pwd, LAYOUT_MODULELOGINACTSETPWD);
        layoutIds.put(com.dravibex.driver.R.layout.module_login_act_verificationcode, LAYOUT_MODULELOGINACTVERIFICATIONCODE);
        layoutIds.put(com.dravibex.driver.R.layout.module_main_act_main, LAYOUT_MODULEMAINACTMAIN);
        layoutIds.put(com.dravibex.driver.R.layout.module_main_frag_main, LAYOUT_MODULEMAINFRAGMAIN);
        layoutIds.put(com.dravibex.driver.R.layout.module_main_frag_my, LAYOUT_MODULEMAINFRAGMY);
        layoutIds.put(com.dravibex.driver.R.layout.module_main_frag_order, LAYOUT_MODULEMAINFRAGORDER);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_act_evaluate, LAYOUT_MODULEMYACTEVALUATE);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_act_myinfo, LAYOUT_MODULEMYACTMYINFO);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_act_orderdetection, LAYOUT_MODULEMYACTORDERDETECTION);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_act_wallet, LAYOUT_MODULEMYACTWALLET);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_advice_act_advicefeedback, LAYOUT_MODULEMYADVICEACTADVICEFEEDBACK);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_advice_act_complaintsdetails, LAYOUT_MODULEMYADVICEACTCOMPLAINTSDETAILS);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_advice_act_complaintshistory, LAYOUT_MODULEMYADVICEACTCOMPLAINTSHISTORY);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_assessment_act_assessment, LAYOUT_MODULEMYASSESSMENTACTASSESSMENT);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_help_act_help, LAYOUT_MODULEMYHELPACTHELP);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_msg_act_systemmsg, LAYOUT_MODULEMYMSGACTSYSTEMMSG);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_msg_act_systemmsgdetails, LAYOUT_MODULEMYMSGACTSYSTEMMSGDETAILS);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_set_act_changephone, LAYOUT_MODULEMYSETACTCHANGEPHONE);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_set_act_changepwd, LAYOUT_MODULEMYSETACTCHANGEPWD);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_set_act_contactus, LAYOUT_MODULEMYSETACTCONTACTUS);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_set_act_naviset, LAYOUT_MODULEMYSETACTNAVISET);
        layoutIds.put(com.dravibex.driver.R.layout.module_my_set_act_set, LAYOUT_MODULEMYSETACTSET);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_act_acceptordermode, LAYOUT_MODULEORDERACTACCEPTORDERMODE);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_act_createdjorder, LAYOUT_MODULEORDERACTCREATEDJORDER);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_act_createzxorder, LAYOUT_MODULEORDERACTCREATEZXORDER);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_act_journeynavi, LAYOUT_MODULEORDERACTJOURNEYNAVI);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_act_ordercostdetials, LAYOUT_MODULEORDERACTORDERCOSTDETIALS);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_act_orderdetails, LAYOUT_MODULEORDERACTORDERDETAILS);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_act_orderjourney, LAYOUT_MODULEORDERACTORDERJOURNEY);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_act_orderjourneylist, LAYOUT_MODULEORDERACTORDERJOURNEYLIST);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_act_orderlist, LAYOUT_MODULEORDERACTORDERLIST);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_act_ordersettlement, LAYOUT_MODULEORDERACTORDERSETTLEMENT);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_act_takeorder, LAYOUT_MODULEORDERACTTAKEORDER);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_frag_accept_order_mode_all, LAYOUT_MODULEORDERFRAGACCEPTORDERMODEALL);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_frag_accept_order_mode_appointment, LAYOUT_MODULEORDERFRAGACCEPTORDERMODEAPPOINTMENT);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_frag_accept_order_mode_optional, LAYOUT_MODULEORDERFRAGACCEPTORDERMODEOPTIONAL);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_frag_dj_inputinfo, LAYOUT_MODULEORDERFRAGDJINPUTINFO);
        layoutIds.put(com.dravibex.driver.R.layout.module_order_frag_dj_scanqrcode, LAYOUT_MODULEORDERFRAGDJSCANQRCODE);
        layoutIds.put(com.dravibex.driver.R.layout.module_pickaddress_act_pickaddress, LAYOUT_MODULEPICKADDRESSACTPICKADDRESS);
        layoutIds.put(com.dravibex.driver.R.layout.module_pickaddress_act_pickcity, LAYOUT_MODULEPICKADDRESSACTPICKCITY);
        layoutIds.put(com.dravibex.driver.R.layout.module_pickaddress_frag_searchresult, LAYOUT_MODULEPICKADDRESSFRAGSEARCHRESULT);
        layoutIds.put(com.dravibex.driver.R.layout.module_register_act_drivers_register, LAYOUT_MODULEREGISTERACTDRIVERSREGISTER);
        layoutIds.put(com.dravibex.driver.R.layout.module_register_act_register_car, LAYOUT_MODULEREGISTERACTREGISTERCAR);
        layoutIds.put(com.dravibex.driver.R.layout.module_register_act_register_info, LAYOUT_MODULEREGISTERACTREGISTERINFO);
        layoutIds.put(com.dravibex.driver.R.layout.module_register_act_register_review_details, LAYOUT_MODULEREGISTERACTREGISTERREVIEWDETAILS);
        layoutIds.put(com.dravibex.driver.R.layout.module_register_frag_carinfo, LAYOUT_MODULEREGISTERFRAGCARINFO);
        layoutIds.put(com.dravibex.driver.R.layout.module_register_frag_person_info, LAYOUT_MODULEREGISTERFRAGPERSONINFO);
        layoutIds.put(com.dravibex.driver.R.layout.module_register_frag_submit_review, LAYOUT_MODULEREGISTERFRAGSUBMITREVIEW);
        layoutIds.put(com.dravibex.driver.R.layout.module_wallet_act_choosebank, LAYOUT_MODULEWALLETACTCHOOSEBANK);
        layoutIds.put(com.dravibex.driver.R.layout.module_wallet_act_presentrecord, LAYOUT_MODULEWALLETACTPRESENTRECORD);
        layoutIds.put(com.dravibex.driver.R.layout.module_wallet_act_recorddetail, LAYOUT_MODULEWALLETACTRECORDDETAIL);
        layoutIds.put(com.dravibex.driver.R.layout.module_wallet_act_withdraw, LAYOUT_MODULEWALLETACTWITHDRAW);
        // Number 78 sits after all the module_ screens because the names are in alphabetical
        // order, and "orderjourneylist" sorts after "module"; "toast" follows for the same reason.
        layoutIds.put(com.dravibex.driver.R.layout.orderjourneylist_panel_header_item, LAYOUT_ORDERJOURNEYLISTPANELHEADERITEM);
        layoutIds.put(com.dravibex.driver.R.layout.toast_acceptorder, LAYOUT_TOASTACCEPTORDER);
        // Put last to match its number, 80. The order of the puts does not affect lookups, because
        // SparseIntArray keeps its keys sorted and searches them by value.
        layoutIds.put(com.dravibex.driver.R.layout.module_guide_act_guide, LAYOUT_MODULEGUIDEACTGUIDE);
    }

    /**
     * Builds the binding for a layout with a single root view. A layoutId missing from the table
     * yields null, which tells the caller this mapper has no binding for that layout. A mapped
     * layout either yields a new binding object or throws; it never yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Translates the resource id to the local number. For example, R.layout.app_titlebar
        // becomes 2, and any id that was never put into the table becomes 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down, so each factory case can compare it with the
            // single "layout/<name>_0" string it expects.
            final Object tag = view.getTag();
            // For a mapped layout, a root view without a tag is a hard error rather than a null
            // result, so a view lacking the tag fails loudly here instead of silently getting no
            // binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50 per factory method
            switch((localizedLayoutId - 1) / 50) {
                // Worked numbers for the grouping: 2 gives (2 - 1) / 50 = 0, which selects part 1;
                // 50 gives 49 / 50 = 0, still part 1; 51 gives 50 / 50 = 1, which selects part 2;
                // 80 gives 79 / 50 = 1. Integer division keeps 1 to 50 in part 1 and 51 to 100 in
                // part 2.
                case 0: {
                    return createBindingsPart1(bindingComponent, view, localizedLayoutId, tag);
                }
                // A new local number of 101 or more would give a group of 2, which has no case
                // here, so the method would reach return null without building anything.
                case 1: {
                    return createBindingsPart2(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unmapped layouts, where the lookup gave 0, and for any group value without a
        // case.
        return null;
    }

    /**
     * Builds bindings for local numbers 1 to 50. Every case follows one pattern: compare the tag
     * with the one expected string, and on a match return a new binding over the view. On a
     * mismatch, throw IllegalArgumentException naming the layout and the tag received.
     */
    private final ViewDataBinding createBindingsPart1(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        // Each value from 1 to 50 has a case below, so under the dispatch in getDataBinder this
        // switch always returns a binding or throws.
        switch(localizedLayoutId) {
            // Local number 1, the smallest; (1 - 1) / 50 is 0, so its case lives in this part.
            case  LAYOUT_APPSMARTREFRESHOFRECYCLERVIEW: {
                // The comparison is made on the literal string, so a tag that is not a String
                // simply fails to match and falls through to the exception. getDataBinder has
                // already ruled out a null tag. The "_0" suffix is part of the expected text and
                // has to match exactly.
                if ("layout/app_smartrefresh_of_recyclerview_0".equals(tag)) {
                    return new RefreshRecyclerBindingImpl(bindingComponent, view);
                }
                // For example, if this layout id arrives with a root tagged
                // "layout/app_titlebar_0", the check fails and the message reports that tag, which
                // shows the view came from a different layout than the id passed in.
                throw new IllegalArgumentException("The tag for app_smartrefresh_of_recyclerview is invalid. Received: " + tag);
            }
            case  LAYOUT_APPTITLEBAR: {
                if ("layout/app_titlebar_0".equals(tag)) {
                    return new AppTitlebarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_titlebar is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCREATEZXORDERNEWCHOOSELINE: {
                if ("layout/item_createzxordernew_chooseline_0".equals(tag)) {
                    return new CreateZxOrderChooseLineItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_createzxordernew_chooseline is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMAINCYDISPATCH: {
                if ("layout/item_main_cy_dispatch_0".equals(tag)) {
                    return new MainCyDispatchItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_main_cy_dispatch is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMAINCYORDER: {
                if ("layout/item_main_cy_order_0".equals(tag)) {
                    return new MainCyOrderItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_main_cy_order is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMAINCYSYS: {
                if ("layout/item_main_cy_sys_0".equals(tag)) {
                    return new MainCySysItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_main_cy_sys is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYSYS: {
                if ("layout/item_my_sys_0".equals(tag)) {
                    return new MySysItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_sys is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPICKADDRESSS: {
                if ("layout/item_pick_addresss_0".equals(tag)) {
                    return new PickAddressItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_pick_addresss is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTAKEORDERDATA: {
                if ("layout/item_take_order_data_0".equals(tag)) {
                    return new TakeOrderDataItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_take_order_data is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTAKEORDERMAP: {
                if ("layout/item_take_order_map_0".equals(tag)) {
                    return new TakeOrderMapItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_take_order_map is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTORDERJOURNEYLISTTOPMENU: {
                if ("layout/layout_order_journeylist_top_menu_0".equals(tag)) {
                    return new JourneyListTopMenuBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_order_journeylist_top_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINCYREGISTEREDRECYCLERVIEWHEADERITEM: {
                if ("layout/maincy_registered_recyclerview_header_item_0".equals(tag)) {
                    return new HomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for maincy_registered_recyclerview_header_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEBILLACTBILL: {
                if ("layout/module_bill_act_bill_0".equals(tag)) {
                    return new BillActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_bill_act_bill is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULECOMPLAINTACTCOMPLAINT: {
                if ("layout/module_complaint_act_complaint_0".equals(tag)) {
                    return new ComplaintActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_complaint_act_complaint is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULECOMPLAINTACTCOMPLAINTDETAILS: {
                if ("layout/module_complaint_act_complaintdetails_0".equals(tag)) {
                    return new ExpandableOrderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_complaint_act_complaintdetails is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEDRIVERACTNEARBYDRIVERS: {
                if ("layout/module_driver_act_nearbydrivers_0".equals(tag)) {
                    return new NearByDriversBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_driver_act_nearbydrivers is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEDRIVERDISPATCHACTDRIVERDISPATCH: {
                if ("layout/module_driver_dispatch_act_driver_dispatch_0".equals(tag)) {
                    return new NaviBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_driver_dispatch_act_driver_dispatch is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEDRIVERFRAGLIST: {
                if ("layout/module_driver_frag_list_0".equals(tag)) {
                    return new NearByDriverListFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_driver_frag_list is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEDRIVERFRAGMAP: {
                if ("layout/module_driver_frag_map_0".equals(tag)) {
                    return new NearByDriverMapFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_driver_frag_map is invalid. Received: " + tag);
            }
            // The launch layout is number 20, built here, while the guide layout is number 80,
            // built in createBindingsPart2, so the two guide-module screens are handled by
            // different factory methods.
            case  LAYOUT_MODULEGUIDEACTLAUNCH: {
                if ("layout/module_guide_act_launch_0".equals(tag)) {
                    return new LaunchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_guide_act_launch is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEIMACTCHAT: {
                if ("layout/module_im_act_chat_0".equals(tag)) {
                    return new ChatActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_im_act_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEIMMAPACTMAPBROWSE: {
                if ("layout/module_im_map_act_map_browse_0".equals(tag)) {
                    return new MapLocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_im_map_act_map_browse is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEIMMAPACTMAPPICKER: {
                if ("layout/module_im_map_act_map_picker_0".equals(tag)) {
                    return new LocationHomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_im_map_act_map_picker is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULELOGINACTINPUTPHONE: {
                if ("layout/module_login_act_input_phone_0".equals(tag)) {
                    return new InputPhoneBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_login_act_input_phone is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULELOGINACTINPUTPWD: {
                if ("layout/module_login_act_input_pwd_0".equals(tag)) {
                    return new InputPwdBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_login_act_input_pwd is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULELOGINACTSETPWD: {
                if ("layout/module_login_act_set_pwd_0".equals(tag)) {
                    return new SetPwdBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_login_act_set_pwd is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULELOGINACTVERIFICATIONCODE: {
                if ("layout/module_login_act_verificationcode_0".equals(tag)) {
                    return new VerificationCodeActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_login_act_verificationcode is invalid. Received: " + tag);
            }
            // Numbers 28 to 31 cover the main activity and three main fragments, all in this part.
            // A view tagged "layout/module_main_frag_main_0" passed with the activity's layout id
            // throws here instead of building the fragment's binding.
            case  LAYOUT_MODULEMAINACTMAIN: {
                if ("layout/module_main_act_main_0".equals(tag)) {
                    return new MainActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_main_act_main is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMAINFRAGMAIN: {
                if ("layout/module_main_frag_main_0".equals(tag)) {
                    return new MainFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_main_frag_main is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMAINFRAGMY: {
                if ("layout/module_main_frag_my_0".equals(tag)) {
                    return new MyFragmentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_main_frag_my is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMAINFRAGORDER: {
                if ("layout/module_main_frag_order_0".equals(tag)) {
                    return new OrderFragmentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_main_frag_order is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYACTEVALUATE: {
                if ("layout/module_my_act_evaluate_0".equals(tag)) {
                    return new EvaluateActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_act_evaluate is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYACTMYINFO: {
                if ("layout/module_my_act_myinfo_0".equals(tag)) {
                    return new MyInfoActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_act_myinfo is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYACTORDERDETECTION: {
                if ("layout/module_my_act_orderdetection_0".equals(tag)) {
                    return new DetectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_act_orderdetection is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYACTWALLET: {
                if ("layout/module_my_act_wallet_0".equals(tag)) {
                    return new WalletBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_act_wallet is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYADVICEACTADVICEFEEDBACK: {
                if ("layout/module_my_advice_act_advicefeedback_0".equals(tag)) {
                    return new AdviceFeedBackBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_advice_act_advicefeedback is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYADVICEACTCOMPLAINTSDETAILS: {
                if ("layout/module_my_advice_act_complaintsdetails_0".equals(tag)) {
                    return new ComplaintItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_advice_act_complaintsdetails is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYADVICEACTCOMPLAINTSHISTORY: {
                if ("layout/module_my_advice_act_complaintshistory_0".equals(tag)) {
                    return new ComplaintsHistoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_advice_act_complaintshistory is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYASSESSMENTACTASSESSMENT: {
                if ("layout/module_my_assessment_act_assessment_0".equals(tag)) {
                    return new AssessmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_assessment_act_assessment is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYHELPACTHELP: {
                if ("layout/module_my_help_act_help_0".equals(tag)) {
                    return new HelpActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_help_act_help is invalid. Received: " + tag);
            }
            // The list screens use classes with near-identical names: RefreshListActivityBinding
            // here, RefreshListActivityBinding2 for the order list and RefreshListBinding3 for the
            // wallet record list. Each case must name exactly the class listed for it.
            case  LAYOUT_MODULEMYMSGACTSYSTEMMSG: {
                if ("layout/module_my_msg_act_systemmsg_0".equals(tag)) {
                    return new RefreshListActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_msg_act_systemmsg is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYMSGACTSYSTEMMSGDETAILS: {
                if ("layout/module_my_msg_act_systemmsgdetails_0".equals(tag)) {
                    return new SystemMsgDetailsActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_msg_act_systemmsgdetails is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYSETACTCHANGEPHONE: {
                if ("layout/module_my_set_act_changephone_0".equals(tag)) {
                    return new ChangePhoneActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_set_act_changephone is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYSETACTCHANGEPWD: {
                if ("layout/module_my_set_act_changepwd_0".equals(tag)) {
                    return new ChangePwdActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_set_act_changepwd is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYSETACTCONTACTUS: {
                if ("layout/module_my_set_act_contactus_0".equals(tag)) {
                    return new ContactUsActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_set_act_contactus is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYSETACTNAVISET: {
                if ("layout/module_my_set_act_naviset_0".equals(tag)) {
                    return new NaviSetActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_set_act_naviset is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEMYSETACTSET: {
                if ("layout/module_my_set_act_set_0".equals(tag)) {
                    return new SetActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_my_set_act_set is invalid. Received: " + tag);
            }
            // Numbers 48 to 50 are the last order screens in this part. The order screens from 51
            // onward are in createBindingsPart2, so the order module's layouts are split across
            // both methods.
            case  LAYOUT_MODULEORDERACTACCEPTORDERMODE: {
                if ("layout/module_order_act_acceptordermode_0".equals(tag)) {
                    return new AcceptOrderModeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_act_acceptordermode is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEORDERACTCREATEDJORDER: {
                if ("layout/module_order_act_createdjorder_0".equals(tag)) {
                    return new CreateDjOrderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_act_createdjorder is invalid. Received: " + tag);
            }
            // Case 50, the highest number this method handles; the next constant, 51, is built in
            // createBindingsPart2.
            case  LAYOUT_MODULEORDERACTCREATEZXORDER: {
                if ("layout/module_order_act_createzxorder_0".equals(tag)) {
                    return new CreateZxOrderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_act_createzxorder is invalid. Received: " + tag);
            }
        }
        // Reached only for a local number with no case in this switch, and the dispatch in
        // getDataBinder sends no such number here.
        return null;
    }

    /**
     * Builds bindings for local numbers 51 to 80, with the same compare, construct or throw
     * pattern as createBindingsPart1.
     */
    private final ViewDataBinding createBindingsPart2(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        // Each value from 51 to 80 has a case, so the trailing return null is reached only for
        // numbers outside that range.
        switch(localizedLayoutId) {
            // Local number 51: (51 - 1) / 50 = 1 routes it here, making it the first case of this
            // part.
            case  LAYOUT_MODULEORDERACTJOURNEYNAVI: {
                if ("layout/module_order_act_journeynavi_0".equals(tag)) {
                    return new JourneyNaviBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_act_journeynavi is invalid. Received: " + tag);
            }
            // The expected tag repeats the resource name letter for letter. The literal here, the
            // R.layout field name and the tag on the inflated view must all agree, or the layout
            // is rejected.
            case  LAYOUT_MODULEORDERACTORDERCOSTDETIALS: {
                if ("layout/module_order_act_ordercostdetials_0".equals(tag)) {
                    return new OrderCostDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_act_ordercostdetials is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEORDERACTORDERDETAILS: {
                if ("layout/module_order_act_orderdetails_0".equals(tag)) {
                    return new OrderDetailsActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_act_orderdetails is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEORDERACTORDERJOURNEY: {
                if ("layout/module_order_act_orderjourney_0".equals(tag)) {
                    return new OrderJourneyActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_act_orderjourney is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEORDERACTORDERJOURNEYLIST: {
                if ("layout/module_order_act_orderjourneylist_0".equals(tag)) {
                    return new NaviFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_act_orderjourneylist is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEORDERACTORDERLIST: {
                if ("layout/module_order_act_orderlist_0".equals(tag)) {
                    return new RefreshListActivityBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_act_orderlist is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEORDERACTORDERSETTLEMENT: {
                if ("layout/module_order_act_ordersettlement_0".equals(tag)) {
                    return new OrderSettlementActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_act_ordersettlement is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEORDERACTTAKEORDER: {
                if ("layout/module_order_act_takeorder_0".equals(tag)) {
                    return new TakeOrderActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_act_takeorder is invalid. Received: " + tag);
            }
            // Numbers 59 to 61 are the three accept-order-mode fragments, each with its own
            // expected tag, so a view from one of them passed with another's layout id is
            // rejected.
            case  LAYOUT_MODULEORDERFRAGACCEPTORDERMODEALL: {
                if ("layout/module_order_frag_accept_order_mode_all_0".equals(tag)) {
                    return new AcceptOrderModeAllFragmentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_frag_accept_order_mode_all is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEORDERFRAGACCEPTORDERMODEAPPOINTMENT: {
                if ("layout/module_order_frag_accept_order_mode_appointment_0".equals(tag)) {
                    return new AcceptOrderModeAppointmentFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_frag_accept_order_mode_appointment is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEORDERFRAGACCEPTORDERMODEOPTIONAL: {
                if ("layout/module_order_frag_accept_order_mode_optional_0".equals(tag)) {
                    return new AcceptOrderModeOptionalFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_frag_accept_order_mode_optional is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEORDERFRAGDJINPUTINFO: {
                if ("layout/module_order_frag_dj_inputinfo_0".equals(tag)) {
                    return new DjInputInfoFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_frag_dj_inputinfo is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEORDERFRAGDJSCANQRCODE: {
                if ("layout/module_order_frag_dj_scanqrcode_0".equals(tag)) {
                    return new DjScanQrCodeFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_order_frag_dj_scanqrcode is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEPICKADDRESSACTPICKADDRESS: {
                if ("layout/module_pickaddress_act_pickaddress_0".equals(tag)) {
                    return new PickAddressActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_pickaddress_act_pickaddress is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEPICKADDRESSACTPICKCITY: {
                if ("layout/module_pickaddress_act_pickcity_0".equals(tag)) {
                    return new PickCityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_pickaddress_act_pickcity is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEPICKADDRESSFRAGSEARCHRESULT: {
                if ("layout/module_pickaddress_frag_searchresult_0".equals(tag)) {
                    return new PickCitySearchResultFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_pickaddress_frag_searchresult is invalid. Received: " + tag);
            }
            // For numbers 67 to 73, the classes built are HomeFragmentBinding,
            // HotCityFragmentBinding, StepPagerFragmentBinding, ApplyStatusBinding,
            // PhotoUploadFragmentBinding, DriverCertBinding and CarInfoBinding, in that order. As
            // everywhere in these switches, the class is whatever the case names and cannot be
            // inferred from the layout name.
            case  LAYOUT_MODULEREGISTERACTDRIVERSREGISTER: {
                if ("layout/module_register_act_drivers_register_0".equals(tag)) {
                    return new HomeFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_register_act_drivers_register is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEREGISTERACTREGISTERCAR: {
                if ("layout/module_register_act_register_car_0".equals(tag)) {
                    return new HotCityFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_register_act_register_car is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEREGISTERACTREGISTERINFO: {
                if ("layout/module_register_act_register_info_0".equals(tag)) {
                    return new StepPagerFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_register_act_register_info is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEREGISTERACTREGISTERREVIEWDETAILS: {
                if ("layout/module_register_act_register_review_details_0".equals(tag)) {
                    return new ApplyStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_register_act_register_review_details is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEREGISTERFRAGCARINFO: {
                if ("layout/module_register_frag_carinfo_0".equals(tag)) {
                    return new PhotoUploadFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_register_frag_carinfo is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEREGISTERFRAGPERSONINFO: {
                if ("layout/module_register_frag_person_info_0".equals(tag)) {
                    return new DriverCertBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_register_frag_person_info is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEREGISTERFRAGSUBMITREVIEW: {
                if ("layout/module_register_frag_submit_review_0".equals(tag)) {
                    return new CarInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_register_frag_submit_review is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEWALLETACTCHOOSEBANK: {
                if ("layout/module_wallet_act_choosebank_0".equals(tag)) {
                    return new BankListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_wallet_act_choosebank is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEWALLETACTPRESENTRECORD: {
                if ("layout/module_wallet_act_presentrecord_0".equals(tag)) {
                    return new RefreshListBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_wallet_act_presentrecord is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEWALLETACTRECORDDETAIL: {
                if ("layout/module_wallet_act_recorddetail_0".equals(tag)) {
                    return new WithdrawDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_wallet_act_recorddetail is invalid. Received: " + tag);
            }
            case  LAYOUT_MODULEWALLETACTWITHDRAW: {
                if ("layout/module_wallet_act_withdraw_0".equals(tag)) {
                    return new WithdrawBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_wallet_act_withdraw is invalid. Received: " + tag);
            }
            // Number 78, an item layout placed among the screen layouts only because of
            // alphabetical order; the grouping arithmetic puts it in this part.
            case  LAYOUT_ORDERJOURNEYLISTPANELHEADERITEM: {
                if ("layout/orderjourneylist_panel_header_item_0".equals(tag)) {
                    return new OrderJourneyListPanelHeaderItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for orderjourneylist_panel_header_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TOASTACCEPTORDER: {
                if ("layout/toast_acceptorder_0".equals(tag)) {
                    return new ToastAcceptOrderBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toast_acceptorder is invalid. Received: " + tag);
            }
            // Case 80, the highest local number; 79 / 50 = 1 places it in this part. Its constant
            // and table entry sit after the alphabetical run but still follow the same rule.
            case  LAYOUT_MODULEGUIDEACTGUIDE: {
                if ("layout/module_guide_act_guide_0".equals(tag)) {
                    return new GuideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for module_guide_act_guide is invalid. Received: " + tag);
            }
        }
        // Not reached for numbers 51 to 80, and the table holds no value above 80, so nothing the
        // dispatch sends here ends at this line.
        return null;
    }

    /**
     * Handles a layout inflated with several root views. It returns null for a null or empty array
     * and for every layout, mapped or not, so no binding is built from a view array here. The only
     * other outcome is an exception when a mapped layout's first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This guard protects the views[0] access below: without it, a null array would throw
        // NullPointerException and an empty one ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
         {
            // Same lookup as the single-view method: 0 means this class does not map the layout,
            // and then no tag is read.
            int localizedLayoutId = layoutIds.get(layoutId);
            if(localizedLayoutId > 0) {
                // Only the first view's tag is checked; the other views in the array are not
                // inspected.
                final Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        // Both mapped and unmapped layouts end here once any tag check has passed.
        return null;
    }

    /**
     * Returns a new list of five mapper instances from other packages, so the data-binding runtime
     * can add them to the mappers it searches for layouts this class does not map. A fresh list
     * and fresh instances are created on every call, and the capacity of 5 matches the five adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // Each entry is created with its no-argument constructor, and this class keeps no
        // reference to any of them after returning the list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zhengdiankeji.cydjsj.im.DataBinderMapperImpl());
        result.add(new eu.davidea.flexibleadapter.databinding.DataBinderMapperImpl());
        result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        return result;
    }

    /**
     * Required by the data-binding runtime: a root tag reads "layout/<name>_0", and the layout's id is
     * R.layout.<name>. Layouts this module does not map give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Rejects anything that is not a layout-root tag. "layout/" ends with a slash and "_0"
        // starts with an underscore, so the two cannot overlap. Any tag passing this test is
        // therefore at least 9 characters long, and the substring bounds below are always valid.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Reflection turns the layout name into its resource id by reading the static int field of
        // the same name on R.layout.
        try {
            // Index 7 skips "layout/", and length - 2 drops "_0". For "layout/app_titlebar_0", the
            // field name is "app_titlebar", and getInt(null) reads that static field, giving the
            // same id used as a key in layoutIds.
            int id = com.dravibex.driver.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A layout that exists in R.layout but was never put into layoutIds still yields 0, so
            // every nonzero result is an id that getDataBinder accepts.
            return layoutIds.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException for an unknown name and IllegalAccessException are both
            // ReflectiveOperationException, so an unmatched tag returns 0 instead of propagating
            // an error.
            return 0;
        }
    }

    /**
     * Required by the data-binding runtime. The bindings set their variables by literal ids and no BR class names
     * them, so no id has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Neither getDataBinder nor getLayoutId calls this method, so its null result has no
        // effect on which binding is built.
        return null;
    }
}
