/*
 * Defines a flat table of named int constants and nothing else: no method here reads or writes
 * them, and the only executable code is a constructor that just calls Object's. Every field is
 * public, static and final with a literal initialiser, so each is a compile-time constant. javac
 * copies that constant into any class that names it, and reading one never triggers initialisation
 * of this class. Callers therefore share no mutable state through these fields and need no call
 * order. The cost is that a changed value reaches a caller only after that caller is recompiled,
 * since the old number stays baked into its class file.
 */
package com.elnevik;

/**
 * Marked final, so no subclass can add or hide names. The dollar sign is an ordinary identifier
 * character in Java. It gives this top-level class the same binary name as a nested class id
 * declared inside a class R in package com.elnevik, so the two forms cannot both be present in one
 * build.
 */
public final class R$id {
    /**
     * CENTER, LEFT, RIGHT, CORNER_RECTANGLE and DRAWABLE_RESOURCE hold the consecutive values
     * 2131558414 to 2131558418, so CENTER plus 4 equals DRAWABLE_RESOURCE. That adjacency exists
     * only in the literals and nothing here enforces it, so arithmetic between fields cannot be
     * relied on once any value changes.
     */
    public static final int CENTER=2131558414;

    /**
     * Java names are case-sensitive, so LEFT (2131558415) and the lower-case left (2131558443) are
     * separate constants with different values. Swapping one for the other still compiles but
     * silently yields a different number, so the case must be spelled exactly.
     */
    public static final int LEFT=2131558415;

    public static final int RIGHT=2131558416;

    /**
     * The upper-case block is not in name order, since CORNER_RECTANGLE follows RIGHT. This has no
     * effect because every initialiser is a literal: declaration order decides nothing about the
     * values, and moving a line changes no constant.
     */
    public static final int CORNER_RECTANGLE=2131558417;

    public static final int DRAWABLE_RESOURCE=2131558418;

    /**
     * From here the names run in character-code order, which is why action0 precedes action_bar:
     * the digit 0 sorts below the underscore. Keeping that order when adding a name makes it easy
     * to find an existing one, and javac rejects a repeated field name in any case.
     */
    public static final int action0=2131558973;

    public static final int action_bar=2131558518;

    /**
     * 2131558400 is the smallest value in the table. The run 2131558400 to 2131558413, which
     * covers this field through view_offset_helper, belongs to names scattered across the whole
     * listing. Reading neighbouring lines therefore says nothing about which value is next or
     * which values are free.
     */
    public static final int action_bar_activity_content=2131558400;

    public static final int action_bar_container=2131558517;

    public static final int action_bar_root=2131558513;

    public static final int action_bar_spinner=2131558401;

    public static final int action_bar_subtitle=2131558487;

    public static final int action_bar_title=2131558486;

    public static final int action_context_bar=2131558519;

    public static final int action_divider=2131558977;

    public static final int action_menu_divider=2131558402;

    public static final int action_menu_presenter=2131558403;

    public static final int action_mode_bar=2131558515;

    public static final int action_mode_bar_stub=2131558514;

    public static final int action_mode_close_button=2131558488;

    public static final int activity_chooser_view_content=2131558489;

    public static final int alertTitle=2131558501;

    public static final int always=2131558478;

    public static final int arrow=2131558747;

    public static final int back=2131558730;

    public static final int bar_layout=2131558645;

    public static final int beginning=2131558476;

    public static final int bestfriend=2131558904;

    public static final int bg_avatar=2131558667;

    public static final int bg_certification=2131558632;

    public static final int bg_not_certification=2131558629;

    public static final int bg_payed=2131558540;

    public static final int bg_wait_pay=2131558537;

    public static final int border=2131558732;

    public static final int both=2131558483;

    public static final int bottom=2131558437;

    /**
     * Upper-case letters sort below the underscore, so btnCancel and btnSubmit come before
     * btn_add. The two naming styles give separate constants: btnCancel (2131558906) has no
     * numeric link to btn_wheel_canel (2131558797) or tv_canel (2131558965).
     */
    public static final int btnCancel=2131558906;

    public static final int btnSubmit=2131558908;

    public static final int btn_add=2131558543;

    public static final int btn_all_dynamic=2131558847;

    public static final int btn_call=2131558638;

    public static final int btn_certification=2131558920;

    public static final int btn_comment=2131558623;

    public static final int btn_confirm=2131558555;

    public static final int btn_confirm_pay=2131558657;

