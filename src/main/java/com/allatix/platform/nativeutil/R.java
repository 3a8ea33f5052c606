package com.allatix.platform.nativeutil;

public final class R {

    private R() {
        // Empty
    }
}
