package com.am.main.gsound;

import com.am.ashamidlet.AshaMidlet;

import javax.microedition.lcdui.Display;

/**
 * The MIDlet that starts the game: it shows the ActivityCanvas.
 */
public class MainMID extends AshaMidlet {

    private ActivityCanvas canvas;

    protected void startApp() {
        if (canvas == null) {
            canvas = new ActivityCanvas(this);
            // The views must exist before the canvas is shown, because showNotify starts the game.
            canvas.init();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void exit() {
        destroyApp(true);
        notifyDestroyed();
    }
}
