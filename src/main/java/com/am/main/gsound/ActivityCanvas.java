/*
 * Acts as the full-screen canvas that owns every screen of the app and switches among them. init
 * builds the menu, game, about, help and pause views once, and handleEvent and the Back command
 * pick which one is current. paint, render and the pointer handlers all work on that current view.
 * A GameThread drives the frame loop, calling the game's updateGame and then render about every
 * INTERVAL milliseconds while it is not paused. showNotify and hideNotify map visibility onto
 * startApp and pauseApp, and any switch away from the game through changeView pauses the game
 * first. The bottom BUNNER_SIZE pixels are left for an ad banner, which is painted over each
 * frame.
 */
package com.am.main.gsound;

import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.AudioManager;
import com.am.ashamidlet.AshaMidlet;
import com.am.blockapplib.main.BlockerListener;
import com.am.game.gsound.Game;
import com.am.resad.Ad;
import com.am.resad.BannerSprite;
import com.am.view.Resources;
import com.am.view.gsound.AboutView;
import com.am.view.gsound.HelpView;
import com.am.view.gsound.MainMenu;
import com.am.view.gsound.PauseMenu;
import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class ActivityCanvas extends GameCanvas implements CommandListener, ActivityListener, BlockerListener {
    public boolean BANNER_SWITCH = false;
    
    public static final int EVENT_START_NEW_GAME = 1;
    public static final int EVENT_PAUSE_GAME = 2;
    public static final int EVENT_SHOWABOUT = 10;
    public static final int EVENT_SHOWHELP = 11;
    public static final int EVENT_SHOWMENU = 12;
    public static final int EVENT_SHOW_HIGHSCREEN = 13;
    public static final int EVENT_RESUME_GAME = 3;
    public static final int EVENT_NEXT_LEVEL = 4;
    public static final int INTERVAL = 30;
    public static final int EXIT_GAME = 20;
    public static final int SOUND_CHANGE = 21;
    public boolean sound = true;
    public static final int SOUND_WIN = 35;
    public static final int SOUND_FAIL = 36;
    
    public static final int EVENT_SHOWLEVELMENU = 41;
    public static final int EVENT_LEVEL1 = 42;
    public static final int EVENT_LEVEL2 = 43;
    public static final int EVENT_REPLAY = 44;
    public static final int BUNNER_SIZE = 40;
    /**
     * Play area shared statically with the views, set in the constructor. HEIGHT excludes the
     * banner strip, so a 240x320 screen gives WIDTH 240 and HEIGHT 280.
     */
    public static int WIDTH;
    public static int HEIGHT;
    private Ad ad;
    private BannerSprite bannerSprite;
    private GameThread gameThread;
    protected MainMID midlet;
    protected Command backCommand;
    private Game game;
    private ActivityInterface currentView;
    private ActivityInterface menuView;
    private ActivityInterface gameView;
    private ActivityInterface pauseView;
    private ActivityInterface aboutView;
    private ActivityInterface helpView;

    private AudioManager audioManager;
    /**
     * Frame timing shared by GameThread and requestStart. deltaTime holds the seconds since the
     * previous frame.
     */
    public static long lastFrameTime;
    public static float deltaTime;

    public ActivityCanvas(MainMID m) {
	// Passing true turns off key events for the game-action keys.
	super(true);

	setFullScreenMode(true);
	this.midlet = m;
	audioManager = AudioManager.getInstance();
	
	WIDTH = getWidth();	
	HEIGHT = getHeight() - BUNNER_SIZE;

	// The ad gets the full screen height (HEIGHT plus BUNNER_SIZE) so its banner sprite can sit at
	// the bottom, below the area the views use.
	Ad.createInstance(m, WIDTH, HEIGHT + BUNNER_SIZE, true);
	bannerSprite = Ad.getInstance().createBannerSprite(0, "center", "bottom");

	backCommand = new Command("Back", Command.BACK, 0);
	addCommand(backCommand);
	setCommandListener(this);
	
	// Scaling and the ALM display size are computed from the reduced height, which is the area
	// above the banner strip.
	Resources.culculateScalling(WIDTH, HEIGHT);
	ALM.setDisplaySize(WIDTH, HEIGHT);	
	// banners are enabled only when the ad settings resource is bundled
	if (Ad.class.getResourceAsStream("/ads/settings.txt") != null) {
	    BANNER_SWITCH = true;
	}	
	AshaMidlet.getInstance().blocker.setBlockerListener(this);
    }

    public void render() {
	Graphics g = getGraphics();
	paint(g);
	flushGraphics();
    }

    /**
     * Every time the canvas becomes visible, the frame loop is started or woken again.
     */
    protected void showNotify() {
	startApp();
    }
    
    /**
     * Each view is created and initialized only once; later calls keep the existing instances.
     * game.initResources here builds the Wedding child, which the game's reset and pauseGame
     * depend on.
     */
    protected void init() {
	if (menuView == null) {
	    menuView = new MainMenu(this, WIDTH, HEIGHT, BANNER_SWITCH);
	    menuView.initResources();
	}
	if (game == null) {   
	    game = new Game(this, WIDTH, HEIGHT, BANNER_SWITCH);
	    game.initResources();
	    
	}
	if (aboutView == null) {    	
	    aboutView = new AboutView(this, WIDTH, HEIGHT, BANNER_SWITCH);
	    aboutView.initResources();
	}
	if (helpView == null) {
	    helpView = new HelpView(this, WIDTH, HEIGHT, BANNER_SWITCH);
	    helpView.initResources();
	}
	
	if (pauseView == null) {
	    pauseView = new PauseMenu(this, WIDTH, HEIGHT);
	    pauseView.initResources();
	}
    }

    /**
     * Sound is stopped before pausing, so nothing keeps playing while the canvas is hidden.
     */
    protected void hideNotify() {
        audioManager.stopAll();
	pauseApp();
    }
    
    /**
     * Only sets the stop flag; the loop exits the next time it checks that flag.
     */
    public void stopApp() {
        gameThread.requestStop();
    }

    /**
     * Creates the thread on first use only, and requestStart either starts it or wakes it. If no
     * view is current yet, the menu is shown, which relies on init having built menuView.
     */
    public void startApp() {
	if (gameThread == null) {
            gameThread = new GameThread(this);
	}
	if (currentView == null) {
	    changeView(menuView);
	}
	gameThread.requestStart();
    }

    /**
     * If the game was showing, it is paused and the pause menu takes its place, so a return lands
     * on the pause screen.
     */
    public void pauseApp() {
	if (currentView == game) {
	    game.pauseGame();
	    changeView(pauseView);
	}
	gameThread.requestPause();
    }
    
    /**
     * The first if and the following if/else chain are separate. On the menu, the exit event runs
     * and then the final else also re-selects the menu. From the game, Back opens the pause menu;
     * from the pause menu, it resumes; from any other view, it returns to the menu.
     */
    public void commandAction(Command command, Displayable displayable) {
    	if (command == backCommand) {
    	    if (currentView == menuView) {
    		handleEvent(EXIT_GAME);		
    	    }
    	    if (currentView == game) {
    		game.pauseGame();
    		changeView(pauseView);
    	    } 
            else if (currentView == pauseView) {
                changeView(game);
                handleEvent(EVENT_RESUME_GAME);
    	    } else {
                changeView(menuView);		
    	    }
	}
    }

    public void changeView(ActivityInterface view) {
	if (currentView == game && view != game) {
	    game.pauseGame();
	}
	currentView = view;		
    }

    /**
     * A NullPointerException from the view is printed and swallowed so the banner is still drawn.
     * The banner is painted last, on top of the view.
     */
    public void paint(Graphics g) {
        g.setColor(0xFF000000);
        try {
            if (currentView != null) {
                currentView.paint(g, 0, 0);
            }
        } catch(NullPointerException exc) {
            exc.printStackTrace();
        }
        bannerSprite.paint(g);
    }

    public void changeState(int eventType) {
	
    }

    /**
     * Codes outside these cases are ignored.
     */
    public void handleEvent(int event) {
	switch(event) {
	    case EVENT_START_NEW_GAME:
		gameView = game;
		changeView(gameView);
		game.startGame();
	    break;
	    case EVENT_PAUSE_GAME:
		game.pauseGame();
		changeView(pauseView);
	    break;
	    case EVENT_RESUME_GAME:
		game.resumeGame();
		changeView(game);
	    break;
	    case EVENT_NEXT_LEVEL:
		game.handleEvent(Game.EVENT_NEXT_LEVEL);
		game.resumeGame();
		changeView(game);
	    break;
	    case EVENT_SHOWABOUT: 
		game.pauseGame();
		changeView(aboutView);
	    break;
	    case EVENT_SHOWHELP:
		game.pauseGame();
		changeView(helpView);
	    break;
	    case EVENT_SHOWMENU: 
		game.pauseGame();
		changeView(menuView);
	    break;
	    case EXIT_GAME:
		game.pauseGame();
		stopApp();
		midlet.exit();	
	    break;
	    // Flips the flag, applies it to AudioManager, then asks the menu to refresh its resources.
	    case SOUND_CHANGE:
		if (sound) {
		    sound = false;
		} else {
		    sound = true;
		}
		AudioManager.setAudioEnabled(sound);
		menuView.refreshResources();
	    break;

	    // initLevel stores the level and resets the child; startGame then resets it again,
	    // unpauses and zeroes the score.
	    case EVENT_LEVEL1:
		gameView = game;
		game.initLevel(1);
		changeView(gameView);
		game.startGame();
	    break;
	    case EVENT_LEVEL2:
		gameView = game;
		game.initLevel(2);
		changeView(gameView);
		game.startGame();
	    break;
	    // Replay resets the child and unpauses without going through startGame, so the score is
	    // not zeroed.
	    case EVENT_REPLAY:
		game.reset();
		game.resumeGame();
		changeView(game);
	    break;
	}
    }

    /**
     * The touch reaches the current view before the banner. If the banner's touchDown returns
     * true, the app pauses, which also swaps the game for the pause menu.
     */
    public void pointerPressed(int x, int y) {
	currentView.pointerPressed(x, y);
        if (bannerSprite.touchDown(x, y)) {
            pauseApp();
        }
    }

    public void pointerReleased(int x, int y) {
	currentView.pointerReleased(x, y);
        bannerSprite.touchUp(x, y);
    }

    protected void pointerDragged(int x, int y) {
	currentView.pointerDragged(x, y);
    }

    public void onBlockerHide() {}

    public void onBlockerShow() {}

    public void onAppUnlock() {
	Ad.getInstance().setEnabled(false);
    }

    /**
     * Frame loop thread. pause and stop are plain flags set from other threads, and the thread
     * waits on its own monitor while paused.
     */
    static class GameThread extends Thread {
	final ActivityCanvas canvas;
	private boolean started;
	private boolean stop;
	private boolean pause;

	/**
	 * Resets lastFrameTime so the paused span is not counted: after a 5 s pause, the next
	 * deltaTime is about one frame instead of 5.0. Thread.start may be called only once, so later
	 * calls wake the waiting loop with notify instead.
	 */
	public void requestStart() {
            lastFrameTime = currentTime();
            pause = false;
            if (!started) {
                start();
                started = true;
            } else {
                synchronized (this) {
                    notify();
                }
            }
	}
	
	public void requestPause() {
            pause = true;
	}
	
	public void requestStop() {
            stop = true;
	}

	public long currentTime() {
            return System.currentTimeMillis();
	}

	public void run() {
            long time = 0;
            while (!stop) {
                try {
                    if (pause) {
                        synchronized (this) {
                            // Read again under the lock: a start that came after the first read
                            // has already notified, so the loop must not wait for it.
                            if (pause) {
                                wait();
                            }
                            // After waking, continue goes back to re-check stop and pause before
                            // any frame is drawn.
                            continue;
                        }
                    }
                    time = System.currentTimeMillis();
                    // Converts milliseconds to seconds: 33 ms since the last frame gives 0.033.
                    deltaTime = (currentTime() - lastFrameTime) / 1000f;
                    lastFrameTime = currentTime();
                    canvas.game.updateGame();
                    canvas.render();
                    // Sets display light 0 to level 100 on every frame.
                    DeviceControl.setLights(0, 100);
                    // Sleeps for what is left of the INTERVAL budget. A 12 ms frame sleeps 18 ms;
                    // a 40 ms frame gives -10, which is clamped to a 0 ms sleep.
                    time = INTERVAL - (System.currentTimeMillis() - time);
                    Thread.sleep((time >= 0) ? time : 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    
	/**
	 * Starts paused and not yet started, so frames run only after requestStart is called.
	 */
	GameThread(ActivityCanvas canvas) {
            this.canvas = canvas;
            pause = true;
            stop = false;
            started = false;
	}
    }

}
