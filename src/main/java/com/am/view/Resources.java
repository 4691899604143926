package com.am.view;

/**
 * Scales the layout, made for a 240 x 360 activity (a 240 x 400 screen less the 40-pixel banner
 * strip), to the screen.
 */
public class Resources {

    public static float scalingWidth = 1;
    public static float scalingHeight = 1;

    public static void culculateScalling(int width, int height) {
        scalingWidth = width / 240f;
        scalingHeight = height / 360f;
    }

    public static int calculateCoordx(int x) {
        return (int) (x * scalingWidth);
    }

    public static int calculateCoordy(int y) {
        return (int) (y * scalingHeight);
    }
}
