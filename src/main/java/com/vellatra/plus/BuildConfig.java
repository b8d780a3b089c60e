package com.vellatra.plus;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
