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
import javax.microedition.lcdui.Item;

/**
 * Start menu that draws a backdrop chosen by platform and lays Help, Play and About buttons out in
 * a three-slot grid. It also adds an Exit button that only S40 devices display. initResources must
 * run before buttonIsReleased, which compares the released id with each button's id. The event for
 * the matching button is passed to the listener given at construction.
 */
public class MainMenu extends ALM implements ActivityInterface {

    /**
     * Activity listener.
     */
    private ActivityListener listener;
    /**
     * Boolean with information about, if it is needed to show the advertisement before the Activity.
     */
    private boolean banner;
    /**
     * Button that opens the help.
     */
    private NewButton buttonHelp;
    /**
     * Button that opens the about screen.
     */
    private NewButton buttonAbout;
    /**
     * Button that starts the game.
     */
    private NewButton buttonPlay;
    private NewButton buttonExit;

    public MainMenu(ActivityListener listener, int width, int height, boolean bannerShow) {
        super(width, height);

        this.banner = bannerShow;

        this.listener = listener;

        // Writes the runtime class name to standard output each time a menu is constructed.
        System.out.println(this.getClass().getName());
    }

    public void paint(Graphics g, int x, int y) {
          // S40 uses the start screen from R, and other platforms use the fixed 320 menu image.
          if (SystemProperties.isS40()) {
            g.drawImage(ImageHelper.loadCached(R.START_SCREEN), 0, 0, g.TOP | g.LEFT);
        } else {
            g.drawImage(ImageHelper.loadCached("/menu_320.jpg"), 0, 0, g.TOP | g.LEFT);
        }
        super.paint(g, x, y);

    }

    public void initResources() {
        //Initializes the PLAY button.
        buttonPlay = NewButton.createButtonWithImage(this, ImageHelper.loadCached(R.PLAY_BUTTON));
        //Initializes the ABOUT button.
        buttonAbout = NewButton.createButtonWithImage(this, ImageHelper.loadCached(R.ABOUT_BUTTON));
        //Initializes the HELP button.
        buttonHelp = NewButton.createButtonWithImage(this, ImageHelper.loadCached(R.HELP_BUTTON));

        buttonExit = NewButton.createButtonWithImage(this, ImageHelper.loadCached(R.EXIT_BUTTON));
        // Exit is added with insert rather than insertToGrid, so it is not one of the three grid
        // slots.
        insert(buttonExit, 0, Item.LAYOUT_RIGHT);


        // A 3 by 1 grid whose third argument is the activity height less the Play button's height,
        // e.g. 320 - 80 = 240. buttonPlay must already exist at this point because its height is
        // read here.
        initGrid(3, 1, activityHeight - buttonPlay.getHeight(), 0, 0, 0);

        // Slots are filled out of order: Help goes to 0, About to 2 and Play to 1, so Play takes
        // the middle slot.
        insertToGrid(buttonHelp, 0, 0, 0);
        insertToGrid(buttonAbout, 2, 0, 0);
        insertToGrid(buttonPlay, 1, 0, 0);

        // Exit is visible only on S40 and hidden elsewhere.
        if (SystemProperties.isS40()) {
            buttonExit.setVisible(true);
        } else {
            buttonExit.setVisible(false);
        }
    }

    public void refreshResources() {
    }

    public void updateGame() {
    }

    public void changeState(int nextActivity) {
    }

    public void handleEvent(int event) {
    }

    public void buttonIsPressed(int id) {
    }

    /**
     * Triggers event by index of the released button.
     * @param id
     */
    public void buttonIsReleased(int id) {

        // Every release is logged, even one that matches no button.
        System.out.println("Index - " + id + " is released");

        // The else-if chain is exclusive: the first matching id sends its event, and an id that
        // matches none of the four buttons is only logged.
        if (id == buttonPlay.getID()) {
            System.out.println("PLAYYYYYY");
            this.listener.handleEvent(ActivityCanvas.EVENT_START_NEW_GAME);

        } else if (id == buttonHelp.getID()) {
            System.out.println("HELP");
            this.listener.handleEvent(ActivityCanvas.EVENT_SHOWHELP);
            
        } else if (id == buttonAbout.getID()) {
            System.out.println("ABOUT");
            this.listener.handleEvent(ActivityCanvas.EVENT_SHOWABOUT);
            
        } else if (id == buttonExit.getID()) {
            this.listener.handleEvent(ActivityCanvas.EXIT_GAME);
            
        }
    }

    public void buttonIsDragged(int id, int x, int y) {
    }

    public void returnState(int nextActivity) {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    public void returnState(int nextActivity, int activityResult) {
    }
}
