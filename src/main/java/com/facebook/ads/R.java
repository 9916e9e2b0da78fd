package com.facebook.ads;

public final class R {

    public static final class array {
    }

    public static final class attr {
        public static final int adSize = 2130772001;
        public static final int adSizes = 2130772002;
        public static final int adUnitId = 2130772003;
        public static final int buttonSize = 2130772170;
        public static final int circleCrop = 2130772144;
        public static final int colorScheme = 2130772171;
        public static final int imageAspectRatio = 2130772143;
        public static final int imageAspectRatioAdjust = 2130772142;
        public static final int layoutManager = 2130772153;
        public static final int reverseLayout = 2130772155;
        public static final int scopeUris = 2130772172;
        public static final int spanCount = 2130772154;
        public static final int stackFromEnd = 2130772156;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131427415;
        public static final int common_google_signin_btn_text_dark_default = 2131427329;
        public static final int common_google_signin_btn_text_dark_disabled = 2131427330;
        public static final int common_google_signin_btn_text_dark_focused = 2131427331;
        public static final int common_google_signin_btn_text_dark_pressed = 2131427332;
        public static final int common_google_signin_btn_text_light = 2131427416;
        public static final int common_google_signin_btn_text_light_default = 2131427333;
        public static final int common_google_signin_btn_text_light_disabled = 2131427334;
        public static final int common_google_signin_btn_text_light_focused = 2131427335;
        public static final int common_google_signin_btn_text_light_pressed = 2131427336;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230805;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230806;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230807;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837605;
        public static final int common_google_signin_btn_icon_dark = 2130837606;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837607;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837608;
        public static final int common_google_signin_btn_icon_light = 2130837611;
        public static final int common_google_signin_btn_icon_light_focused = 2130837612;
        public static final int common_google_signin_btn_icon_light_normal = 2130837613;
        public static final int common_google_signin_btn_text_dark = 2130837615;
        public static final int common_google_signin_btn_text_dark_focused = 2130837616;
        public static final int common_google_signin_btn_text_dark_normal = 2130837617;
        public static final int common_google_signin_btn_text_light = 2130837620;
        public static final int common_google_signin_btn_text_light_focused = 2130837621;
        public static final int common_google_signin_btn_text_light_normal = 2130837622;
    }

    public static final class id {
        public static final int adjust_height = 2131492894;
        public static final int adjust_width = 2131492895;
        public static final int auto = 2131492904;
        public static final int dark = 2131492905;
        public static final int icon_only = 2131492901;
        public static final int item_touch_helper_previous_elevation = 2131492869;
        public static final int light = 2131492906;
        public static final int none = 2131492879;
        public static final int normal = 2131492875;
        public static final int radio = 2131492935;
        public static final int standard = 2131492902;
        public static final int text = 2131493040;
        public static final int text2 = 2131493038;
        public static final int wide = 2131492903;
        public static final int wrap_content = 2131492890;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131558403;
    }

    public static final class layout {
    }

    public static final class raw {
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131165203;
        public static final int common_google_play_services_enable_text = 2131165204;
        public static final int common_google_play_services_enable_title = 2131165205;
        public static final int common_google_play_services_install_button = 2131165206;
        public static final int common_google_play_services_install_text = 2131165207;
        public static final int common_google_play_services_install_title = 2131165208;
        public static final int common_google_play_services_notification_ticker = 2131165209;
        public static final int common_google_play_services_unknown_issue = 2131165210;
        public static final int common_google_play_services_unsupported_text = 2131165211;
        public static final int common_google_play_services_update_button = 2131165212;
        public static final int common_google_play_services_update_text = 2131165213;
        public static final int common_google_play_services_update_title = 2131165214;
        public static final int common_google_play_services_updating_text = 2131165215;
        public static final int common_google_play_services_wear_update_text = 2131165216;
        public static final int common_open_on_phone = 2131165217;
        public static final int common_signin_button_text = 2131165218;
        public static final int common_signin_button_text_long = 2131165219;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131296524;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130772001, 2130772002, 2130772003};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130772142, 2130772143, 2130772144};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] RecyclerView = {16842948, 16842993, 2130772153, 2130772154, 2130772155, 2130772156};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SignInButton = {2130772170, 2130772171, 2130772172};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
