// Stand-in for the connector SDK's settings. No licence key is made: it stays unset.
package sdk.connect.core;

public class Settings {
    public static String licenseKey;
}
