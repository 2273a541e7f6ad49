package com.brasatra.nightstandclockseasonslitehalloween;

public final class R {
    public static final class anim {
        public static final int animations=0x7f040000;
        public static final int animations_alpha=0x7f040001;
    }
    public static final class array {
        public static final int skins_names=0x7f060000;
        public static final int skins_values=0x7f060001;
    }
    public static final class attr {
        public static final int dial=0x7f01000a;
        public static final int gradientColorBottomRight=0x7f010001;
        public static final int gradientColorTopLeft=0x7f010000;
        public static final int hoursHand=0x7f010009;
        public static final int isDialShow=0x7f01000b;
        public static final int minutesHand=0x7f010008;
        public static final int pivotXpercent=0x7f010005;
        public static final int pivotYpercent=0x7f010006;
        public static final int secondsHand=0x7f010007;
        public static final int text=0x7f010004;
        public static final int textSize=0x7f010003;
        public static final int typeface2=0x7f010002;
    }
    public static final class color {
        public static final int pict1_port_clock_bottom=0x7f070002;
        public static final int pict1_port_clock_shadow=0x7f070003;
        public static final int pict1_port_clock_top=0x7f070001;
        public static final int pict1_port_grey=0x7f070000;
        public static final int pict2_port_text_free=0x7f070005;
        public static final int pict2_port_text_select=0x7f070004;
    }
    public static final class dimen {
        public static final int pict1_port_am_pm_size=0x7f080006;
        public static final int pict1_port_date_size=0x7f080007;
        public static final int pict1_port_second_diliver_width=0x7f080004;
        public static final int pict1_port_second_size=0x7f080003;
        public static final int pict1_port_second_width=0x7f080005;
        public static final int pict1_port_time_diliver_width=0x7f080001;
        public static final int pict1_port_time_size=0x7f080000;
        public static final int pict1_port_time_width=0x7f080002;
        public static final int pict2_port_date_size=0x7f080009;
        public static final int pict2_port_text_size=0x7f080008;
    }
    public static final class drawable {
        public static final int day1=0x7f020000;
        public static final int day2=0x7f020001;
        public static final int day3=0x7f020002;
        public static final int day4=0x7f020003;
        public static final int day5=0x7f020004;
        public static final int day6=0x7f020005;
        public static final int day7=0x7f020006;
        public static final int hour_hand=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int minute_hand=0x7f020009;
        public static final int pict1_alarm=0x7f02000a;
        public static final int pict1_info_normal=0x7f02000b;
        public static final int pict1_info_pressed=0x7f02000c;
        public static final int pict1_land=0x7f02000d;
        public static final int pict1_port=0x7f02000e;
        public static final int pict1_settings_selector=0x7f02000f;
        public static final int pict2_alarm=0x7f020010;
        public static final int pict2_info_normal=0x7f020011;
        public static final int pict2_info_pressed=0x7f020012;
        public static final int pict2_land=0x7f020013;
        public static final int pict2_land_animation=0x7f020014;
        public static final int pict2_port=0x7f020015;
        public static final int pict2_port_animation=0x7f020016;
        public static final int pict2_settings_selector=0x7f020017;
        public static final int second_hand=0x7f020018;
        public static final int smoke=0x7f020019;
    }
    public static final class id {
        public static final int adView=0x7f0a000f;
        public static final int am_pm=0x7f0a0019;
        public static final int analogClock1=0x7f0a0009;
        public static final int animation=0x7f0a0006;
        public static final int date=0x7f0a000b;
        public static final int dateLayout=0x7f0a000a;
        public static final int day=0x7f0a000d;
        public static final int fog=0x7f0a001e;
        public static final int h1=0x7f0a0013;
        public static final int h2=0x7f0a0014;
        public static final int hm=0x7f0a0015;
        public static final int href=0x7f0a0001;
        public static final int imageView1=0x7f0a0004;
        public static final int info=0x7f0a0005;
        public static final int land=0x7f0a000e;
        public static final int linearLayout1=0x7f0a0007;
        public static final int linearLayout2=0x7f0a0008;
        public static final int linearLayout3=0x7f0a000c;
        public static final int linearLayout5=0x7f0a0012;
        public static final int linearLayout7=0x7f0a0018;
        public static final int m1=0x7f0a0016;
        public static final int m2=0x7f0a0017;
        public static final int mail=0x7f0a0002;
        public static final int main=0x7f0a0003;
        public static final int middle=0x7f0a0011;
        public static final int ms=0x7f0a001b;
        public static final int myselector=0x7f0a001f;
        public static final int port=0x7f0a0010;
        public static final int s1=0x7f0a001c;
        public static final int s2=0x7f0a001d;
        public static final int secondsLayout=0x7f0a001a;
        public static final int version=0x7f0a0000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int view_clock_helloween=0x7f030001;
        public static final int view_clock_zombi=0x7f030002;
    }
    public static final class string {
        public static final int admob_publisher_id=0x7f09000d;
        public static final int airpush_api_key=0x7f09000b;
        public static final int airpush_app_id=0x7f09000c;
        public static final int app_name=0x7f090001;
        public static final int d1=0x7f090002;
        public static final int d2=0x7f090003;
        public static final int d3=0x7f090004;
        public static final int d4=0x7f090005;
        public static final int d5=0x7f090006;
        public static final int d6=0x7f090007;
        public static final int d7=0x7f090008;
        public static final int flurry_api_key=0x7f09000a;
        public static final int hello=0x7f090000;
        public static final int href_text=0x7f09000e;
        public static final int mail_text=0x7f09000f;
        public static final int skin_not_instaled=0x7f090009;
        public static final int version_text=0x7f090010;
    }
    public static final class styleable {
        public static final int[] AnalogClock=new int[]{com.brasatra.nightstandclockseasonslitehalloween.R.attr.pivotXpercent,com.brasatra.nightstandclockseasonslitehalloween.R.attr.pivotYpercent,com.brasatra.nightstandclockseasonslitehalloween.R.attr.secondsHand,com.brasatra.nightstandclockseasonslitehalloween.R.attr.minutesHand,com.brasatra.nightstandclockseasonslitehalloween.R.attr.hoursHand,com.brasatra.nightstandclockseasonslitehalloween.R.attr.dial,com.brasatra.nightstandclockseasonslitehalloween.R.attr.isDialShow};
        public static final int AnalogClock_dial=5;
        public static final int AnalogClock_hoursHand=4;
        public static final int AnalogClock_isDialShow=6;
        public static final int AnalogClock_minutesHand=3;
        public static final int AnalogClock_pivotXpercent=0;
        public static final int AnalogClock_pivotYpercent=1;
        public static final int AnalogClock_secondsHand=2;
        public static final int[] GradientTextView=new int[]{com.brasatra.nightstandclockseasonslitehalloween.R.attr.gradientColorTopLeft,com.brasatra.nightstandclockseasonslitehalloween.R.attr.gradientColorBottomRight,com.brasatra.nightstandclockseasonslitehalloween.R.attr.typeface2,com.brasatra.nightstandclockseasonslitehalloween.R.attr.textSize,com.brasatra.nightstandclockseasonslitehalloween.R.attr.text};
        public static final int GradientTextView_gradientColorBottomRight=1;
        public static final int GradientTextView_gradientColorTopLeft=0;
        public static final int GradientTextView_text=4;
        public static final int GradientTextView_textSize=3;
        public static final int GradientTextView_typeface2=2;
    }
    public static final class xml {
        public static final int preferences=0x7f050000;
    }
}