    public static final int btn_connect=2131558775;

    public static final int btn_contacts=2131558831;

    public static final int btn_create_visitor=2131558773;

    public static final int btn_delete=2131558615;

    public static final int btn_delete_photo=2131558932;

    public static final int btn_favorite=2131558621;

    public static final int btn_follow=2131558713;

    public static final int btn_get_code=2131558558;

    public static final int btn_like=2131558625;

    public static final int btn_lock=2131558830;

    public static final int btn_login=2131558672;

    public static final int btn_logout=2131558760;

    public static final int btn_main=2131558677;

    public static final int btn_my_dynamic=2131558848;

    public static final int btn_my_self=2131558687;

    public static final int btn_next=2131558560;

    public static final int btn_notification=2131558680;

    public static final int btn_register=2131558670;

    public static final int btn_reset_password=2131558740;

    public static final int btn_send=2131558769;

    public static final int btn_service_provision_call=2131558970;

    /**
     * At 2131558404 this field falls inside the low run that starts at action_bar_activity_content
     * (2131558400). Its value neighbours home (2131558405) and up (2131558412), not the other btn_
     * names near it in the listing.
     */
    public static final int btn_top_back=2131558404;

    /**
     * A reference elsewhere must use this exact spelling. Renaming the field breaks every such
     * reference at compile time rather than at run time. Its value 2131558797 sits directly below
     * btn_wheel_done at 2131558798.
     */
    public static final int btn_wheel_canel=2131558797;

    public static final int btn_wheel_done=2131558798;

    public static final int btn_wifi=2131558829;

    public static final int btn_work_circle=2131558684;

    public static final int buttonPanel=2131558496;

    public static final int camera=2131558912;

    public static final int cancel=2131558793;

    public static final int cancel_action=2131558974;

    public static final int cb_agree=2131558733;

    /**
     * center (2131558438) differs from CENTER (2131558414) by 24 and is not derived from it. The
     * same split holds for left and right, each 28 above its upper-case twin: 2131558443 minus
     * 2131558415, and 2131558444 minus 2131558416.
     */
    public static final int center=2131558438;

    /**
     * centerCrop (2131558469) begins a run of seven consecutive values ending at focusCrop
     * (2131558475), with centerInside, fitCenter, fitEnd, fitStart and fitXY in between. The run
     * happens to match name order here, which is not true of the table as a whole.
     */
    public static final int centerCrop=2131558469;

    public static final int centerInside=2131558470;

    public static final int center_horizontal=2131558439;

    public static final int center_vertical=2131558440;

    public static final int check=2131558948;

    public static final int checkbox=2131558510;

    public static final int checkbox_select=2131558647;

    public static final int chronometer=2131558980;

    public static final int circle=2131558456;

    public static final int clip_horizontal=2131558452;

    public static final int clip_vertical=2131558453;

    public static final int collapseActionView=2131558479;

    public static final int companyRecyclerView=2131558749;

    public static final int confirm=2131558794;

    public static final int content=2131558824;

    public static final int contentPanel=2131558502;

    public static final int content_container=2131558789;

    public static final int cropImageView=2131558643;

    public static final int custom=2131558508;

    public static final int customPanel=2131558507;

    /**
     * day is 2131558993, inside the run year 2131558991, month 2131558992, day, hour 2131558994,
     * min 2131558995. An index computed as day minus year gives 2, but only while these literals
     * keep their current spacing.
     */
    public static final int day=2131558993;

    public static final int decor_content_parent=2131558516;

    public static final int default_activity_button=2131558492;

    public static final int description=2131558792;

    public static final int design_bottom_sheet=2131558780;

    public static final int design_menu_item_action_area=2131558787;

    public static final int design_menu_item_action_area_stub=2131558786;

    public static final int design_menu_item_text=2131558785;

    public static final int design_navigation_view=2131558784;

    public static final int disableHome=2131558422;

    public static final int divider_line=2131558791;

    public static final int done_text=2131558642;

    public static final int dotted_line=2131558601;

    public static final int edit_query=2131558520;

    public static final int end=2131558441;

    public static final int end_padder=2131558985;

    public static final int enterAlways=2131558429;

    public static final int enterAlwaysCollapsed=2131558430;

    public static final int et_check_password=2131558559;

    public static final int et_code=2131558557;

    public static final int et_complaint_content=2131558590;

    public static final int et_contact=2131558737;

    public static final int et_contact_phone=2131558739;

    public static final int et_content=2131558551;

