package com.calrarix.magellan;

public final class R {
    /**
     * Replacement resource identifiers.
     */
    public static final class drawable {

        public static int notification_icon = 0x7f060081;

        private drawable() {
        }
    }
    public static final class style {
        public static int MagellanTheme = 0x7f0d00a5;

        private style() {}
    }

    private R() {
    }
}
