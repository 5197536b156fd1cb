package com.pelvenor.collect.cubes.demo;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f010000;
        public static final int activity_vertical_margin=0x7f010001;
    }
    public static final class drawable {
        public static final int ad_logo_img=0x7f020000;
        public static final int bg_detail_btn=0x7f020001;
        public static final int bg_install_btn=0x7f020002;
        public static final int close=0x7f020003;
        public static final int close_12x12=0x7f020004;
        public static final int close_24x24=0x7f020005;
        public static final int native_close=0x7f020006;
        public static final int netive_close=0x7f020007;
        public static final int press_close=0x7f020008;
    }
    public static final class id {
        public static final int app_ad_close=0x7f030000;
        public static final int app_ad_logo=0x7f030001;
        public static final int app_bg=0x7f030002;
        public static final int app_desc_view=0x7f030003;
        public static final int app_icon_view=0x7f030004;
        public static final int app_layout=0x7f030005;
        public static final int app_title_view=0x7f030006;
        public static final int front_ali_pay_btn=0x7f030007;
        public static final int front_weixin_pay_btn=0x7f030008;
        public static final int guvivo_banner_click=0x7f030009;
        public static final int guvivo_banner_click_label=0x7f03000a;
        public static final int guvivo_banner_close=0x7f03000b;
        public static final int guvivo_banner_desc=0x7f03000c;
        public static final int guvivo_banner_icon=0x7f03000d;
        public static final int guvivo_banner_middle=0x7f03000e;
        public static final int guvivo_banner_root=0x7f03000f;
        public static final int guvivo_banner_title=0x7f030010;
        public static final int guvivo_insert_click=0x7f030011;
        public static final int guvivo_insert_click_label=0x7f030012;
        public static final int guvivo_insert_close=0x7f030013;
        public static final int guvivo_insert_desc=0x7f030014;
        public static final int guvivo_insert_icon=0x7f030015;
        public static final int guvivo_insert_inner_click=0x7f030016;
        public static final int guvivo_insert_poster=0x7f030017;
        public static final int guvivo_insert_root=0x7f030018;
        public static final int guvivo_insert_title=0x7f030019;
        public static final int ie_banner_click=0x7f03001a;
        public static final int ie_banner_click_label=0x7f03001b;
        public static final int ie_banner_close=0x7f03001c;
        public static final int ie_banner_desc=0x7f03001d;
        public static final int ie_banner_icon=0x7f03001e;
        public static final int ie_banner_poster=0x7f03001f;
        public static final int ie_banner_root=0x7f030020;
        public static final int ie_banner_title=0x7f030021;
        public static final int ie_insert_click=0x7f030022;
        public static final int ie_insert_click_label=0x7f030023;
        public static final int ie_insert_close=0x7f030024;
        public static final int ie_insert_desc=0x7f030025;
        public static final int ie_insert_icon=0x7f030026;
        public static final int ie_insert_inner_click=0x7f030027;
        public static final int ie_insert_poster=0x7f030028;
        public static final int ie_insert_root=0x7f030029;
        public static final int ie_insert_title=0x7f03002a;
        public static final int img_poster=0x7f03002b;
        public static final int install_btn=0x7f03002c;
        public static final int native_ad=0x7f03002d;
        public static final int vivo_pay_btn=0x7f03002e;
        public static final int website_ad_close=0x7f03002f;
        public static final int website_ad_layout=0x7f030030;
        public static final int website_ad_logo=0x7f030031;
    }
    public static final class layout {
        public static final int activity_main=0x7f040000;
        public static final int activity_native_ad=0x7f040001;
        public static final int guvivo_ad_banner=0x7f040002;
        public static final int guvivo_ad_insert=0x7f040003;
        public static final int ie_b=0x7f040004;
        public static final int ie_i=0x7f040005;
    }
    public static final class mipmap {
        public static final int ad_logo_img=0x7f050000;
        public static final int app_icon=0x7f050001;
        public static final int app_icon_round=0x7f050002;
        public static final int ic_launcher=0x7f050003;
        public static final int ic_launcher_round=0x7f050004;
        public static final int install_bn_normal_bg_img=0x7f050005;
        public static final int install_bn_pressed_bg_img=0x7f050006;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_normal=0x7f050007;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_pressed=0x7f050008;
    }
    public static final class string {
        public static final int action_settings=0x7f060000;
        public static final int app_name=0x7f060001;
        public static final int game_view_content_description=0x7f060002;
        public static final int hello_world=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int BaseUnityTheme=0x7f070002;
        public static final int UnityThemeSelector=0x7f070003;
        public static final int UnityThemeSelector_Translucent=0x7f070004;
        public static final int confirmDialog=0x7f070005;
    }
    public static final class xml {
        public static final int bd_file_paths=0x7f080000;
        public static final int gdt_file_path=0x7f080001;
    }
}