    public static final int et_feedback=2131558636;

    public static final int et_full_name=2131558547;

    public static final int et_id_card=2131558549;

    /**
     * et_old_password 2131558552, et_new_password 2131558553 and et_re_new_password 2131558554 are
     * consecutive, and btn_confirm follows at 2131558555. In the listing they sit far apart
     * because old, new and re sort differently.
     */
    public static final int et_new_password=2131558553;

    public static final int et_old_password=2131558552;

    public static final int et_password=2131558671;

    public static final int et_phone=2131558548;

    public static final int et_re_new_password=2131558554;

    public static final int et_repair_content=2131558735;

    public static final int et_reply_dynamic=2131558729;

    public static final int et_send_dynamic=2131558742;

    public static final int exitUntilCollapsed=2131558431;

    public static final int expand_activities_button=2131558490;

    public static final int expanded_menu=2131558509;

    public static final int fill=2131558454;

    public static final int fill_horizontal=2131558455;

    public static final int fill_vertical=2131558442;

    public static final int first_image=2131558927;

    public static final int fitCenter=2131558471;

    public static final int fitEnd=2131558472;

    public static final int fitStart=2131558473;

    public static final int fitXY=2131558474;

    public static final int fixed=2131558484;

    public static final int fl_avatar=2131558594;

    public static final int focusCrop=2131558475;

    public static final int folder_layout=2131558649;

    public static final int folder_list=2131558648;

    public static final int folder_name=2131558650;

    public static final int friendcircle=2131558905;

    /**
     * The fields sharing this prefix take values from 2131558849 (its root_view name) up to
     * 2131558900 (its notification_L_right_icon name), yet their names mix cases. For example,
     * download_progressBar_L (2131558890) and download_progressbar (2131558863) differ in case and
     * suffix and are separate constants.
     */
    public static final int getui_big_bigtext_defaultView=2131558885;

    public static final int getui_big_bigview_defaultView=2131558884;

    public static final int getui_big_defaultView=2131558876;

    public static final int getui_big_default_Content=2131558875;

    public static final int getui_big_imageView_headsup=2131558873;

    public static final int getui_big_imageView_headsup2=2131558868;

    public static final int getui_big_notification=2131558880;

    public static final int getui_big_notification_content=2131558883;

    public static final int getui_big_notification_date=2131558878;

    public static final int getui_big_notification_icon=2131558877;

    public static final int getui_big_notification_icon2=2131558879;

    public static final int getui_big_notification_title=2131558881;

    public static final int getui_big_notification_title_center=2131558882;

    public static final int getui_big_text_headsup=2131558874;

    public static final int getui_bigview_banner=2131558865;

    public static final int getui_bigview_expanded=2131558864;

    public static final int getui_headsup_banner=2131558867;

    public static final int getui_icon_headsup=2131558869;

    public static final int getui_message_headsup=2131558872;

    public static final int getui_notification_L=2131558894;

    public static final int getui_notification_L_context=2131558899;

    public static final int getui_notification_L_icon=2131558887;

    public static final int getui_notification_L_line1=2131558891;

    public static final int getui_notification_L_line2=2131558895;

    public static final int getui_notification_L_line3=2131558898;

    public static final int getui_notification_L_right_icon=2131558900;

    public static final int getui_notification_L_time=2131558897;

    /**
     * The double underscore is part of the name as it stands, so a reference written with a single
     * underscore names no field and fails to compile. Its value 2131558858 places it between the
     * style1 and style3 names of the same prefix.
     */
    public static final int getui_notification__style2_title=2131558858;

    public static final int getui_notification_bg=2131558850;

    public static final int getui_notification_date=2131558852;

    public static final int getui_notification_download_L=2131558888;

    public static final int getui_notification_download_content=2131558862;

    public static final int getui_notification_download_content_L=2131558892;

    public static final int getui_notification_download_info_L=2131558893;

    public static final int getui_notification_download_progressBar_L=2131558890;

    public static final int getui_notification_download_progressbar=2131558863;

    public static final int getui_notification_download_title_L=2131558889;

    public static final int getui_notification_headsup=2131558866;

    public static final int getui_notification_icon=2131558851;

    public static final int getui_notification_icon2=2131558853;

    public static final int getui_notification_l_layout=2131558886;

    public static final int getui_notification_style1=2131558854;

    public static final int getui_notification_style1_content=2131558856;

    public static final int getui_notification_style1_title=2131558855;

    public static final int getui_notification_style2=2131558857;

