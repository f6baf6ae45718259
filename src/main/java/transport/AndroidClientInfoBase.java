/*
 * Declares abstract accessors for a device record. AndroidClientInfoEncoder writes each one under
 * a matching field name.
 */
package transport;

/**
 * The device a log request comes from; each field may be null.
 */
public abstract class AndroidClientInfoBase {

  /**
   * Boxed Integer, so a missing SDK version can be null.
   */
  public abstract Integer sdkVersion();

  public abstract String model();

  public abstract String hardware();

  public abstract String device();

  public abstract String product();

  public abstract String osBuild();

  public abstract String manufacturer();

  public abstract String fingerprint();

  public abstract String locale();

  public abstract String country();

  public abstract String mccMnc();

  public abstract String applicationBuild();
}
