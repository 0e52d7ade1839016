package com.mikhaellopez.gradientview;

public final class R {

    public static final class attr {
        public static final int gv_alpha_end = 2130969202;
        public static final int gv_alpha_start = 2130969203;
        public static final int gv_direction = 2130969204;
        public static final int gv_end = 2130969205;
        public static final int gv_start = 2130969206;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] GradientView = {R.attr.gv_alpha_end, R.attr.gv_alpha_start, R.attr.gv_direction, R.attr.gv_end, R.attr.gv_start};
        public static final int GradientView_gv_alpha_end = 0;
        public static final int GradientView_gv_alpha_start = 1;
        public static final int GradientView_gv_direction = 2;
        public static final int GradientView_gv_end = 3;
        public static final int GradientView_gv_start = 4;

        private styleable() {
        }
    }

    private R() {
    }
}
