package com.minezo.bzllzj.mi;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
