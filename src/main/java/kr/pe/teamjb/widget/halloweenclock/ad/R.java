package kr.pe.teamjb.widget.halloweenclock.ad;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int color_black=0x7f050005;
        public static final int color_blue=0x7f050001;
        public static final int color_green=0x7f050002;
        public static final int color_red=0x7f050000;
        public static final int color_white=0x7f050004;
        public static final int color_yellow=0x7f050003;
    }
    public static final class drawable {
        public static final int blue=0x7f020015;
        public static final int green=0x7f020016;
        public static final int halloween_1=0x7f020000;
        public static final int halloween_2=0x7f020001;
        public static final int halloween_3=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int icon_halloween_72=0x7f020004;
        public static final int icon_halloween_90=0x7f020005;
        public static final int logo=0x7f020006;
        public static final int popup_bg=0x7f020007;
        public static final int popup_bg2=0x7f020008;
        public static final int popup_btn_arrow=0x7f020009;
        public static final int popup_btn_arrow2=0x7f02000a;
        public static final int popup_btn_arrow2_o=0x7f02000b;
        public static final int popup_btn_arrow_o=0x7f02000c;
        public static final int popup_btn_arrow_up=0x7f02000d;
        public static final int popup_btn_arrow_up_o=0x7f02000e;
        public static final int popup_btn_ok=0x7f02000f;
        public static final int popup_btn_ok_o=0x7f020010;
        public static final int selector_btn_arrow_down=0x7f020011;
        public static final int selector_btn_arrow_up=0x7f020012;
        public static final int selector_btn_confirm=0x7f020013;
        public static final int red=0x7f020014;
        public static final int yellow=0x7f020017;
        public static final int screen_background_black=0x7f020018;
        public static final int translucent_background=0x7f020019;
        public static final int transparent_background=0x7f02001a;
    }
    public static final class id {
        public static final int adcontainer=0x7f07000a;
        public static final int config_btn_confirm=0x7f07000b;
        public static final int config_btn_format=0x7f070009;
        public static final int config_btn_gmt=0x7f070006;
        public static final int config_btn_type=0x7f070003;
        public static final int config_cbox_format=0x7f070008;
        public static final int config_cbox_gmt=0x7f070005;
        public static final int config_cbox_type=0x7f070002;
        public static final int config_iv_preview=0x7f070000;
        public static final int config_layout_format=0x7f070007;
        public static final int config_layout_gmt=0x7f070004;
        public static final int config_layout_type=0x7f070001;
        public static final int iv_bg_main=0x7f070018;
        public static final int popup_btn_confirm=0x7f070013;
        public static final int popup_btn_hour_minus=0x7f070011;
        public static final int popup_btn_hour_plus=0x7f07000e;
        public static final int popup_btn_min_minus=0x7f070012;
        public static final int popup_btn_min_plus=0x7f07000f;
        public static final int popup_btn_sym_minus=0x7f070010;
        public static final int popup_btn_sym_plus=0x7f07000d;
        public static final int popup_tv_colon=0x7f070016;
        public static final int popup_tv_hour=0x7f070015;
        public static final int popup_tv_min=0x7f070017;
        public static final int popup_tv_symbol=0x7f070014;
        public static final int popup_tv_title=0x7f07000c;
    }
    public static final class layout {
        public static final int config=0x7f030000;
        public static final int main=0x7f030001;
        public static final int popup_gmt=0x7f030002;
        public static final int widget=0x7f030003;
    }
    public static final class string {
        public static final int app_info=0x7f060003;
        public static final int app_name=0x7f060000;
        public static final int app_name_2=0x7f060001;
        public static final int app_name_3=0x7f060002;
        public static final int btn_cancel=0x7f060011;
        public static final int btn_confirm=0x7f06000c;
        public static final int btn_home=0x7f060010;
        public static final int copyright=0x7f060015;
        public static final int dialog_msg_1=0x7f06000d;
        public static final int dialog_msg_2=0x7f06000e;
        public static final int dialog_msg_3=0x7f06000f;
        public static final int gmt=0x7f060004;
        public static final int gmt_cbox=0x7f060005;
        public static final int hour=0x7f060008;
        public static final int hour_cbox=0x7f060009;
        public static final int hour_tv_1=0x7f06000a;
        public static final int hour_tv_2=0x7f06000b;
        public static final int plz_click=0x7f060012;
        public static final int type=0x7f060006;
        public static final int type_cbox=0x7f060007;
        public static final int version=0x7f060013;
        public static final int version_date=0x7f060014;
    }
    public static final class xml {
        public static final int widget_info=0x7f040000;
    }
}
