package com.am.activity.tools;

/**
 * What the phone's platform is.
 */
public class SystemProperties {

    /**
     * Newer platforms add a sw_platform= part to microedition.platform; Series 40 does not.
     */
    public static boolean isS40() {
        String platform = System.getProperty("microedition.platform");
        return platform == null || platform.indexOf("sw_platform=") < 0;
    }
}
