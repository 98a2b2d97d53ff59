package com.mg.translation;

public final class BuildConfig {
  public static final boolean DEBUG_MODE = false;
  public static final String APPLICATION_ID = "com.mg.translation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleNew";
  public static final boolean LOG_ENABLED = true;
}
