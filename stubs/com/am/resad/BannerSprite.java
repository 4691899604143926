/*
 * Stand-in for the ad service's banner. It shows no banner, so nothing is drawn and no touch
 * lands on it.
 */
package com.am.resad;

import javax.microedition.lcdui.Graphics;

public class BannerSprite {

    public void paint(Graphics g) {
    }

    public boolean touchDown(int x, int y) {
        return false;
    }

    public void touchUp(int x, int y) {
    }
}