    public static final int getui_notification_style3=2131558859;

    public static final int getui_notification_style3_content=2131558860;

    public static final int getui_notification_style4=2131558861;

    public static final int getui_notification_title_L=2131558896;

    public static final int getui_root_view=2131558849;

    public static final int getui_time_headsup=2131558871;

    public static final int getui_title_headsup=2131558870;

    public static final int group=2131558745;

    public static final int groupitem=2131558903;

    public static final int home=2131558405;

    public static final int homeAsUp=2131558423;

    public static final int hour=2131558994;

    public static final int ib_picture=2131558666;

    /**
     * Because each value is a constant expression, these fields can serve as switch case labels. A
     * switch naming two fields that hold the same value fails to compile with a duplicate label,
     * so a clash between values shows up at the first such switch.
     */
    public static final int icon=2131558494;

    /**
     * A field named id inside a class whose simple name ends in id is legal, and it is reached as
     * R$id.id from other classes. Its value 2131558823 sits between preview_image (2131558822) and
     * content (2131558824).
     */
    public static final int id=2131558823;

    public static final int ifRoom=2131558480;

    public static final int image=2131558491;

    public static final int image_banner=2131558741;

    public static final int image_num=2131558928;

    public static final int info=2131558984;

    public static final int is_selected=2131558929;

    public static final int item_touch_helper_previous_elevation=2131558406;

    public static final int iv=2131558778;

    public static final int iv_authenticated=2131558596;

    public static final int iv_avatar=2131558595;

    public static final int iv_back=2131558744;

    public static final int iv_bg_person=2131558690;

    public static final int iv_comment=2131558624;

    public static final int iv_comment_point=2131558702;

    public static final int iv_delete_visitor=2131558972;

    public static final int iv_fans=2131558716;

    public static final int iv_favorite=2131558622;

    public static final int iv_follow=2131558715;

    public static final int iv_follow_status=2131558924;

    public static final int iv_gender=2131558712;

    public static final int iv_icon=2131558731;

    public static final int iv_icon_company_address=2131558585;

    public static final int iv_icon_company_tel=2131558583;

    public static final int iv_left_avatar=2131558936;

    public static final int iv_left_bottom_avatar=2131558939;

    public static final int iv_left_top_avatar=2131558938;

    public static final int iv_like=2131558626;

    public static final int iv_main_icon=2131558933;

    public static final int iv_notice=2131558682;

    public static final int iv_one_avatar=2131558934;

    public static final int iv_overdue=2131558814;

    public static final int iv_payment_logo=2131558654;

    public static final int iv_person_avatar=2131558694;

    public static final int iv_photo=2131558931;

    public static final int iv_photo_simple=2131558930;

    public static final int iv_qr_code=2131558770;

    public static final int iv_rental_logo=2131558952;

    public static final int iv_right_arrow=2131558718;

    public static final int iv_right_avatar=2131558940;

    public static final int iv_right_bottom_avatar=2131558943;

    public static final int iv_right_top_avatar=2131558942;

    public static final int iv_rq_code=2131558534;

    public static final int iv_send_dynamic=2131558971;

    public static final int iv_service_company_logo=2131558576;

    public static final int iv_system_point=2131558698;

    public static final int iv_thumb_point=2131558706;

    public static final int iv_top_comment=2131558608;

    public static final int iv_top_favorite=2131558604;

    public static final int iv_top_like=2131558612;

    public static final int iv_visite_avatar=2131558957;

    public static final int iv_wechatpay_logo=2131558656;

    public static final int layout_fans=2131558921;

    public static final int left=2131558443;

    /**
     * lianjie (2131558999) is one link in a run from rl_share_app at 2131558996 up to
     * ll_share_cancel at 2131559006. The run includes share_app, ll_link and ll_second, which are
     * spread over the listing by name.
     */
    public static final int lianjie=2131558999;

    public static final int line=2131558616;

    public static final int line1=2131558978;

    public static final int line3=2131558982;

    public static final int line_favorite=2131558840;

    public static final int line_title=2131558662;

    public static final int list=2131558825;

    public static final int listMode=2131558419;

    public static final int list_item=2131558493;

    /**
     * listview at 2131558901 follows directly after the top of the prefixed block at 2131558900.
     * This shows that a run of values can cross from one group of names into an unrelated one.
     */
    public static final int listview=2131558901;

    public static final int ll_1=2131558915;

    public static final int ll_activity_setting=2131558750;

