package com.am.ashamidlet;

/**
 * The settings of the app descriptor.
 */
public class Settings {

    public static String get(String key) {
        return AshaMidlet.getInstance().getAppProperty(key);
    }
}
