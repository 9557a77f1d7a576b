package com.zalridor.biaflightinformationsinhala;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
