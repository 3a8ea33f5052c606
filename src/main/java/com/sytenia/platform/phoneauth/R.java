package com.sytenia.platform.phoneauth;

public final class R {
    /**
     * Replacement resource identifiers.
     */
    public static final class id {
        public static int button = 0x7f07004f;

        private id() {
        }
    }

    /**
     * Replacement layout resource identifiers.
     */
    public static final class layout {
        public static int biometric_prompt_fragment = 0x7f09001e;

        private layout() {
        }
    }

    private R() {
    }
}
