package com.syneno.slideshow;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "videoeditor.slideshowmaker.photovideomaker";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "2.0.4";
  public static String SERVER_URL = System.getProperty("slideshow.server.url", "http://127.0.0.1:8080/");
}
