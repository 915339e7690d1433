package uie.multiaccess;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uie.multiaccess";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "partner";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.1.0";
}
