package com.drateVik;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
