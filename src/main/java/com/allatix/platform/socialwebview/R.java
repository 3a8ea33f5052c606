package com.allatix.platform.socialwebview;

public final class R {

    private R() {
        // Empty
    }
}
