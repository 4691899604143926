package com.am.activity.main;

import com.am.activity.components.NewButton;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.LayerManager;

/**
 * Layer manager of one activity (a view). It places layers along its edges or in a grid, and
 * turns pointer events into press, drag and release events of its NewButtons.
 */
public abstract class ALM extends LayerManager {

    protected int activityWidth;
    protected int activityHeight;
    private static int displayWidth;
    private static int displayHeight;
    /**
     * The button that took the last press in this activity, or null.
     */
    private NewButton pressedButton;
    /**
     * The next free row on the left and on the right edge.
     */
    private int leftEdgeY;
    private int rightEdgeY;
    private int gridTop;
    private int gridLeft;
    private int cellWidth;
    private int cellHeight;

    public ALM(int width, int height) {
        activityWidth = width;
        activityHeight = height;
    }

    public static void setDisplaySize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    public int getActivityWidth() {
        return activityWidth;
    }

    public int getActivityHeight() {
        return activityHeight;
    }

    public abstract void buttonIsPressed(int id);

    public abstract void buttonIsReleased(int id);

    public abstract void buttonIsDragged(int id, int x, int y);

    /**
     * The front-most visible button under the point takes the press.
     */
    public boolean pointerPressed(int x, int y) {
        pressedButton = null;
        for (int i = 0; i < getSize() && pressedButton == null; i++) {
            Layer layer = getLayerAt(i);
            if (layer instanceof NewButton && isUnder((NewButton) layer, x, y)) {
                pressedButton = (NewButton) layer;
            }
        }
        if (pressedButton == null) {
            return false;
        }
        buttonIsPressed(pressedButton.getID());
        return true;
    }

    public boolean pointerDragged(int x, int y) {
        if (pressedButton == null) {
            return false;
        }
        buttonIsDragged(pressedButton.getID(), x, y);
        return true;
    }

    /**
     * Reports a release only when it lands on the button that took the press in this activity.
     */
    public boolean pointerReleased(int x, int y) {
        NewButton button = pressedButton;
        pressedButton = null;
        if (button == null || !isUnder(button, x, y)) {
            return false;
        }
        buttonIsReleased(button.getID());
        return true;
    }

    private static boolean isUnder(NewButton button, int x, int y) {
        return button.isVisible() && x >= button.getX() && x < button.getX() + button.getWidth()
                && y >= button.getY() && y < button.getY() + button.getHeight();
    }

    /**
     * Inserts the layer and places it by the Item LAYOUT_ bits: at the right edge for
     * LAYOUT_RIGHT, else at the left edge. Layers on one edge stack downward from the top.
     */
    public void insert(Layer layer, int index, int layout) {
        insert(layer, index);
        if ((layout & Item.LAYOUT_RIGHT) != 0) {
            layer.setPosition(activityWidth - layer.getWidth(), rightEdgeY);
            rightEdgeY += layer.getHeight();
        } else {
            layer.setPosition(0, leftEdgeY);
            leftEdgeY += layer.getHeight();
        }
    }

    public void initGrid(int columns, int rows) {
        initGrid(columns, rows, 0, 0, 0, 0);
    }

    /**
     * Lays a grid of equal cells over the activity less the margins.
     */
    public void initGrid(int columns, int rows, int top, int left, int right, int bottom) {
        gridTop = top;
        gridLeft = left;
        cellWidth = (activityWidth - left - right) / columns;
        cellHeight = (activityHeight - top - bottom) / rows;
    }

    /**
     * Inserts the layer and centres it in its cell, but never above or left of the cell's corner.
     */
    public void insertToGrid(Layer layer, int column, int row, int index) {
        insert(layer, index);
        layer.setPosition(gridLeft + column * cellWidth + Math.max(0, (cellWidth - layer.getWidth()) / 2),
                gridTop + row * cellHeight + Math.max(0, (cellHeight - layer.getHeight()) / 2));
    }
}
