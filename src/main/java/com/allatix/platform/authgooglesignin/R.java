package com.allatix.platform.authgooglesignin;

public final class R {

    private R() {
        // Empty
    }
}
