package com.drateVik;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * This class was automatically generated from the
 * resource data.  It should not be modified by hand.
 */

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int fadeout=0x7f040001;
        public static final int hyperspace_jump=0x7f040002;
    }
    public static final class array {
        public static final int versiones=0x7f080000;
    }
    public static final class attr {
        public static final int mapType=0x7f010000;
        public static final int cameraBearing=0x7f010001;
        public static final int cameraTargetLat=0x7f010002;
        public static final int cameraTargetLng=0x7f010003;
        public static final int cameraTilt=0x7f010004;
        public static final int cameraZoom=0x7f010005;
        public static final int uiCompass=0x7f010006;
        public static final int uiRotateGestures=0x7f010007;
        public static final int uiScrollGestures=0x7f010008;
        public static final int uiTiltGestures=0x7f010009;
        public static final int uiZoomControls=0x7f01000a;
        public static final int uiZoomGestures=0x7f01000b;
        public static final int useViewLifecycle=0x7f01000c;
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class color {
        public static final int DeepBlue=0x7f05000a;
        public static final int bluepressed=0x7f05000c;
        public static final int transparent=0x7f05000b;
        public static final int bluediv=0x7f05000d;
        public static final int androidgreen=0x7f05000e;
        public static final int verde_oscuro=0x7f05000f;
        public static final int verde_claro=0x7f050010;
        public static final int whitegrey=0x7f050011;
        public static final int White=0x7f050012;
        public static final int Ivory=0x7f050013;
        public static final int Yellow=0x7f050015;
        public static final int LightYellow=0x7f050014;
        public static final int Snow=0x7f050016;
        public static final int FloralWhite=0x7f050017;
        public static final int LemonChiffon=0x7f050018;
        public static final int Cornsilk=0x7f050019;
        public static final int Seashell=0x7f05001a;
        public static final int LavenderBlush=0x7f05001b;
        public static final int PapayaWhip=0x7f05001c;
        public static final int BlanchedAlmond=0x7f05001d;
        public static final int MistyRose=0x7f05001e;
        public static final int Bisque=0x7f05001f;
        public static final int Moccasin=0x7f050020;
        public static final int NavajoWhite=0x7f050021;
        public static final int PeachPuff=0x7f050022;
        public static final int Gold=0x7f050023;
        public static final int Pink=0x7f050024;
        public static final int LightPink=0x7f050025;
        public static final int Orange=0x7f050026;
        public static final int LightSalmon=0x7f050027;
        public static final int DarkOrange=0x7f050028;
        public static final int Coral=0x7f050029;
        public static final int HotPink=0x7f05002a;
        public static final int Tomato=0x7f05002b;
        public static final int OrangeRed=0x7f05002c;
        public static final int DeepPink=0x7f05002d;
        public static final int Fuchsia=0x7f05002e;
        public static final int Magenta=0x7f05002f;
        public static final int Red=0x7f050030;
        public static final int OldLace=0x7f050031;
        public static final int LightGoldenrodYellow=0x7f050032;
        public static final int Linen=0x7f050033;
        public static final int AntiqueWhite=0x7f050034;
        public static final int Salmon=0x7f050035;
        public static final int GhostWhite=0x7f050036;
        public static final int MintCream=0x7f050037;
        public static final int WhiteSmoke=0x7f050038;
        public static final int Beige=0x7f050039;
        public static final int Wheat=0x7f05003a;
        public static final int SandyBrown=0x7f05003b;
        public static final int Azure=0x7f05003c;
        public static final int Honeydew=0x7f05003d;
        public static final int AliceBlue=0x7f05003e;
        public static final int Khaki=0x7f05003f;
        public static final int LightCoral=0x7f050040;
        public static final int PaleGoldenrod=0x7f050041;
        public static final int Violet=0x7f050042;
        public static final int DarkSalmon=0x7f050043;
        public static final int Lavender=0x7f050044;
        public static final int LightCyan=0x7f050045;
        public static final int BurlyWood=0x7f050046;
        public static final int Plum=0x7f050047;
        public static final int Gainsboro=0x7f050048;
        public static final int Crimson=0x7f050049;
        public static final int PaleVioletRed=0x7f05004a;
        public static final int Goldenrod=0x7f05004b;
        public static final int Orchid=0x7f05004c;
        public static final int Thistle=0x7f05004d;
        public static final int LightGrey=0x7f05004e;
        public static final int Tan=0x7f05004f;
        public static final int Chocolate=0x7f050050;
        public static final int Peru=0x7f050051;
        public static final int IndianRed=0x7f050052;
        public static final int MediumVioletRed=0x7f050053;
        public static final int Silver=0x7f050054;
        public static final int DarkKhaki=0x7f050055;
        public static final int RosyBrown=0x7f050056;
        public static final int MediumOrchid=0x7f050057;
        public static final int DarkGoldenrod=0x7f050058;
        public static final int FireBrick=0x7f050059;
        public static final int PowderBlue=0x7f05005a;
        public static final int LightSteelBlue=0x7f05005b;
        public static final int PaleTurquoise=0x7f05005c;
        public static final int GreenYellow=0x7f05005d;
        public static final int LightBlue=0x7f05005e;
        public static final int DarkGray=0x7f05005f;
        public static final int Brown=0x7f050060;
        public static final int Sienna=0x7f050061;
        public static final int YellowGreen=0x7f050062;
        public static final int DarkOrchid=0x7f050063;
        public static final int PaleGreen=0x7f050064;
        public static final int DarkViolet=0x7f050065;
        public static final int MediumPurple=0x7f050066;
        public static final int LightGreen=0x7f050067;
        public static final int DarkSeaGreen=0x7f050068;
        public static final int SaddleBrown=0x7f050069;
        public static final int DarkMagenta=0x7f05006a;
        public static final int DarkRed=0x7f05006b;
        public static final int BlueViolet=0x7f05006c;
        public static final int LightSkyBlue=0x7f05006d;
        public static final int SkyBlue=0x7f05006e;
        public static final int Gray=0x7f05006f;
        public static final int Olive=0x7f050070;
        public static final int Purple=0x7f050071;
        public static final int Maroon=0x7f050072;
        public static final int Aquamarine=0x7f050073;
        public static final int Chartreuse=0x7f050074;
        public static final int LawnGreen=0x7f050075;
        public static final int MediumSlateBlue=0x7f050076;
        public static final int LightSlateGray=0x7f050077;
        public static final int SlateGray=0x7f050078;
        public static final int OliveDrab=0x7f050079;
        public static final int SlateBlue=0x7f05007a;
        public static final int DimGray=0x7f05007b;
        public static final int MediumAquamarine=0x7f05007c;
        public static final int CornflowerBlue=0x7f05007d;
        public static final int CadetBlue=0x7f05007e;
        public static final int DarkOliveGreen=0x7f05007f;
        public static final int Indigo=0x7f050080;
        public static final int MediumTurquoise=0x7f050081;
        public static final int DarkSlateBlue=0x7f050082;
        public static final int SteelBlue=0x7f050083;
        public static final int RoyalBlue=0x7f050084;
        public static final int Turquoise=0x7f050085;
        public static final int MediumSeaGreen=0x7f050086;
        public static final int LimeGreen=0x7f050087;
        public static final int DarkSlateGray=0x7f050088;
        public static final int SeaGreen=0x7f050089;
        public static final int ForestGreen=0x7f05008a;
        public static final int LightSeaGreen=0x7f05008b;
        public static final int DodgerBlue=0x7f05008c;
        public static final int MidnightBlue=0x7f05008d;
        public static final int Aqua=0x7f05008e;
        public static final int Cyan=0x7f05008f;
        public static final int SpringGreen=0x7f050090;
        public static final int Lime=0x7f050091;
        public static final int MediumSpringGreen=0x7f050092;
        public static final int DarkTurquoise=0x7f050093;
        public static final int DeepSkyBlue=0x7f050094;
        public static final int DarkCyan=0x7f050095;
        public static final int Teal=0x7f050096;
        public static final int Green=0x7f050097;
        public static final int DarkGreen=0x7f050098;
        public static final int Blue=0x7f050099;
        public static final int MediumBlue=0x7f05009a;
        public static final int DarkBlue=0x7f05009b;
        public static final int Navy=0x7f05009c;
        public static final int Black=0x7f05009d;
        public static final int amarillo=0x7f05009e;
        public static final int naranja_BA=0x7f0500a0;
        public static final int yellow_BA=0x7f05009f;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_text_dark=0x7f0500a1;
        public static final int common_signin_btn_text_light=0x7f0500a2;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
    }
    public static final class drawable {
        public static final int action_search=0x7f020000;
        public static final int ic_drawer=0x7f02002f;
        public static final int ic_launcher=0x7f020030;
        public static final int logo=0x7f02003d;
        public static final int logo_land=0x7f02003f;
        public static final int logo9=0x7f02003e;
        public static final int fwd=0x7f020029;
        public static final int fwd_land=0x7f02002a;
        public static final int fwd_land_press=0x7f02002b;
        public static final int fwd_press=0x7f02002c;
        public static final int fwdi_land_press=0x7f02002d;
        public static final int fwdi_press=0x7f02002e;
        public static final int llama_press=0x7f02003a;
        public static final int llamar=0x7f02003b;
        public static final int llamar_press=0x7f02003c;
        public static final int nav=0x7f020059;
        public static final int nav_land=0x7f02005a;
        public static final int nav_land_press=0x7f02005b;
        public static final int nav_press=0x7f02005c;
        public static final int navi_land_press=0x7f02005e;
        public static final int navi_press=0x7f02005f;
        public static final int navigator_land_press=0x7f020060;
        public static final int navigator_press=0x7f020061;
        public static final int ref=0x7f020069;
        public static final int ref_land=0x7f02006a;
        public static final int ref_land_press=0x7f02006b;
        public static final int ref_press=0x7f02006c;
        public static final int refi_land_press=0x7f02006d;
        public static final int refi_press=0x7f02006e;
        public static final int ic_navigation_drawer=0x7f020031;
        public static final int ic_navigation_drawer_land=0x7f020032;
        public static final int ic_navigation_drawer_land_press=0x7f020033;
        public static final int ic_navigation_drawer_pres=0x7f020034;
        public static final int marcador=0x7f020057;
        public static final int marcadorc=0x7f020058;
        public static final int soni=0x7f020074;
        public static final int soni_land=0x7f020075;
        public static final int sonido=0x7f020076;
        public static final int sonido_land=0x7f020077;
        public static final int sonido_land_off=0x7f020078;
        public static final int sonido_off=0x7f020079;
        public static final int sonido_press=0x7f02007a;
        public static final int sound_press=0x7f02007b;
        public static final int marc=0x7f020040;
        public static final int marc_bici_lejos=0x7f020044;
        public static final int marc_hospi=0x7f02004d;
        public static final int marc_hospi_lejos=0x7f02004e;
        public static final int marc_bici=0x7f020043;
        public static final int marc_biblio=0x7f020041;
        public static final int marc_biblio_lejos=0x7f020042;
        public static final int marc_ctr_med_barr=0x7f020047;
        public static final int marc_ctr_med_barr_lejos=0x7f020048;
        public static final int marc_est_salu=0x7f02004b;
        public static final int marc_est_salu_lejos=0x7f02004c;
        public static final int marc_lib=0x7f020051;
        public static final int marc_lib_lejos=0x7f020052;
        public static final int marc_subte=0x7f020053;
        public static final int marc_subte_lejos=0x7f020054;
        public static final int marc_wifi=0x7f020055;
        public static final int marc_wifi_lejos=0x7f020056;
        public static final int dialog_box=0x7f020028;
        public static final int progress1=0x7f020063;
        public static final int progress2=0x7f020064;
        public static final int progress=0x7f020062;
        public static final int progress_bar_states=0x7f020065;
        public static final int rec_back=0x7f020066;
        public static final int shapes=0x7f020070;
        public static final int shapes2=0x7f020071;
        public static final int splash=0x7f02007c;
        public static final int navegador_d=0x7f02005d;
        public static final int ruta_box=0x7f02006f;
        public static final int rec_back_bco=0x7f020067;
        public static final int recuad=0x7f020068;
        public static final int custom_progress_bar_horizontal=0x7f020026;
        public static final int custom_progressbar=0x7f020027;
        public static final int marc_comi_lejos=0x7f020046;
        public static final int marc_comi=0x7f020045;
        public static final int sombra_header2=0x7f020073;
        public static final int sombra_header=0x7f020072;
        public static final int item_disabled=0x7f020035;
        public static final int item_focused=0x7f020036;
        public static final int item_pressed=0x7f020037;
        public static final int marc_est=0x7f020049;
        public static final int marc_est_lejos=0x7f02004a;
        public static final int cat_com=0x7f020004;
        public static final int marc_htel=0x7f02004f;
        public static final int marc_htel_lejos=0x7f020050;
        public static final int cat_back=0x7f020001;
        public static final int cat_hospi=0x7f020008;
        public static final int cat_htel=0x7f020009;
        public static final int splash_bck=0x7f02007d;
        public static final int splash_bck_land=0x7f02007e;
        public static final int splash_l=0x7f02007f;
        public static final int cat_wifi=0x7f02000d;
        public static final int cat_salud=0x7f02000b;
        public static final int cat_est_salu=0x7f020007;
        public static final int cat_lib=0x7f02000a;
        public static final int cat_est=0x7f020006;
        public static final int cat_subte=0x7f02000c;
        public static final int cat_ctr_med_barr=0x7f020005;
        public static final int cat_bici=0x7f020003;
        public static final int cat_biblio=0x7f020002;
        public static final int common_signin_btn_icon_dark=0x7f02000e;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02000f;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020010;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020011;
        public static final int common_signin_btn_icon_disabled_light=0x7f020012;
        public static final int common_signin_btn_icon_focus_dark=0x7f020013;
        public static final int common_signin_btn_icon_focus_light=0x7f020014;
        public static final int common_signin_btn_icon_light=0x7f020015;
        public static final int common_signin_btn_icon_normal_dark=0x7f020016;
        public static final int common_signin_btn_icon_normal_light=0x7f020017;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020018;
        public static final int common_signin_btn_icon_pressed_light=0x7f020019;
        public static final int common_signin_btn_text_dark=0x7f02001a;
        public static final int common_signin_btn_text_disabled_dark=0x7f02001b;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02001c;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02001d;
        public static final int common_signin_btn_text_disabled_light=0x7f02001e;
        public static final int common_signin_btn_text_focus_dark=0x7f02001f;
        public static final int common_signin_btn_text_focus_light=0x7f020020;
        public static final int common_signin_btn_text_light=0x7f020021;
        public static final int common_signin_btn_text_normal_dark=0x7f020022;
        public static final int common_signin_btn_text_normal_light=0x7f020023;
        public static final int common_signin_btn_text_pressed_dark=0x7f020024;
        public static final int common_signin_btn_text_pressed_light=0x7f020025;
        public static final int list_divider=0x7f020038;
        public static final int list_selector=0x7f020039;
    }
    public static final class id {
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int satellite=0x7f060002;
        public static final int terrain=0x7f060003;
        public static final int hybrid=0x7f060004;
        public static final int nav_sup=0x7f060005;
        public static final int nav_drawer=0x7f060006;
        public static final int cat_back1=0x7f060007;
        public static final int cat_back=0x7f060008;
        public static final int logo=0x7f060009;
        public static final int content_frame=0x7f06000b;
        public static final int map=0x7f06000c;
        public static final int imageView123=0x7f06000d;
        public static final int rec=0x7f06000e;
        public static final int marc_rec=0x7f06000f;
        public static final int nom=0x7f060010;
        public static final int dire=0x7f060011;
        public static final int tel=0x7f060012;
        public static final int llamar=0x7f060013;
        public static final int nav_inf=0x7f060014;
        public static final int bt_sonido=0x7f060015;
        public static final int bt_ref=0x7f060016;
        public static final int bt_nav=0x7f060017;
        public static final int bt_fwd=0x7f060018;
        public static final int left_drawer=0x7f060019;
        public static final int window=0x7f06001a;
        public static final int mas_cerca=0x7f06001b;
        public static final int progressBar12=0x7f06001c;
        public static final int textView52=0x7f06001d;
        public static final int cancel_ruta=0x7f06001e;
        public static final int drawer_layout=0x7f06000a;
        public static final int splash_progressBar=0x7f060023;
        public static final int textView1=0x7f060022;
        public static final int icon=0x7f060020;
        public static final int title=0x7f060021;
        public static final int list_row=0x7f06001f;
        public static final int action_websearch=0x7f060024;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int custom_info_window=0x7f030001;
        public static final int custom_info_window_small=0x7f030002;
        public static final int custom_ruta=0x7f030003;
        public static final int list_item=0x7f030004;
        public static final int splash=0x7f030005;
        public static final int texteview_draw_menu=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int app_name=0x7f070015;
        public static final int action_settings=0x7f070016;
        public static final int textView10=0x7f070017;
        public static final int textView11=0x7f070018;
        public static final int textView12=0x7f070019;
        public static final int textView14=0x7f07001a;
        public static final int textView15=0x7f07001b;
        public static final int textView16=0x7f07001c;
        public static final int textView17=0x7f07001d;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_unknown_issue=0x7f070009;
        public static final int common_google_play_services_unsupported_text=0x7f07000b;
        public static final int common_google_play_services_unsupported_title=0x7f07000a;
        public static final int common_google_play_services_update_button=0x7f07000c;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f07000d;
        public static final int common_signin_button_text_long=0x7f07000e;
        public static final int auth_client_using_bad_version_title=0x7f07000f;
        public static final int auth_client_needs_enabling_title=0x7f070010;
        public static final int auth_client_needs_installation_title=0x7f070011;
        public static final int auth_client_needs_update_title=0x7f070012;
        public static final int auth_client_play_services_err_notification_msg=0x7f070013;
        public static final int auth_client_requested_by_msg=0x7f070014;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int MyTheme=0x7f0a0001;
        public static final int AppTheme=0x7f0a0002;
        public static final int d_button=0x7f0a0003;
        public static final int CustomProgressBar=0x7f0a0004;
        public static final int CustomDialog=0x7f0a0005;
        public static final int Theme_Transparent=0x7f0a0006;
    }
    public static final class styleable {
        /** Index of each attribute within MapAttrs. */
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
        public static final int[] MapAttrs={
        		R.attr.mapType,
        		R.attr.cameraBearing,
        		R.attr.cameraTargetLat,
        		R.attr.cameraTargetLng,
        		R.attr.cameraTilt,
        		R.attr.cameraZoom,
        		R.attr.uiCompass,
        		R.attr.uiRotateGestures,
        		R.attr.uiScrollGestures,
        		R.attr.uiTiltGestures,
        		R.attr.uiZoomControls,
        		R.attr.uiZoomGestures,
        		R.attr.useViewLifecycle,
        		R.attr.zOrderOnTop,
        	};
    }
}
