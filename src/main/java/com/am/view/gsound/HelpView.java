/*
 * Shows help text read from a resource in a multi-line text area below an image back button, over
 * a background chosen by platform. initResources must run before paint, the pointer handlers or
 * buttonIsReleased, because it creates the button and the text area they all use. Pointer events
 * reach the text area first and then the base ALM. Releasing the back button asks the listener to
 * show the menu.
 */
package com.am.view.gsound;

import com.am.activity.components.NewButton;
import com.am.activity.components.TextArea;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.ImageHelper;
import com.am.activity.tools.SystemProperties;
import com.am.activity.tools.TextReader;
import com.am.game.gsound.R;
import com.am.main.gsound.ActivityCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;

public class HelpView extends ALM implements ActivityInterface {

    private ActivityListener listener;
    private TextReader txt;
    private boolean banner;
    private NewButton backButton;
    private TextArea textField;
    public final int COLOR_BLACK = 0x000000;
    public final int COLOR_WHITE = 0xFFFFFF;

    /**
     * HelpView constructor.
     * @param listener
     * @param width
     * @param height
     * @param bannerShow
     */
    public HelpView(ActivityListener listener, int width, int height, boolean bannerShow) {
        super(width, height);
        banner = bannerShow;
        this.listener = listener;

    }

    /**
     * Nenastalo zadne stisknuti.
     * @param id
     *
     */
    public void buttonIsPressed(int id) {
    }

    /**
     * Uvolneni tlacitka.
     * @param id
     *
     */
    public void buttonIsReleased(int id) {
        // Acts on release rather than press, and any id other than the back button's is ignored.
        if (id == backButton.getID()) {
            this.listener.handleEvent(ActivityCanvas.EVENT_SHOWMENU);
        }
    }

    /**
     * Creates all the needed resources.
     */
    public void initResources() {
        txt = TextReader.getInstance();
        //Initialize the "BackToMenu" button.
        backButton = NewButton.createButtonWithImage(this, ImageHelper.loadCached(R.BACK_BUTTON));
        //Insert the "BackToMenu" button to the ALM.
        insert(backButton, 0, Item.LAYOUT_RIGHT);
        // Starts empty so that, if reading the help resource throws IOException, the text area is
        // still built, with no text, after the stack trace is printed.
        String textStr = "";
        try {
            textStr = txt.readTextToString(R.PATH_TO_HELP);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Placed before the text area is created, because the text area's last argument is
        // computed from this button's y and height.
        backButton.setPosition(getActivityWidth() - backButton.getWidth(), 2);

        // The last argument puts the text just below the button: a 40-pixel-high button at y 2
        // gives 2 + 40 + 5 = 47. The width and height arguments are the activity size less 20 and
        // 60.
        textField = TextArea.CreateMultiLineText(this, textStr, activityWidth - 20, activityHeight - 60, 20, backButton.getY() + backButton.getHeight() + 5);
        textField.setTextColor(COLOR_BLACK);
        // The back button is shown only on S40 and stays hidden elsewhere.
        if (SystemProperties.isS40()) {
            backButton.setVisible(true);
        } else {
            backButton.setVisible(false);
        }
    }

    /**
     *
     * @param g
     * @param x
     * @param y
     *
     */
    public void paint(Graphics g, int x, int y) {
        // S40 uses the background from R, and other platforms use the fixed 320 background image.
        if (SystemProperties.isS40()) {
            g.drawImage(ImageHelper.loadCached(R.BACK_SCREEN), 0, 0, g.TOP | g.LEFT);
        } else {
            g.drawImage(ImageHelper.loadCached("/background_320.jpg"), 0, 0, g.TOP | g.LEFT);
        }
        // The base layer is painted first so the text area is drawn on top of it.
        super.paint(g, x, y);
        textField.paint(g);
    }

    /**
     *
     * @param x
     * @param y
     * @return
     */
    public boolean pointerDragged(int x, int y) {
        // The text area sees the drag before the base ALM, and only the base class's result is
        // returned.
        textField.pointerDragged(x, y);
        return super.pointerDragged(x, y);
    }

    /**
     *
     * @param x
     * @param y
     * @return
     */
    public boolean pointerPressed(int x, int y) {
        // Same order as for drags: the text area first, then the base class, whose result is
        // returned.
        textField.pointerPressed(x, y);

        return super.pointerPressed(x, y);
    }

    /**
     *
     * @param x
     * @param y
     * @return
     *
     */
    public boolean pointerReleased(int x, int y) {
        textField.pointerReleased(x, y);
        return super.pointerReleased(x, y);
    }

    /**
     * Obnoveni resources.
     *
     */
    public void refreshResources() {
    }

    /**
     *
     * @param nextActivity
     * @param world
     */
    public void returnState(int nextActivity, int world) {
    }

    /**
     * Posun tlacitka.
     *
     * @param id
     * @param x
     * @param y
     */
    public void buttonIsDragged(int id, int x, int y) {
    }
}
