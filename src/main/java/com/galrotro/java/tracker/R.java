package com.galrotro.java.tracker;

public final class R {

    private R() {

    }
}
