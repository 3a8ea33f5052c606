package com.allatix.platform.clientsecretsmanager;

public final class R {

    private R() {
        // Empty
    }
}
