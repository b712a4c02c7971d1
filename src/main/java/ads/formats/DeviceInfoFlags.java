/*
 * Holds the config flag for device info cache expiry, which defaults to 300000 ms, or five
 * minutes.
 */
package ads.formats;

public final class DeviceInfoFlags {

  public static final ConfigFlag DEVICE_INFO_CACHING_EXPIRY_MS =
      ConfigFlag.of("gads:device_info_caching_expiry_ms:expiry", 300000L);
}
