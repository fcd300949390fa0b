package com.obsalio;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int obsalio_popup_close = 2130968592;
        public static final int obsalio_popup_open = 2130968593;


        private anim() {
        }
    }

    public static final class attr {
        public static final int buttonSize = 2130772051;
        public static final int circleCrop = 2130772081;
        public static final int colorScheme = 2130772111;
        public static final int imageAspectRatio = 2130772241;
        public static final int imageAspectRatioAdjust = 2130772242;
        public static final int inAppMessageBackground = 2130772244;
        public static final int inAppMessageCancelButtonDrawable = 2130772245;
        public static final int inAppMessageFontPath = 2130772246;
        public static final int inAppMessageHeight = 2130772247;
        public static final int inAppMessageTextColor = 2130772248;
        public static final int inAppMessageTextSize = 2130772249;
        public static final int inAppMessageTitleColor = 2130772250;
        public static final int inAppMessageTitleSize = 2130772251;
        public static final int inAppMessageWeight = 2130772252;
        public static final int inAppMessageWidth = 2130772253;
        public static final int keylines = 2130772263;
        public static final int layout_anchor = 2130772270;
        public static final int layout_anchorGravity = 2130772271;
        public static final int layout_behavior = 2130772272;
        public static final int layout_dodgeInsetEdges = 2130772316;
        public static final int layout_insetEdge = 2130772325;
        public static final int layout_keyline = 2130772326;
        public static final int scopeUris = 2130772383;
        public static final int statusBarBackground = 2130772408;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int obsalio_use_default_deeplink_action = 2131034117;
        public static final int obsalio_use_default_inapp_receiver = 2131034118;
        public static final int obsalio_use_default_push_receiver = 2131034119;
        public static final int obsalio_use_location_provider_receiver = 2131034120;

        private bool() {

        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099718;
        public static final int common_google_signin_btn_text_dark_default = 2131099719;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099720;
        public static final int common_google_signin_btn_text_dark_focused = 2131099721;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099722;
        public static final int common_google_signin_btn_text_light = 2131099723;
        public static final int common_google_signin_btn_text_light_default = 2131099724;
        public static final int common_google_signin_btn_text_light_disabled = 2131099725;
        public static final int common_google_signin_btn_text_light_focused = 2131099726;
        public static final int common_google_signin_btn_text_light_pressed = 2131099727;
        public static final int common_google_signin_btn_tint = 2131099728;
        public static final int notification_action_color_filter = 2131099772;
        public static final int notification_icon_bg_color = 2131099773;
        public static final int notification_material_background_media_default_color = 2131099774;
        public static final int primary_text_default_material_dark = 2131099781;
        public static final int ripple_material_light = 2131099787;
        public static final int secondary_text_default_material_dark = 2131099788;
        public static final int secondary_text_default_material_light = 2131099789;

        private color() {

        }
    }

    public static final class dimen {
        public static final int obsalio_layout_default_elevation = 2131165346;
        public static final int obsalio_layout_default_margin = 2131165347;
        public static final int obsalio_layout_large_margin = 2131165348;
        public static final int obsalio_layout_small_margin = 2131165349;
        public static final int obsalio_text_default_size = 2131165350;
        public static final int obsalio_text_small_size = 2131165351;
        public static final int notification_action_icon_size = 2131165352;
        public static final int notification_action_text_size = 2131165353;
        public static final int notification_big_circle_margin = 2131165354;
        public static final int notification_content_margin_start = 2131165355;
        public static final int notification_large_icon_height = 2131165356;
        public static final int notification_large_icon_width = 2131165357;
        public static final int notification_main_column_padding_top = 2131165358;
        public static final int notification_media_narrow_margin = 2131165359;
        public static final int notification_right_icon_size = 2131165360;
        public static final int notification_right_side_padding_top = 2131165361;
        public static final int notification_small_icon_background_padding = 2131165362;
        public static final int notification_small_icon_size_as_large = 2131165363;
        public static final int notification_subtext_size = 2131165364;
        public static final int notification_top_pad = 2131165365;
        public static final int notification_top_pad_large_text = 2131165366;

        private dimen() {

        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131231072;
        public static final int common_google_signin_btn_icon_dark = 2131231073;
        public static final int common_google_signin_btn_icon_dark_focused = 2131231074;
        public static final int common_google_signin_btn_icon_dark_normal = 2131231075;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131231076;
        public static final int common_google_signin_btn_icon_disabled = 2131231077;
        public static final int common_google_signin_btn_icon_light = 2131231078;
        public static final int common_google_signin_btn_icon_light_focused = 2131231079;
        public static final int common_google_signin_btn_icon_light_normal = 2131231080;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131231081;
        public static final int common_google_signin_btn_text_dark = 2131231082;
        public static final int common_google_signin_btn_text_dark_focused = 2131231083;
        public static final int common_google_signin_btn_text_dark_normal = 2131231084;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131231085;
        public static final int common_google_signin_btn_text_disabled = 2131231086;
        public static final int common_google_signin_btn_text_light = 2131231087;
        public static final int common_google_signin_btn_text_light_focused = 2131231088;
        public static final int common_google_signin_btn_text_light_normal = 2131231089;
        public static final int common_google_signin_btn_text_light_normal_background = 2131231090;
        public static final int googleg_disabled_color_18 = 2131231162;
        public static final int googleg_standard_color_18 = 2131231163;
        public static final int ic_carousel_next_icon = 2131231178;
        public static final int ic_carousel_prev_icon = 2131231179;
        public static final int obsalio_bg_in_app_message = 2131231465;
        public static final int obsalio_ic_action_cancel = 2131231466;
        public static final int obsalio_ic_action_transparent = 2131231467;
        public static final int notification_action_background = 2131231472;
        public static final int notification_bg = 2131231473;
        public static final int notification_bg_low = 2131231474;
        public static final int notification_bg_low_normal = 2131231475;
        public static final int notification_bg_low_pressed = 2131231476;
        public static final int notification_bg_normal = 2131231477;
        public static final int notification_bg_normal_pressed = 2131231478;
        public static final int notification_icon_background = 2131231479;
        public static final int notification_template_icon_bg = 2131231480;
        public static final int notification_template_icon_low_bg = 2131231481;
        public static final int notification_tile_bg = 2131231482;
        public static final int notify_panel_notification_icon_bg = 2131231483;

        private drawable() {

        }
    }

    public static final class id {
        public static final int action0 = 2131361798;
        public static final int action_container = 2131361806;
        public static final int action_divider = 2131361808;
        public static final int action_image = 2131361809;
        public static final int action_text = 2131361815;
        public static final int actions = 2131361816;
        public static final int adjust_height = 2131361831;
        public static final int adjust_width = 2131361832;
        public static final int auto = 2131361841;
        public static final int bottom = 2131361847;
        public static final int cancel_action = 2131361858;
        public static final int chronometer = 2131361877;
        public static final int container = 2131361894;
        public static final int dark = 2131361908;
        public static final int end = 2131361923;
        public static final int end_padder = 2131361924;
        public static final int flLeftCorner = 2131361955;
        public static final int flRightCorner = 2131361956;
        public static final int glThumps = 2131361967;
        public static final int glide_custom_view_target_tag = 2131361968;
        public static final int icon = 2131361979;
        public static final int icon_group = 2131361980;
        public static final int icon_only = 2131361981;
        public static final int image = 2131361983;
        public static final int info = 2131361989;
        public static final int ivAppIcon = 2131361993;
        public static final int ivBanner = 2131361994;
        public static final int ivImage = 2131361996;
        public static final int ivImageCurrent = 2131361997;
        public static final int ivImageNext = 2131361998;
        public static final int ivItemImage = 2131361999;
        public static final int ivLeft = 2131362000;
        public static final int ivMiddle = 2131362001;
        public static final int ivNext = 2131362002;
        public static final int ivPrev = 2131362003;
        public static final int ivRight = 2131362004;
        public static final int left = 2131362076;
        public static final int light = 2131362077;
        public static final int line1 = 2131362078;
        public static final int line3 = 2131362079;
        public static final int media_actions = 2131362116;
        public static final int obsalio_web_view = 2131362124;
        public static final int obsalio_web_view_container = 2131362125;
        public static final int obsalio_web_view_progress_bar = 2131362126;
        public static final int obsalio_web_view_toolbar_cancel = 2131362127;
        public static final int none = 2131362130;
        public static final int normal = 2131362131;
        public static final int notification_background = 2131362132;
        public static final int notification_main_column = 2131362133;
        public static final int notification_main_column_container = 2131362134;
        public static final int right = 2131362167;
        public static final int right_icon = 2131362168;
        public static final int right_side = 2131362169;
        public static final int rlBuy = 2131362170;
        public static final int standard = 2131362249;
        public static final int start = 2131362250;
        public static final int status_bar_latest_event_content = 2131362251;
        public static final int text = 2131362265;
        public static final int text2 = 2131362267;
        public static final int time = 2131362277;
        public static final int title = 2131362278;
        public static final int top = 2131362286;
        public static final int tvBanner = 2131362295;
        public static final int tvBuy = 2131362296;
        public static final int tvContent = 2131362297;
        public static final int tvContentCurrent = 2131362298;
        public static final int tvContentNext = 2131362299;
        public static final int tvTitle = 2131362304;
        public static final int tvTitleCurrent = 2131362305;
        public static final int tvTitleNext = 2131362306;
        public static final int wide = 2131362491;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296261;
        public static final int google_play_services_version = 2131296264;
        public static final int obsalio_default_vertical_height = 2131296271;
        public static final int obsalio_default_vertical_weight = 2131296272;
        public static final int obsalio_default_vertical_width = 2131296273;
        public static final int status_bar_notification_info_maxnum = 2131296275;

        private integer() {

        }
    }

    public static final class layout {
        public static final int obsalio_banner_notification_item = 2131427471;
        public static final int obsalio_carousel_notification_item = 2131427472;
        public static final int obsalio_carousel_notification_template_base = 2131427473;
        public static final int obsalio_carousel_notification_template_content = 2131427474;
        public static final int obsalio_carousel_notification_template_next = 2131427475;
        public static final int obsalio_carousel_notification_template_prev = 2131427476;
        public static final int obsalio_carousel_notification_template_title = 2131427477;
        public static final int obsalio_layout_activity_web_view = 2131427478;
        public static final int obsalio_layout_activity_web_view_full_screen = 2131427479;
        public static final int obsalio_layout_left_in_app_message = 2131427480;
        public static final int obsalio_layout_right_in_app_message = 2131427481;
        public static final int obsalio_product_discovery_notification_item = 2131427482;
        public static final int obsalio_product_discovery_notification_thump_item = 2131427483;
        public static final int obsalio_slider_notification_item = 2131427484;
        public static final int notification_action = 2131427489;
        public static final int notification_action_tombstone = 2131427490;
        public static final int notification_media_action = 2131427491;
        public static final int notification_media_cancel_action = 2131427492;
        public static final int notification_template_big_media = 2131427493;
        public static final int notification_template_big_media_custom = 2131427494;
        public static final int notification_template_big_media_narrow = 2131427495;
        public static final int notification_template_big_media_narrow_custom = 2131427496;
        public static final int notification_template_custom_big = 2131427497;
        public static final int notification_template_icon_group = 2131427498;
        public static final int notification_template_lines_media = 2131427499;
        public static final int notification_template_media = 2131427500;
        public static final int notification_template_media_custom = 2131427501;
        public static final int notification_template_part_chronometer = 2131427502;
        public static final int notification_template_part_time = 2131427503;

        private layout() {

        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131689544;
        public static final int common_google_play_services_enable_text = 2131689545;
        public static final int common_google_play_services_enable_title = 2131689546;
        public static final int common_google_play_services_install_button = 2131689547;
        public static final int common_google_play_services_install_text = 2131689548;
        public static final int common_google_play_services_install_title = 2131689549;
        public static final int common_google_play_services_notification_channel_name = 2131689550;
        public static final int common_google_play_services_notification_ticker = 2131689551;
        public static final int common_google_play_services_unknown_issue = 2131689552;
        public static final int common_google_play_services_unsupported_text = 2131689553;
        public static final int common_google_play_services_update_button = 2131689554;
        public static final int common_google_play_services_update_text = 2131689555;
        public static final int common_google_play_services_update_title = 2131689556;
        public static final int common_google_play_services_updating_text = 2131689557;
        public static final int common_google_play_services_wear_update_text = 2131689558;
        public static final int common_open_on_phone = 2131689559;
        public static final int common_signin_button_text = 2131689560;
        public static final int common_signin_button_text_long = 2131689561;
        public static final int fcm_fallback_notification_channel_label = 2131689579;
        public static final int status_bar_notification_info_overflow = 2131689639;

        private string() {

        }
    }

    public static final class style {
        public static final int ObsalioInAppMessageStyle = 2131755192;
        public static final int ObsalioPopupWindowAnimation = 2131755193;
        public static final int Obsalio_Theme_Transparent = 2131755189;
        public static final int Obsalio_Theme_Transparent_Dim = 2131755190;
        public static final int Obsalio_Theme_Transparent_Dim_Dialog = 2131755191;

        private style() {

        }
    }

    public static final class styleable {
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;

        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;

        public static final int InAppMessageStyle_inAppMessageBackground = 0;
        public static final int InAppMessageStyle_inAppMessageCancelButtonDrawable = 1;
        public static final int InAppMessageStyle_inAppMessageFontPath = 2;
        public static final int InAppMessageStyle_inAppMessageHeight = 3;
        public static final int InAppMessageStyle_inAppMessageTextColor = 4;
        public static final int InAppMessageStyle_inAppMessageTextSize = 5;
        public static final int InAppMessageStyle_inAppMessageTitleColor = 6;
        public static final int InAppMessageStyle_inAppMessageTitleSize = 7;
        public static final int InAppMessageStyle_inAppMessageWeight = 8;
        public static final int InAppMessageStyle_inAppMessageWidth = 9;

        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;

        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        public static final int[] CoordinatorLayout = {
                R.attr.keylines, R.attr.statusBarBackground
        };
        public static final int[] CoordinatorLayout_Layout = {
                16842931, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline
        };
        public static final int[] InAppMessageStyle = {
                R.attr.inAppMessageBackground, R.attr.inAppMessageCancelButtonDrawable, R.attr.inAppMessageFontPath, R.attr.inAppMessageHeight, R.attr.inAppMessageTextColor, R.attr.inAppMessageTextSize, R.attr.inAppMessageTitleColor, R.attr.inAppMessageTitleSize, R.attr.inAppMessageWeight, R.attr.inAppMessageWidth
        };
        public static final int[] LoadingImageView = {
                R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust
        };
        public static final int[] SignInButton = {
                R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris
        };

        private styleable() {

        }
    }
}
