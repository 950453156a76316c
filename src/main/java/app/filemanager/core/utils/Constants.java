package app.filemanager.core.utils;

/**
 * Flags that screens read when they log an action or apply their look; none changes what runs.
 */
public class Constants {
    public static final int RATE_ACTION = 0;
    public static int flag;
    public static int trackingMode;
    public static int currentTheme;
}
