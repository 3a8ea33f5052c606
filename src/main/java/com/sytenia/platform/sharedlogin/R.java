package com.sytenia.platform.sharedlogin;

public final class R {
    private R() {
    }
}