    public static final int ll_avatar=2131558935;

    public static final int ll_bottom_menu=2131558620;

    public static final int ll_choose_dynamic=2131558846;

    public static final int ll_comment_notification=2131558699;

    public static final int ll_company=2131558727;

    public static final int ll_company_signage=2131558916;

    public static final int ll_content=2131558544;

    public static final int ll_day=2131558909;

    public static final int ll_fans=2131558707;

    public static final int ll_favorite=2131558839;

    public static final int ll_follow=2131558714;

    public static final int ll_hint_view=2131558575;

    public static final int ll_left=2131558951;

    public static final int ll_left_avatar=2131558937;

    public static final int ll_link=2131558998;

    public static final int ll_main=2131558676;

    public static final int ll_menu=2131558602;

    public static final int ll_my_self=2131558686;

    public static final int ll_notification=2131558679;

    public static final int ll_payType=2131558813;

    public static final int ll_person_info=2131558834;

    public static final int ll_right_avatar=2131558941;

    public static final int ll_second=2131559000;

    /**
     * 2131559006 is the largest value in the table. Integer.MAX_VALUE is 2147483647, leaving
     * 15924641 of headroom, so any code that adds an offset to these ids stays inside int range
     * for offsets below that figure.
     */
    public static final int ll_share_cancel=2131559006;

    public static final int ll_system_notification=2131558695;

    public static final int ll_tellphone=2131558582;

    public static final int ll_thumb_notification=2131558703;

    public static final int ll_unit=2131558806;

    public static final int ll_user_info=2131558593;

    public static final int ll_visit=2131558841;

    public static final int ll_visit_count=2131558765;

    public static final int ll_work_circle=2131558683;

    public static final int lv_dialog=2131558795;

    public static final int main_bottom_bar=2131558675;

    public static final int main_viewpager=2131558674;

    public static final int media_actions=2131558976;

    public static final int middle=2131558477;

    public static final int min=2131558995;

    public static final int mini=2131558468;

    public static final int month=2131558992;

    public static final int multiply=2131558447;

    public static final int name=2131558746;

    public static final int navigation_header_container=2131558783;

    public static final int never=2131558481;

    public static final int none=2131558424;

    public static final int normal=2131558420;

    public static final int not_show=2131558465;

    /**
     * options1, options2 and options3 hold 2131558987, 2131558988 and 2131558989. They sit just
     * after optionspicker (2131558986) and just before timepicker (2131558990), so the picker
     * names and their parts share one block of values.
     */
    public static final int options1=2131558987;

    public static final int options2=2131558988;

    public static final int options3=2131558989;

    public static final int optionspicker=2131558986;

    public static final int outmost_container=2131558964;

    public static final int parallax=2131558435;

    public static final int parentPanel=2131558498;

    public static final int picture=2131558947;

    public static final int pin=2131558436;

    public static final int preview_image=2131558822;

    public static final int preview_pager=2131558644;

    public static final int preview_text=2131558651;

    public static final int progress_circular=2131558407;

    public static final int progress_horizontal=2131558408;

    public static final int qq=2131559004;

    public static final int qzone=2131559005;

    public static final int radio=2131558512;

    /**
     * ratio_16_9 (2131558457) precedes ratio_1_1 (2131558458) both in the listing and by value,
     * because the digit 6 sorts below the underscore. The ratio names run without gaps through
     * ratio_free at 2131558464.
     */
    public static final int ratio_16_9=2131558457;

    public static final int ratio_1_1=2131558458;

    public static final int ratio_3_4=2131558459;

    public static final int ratio_4_3=2131558460;

    public static final int ratio_9_16=2131558461;

    public static final int ratio_custom=2131558462;

    public static final int ratio_fit_image=2131558463;

    public static final int ratio_free=2131558464;

    public static final int rb_man=2131558724;

    public static final int rb_woman=2131558723;

    public static final int re_content_editor=2131558664;

    public static final int re_title_editor=2131558663;

    public static final int recycler_all_visit=2131558768;

    public static final int recycler_bill=2131558819;

    public static final int recycler_comment_notification=2131558566;

    public static final int recycler_company_news=2131558587;

    public static final int recycler_company_signage=2131558668;

    public static final int recycler_contacts=2131558591;

    public static final int recycler_dynamic=2131558693;

    public static final int recycler_employee_certification=2131558634;

    public static final int recycler_fans=2131558635;

    public static final int recycler_floor=2131558669;

    public static final int recycler_main_icon_bottom=2131558833;

