package com.tornero.ungame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
