package com.norvemex.segmentview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int innerPadding = 2130969033;

        public static final int numSegments = 2130969261;

        public static final int selectedBackgroundColor = 2130969360;

        public static final int selectedIndex = 2130969361;

        public static final int selectedTextColor = 2130969362;

        public static final int separateLineColor = 2130969365;

        public static final int textAppearance = 2130969469;

        public static final int unselectedBackgroundColor = 2130969568;

        public static final int unselectedTextColor = 2130969569;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] SegmentView = {
                0x7f0401c9, 0x7f0402ad, 0x7f040310, 0x7f040311, 0x7f040312,
                0x7f040315, 0x7f04037d, 0x7f0403e0, 0x7f0403e1
        };

        public static final int SegmentView_innerPadding = 0;

        public static final int SegmentView_numSegments = 1;

        public static final int SegmentView_selectedBackgroundColor = 2;

        public static final int SegmentView_selectedIndex = 3;

        public static final int SegmentView_selectedTextColor = 4;

        public static final int SegmentView_separateLineColor = 5;

        public static final int SegmentView_textAppearance = 6;

        public static final int SegmentView_unselectedBackgroundColor = 7;

        public static final int SegmentView_unselectedTextColor = 8;

        private styleable() {
        }
    }
}
