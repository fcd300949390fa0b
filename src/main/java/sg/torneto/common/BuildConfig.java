package sg.torneto.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "sg.torneto.common";
  public static final String LIBRARY_PACKAGE_NAME = "sg.torneto.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.4.1";
  public static final String HOST_NAME = "https://sdk.example";
  public static final String IM_GAME_PLAY_H5 = "mobile-web/#/game-play?";
}
