package com.am.activity.interfaces;

import javax.microedition.lcdui.Graphics;

/**
 * A view that ActivityCanvas and Game show: it builds its resources, paints itself and takes the
 * pointer. Each pointer method returns whether a button took the event.
 */
public interface ActivityInterface {

    public void initResources();

    public void refreshResources();

    public void paint(Graphics g, int x, int y);

    public boolean pointerPressed(int x, int y);

    public boolean pointerReleased(int x, int y);

    public boolean pointerDragged(int x, int y);
}
