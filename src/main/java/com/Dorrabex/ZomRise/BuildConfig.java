package com.Dorrabex.ZomRise;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
