package com.lg.apps.lglaundry.eu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
