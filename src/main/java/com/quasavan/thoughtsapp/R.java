package com.quasavan.thoughtsapp;

public final class R {

    public static final class anim {
        public static final int slide_in_left=0x7f040000;
        public static final int slide_in_right=0x7f040001;
        public static final int slide_out_left=0x7f040002;
        public static final int slide_out_right=0x7f040003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int fmimage=0x7f020000;
        public static final int homeimg=0x7f020001;
        public static final int ic_ssfhr=0x7f020002;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f080001;
        public static final int ScrollView1=0x7f080000;
        public static final int menu_settings=0x7f080007;
        public static final int scrollView1=0x7f080006;
        public static final int textView1=0x7f080002;
        public static final int textView2=0x7f080003;
        public static final int txtpgnum=0x7f080005;
        public static final int viewepagerThoughts=0x7f080004;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_thoughts=0x7f030002;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class string {
        public static final int abouttext=0x7f060000;
        public static final int app_name=0x7f060001;
        public static final int hello_world=0x7f060002;
        public static final int menu_settings=0x7f060003;
        public static final int tvheading=0x7f060004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
