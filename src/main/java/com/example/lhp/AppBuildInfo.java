/*
 * Holds fixed build constants: debug flag off, application id, build type, flavor, version code
 * and version name.
 */
package com.example.lhp;

public final class AppBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.lhp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.1.9";
}
