package gameplay.casinomobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "gameplay.casinomobile.winnerw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "winnerw";
  public static final int VERSION_CODE = 53;
  public static final String VERSION_NAME = "1.8.2";
}
