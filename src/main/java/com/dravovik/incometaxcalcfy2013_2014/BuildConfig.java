package com.dravovik.incometaxcalcfy2013_2014;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
