package com.am.view.gsound;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.ImageHelper;
import com.am.activity.tools.SystemProperties;
import com.am.game.gsound.R;
import com.am.main.gsound.ActivityCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Pause screen that draws a background chosen by platform and a three-slot grid of Menu, Replay
 * and Play buttons. Pressing one of them sends show-menu, replay or resume-game to the listener.
 * initResources must run before buttonIsPressed, because the buttons whose ids it compares are
 * created there.
 */
public class PauseMenu extends ALM implements ActivityInterface {

    /**
     * Activity listener.
     */
    private ActivityListener listener;
    /**
     * Button that takes you back to the menu.
     */
    private NewButton buttonMenu;
    /**
     * Button that resumes the game.
     */
    private NewButton buttonPlay;
    private NewButton buttonReplay;

    public PauseMenu(ActivityListener listener, int width, int height) {
        super(width, height);

        this.listener = listener;
    }

    /**
     * Paints all the objects on the screen.
     */
    public void paint(Graphics g, int x, int y) {
        // S40 uses the background from R, and other platforms use the fixed 320 background image.
        if (SystemProperties.isS40()) { 
            g.drawImage(ImageHelper.loadCached(R.BACK_SCREEN), 0, 0, g.TOP | g.LEFT);
        } else {
            g.drawImage(ImageHelper.loadCached("/background_320.jpg"), 0, 0, g.TOP | g.LEFT);
        }
        super.paint(g, x, y);
    }

    /**
     * Creates all the needed resources.
     */
    public void initResources() {
        buttonPlay = NewButton.createButtonWithImage(this, ImageHelper.loadCached(R.PLAY_BUTTON));
        buttonMenu = NewButton.createButtonWithImage(this, ImageHelper.loadCached(R.MENU_BUTTON));
        buttonReplay = NewButton.createButtonWithImage(this, ImageHelper.loadCached(R.REPLAY_BUTTON));

        // The two-argument grid form is used here. Menu fills slot 0, Replay slot 1 and Play slot
        // 2, although they are inserted in a different order.
        initGrid(3, 1);

        insertToGrid(buttonPlay, 2, 0, 0);
        insertToGrid(buttonMenu, 0, 0, 0);
        insertToGrid(buttonReplay, 1, 0, 0);
    }

    public void refreshResources() {
    }

    public void updateGame() {
    }

    public void changeState(int nextActivity) {
    }

    public void handleEvent(int event) {
    }

    /**
     * Buttons are triggered by this method, when they are pressed.
     * Triggers event by index of buttons.
     * @param id
     */
    public void buttonIsPressed(int id) {
        // Acts on press, not release. The three checks are separate ifs, so each id is compared
        // with every button, and an id that matches none sends nothing.
        if (id == buttonReplay.getID()) {
             this.listener.handleEvent(ActivityCanvas.EVENT_REPLAY);            
        }
        if (id == buttonMenu.getID()) {
             this.listener.handleEvent(ActivityCanvas.EVENT_SHOWMENU);
        }
        if (id == buttonPlay.getID()) {
            
             this.listener.handleEvent(ActivityCanvas.EVENT_RESUME_GAME);
        }
       
    }

    public void buttonIsReleased(int id) {
    }

    public void returnState(int nextActivity) {
    }

    public void returnState(int nextActivity, int activityResult) {
    }

    public void buttonIsDragged(int id, int x, int y) {
    }
}
