package com.zensarex.goodmanners;

public final class R {
    public static final class anim {
        public static final int left_slide_in=0x7f040000;
        public static final int left_slide_out=0x7f040001;
        public static final int right_slide_in=0x7f040002;
        public static final int right_slide_out=0x7f040003;
        public static final int rounded_rect=0x7f040004;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int background=0x7f070001;
        public static final int black=0x7f070002;
        public static final int error_message=0x7f070000;
    }
    public static final class dimen {
        public static final int padding_large=0x7f080002;
        public static final int padding_medium=0x7f080001;
        public static final int padding_small=0x7f080000;
    }
    public static final class drawable {
        public static final int asmanlogo=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int bgindex=0x7f020002;
        public static final int bottom=0x7f020003;
        public static final int button_disable=0x7f020004;
        public static final int buy=0x7f020005;
        public static final int goodguestintro=0x7f020006;
        public static final int header=0x7f020007;
        public static final int home=0x7f020008;
        public static final int ic_action_search=0x7f020009;
        public static final int ic_goodmanner=0x7f02000a;
        public static final int ic_goodmanner1=0x7f02000b;
        public static final int ic_indexlogo=0x7f02000c;
        public static final int img_1=0x7f02000d;
        public static final int img_10=0x7f02000e;
        public static final int img_11=0x7f02000f;
        public static final int img_12=0x7f020010;
        public static final int img_2=0x7f020011;
        public static final int img_3=0x7f020012;
        public static final int img_4=0x7f020013;
        public static final int img_5=0x7f020014;
        public static final int img_6=0x7f020015;
        public static final int img_7=0x7f020016;
        public static final int img_8=0x7f020017;
        public static final int img_9=0x7f020018;
        public static final int img_grt=0x7f020019;
        public static final int img_gst=0x7f02001a;
        public static final int img_shr=0x7f02001b;
        public static final int img_tbl=0x7f02001c;
        public static final int introduction=0x7f02001d;
        public static final int level1=0x7f02001e;
        public static final int menu_03=0x7f02001f;
        public static final int menu_04=0x7f020020;
        public static final int menu_05=0x7f020021;
        public static final int menu_06=0x7f020022;
        public static final int more=0x7f020023;
        public static final int next=0x7f020024;
        public static final int playagain=0x7f020025;
        public static final int playagain_dis=0x7f020026;
        public static final int submit=0x7f020027;
    }
    public static final class id {
        public static final int ansImage=0x7f0b0004;
        public static final int b_monthly=0x7f0b001c;
        public static final int buyImageTab=0x7f0b0019;
        public static final int footerlayout=0x7f0b0002;
        public static final int header_layout=0x7f0b0000;
        public static final int homeImageTab=0x7f0b001a;
        public static final int homebtn=0x7f0b0011;
        public static final int imageTab=0x7f0b0018;
        public static final int imageTab1=0x7f0b0014;
        public static final int imageTab2=0x7f0b0015;
        public static final int imageTab3=0x7f0b0016;
        public static final int imageTab4=0x7f0b0017;
        public static final int imageView1=0x7f0b0005;
        public static final int imageView2=0x7f0b0006;
        public static final int imageView3=0x7f0b0007;
        public static final int introImg=0x7f0b0001;
        public static final int moreImageTab=0x7f0b0010;
        public static final int playAgainImageTab=0x7f0b000f;
        public static final int radio0=0x7f0b0009;
        public static final int radio1=0x7f0b000a;
        public static final int radio2=0x7f0b000b;
        public static final int radioGroup1=0x7f0b0008;
        public static final int right=0x7f0b001b;
        public static final int submitbtn=0x7f0b0013;
        public static final int tab5Layout=0x7f0b000e;
        public static final int textView1=0x7f0b0012;
        public static final int toast_layout=0x7f0b000c;
        public static final int toast_text_1=0x7f0b000d;
        public static final int video=0x7f0b0003;
    }
    public static final class layout {
        public static final int activity_first=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int assesment=0x7f030002;
        public static final int assesmentfooter=0x7f030003;
        public static final int custom_toast=0x7f030004;
        public static final int footer=0x7f030005;
        public static final int header=0x7f030006;
        public static final int layout_bought=0x7f030007;
        public static final int layout_buy=0x7f030008;
        public static final int layout_main=0x7f030009;
        public static final int main=0x7f03000a;
        public static final int splash=0x7f03000b;
    }
    public static final class raw {
        public static final int scenario_1=0x7f060000;
        public static final int scenario_10=0x7f060001;
        public static final int scenario_11=0x7f060002;
        public static final int scenario_12=0x7f060003;
        public static final int scenario_2=0x7f060004;
        public static final int scenario_3=0x7f060005;
        public static final int scenario_4=0x7f060006;
        public static final int scenario_5=0x7f060007;
        public static final int scenario_6=0x7f060008;
        public static final int scenario_7=0x7f060009;
        public static final int scenario_8=0x7f06000a;
        public static final int scenario_9=0x7f06000b;
    }
    public static final class string {
        public static final int app_name=0x7f090000;
        public static final int billing_not_supported_message=0x7f090005;
        public static final int billing_not_supported_title=0x7f090004;
        public static final int cannot_connect_message=0x7f090009;
        public static final int cannot_connect_title=0x7f090008;
        public static final int hello_world=0x7f090001;
        public static final int help_url=0x7f09000c;
        public static final int learn_more=0x7f09000b;
        public static final int menu_settings=0x7f090002;
        public static final int plan_rate=0x7f09000d;
        public static final int product1_description=0x7f09000f;
        public static final int product_id1=0x7f09000e;
        public static final int restoring_transactions=0x7f09000a;
        public static final int subscriptions_not_supported_message=0x7f090007;
        public static final int subscriptions_not_supported_title=0x7f090006;
        public static final int title_activity_first=0x7f090003;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0000;
    }
    public static final class xml {
        public static final int config=0x7f050000;
    }
}
