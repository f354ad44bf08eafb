package com.lormefen.gods.baidu91;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
