package coil.base;

/** Resource lookup. */
public final class R {

  private R() {}

  public static final class id {
    public static int coil_request_manager = 2131362117; // 0x7f0a0145
  }
}
