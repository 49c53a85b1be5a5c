package com.belvevia.teleprompter;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.txjgytd.wntcq";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ApkBuild";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "1.3";
    public static final String APP_NAME = "万能提词器";
    public static final String COMPANY = "Example Company";
    public static final Boolean ENVIRONMENT = true;
}
