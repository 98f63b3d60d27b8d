package cn.renrador.views;

public final class R {
    public static final class attr {
        public static final int layoutManager = 2130772344;
        public static final int reverseLayout = 2130772346;
        public static final int spanCount = 2130772345;
        public static final int stackFromEnd = 2130772347;
    }

    public static final class color {
        public static final int renrador_focus = 2131558523;
        public static final int renrador_main = 2131558524;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296394;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296395;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296396;
    }

    public static final class drawable {
        public static final int ic_pen = 2130837652;
        public static final int ic_pen_down = 2130837653;
        public static final int ic_pen_water = 2130837656;
        public static final int ic_pen_water_down = 2130837657;
        public static final int ic_pencil = 2130837658;
        public static final int ic_pencil_down = 2130837659;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131689477;
    }

    public static final class string {
        public static final int renrador_downloading = 2131231440;
        public static final int renrador_permission_request = 2131231441;
    }

    public static final class styleable {
        public static final int[] RecyclerView = {16842948, 16842993, 2130772344, 2130772345, 2130772346, 2130772347};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
