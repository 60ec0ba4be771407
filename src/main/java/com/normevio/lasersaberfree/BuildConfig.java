package com.normevio.lasersaberfree;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