    public static final int recycler_main_icon_static=2131558828;

    public static final int recycler_main_icon_top=2131558832;

    public static final int recycler_news=2131558574;

    public static final int recycler_photo=2131558743;

    public static final int recycler_photos=2131558600;

    public static final int recycler_release_info=2131558589;

    public static final int recycler_signage=2131558926;

    public static final int recycler_system_notification=2131558763;

    public static final int recycler_thumb_notification=2131558764;

    public static final int recycler_visit_me=2131558842;

    public static final int recycler_visitor=2131558772;

    public static final int recycler_work_circle=2131558627;

    public static final int right=2131558444;

    public static final int rl__pic_select=2131558665;

    public static final int rl_ali_pay=2131558653;

    public static final int rl_avatar=2131558717;

    public static final int rl_certification=2131558631;

    public static final int rl_clear_cache=2131558756;

    public static final int rl_comment=2131558607;

    public static final int rl_favorite=2131558603;

    public static final int rl_immediate_pay=2131558815;

    public static final int rl_like=2131558611;

    public static final int rl_not_certification=2131558628;

    public static final int rl_pay_status=2131558802;

    public static final int rl_payed=2131558539;

    public static final int rl_share_app=2131558996;

    public static final int rl_top=2131558826;

    /**
     * rl_wait_pay 2131558536, bg_wait_pay 2131558537 and tv_wait_pay 2131558538 are followed by
     * rl_payed, bg_payed and tv_payed at 2131558539 to 2131558541. The three-name pattern repeats
     * with values three apart, so bg_payed minus bg_wait_pay is 3.
     */
    public static final int rl_wait_pay=2131558536;

    public static final int rl_wechat_pay=2131558655;

    public static final int screen=2131558448;

    public static final int scroll=2131558432;

    public static final int scrollIndicatorDown=2131558506;

    public static final int scrollIndicatorUp=2131558503;

    public static final int scrollView=2131558504;

    public static final int scroll_top=2131558689;

    public static final int scrollable=2131558485;

    /**
     * scrollview (2131558821) and scrollView (2131558504) differ only in the case of one letter
     * and are unrelated values 317 apart. A wrong capital still compiles, so a mix-up between them
     * is not caught by the compiler.
     */
    public static final int scrollview=2131558821;

    public static final int search_badge=2131558522;

    /**
     * The search_ names fill 2131558521 to 2131558531, and submit_area sits inside at 2131558529
     * despite its different prefix. Name order and value order disagree inside this block:
     * search_badge is 2131558522 but search_bar is 2131558521.
     */
    public static final int search_bar=2131558521;

    public static final int search_button=2131558523;

    public static final int search_close_btn=2131558528;

    public static final int search_edit_frame=2131558524;

    public static final int search_go_btn=2131558530;

    public static final int search_mag_icon=2131558525;

    public static final int search_plate=2131558526;

    public static final int search_src_text=2131558527;

    public static final int search_voice_btn=2131558531;

    public static final int select_bar_layout=2131558646;

    public static final int select_dialog_listview=2131558532;

    public static final int shadow_view=2131558761;

    public static final int share_app=2131558997;

    public static final int shortcut=2131558511;

    public static final int showCustom=2131558425;

    public static final int showHome=2131558426;

    public static final int showTitle=2131558427;

    public static final int show_always=2131558466;

    public static final int show_on_touch=2131558467;

    public static final int sl_hide_view=2131558568;

    public static final int sl_view=2131558570;

    public static final int snackbar_action=2131558782;

    public static final int snackbar_text=2131558781;

    public static final int snap=2131558433;

    public static final int spacer=2131558497;

    public static final int split_action_bar=2131558409;

    public static final int src_atop=2131558449;

    public static final int src_in=2131558450;

    public static final int src_over=2131558451;

    public static final int start=2131558445;

    public static final int status_bar_latest_event_content=2131558975;

    public static final int submit_area=2131558529;

    public static final int swipe_hide_view=2131558567;

    public static final int swipe_layout_bill=2131558818;

    public static final int swipe_layout_bill_null=2131558820;

    public static final int swipe_refresh=2131558565;

    public static final int swipe_refresh_widget=2131558748;

    public static final int tabMode=2131558421;

    public static final int tag_company=2131558563;

    public static final int tag_gender=2131558720;

    public static final int tag_name=2131558719;

    public static final int tag_project=2131558561;

    public static final int tag_region=2131558725;

