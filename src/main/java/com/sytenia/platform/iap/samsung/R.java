package com.sytenia.platform.iap.samsung;

public final class R {
    private R() {
    }
}
