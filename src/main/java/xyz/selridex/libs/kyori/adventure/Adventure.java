package xyz.selridex.libs.kyori.adventure;

/**
 * Basic metadata for Adventure.
 */
public final class Adventure {
  /**
   * An unqualified namespace for metadata.
   */
  public static final String NAMESPACE = "adventure";

  /**
   * The private constructor makes this class constants only; it is never instantiated.
   */
  private Adventure() {
  }
}