    public static final int tag_signature=2131558722;

    public static final int text=2131558983;

    public static final int text2=2131558981;

    public static final int textSpacerNoButtons=2131558505;

    public static final int time=2131558979;

    public static final int timepicker=2131558990;

    public static final int tip_title=2131558790;

    public static final int title=2131558495;

    public static final int title_bar=2131558410;

    public static final int title_template=2131558500;

    public static final int toolbar=2131558641;

    public static final int top=2131558446;

    public static final int topPanel=2131558499;

    public static final int touch_outside=2131558779;

    public static final int tvTitle=2131558907;

    public static final int tv_about_us=2131558759;

    public static final int tv_account_num=2131558811;

    public static final int tv_admin_tag=2131558919;

    public static final int tv_all_count=2131558767;

    public static final int tv_apply_data_one=2131558637;

    public static final int tv_authentication=2131558728;

    public static final int tv_bill_money=2131558809;

    public static final int tv_bill_money_single=2131558805;

    public static final int tv_bill_name=2131558804;

    public static final int tv_cache=2131558757;

    public static final int tv_cache_size=2131558758;

    /**
     * tv_canel (2131558965) starts a run with tv_choose_title, tv_done, tv_submit and tv_publish
     * at 2131558966 to 2131558969. Its spelling must be kept exactly by any reference, for the
     * same reason as btn_wheel_canel.
     */
    public static final int tv_canel=2131558965;

    public static final int tv_category=2131558918;

    public static final int tv_certification=2131558633;

    public static final int tv_change_password=2131558752;

    public static final int tv_change_phone=2131558751;

    public static final int tv_check_version=2131558755;

    public static final int tv_choose_title=2131558966;

    public static final int tv_city_name=2131558827;

    public static final int tv_collection=2131558836;

    public static final int tv_comment=2131558914;

    public static final int tv_comment_content=2131558700;

    public static final int tv_comment_count=2131558610;

    public static final int tv_comment_recycler=2131558618;

    public static final int tv_comment_time=2131558701;

    public static final int tv_comment_underline=2131558609;

    public static final int tv_company=2131558564;

    public static final int tv_company_address=2131558586;

    public static final int tv_company_contact_way=2131558581;

    public static final int tv_company_intro=2131558579;

    public static final int tv_company_name=2131558923;

    public static final int tv_company_signage=2131558917;

    public static final int tv_company_tel=2131558584;

    public static final int tv_company_text=2131558580;

    public static final int tv_company_type=2131558902;

    public static final int tv_connect=2131558776;

    public static final int tv_contact=2131558736;

    public static final int tv_contact_phone=2131558738;

    public static final int tv_content=2131558599;

    public static final int tv_count=2131558963;

    public static final int tv_day=2131558910;

    public static final int tv_delete=2131558658;

    public static final int tv_desc=2131558573;

    public static final int tv_detail_content=2131558661;

    public static final int tv_detail_time=2131558660;

    public static final int tv_detail_title=2131558659;

    public static final int tv_done=2131558967;

    public static final int tv_dynamic=2131558835;

    /**
     * tv_end_time is 2131558546, one above tv_start_time at 2131558545. The two are declared more
     * than a hundred lines apart because end sorts before start.
     */
    public static final int tv_end_time=2131558546;

    public static final int tv_fans=2131558708;

    public static final int tv_fans_count=2131558709;

    public static final int tv_favorite_count=2131558606;

    public static final int tv_favorite_recycler=2131558617;

    public static final int tv_favorite_underline=2131558605;

    public static final int tv_feedback=2131558753;

    public static final int tv_floor=2131558925;

    public static final int tv_follow=2131558710;

    public static final int tv_follow_count=2131558711;

    public static final int tv_forget_password=2131558673;

    public static final int tv_full_name=2131558597;

    public static final int tv_gender=2131558721;

    public static final int tv_hint=2131558843;

    public static final int tv_id_card=2131558771;

    public static final int tv_industry=2131558571;

    public static final int tv_invite=2131558754;

    public static final int tv_item_release_time=2131558950;

    public static final int tv_item_title=2131558949;

    public static final int tv_like_count=2131558614;

    public static final int tv_like_recycler=2131558619;

    public static final int tv_like_underline=2131558613;

    public static final int tv_location=2131558572;

    public static final int tv_main=2131558678;

    public static final int tv_man=2131558639;

    public static final int tv_message=2131558569;

    public static final int tv_month=2131558808;

    public static final int tv_my_company=2131558844;

