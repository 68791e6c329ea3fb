package com.galverel.protracker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galverel.protracker";
  public static final String BUILD_TYPE = "release";
  public static final String APP_PREF = "protracker_architecture";

  public static final String MEDIA_URL = "https://www.fieldservice.example/api/techapp_dashboard.php/";

  public static final String VERSION_NAME = "4.0";
  public static final int VERSION_CODE = 20;
  public static final String BASE_DOMAIN_URL = "https://www.fieldservice.example/";
  public static final String BASE_URL = "https://www.fieldservice.example/api/techapp_dashboard.php/";
}
