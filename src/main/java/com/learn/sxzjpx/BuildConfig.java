package com.learn.sxzjpx;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.learn.nypx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nyzjapp";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  public static final String url = "http://service.example";
  public static final String url_apk = "https://cdn.example/apk/app.apk";
}
