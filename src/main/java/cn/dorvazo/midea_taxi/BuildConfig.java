package cn.dorvazo.midea_taxi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "cn.dorvazo.midea_taxi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mediaTaxi";
  public static final int VERSION_CODE = 72;
  public static final String VERSION_NAME = "1.0.39";
}
