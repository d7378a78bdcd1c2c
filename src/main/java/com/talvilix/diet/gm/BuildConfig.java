package com.talvilix.diet.gm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
