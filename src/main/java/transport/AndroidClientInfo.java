/*
 * Immutable value holding device and app details for an Android client. The constructor stores all
 * twelve fields as given, nulls included, and each accessor returns its field unchanged. equals
 * compares against any AndroidClientInfoBase through its accessors and treats two nulls as a
 * match. hashCode mixes the same twelve fields in the same order, so objects that are equal here
 * also hash alike. toString prints every field by name.
 */
package transport;

public final class AndroidClientInfo extends AndroidClientInfoBase {

  /**
   * Boxed, so it can hold null; equals and hashCode both handle that case.
   */
  public final Integer sdkVersion;
  public final String model;
  public final String hardware;
  public final String device;
  public final String product;
  public final String osBuild;
  public final String manufacturer;
  public final String fingerprint;
  public final String locale;
  public final String country;
  public final String mccMnc;
  public final String applicationBuild;

  /**
   * No argument is checked, so any of the twelve fields may be null.
   */
  public AndroidClientInfo(
      Integer sdkVersion,
      String model,
      String hardware,
      String device,
      String product,
      String osBuild,
      String manufacturer,
      String fingerprint,
      String locale,
      String country,
      String mccMnc,
      String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public String applicationBuild() {
    return applicationBuild;
  }

  @Override
  public String country() {
    return country;
  }

  @Override
  public String device() {
    return device;
  }

  @Override
  public String fingerprint() {
    return fingerprint;
  }

  @Override
  public String hardware() {
    return hardware;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AndroidClientInfoBase can match, not only this class, because the other side is read
    // only through its accessors.
    if (o instanceof AndroidClientInfoBase) {
      AndroidClientInfoBase that = (AndroidClientInfoBase) o;
      // Each field uses the same null-safe test: both null counts as a match, otherwise equals
      // decides, and && stops at the first mismatch.
      return (this.sdkVersion == null ? that.sdkVersion() == null : this.sdkVersion.equals(that.sdkVersion()))
          && (this.model == null ? that.model() == null : this.model.equals(that.model()))
          && (this.hardware == null ? that.hardware() == null : this.hardware.equals(that.hardware()))
          && (this.device == null ? that.device() == null : this.device.equals(that.device()))
          && (this.product == null ? that.product() == null : this.product.equals(that.product()))
          && (this.osBuild == null ? that.osBuild() == null : this.osBuild.equals(that.osBuild()))
          && (this.manufacturer == null ? that.manufacturer() == null : this.manufacturer.equals(that.manufacturer()))
          && (this.fingerprint == null ? that.fingerprint() == null : this.fingerprint.equals(that.fingerprint()))
          && (this.locale == null ? that.locale() == null : this.locale.equals(that.locale()))
          && (this.country == null ? that.country() == null : this.country.equals(that.country()))
          && (this.mccMnc == null ? that.mccMnc() == null : this.mccMnc.equals(that.mccMnc()))
          && (this.applicationBuild == null ? that.applicationBuild() == null : this.applicationBuild.equals(that.applicationBuild()));
    }
    // Objects that are not an AndroidClientInfoBase, including null, never match because
    // instanceof is false for them.
    return false;
  }

  @Override
  public String locale() {
    return locale;
  }

  @Override
  public String manufacturer() {
    return manufacturer;
  }

  @Override
  public String mccMnc() {
    return mccMnc;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, using
    // 0 for null, with int overflow wrapping silently. For example, with every field null the
    // result is 1000003 to the twelfth power, wrapped to 32 bits. Reordering these steps changes
    // the hash values but not equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (sdkVersion == null) ? 0 : this.sdkVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (model == null) ? 0 : this.model.hashCode();
    h$ *= 1000003;
    h$ ^= (hardware == null) ? 0 : this.hardware.hashCode();
    h$ *= 1000003;
    h$ ^= (device == null) ? 0 : this.device.hashCode();
    h$ *= 1000003;
    h$ ^= (product == null) ? 0 : this.product.hashCode();
    h$ *= 1000003;
    h$ ^= (osBuild == null) ? 0 : this.osBuild.hashCode();
    h$ *= 1000003;
    h$ ^= (manufacturer == null) ? 0 : this.manufacturer.hashCode();
    h$ *= 1000003;
    h$ ^= (fingerprint == null) ? 0 : this.fingerprint.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : this.locale.hashCode();
    h$ *= 1000003;
    h$ ^= (country == null) ? 0 : this.country.hashCode();
    h$ *= 1000003;
    h$ ^= (mccMnc == null) ? 0 : this.mccMnc.hashCode();
    h$ *= 1000003;
    h$ ^= (applicationBuild == null) ? 0 : this.applicationBuild.hashCode();
    return h$;
  }

  @Override
  public String model() {
    return model;
  }

  @Override
  public String osBuild() {
    return osBuild;
  }

  @Override
  public String product() {
    return product;
  }

  @Override
  public Integer sdkVersion() {
    return sdkVersion;
  }

  @Override
  public String toString() {
    // A null field prints as the text null through string concatenation.
    return "AndroidClientInfo{"
        + "sdkVersion=" + sdkVersion + ", "
        + "model=" + model + ", "
        + "hardware=" + hardware + ", "
        + "device=" + device + ", "
        + "product=" + product + ", "
        + "osBuild=" + osBuild + ", "
        + "manufacturer=" + manufacturer + ", "
        + "fingerprint=" + fingerprint + ", "
        + "locale=" + locale + ", "
        + "country=" + country + ", "
        + "mccMnc=" + mccMnc + ", "
        + "applicationBuild=" + applicationBuild
        + "}";
  }

}
