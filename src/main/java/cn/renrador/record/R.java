package cn.renrador.record;

public final class R {
    public static final class color {
        public static final int renrador_bg_note = 2131558522;
    }

    public static final class id {
        public static final int editText = 2131689885;
        public static final int msgText = 2131690106;
        public static final int suffixText = 2131690105;
    }

    public static final class layout {
        public static final int renrador_alert_rename = 2130968761;
    }

    public static final class string {
        public static final int renrador_but_confirm = 2131231437;
        public static final int renrador_but_confirm_ext = 2131231438;
        public static final int renrador_cancelling = 2131231439;
        public static final int renrador_permission_request = 2131231441;
        public static final int renrador_record_coding = 2131231442;
        public static final int renrador_record_complete = 2131231443;
        public static final int renrador_record_resistance = 2131231444;
        public static final int renrador_record_saving = 2131231445;
        public static final int renrador_record_start_error = 2131231446;
    }
}
