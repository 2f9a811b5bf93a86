/*
 * Static pixel sizes, read anywhere as globals and split into font and layout groups. Each int is
 * 0 until it is assigned, so a view sized before then gets zero. ModelsTest checks the spinner
 * title's text size against footerFont and unitFont.
 */
package com.talrolio.talrolio.models;

/**
 * Sizes in pixels, set by Main from the display when the app starts.
 */
public class DimensionInfo {
    public static class font {
        public static int alertTitleFont;
        public static int dotFont;
        public static int firstFooterFont;
        public static int firstTitleFont;
        public static int footerFont;
        public static int headerFont;
        public static int introFont;
        public static int logoFont;
        public static int naviFont;
        public static int pricingFont;
        public static int reviewFont;
        public static int smallIcon;
        public static int unitFont;
        public static int unitPadding;
    }

    /**
     * Page and bar sizes, also 0 until they are set.
     */
    public static class layout {
        public static int footerHeight;
        public static int optionHeight;
        public static int pageHeight;
        public static int pageWidth;
    }
}