    /**
     * tv_my_dynamic (2131558845) is followed by ll_choose_dynamic, btn_all_dynamic and
     * btn_my_dynamic at 2131558846 to 2131558848. The run ends just below the prefixed block that
     * begins at 2131558849.
     */
    public static final int tv_my_dynamic=2131558845;

    public static final int tv_my_self=2131558688;

    public static final int tv_my_setting=2131558838;

    public static final int tv_nick_name=2131558691;

    public static final int tv_not_certification=2131558630;

    public static final int tv_notification=2131558681;

    public static final int tv_notification_title=2131558959;

    public static final int tv_overdue=2131558956;

    public static final int tv_pay_status=2131558803;

    public static final int tv_pay_total=2131558652;

    public static final int tv_payed=2131558541;

    public static final int tv_payment_method=2131558812;

    public static final int tv_phone=2131558556;

    public static final int tv_picture_content=2131558944;

    public static final int tv_picture_count=2131558946;

    public static final int tv_project=2131558562;

    public static final int tv_publish=2131558969;

    public static final int tv_region=2131558726;

    public static final int tv_release=2131558588;

    public static final int tv_rental_money=2131558953;

    public static final int tv_rental_status=2131558955;

    public static final int tv_rental_time=2131558954;

    public static final int tv_reply_time=2131558913;

    public static final int tv_send=2131558962;

    public static final int tv_service_companyName=2131558577;

    public static final int tv_service_companykey=2131558578;

    public static final int tv_service_provision=2131558734;

    public static final int tv_show_all=2131558960;

    public static final int tv_signage=2131558922;

    public static final int tv_signature=2131558692;

    public static final int tv_start_time=2131558545;

    public static final int tv_stop_time=2131558810;

    public static final int tv_submit=2131558968;

    public static final int tv_success=2131558774;

    public static final int tv_sum=2131558816;

    public static final int tv_system_content=2131558696;

    public static final int tv_system_time=2131558697;

    public static final int tv_text_content=2131558945;

    public static final int tv_text_count=2131558762;

    public static final int tv_thumb_content=2131558704;

    public static final int tv_thumb_time=2131558705;

    public static final int tv_time=2131558598;

    public static final int tv_title=2131558535;

    public static final int tv_today=2131558911;

    public static final int tv_today_count=2131558766;

    /**
     * tv_top_title at 2131558411 belongs to the low run near the start of the value range,
     * alongside title_bar (2131558410) and up (2131558412), even though it is declared near the
     * end of the listing.
     */
    public static final int tv_top_title=2131558411;

    public static final int tv_total_money=2131558817;

    public static final int tv_type=2131558961;

    public static final int tv_unit_price=2131558807;

    public static final int tv_upload_hint=2131558788;

    public static final int tv_version=2131558533;

    public static final int tv_visit_full_name=2131558958;

    public static final int tv_visit_me=2131558837;

    public static final int tv_visitor_type=2131558550;

    public static final int tv_wait_pay=2131558538;

    public static final int tv_welcome=2131558777;

    public static final int tv_woman=2131558640;

    public static final int tv_work_circle=2131558685;

    public static final int up=2131558412;

    public static final int useLogo=2131558428;

    public static final int viewPage=2131558542;

    public static final int view_offset_helper=2131558413;

    public static final int webview=2131558592;

    public static final int wechat=2131559001;

    public static final int wechat_circle=2131559002;

    public static final int weibo=2131559003;

    /**
     * wheelView is 2131558801, after wheelView_left (2131558799) and wheelView_right (2131558800).
     * Together with wheel_window at 2131558796 and the two btn_wheel names, these wheel fields
     * occupy 2131558796 to 2131558801.
     */
    public static final int wheelView=2131558801;

    public static final int wheelView_left=2131558799;

    public static final int wheelView_right=2131558800;

    public static final int wheel_window=2131558796;

    public static final int withText=2131558482;

    public static final int wrap_content=2131558434;

    /**
     * year sits at 2131558991, directly after timepicker at 2131558990. So timepicker and year
     * through min form one unbroken run of six values.
     */
    public static final int year=2131558991;

    /**
     * A public no-argument constructor means the class can be instantiated. The class declares no
     * instance fields, so an instance carries no state. Every constant is reached through the
     * class name rather than through an object.
     */
    public R$id() {
        // This explicit call does the same as the call javac inserts when a constructor has none:
        // it runs Object's constructor and nothing more.
        super();
    }
}
