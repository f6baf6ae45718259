// Stand-in: the ads SDK's client singleton, holding its device info.
package internal;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();

    public final DeviceInfo deviceInfo = new DeviceInfo();
}
