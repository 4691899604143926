package com.am.view.gsound;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.ImageHelper;
import com.am.activity.tools.L10n;
import com.am.activity.tools.SystemProperties;
import com.am.ashamidlet.AshaMidlet;
import com.am.ashamidlet.Settings;
import com.am.game.gsound.R;
import com.am.main.gsound.ActivityCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;

/**
 * About screen that draws the app name, version, vendor, feedback text and email over a
 * platform-specific background.
 */
public class AboutView extends ALM implements ActivityInterface {

    /**
     * Activity listener.
     */
    private ActivityListener listener;
    /**
     * Boolean with the information about, if it is needed to show the advertisement before the Activity.
     */
    private boolean banner;
    /**
     * Button that takes you back to the menu.
     */
    private NewButton backToMenu;
    /**
     * Texts shown in the AboutActivity.
     */
    private String appName = AshaMidlet.getInstance().getAppProperty("MIDlet-Name");
    private String appVersion = " v " + AshaMidlet.getInstance().getAppProperty("MIDlet-Version");
    private String developerText = R.DEVELOPER + " " + AshaMidlet.getInstance().getAppProperty("MIDlet-Vendor");
    private String feedbackText = R.FEEDBACK;
    private String emailText = Settings.get("EMAIL");
    private String text[] = {
        L10n.get("APPLICATION") + ": " + AshaMidlet.getInstance().getAppProperty("MIDlet-Name"),
        L10n.get("DEVELOPER") + ": " + AshaMidlet.getInstance().getAppProperty("MIDlet-Vendor"),
        L10n.get("VERSION") + ": " + AshaMidlet.getInstance().getAppProperty("MIDlet-Version")
    };
    /**
     * X and Y anchors of the texts in the AboutActivity.
     */
    private int textAnchorX;
    private int textAnchorY1;
    private int textAnchorY11;
    private int textAnchorY2;
    private int textAnchorY3;
    private int textAnchorY4;
    //Font based
    private final int FONT_HEIGHT;
    public static final Font DEFAULT_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL);
    /**
     * AboutActivity constructor.
     * @param listener
     * @param width
     * @param height
     * @param bannerShow
     */
    public AboutView(ActivityListener listener, int width, int height, boolean bannerShow) {
        super(width, height);
        banner = bannerShow;
        // Measured once and used as the line spacing for the text rows laid out in initResources.
        FONT_HEIGHT = DEFAULT_FONT.getHeight();
        this.listener = listener;

    }
    /**
     * Creates all the needed resources.
     */
    public void initResources() {
        //Initialize the "BackToMenu" button.
        backToMenu = NewButton.createButtonWithImage(this, ImageHelper.loadCached(R.BACK_BUTTON));
        //Insert the "BackToMenu" button to the ALM.
        insert(backToMenu, 0, Item.LAYOUT_RIGHT);
        // The back button is inserted on every platform but shown only on S40.
        if (SystemProperties.isS40()) {
            backToMenu.setVisible(true);
        } else {
            backToMenu.setVisible(false);
        }
        // Right-aligned with a 2 px top margin, e.g. a 240 px wide activity and a 40 px button put
        // it at x = 200.
        backToMenu.setPosition(getActivityWidth() - backToMenu.getWidth(), 2);
        //Text positioning
        textAnchorX = 10;
        textAnchorY1 = 60;
        // Rows stack one font height apart, e.g. with a 15 px font they sit at 60, 75, 90, 105 and
        // 120.
        textAnchorY11 = textAnchorY1 + FONT_HEIGHT;
        textAnchorY2 = textAnchorY11 + FONT_HEIGHT;
        textAnchorY3 = textAnchorY2 + FONT_HEIGHT;
        textAnchorY4 = textAnchorY3 + FONT_HEIGHT;
    }

    /**
     * Paints all the objects on the AboutActivity screen.
     * @param g
     * @param x
     * @param y
     */
    public void paint(Graphics g, int x, int y) {
        // Black is the colour the strings below are drawn in.
        g.setColor(0);
        if (SystemProperties.isS40()) {
            g.drawImage(ImageHelper.loadCached(R.BACK_SCREEN), 0, 0, g.TOP | g.LEFT);
        } else {
            g.drawImage(ImageHelper.loadCached("/background_320.jpg"), 0, 0, g.TOP | g.LEFT);
        }
        // Drawn after the background so components cover it, and before the strings so the text is
        // on top.
        super.paint(g, 0, 0);

        // The 5 px offset puts the text at x = 5.
        g.drawString(appName, this.textAnchorX - 5, this.textAnchorY1, g.TOP | g.LEFT);
        g.drawString(appVersion, this.textAnchorX - 5, this.textAnchorY11, g.TOP | g.LEFT);
        g.drawString(developerText, this.textAnchorX - 5, this.textAnchorY2, g.TOP | g.LEFT);

        g.drawString(feedbackText, this.textAnchorX - 5, this.textAnchorY3, g.TOP | g.LEFT);
        g.drawString(emailText, this.textAnchorX - 5, this.textAnchorY4, g.TOP | g.LEFT);

    }

    /**
     * It is empty in the AboutActivity.
     */
    public void buttonIsReleased(int id) {
    }

    /**
     * Buttons are triggered by this method, when they are pressed.
     * Triggers event by index of buttons.
     * @param id
     */
    public void buttonIsPressed(int id) {
        // backToMenu is created in initResources, so that must run before any button event
        // arrives.
        if (id == backToMenu.getID()) {
            // The help and pause screens send the same event for their back or menu buttons.
            this.listener.handleEvent(ActivityCanvas.EVENT_SHOWMENU);
        }
    }
          
    /**
     * It is empty in the AboutActivity.
     */
    public void refreshResources() {
    }

    /**
     * It is empty in the AboutActivity.
     */
    public void buttonIsDragged(int id, int x, int y) {
    }

    /**
     *
     * @param nextActivity
     */
    public void returnState(int nextActivity) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * It is empty in the AboutActivity.
     * @param level
     */
    public void returnState(int level, int world) {
    }
  }
