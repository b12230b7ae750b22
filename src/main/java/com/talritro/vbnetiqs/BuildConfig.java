package com.talritro.vbnetiqs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talritro.vbnetiqs";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "27|10|2020";
  public static final int VERSION_CODE = 4;
}
