/*
 * Stand-in for the ad service, which is not rebuilt here. It keeps the size it is given and
 * whether ads are enabled, and its banner shows nothing.
 */
package com.am.resad;

import javax.microedition.midlet.MIDlet;

public class Ad {

    private static Ad instance;
    private final int width;
    private final int height;
    private boolean enabled;

    private Ad(int width, int height, boolean enabled) {
        this.width = width;
        this.height = height;
        this.enabled = enabled;
    }

    public static void createInstance(MIDlet midlet, int width, int height, boolean enabled) {
        instance = new Ad(width, height, enabled);
    }

    public static Ad getInstance() {
        return instance;
    }

    public BannerSprite createBannerSprite(int id, String horizontal, String vertical) {
        return new BannerSprite();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
