package com.quasavan.thoughtsapp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
