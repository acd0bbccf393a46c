package com.galrotro.android.analytics.core;

public final class R {
    private R() {
    }
}
