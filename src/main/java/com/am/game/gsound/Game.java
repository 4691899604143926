/*
 * Hosts the gameplay screen as an ALM activity that wraps a single Wedding view. initResources
 * builds that view and installs it as the child, and from then on painting and pointer input are
 * passed on to it. The pause flag gates play: startGame, pauseGame and resumeGame toggle it. reset
 * and pauseGame forward to the child, so initResources must run before either is called. The level
 * is stored by initLevel and read back through getLevel.
 */
package com.am.game.gsound;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.ImageHelper;
import com.am.activity.tools.SystemProperties;
import com.am.view.Wedding;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Game extends ALM implements ActivityInterface, ActivityListener {
    private ActivityListener listener;
    public static final int EVENT_NEXT_LEVEL = 15;
    public static final int EVENT_GAME_OVER = 666;
    private static final int EVENT_START_NEW_GAME = 100;
    public static final int EVENT_RESET = 216;
    private Random random;
    private int Level;
    private int pointsInt;
    private String currentPointsStr;
    public int pressesBut;
    public boolean pause;
    private NewButton bigRedButton;
    private ActivityInterface activityInterface;
    private int currentLevel;
    private boolean banner;
    public static final Font largeFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_LARGE);
    public static final Font myFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
    public static final Font smalFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL);
    
    
    /**
     * Starts paused with no child view. The listener is not used here; it is handed to the Wedding
     * view built later in initResources, so that view reports its events to the listener directly.
     */
    public Game(ActivityListener listener, int activityWidth, int activityHeight, boolean show) {
	super(activityWidth, activityHeight);
        this.banner = show;
	currentLevel = 0;
	pause = true;
	pressesBut = 0;
	this.listener = listener;
    }
	
    public int getLevel(){
	return Level;
    }

    public void setLevel(int Level){
	this.Level = Level;
    }
    
    /**
     * Stores the level, then resets the child view. reset casts the child to Wedding, so calling
     * this before initResources throws NullPointerException.
     */
    public void initLevel(int level) {
	setLevel(level);
	reset();
    }
    
    
    /**
     * Only these two codes are acted on; any other value matches no case and does nothing.
     */
    public void handleEvent(int event) {
	switch (event) {
	    case EVENT_START_NEW_GAME:
		pointsInt = 0;
	    break;
	    case EVENT_RESET:
		System.out.println("Game.handleEvent(reset)");
	    break;
	}
    }
    
    /**
     * Builds and initializes the Wedding view, then installs it as the child through changeView.
     * Calling this again replaces the previous child with a new one.
     */
    public void initResources() {	
	Wedding wedding = new Wedding(activityWidth, activityHeight, listener, banner);
	wedding.initResources();
	changeView(wedding);
    }
    
    /**
     * Layering order: a black fill, then a full-screen background (R.BACK_SCREEN on S40 devices, a
     * separate background file otherwise), then the base class content, then the child on top. Any
     * exception, such as a failed image load, is printed and the frame is left partly drawn.
     */
    public void paint(Graphics g, int x, int y) {
	try {
            g.setColor(0x000000);
            g.fillRect(0, 0, activityWidth, activityHeight);          
            if (SystemProperties.isS40()) {
                g.drawImage(ImageHelper.loadCached(R.BACK_SCREEN), 0, 0, 0);
            } else {
		g.drawImage(ImageHelper.loadCached("/background_320.jpg"), 0, 0, 0);
            }
	    super.paint(g, x, y);
	    if (activityInterface != null) {
		activityInterface.paint(g, x, y);
	    }			
	} catch (Exception e) {
            e.printStackTrace();
	}
    }
	
    public void reset() {
	((Wedding)activityInterface).reset();
    }
	
    /**
     * Reset comes before unpausing so play resumes on a fresh child. The new-game event then
     * zeroes the score.
     */
    public void startGame() {
	reset();
	pause = false;
	handleEvent(EVENT_START_NEW_GAME);
    }

    public void updateGame() {	
	if (pause) {return;}	
    }

    /**
     * Besides setting the flag, this tells the child to reset its current button.
     */
    public void pauseGame() {
	pause = true;
	((Wedding)activityInterface).resetCurrentButton();
    }

    public void resumeGame() {
	pause = false;
    }

    public void returnState(int event, int i) {
	
    }

    public void returnState(int event) {
	throw new UnsupportedOperationException("Not supported yet.");
    }

    public void changeView(ActivityInterface act) {
	activityInterface = act;
    }

    public void refreshResources() {
	
    }

    public void changeState(int event) {
	
    }

    public void buttonIsPressed(int id) {
	
    }

    public void buttonIsReleased(int id) {
	
    }

    public void buttonIsDragged(int id, int x, int y) {
	
    }
    
    /**
     * Each pointer event goes to the child first and then to the base class. The base class's
     * return value is passed back and the child's result is ignored.
     */
    public boolean pointerDragged(int x, int y) {
	if (activityInterface != null) {activityInterface.pointerDragged(x, y);}
	return super.pointerDragged(x, y);
    }
	
    public boolean pointerPressed(int x, int y) {
	if (activityInterface != null) {activityInterface.pointerPressed(x, y);}
	return super.pointerPressed(x, y);
    }
	
    public boolean pointerReleased(int x, int y) {
	if (activityInterface != null) {activityInterface.pointerReleased(x, y);}
	return super.pointerReleased(x, y);
    }

    

}
