package com.mibevik.jdtfootballkickers;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int backButton=0x7f06000c;
        public static final int bodyText=0x7f060009;
        public static final int btnOk=0x7f060001;
        public static final int ccText=0x7f060005;
        public static final int report_text=0x7f060000;
        public static final int sendButton=0x7f06000b;
        public static final int subjectText=0x7f060007;
        public static final int tableRow1=0x7f06000a;
        public static final int textView1=0x7f060004;
        public static final int textView2=0x7f060006;
        public static final int textView3=0x7f060008;
        public static final int textView4=0x7f060002;
        public static final int toText=0x7f060003;
    }
    public static final class layout {
        public static final int activity=0x7f030000;
        public static final int bug_report_view=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class raw {
        public static final int arrive=0x7f040000;
        public static final int background_music=0x7f040001;
        public static final int button_click=0x7f040002;
        public static final int die=0x7f040003;
        public static final int eat1=0x7f040004;
        public static final int eatitem=0x7f040005;
        public static final int eatitem1=0x7f040006;
        public static final int eatitem2=0x7f040007;
        public static final int eatitem3=0x7f040008;
        public static final int end=0x7f040009;
        public static final int menu=0x7f04000a;
        public static final int pull=0x7f04000b;
        public static final int sleep=0x7f04000c;
        public static final int thrown=0x7f04000d;
        public static final int tream=0x7f04000e;
        public static final int walk=0x7f04000f;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
