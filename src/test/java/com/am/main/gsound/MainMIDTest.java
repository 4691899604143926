/*
 * End-to-end tests that drive the game only through taps, pointer events, commands and handleEvent
 * on the ActivityCanvas, then read view fields and pixels to check the result. The helpers find
 * the current view, open the game, read the Wedding's drawing buffer, and check layer places and
 * visibility. Several tests chain screens: the menu opens the game, the game's pause view resumes,
 * replays or returns to the menu, and help and about lead back to the menu.
 */
package com.am.main.gsound;

import static com.am.main.gsound.Phone.get;
import static com.am.main.gsound.Phone.pixel;
import static com.am.main.gsound.Phone.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.am.activity.components.NewButton;
import com.am.activity.tools.AudioManager;
import com.am.activity.tools.ImageHelper;
import com.am.ashamidlet.AshaMidlet;
import com.am.game.gsound.Game;
import com.am.resad.Ad;
import com.am.view.Wedding;
import com.am.view.gsound.AboutView;
import com.am.view.gsound.HelpView;
import com.am.view.gsound.MainMenu;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * One test for each thing the game does, each on a MainMID started afresh on a Series 40 screen
 * of 240 x 400 (views get 240 x 360).
 */
public class MainMIDTest {

    /**
     * Colour buttons of every tool row; all of them are hidden when the game opens.
     */
    private static final String[] COLOUR_BUTTONS = {"rumyana1", "rumyana2", "rumyana3", "brovi1", "brovi5",
        "hair1", "hair5", "eye1", "eye5", "lips1", "lips5", "shadow1", "shadow5"};
    /**
     * Replaced by a fresh start before each test, and again inside the tests that restart the
     * phone.
     */
    private ActivityCanvas canvas;

    @Before
    public void start() throws Exception {
        canvas = Phone.start(Phone.S40);
    }

    private Object view() throws Exception {
        return get(canvas, "currentView");
    }

    private Wedding play() throws Exception {
        // Tapping 120, 340 on the menu opens the game, and its Wedding view is returned.
        tap(canvas, 120, 340);
        return (Wedding) get(get(canvas, "game"), "activityInterface");
    }

    private static Image buffer(Wedding wedding) throws Exception {
        return (Image) get(wedding, "imgbuf");
    }

    private static void assertAt(Object layer, int x, int y) {
        assertEquals(x, ((Layer) layer).getX());
        assertEquals(y, ((Layer) layer).getY());
    }

    private static boolean visible(Object view, String button) throws Exception {
        return ((Layer) get(view, button)).isVisible();
    }

    /**
     * Shows the lips, presses the first lipstick, gives it the coded image as its layer and drags
     * it so that its top-left corner lands at 80, 160.
     */
    private void dragLipstick(Wedding wedding) throws Exception {
        tap(canvas, 220, 220);
        canvas.pointerPressed(24, 380);
        wedding.setCurrentImage(Phone.codedImage());
        canvas.pointerDragged(100, 200);
    }

    @Test
    public void startShowsTheMainMenu() throws Exception {
        // The three menu buttons share row 320, and exit sits at the top right.
        MainMenu menu = (MainMenu) view();
        assertAt(get(menu, "buttonHelp"), 20, 320);
        assertAt(get(menu, "buttonPlay"), 100, 320);
        assertAt(get(menu, "buttonAbout"), 180, 320);
        assertAt(get(menu, "buttonExit"), 200, 0);
        assertTrue(visible(menu, "buttonExit"));
    }

    @Test
    public void playOpensTheMakeUpScreenWithANewFace() throws Exception {
        Wedding wedding = play();
        Game game = (Game) get(canvas, "game");
        assertSame(game, view());
        // A new game starts unpaused at a level from 1 to 3, and its buffer starts as the
        // background image.
        assertFalse(game.pause);
        assertTrue(wedding.getLevel() >= 1 && wedding.getLevel() <= 3);
        assertEquals(pixel(ImageHelper.loadCached("/background.jpg"), 10, 10), pixel(buffer(wedding), 10, 10));
        assertAt(wedding.buttonPause, 200, 0);
        assertAt(get(wedding, "buttonShadow"), 200, 240);
        for (int i = 0; i < COLOUR_BUTTONS.length; i++) {
            // The button's name is the failure message when a colour button shows.
            assertFalse(COLOUR_BUTTONS[i], visible(wedding, COLOUR_BUTTONS[i]));
        }
    }

    @Test
    public void aToolShowsOnlyItsRowAndASecondTapHidesIt() throws Exception {
        Wedding wedding = play();
        tap(canvas, 220, 220);
        // Tapping 220, 100 shows the brovi row and hides the lips row; tapping it again hides
        // brovi.
        assertTrue(visible(wedding, "lips1") && visible(wedding, "lips5"));
        assertAt(get(wedding, "lips5"), 196, 355);
        tap(canvas, 220, 100);
        assertTrue(visible(wedding, "brovi1") && visible(wedding, "brovi5"));
        assertFalse(visible(wedding, "lips1"));
        tap(canvas, 220, 100);
        assertFalse(visible(wedding, "brovi1"));
    }

    @Test
    public void aDraggedColourPaintsAStripOfItsLayerAndReturnsOnRelease() throws Exception {
        Wedding wedding = play();
        Image background = ImageHelper.loadCached("/background.jpg");
        dragLipstick(wedding);
        assertAt(get(wedding, "lips1"), 80, 160);
        // 85, 165 is painted from the layer while 85, 175, ten pixels lower, keeps the background,
        // so the paint covers only a strip of the layer.
        assertEquals(pixel(Phone.codedImage(), 85, 165), pixel(buffer(wedding), 85, 165));
        assertEquals(pixel(background, 85, 175), pixel(buffer(wedding), 85, 175));
        // The release sends lips1 back to its place in the row and clears the current button.
        canvas.pointerReleased(100, 200);
        assertAt(get(wedding, "lips1"), 4, 355);
        assertNull(wedding.getCurrenButton());
    }

    @Test
    public void anEyeColourSwapsTheEyeImage() throws Exception {
        Wedding wedding = play();
        tap(canvas, 220, 180);
        // assertNotSame compares identity, so the eye must get a different image object, not a
        // changed one.
        Object eyes = get(get(wedding, "eye"), "img");
        tap(canvas, 60, 380);
        assertNotSame(eyes, get(get(wedding, "eye"), "img"));
    }

    @Test
    public void pauseResumesTheSameFaceReplaysANewOneOrGoesToTheMenu() throws Exception {
        Wedding wedding = play();
        Game game = (Game) get(canvas, "game");
        dragLipstick(wedding);
        canvas.pointerReleased(100, 200);
        // The painted pixel is kept to show later that resuming keeps the same face.
        int painted = pixel(buffer(wedding), 85, 165);
        // In the game 220, 20 pauses; on the pause view 200, 180 resumes, 120, 180 replays and 40,
        // 180 goes to the menu.
        tap(canvas, 220, 20);
        assertSame(get(canvas, "pauseView"), view());
        assertTrue(game.pause);
        tap(canvas, 200, 180);
        assertSame(game, view());
        assertFalse(game.pause);
        assertEquals(painted, pixel(buffer(wedding), 85, 165));
        // The back command in the game opens the pause view, as the pause button does.
        canvas.commandAction(canvas.backCommand, canvas);
        assertSame(get(canvas, "pauseView"), view());
        tap(canvas, 120, 180);
        assertSame(game, view());
        assertFalse(game.pause);
        // A replay keeps the same Game but gives it a new face, so the painted pixel is background
        // again.
        assertEquals(pixel(ImageHelper.loadCached("/background.jpg"), 85, 165), pixel(buffer(wedding), 85, 165));
        tap(canvas, 220, 20);
        tap(canvas, 40, 180);
        assertSame(get(canvas, "menuView"), view());
    }

    @Test
    public void helpScrollsWhenDraggedAndBackReturnsToTheMenu() throws Exception {
        tap(canvas, 40, 340);
        HelpView help = (HelpView) view();
        // A drag of 50 pixels up scrolls the help text by 50.
        canvas.pointerPressed(100, 300);
        canvas.pointerDragged(100, 250);
        canvas.pointerReleased(100, 250);
        assertEquals(50, get(get(help, "textField"), "scroll"));
        // Both the button at 220, 20 and the back command return to the menu.
        tap(canvas, 220, 20);
        assertSame(get(canvas, "menuView"), view());
        tap(canvas, 40, 340);
        canvas.commandAction(canvas.backCommand, canvas);
        assertSame(get(canvas, "menuView"), view());
    }

    @Test
    public void aboutShowsTheDescriptorAndStringsAndBackActsOnPress() throws Exception {
        MIDlet midlet = AshaMidlet.getInstance();
        tap(canvas, 200, 340);
        AboutView about = (AboutView) view();
        assertEquals("Wedding", get(about, "appName"));
        assertEquals(" v 1.0.0", get(about, "appVersion"));
        assertEquals("Developer AM", get(about, "developerText"));
        assertEquals("Send us your feedback:", get(about, "feedbackText"));
        assertEquals("feedback@example.com", get(about, "emailText"));
        // The about view leaves on the press, so the release lands on the menu, where 220, 20 is
        // the exit button. The menu must not act on that release: the view stays and the canvas is
        // still current.
        canvas.pointerPressed(220, 20);
        assertSame(get(canvas, "menuView"), view());
        canvas.pointerReleased(220, 20);
        assertSame(get(canvas, "menuView"), view());
        assertSame(canvas, Display.getDisplay(midlet).getCurrent());
    }

    @Test
    public void exitAndBackOnTheMenuStopTheThreadAndDestroyTheMidlet() throws Exception {
        // Way 0 taps the menu's exit button and way 1 sends the back command. Each must end the
        // game thread within 2 seconds and leave the MIDlet with no context, and a new phone is
        // started for the next way.
        for (int way = 0; way < 2; way++) {
            MIDlet midlet = AshaMidlet.getInstance();
            Thread thread = (Thread) get(canvas, "gameThread");
            if (way == 0) {
                tap(canvas, 220, 20);
            } else {
                canvas.commandAction(canvas.backCommand, canvas);
            }
            thread.join(2000);
            assertFalse(thread.isAlive());
            assertNull(MIDletBridge.getMIDletContext(midlet));
            canvas = Phone.start(Phone.S40);
        }
    }

    @Test
    public void hidingPausesTheGameAndShowingResumesTheThread() throws Exception {
        play();
        Object thread = get(canvas, "gameThread");
        Display display = Display.getDisplay(AshaMidlet.getInstance());
        // Showing another Displayable hides the canvas; the switch to the pause view is polled for
        // up to 100 x 20 ms.
        display.setCurrent(new Form("Call"));
        for (int i = 0; i < 100 && view() != get(canvas, "pauseView"); i++) {
            Thread.sleep(20);
        }
        assertSame(get(canvas, "pauseView"), view());
        // The loop thread's pause field is set while the canvas is hidden, and cleared once it is
        // shown again.
        assertEquals(Boolean.TRUE, get(thread, "pause"));
        display.setCurrent(canvas);
        for (int i = 0; i < 100 && get(thread, "pause") == Boolean.TRUE; i++) {
            Thread.sleep(20);
        }
        assertEquals(Boolean.FALSE, get(thread, "pause"));
        // Shown again after the loop has read the pause flag, before it waits: it must not wait.
        Thread loop = (Thread) thread;
        // Holding the thread object's monitor, the test waits until the loop is BLOCKED on it,
        // then calls pauseApp and startApp before letting it go.
        synchronized (loop) {
            canvas.pauseApp();
            for (int i = 0; i < 100 && loop.getState() != Thread.State.BLOCKED; i++) {
                Thread.sleep(20);
            }
            canvas.startApp();
        }
        // Only an untimed wait shows as WAITING; the polls give the loop up to 2 more seconds to
        // leave that state.
        Thread.sleep(200);
        for (int i = 0; i < 100 && loop.getState() == Thread.State.WAITING; i++) {
            Thread.sleep(20);
        }
        assertNotSame(Thread.State.WAITING, loop.getState());
    }

    @Test
    public void canvasEventsStartResumeReplayAndSwitchSound() throws Exception {
        Game game = (Game) get(canvas, "game");
        // EVENT_LEVEL2 starts level 2, and a next level after a pause leaves the game shown and
        // unpaused.
        canvas.handleEvent(ActivityCanvas.EVENT_LEVEL2);
        assertSame(game, view());
        assertEquals(2, game.getLevel());
        assertFalse(game.pause);
        canvas.handleEvent(ActivityCanvas.EVENT_PAUSE_GAME);
        canvas.handleEvent(ActivityCanvas.EVENT_NEXT_LEVEL);
        assertSame(game, view());
        assertFalse(game.pause);
        Wedding wedding = (Wedding) get(game, "activityInterface");
        // Filling the buffer with one colour shows that EVENT_REPLAY draws the background again.
        Graphics g = buffer(wedding).getGraphics();
        g.setColor(0x123456);
        g.fillRect(0, 0, 240, 400);
        canvas.handleEvent(ActivityCanvas.EVENT_REPLAY);
        assertEquals(pixel(ImageHelper.loadCached("/background.jpg"), 10, 10), pixel(buffer(wedding), 10, 10));
        // Each SOUND_CHANGE flips canvas.sound and AudioManager's audioEnabled together.
        canvas.handleEvent(ActivityCanvas.SOUND_CHANGE);
        assertFalse(canvas.sound);
        assertEquals(Boolean.FALSE, get(AudioManager.getInstance(), "audioEnabled"));
        canvas.handleEvent(ActivityCanvas.SOUND_CHANGE);
        assertTrue(canvas.sound);
        assertEquals(Boolean.TRUE, get(AudioManager.getInstance(), "audioEnabled"));
    }

    @Test
    public void adsGetTheFullScreenAndStayOnWhileUnpaid() throws Exception {
        Ad ad = Ad.getInstance();
        // The ad gets the full 400-pixel height, not the 360 of a view.
        assertEquals(400, get(ad, "height"));
        assertFalse(canvas.BANNER_SWITCH);
        assertEquals(Boolean.TRUE, get(ad, "enabled"));
        assertSame(canvas, get(AshaMidlet.getInstance().blocker, "listener"));
        // Only a test pays: the unlock turns ads off.
        canvas.onAppUnlock();
        assertEquals(Boolean.FALSE, get(ad, "enabled"));
    }

    @Test
    public void seriesFortyAndAshaEachShowTheirOwnLayout() throws Exception {
        Image screen = Image.createImage(240, 400);
        ((MainMenu) view()).paint(screen.getGraphics(), 0, 0);
        // On S40 the menu shows menu.jpg at 5, 330; on Asha that pixel is white, the exit button
        // is hidden, and so are the about and help back buttons.
        assertEquals(pixel(ImageHelper.loadCached("/menu.jpg"), 5, 330), pixel(screen, 5, 330));
        assertTrue(visible(get(canvas, "aboutView"), "backToMenu") && visible(get(canvas, "helpView"), "backButton"));

        canvas = Phone.start(Phone.ASHA);
        screen = Image.createImage(240, 400);
        ((MainMenu) view()).paint(screen.getGraphics(), 0, 0);
        assertEquals(0xFFFFFFFF, pixel(screen, 5, 330));
        assertFalse(visible(view(), "buttonExit"));
        assertFalse(visible(get(canvas, "aboutView"), "backToMenu") || visible(get(canvas, "helpView"), "backButton"));
        Wedding wedding = play();
        assertEquals(-27, ((Layer) get(wedding, "eye")).getY());
        dragLipstick(wedding);
        // On Asha the buffer's pixel at 85, 165 comes from 85, 185 of the layer, 20 rows lower
        // than on S40.
        assertEquals(pixel(Phone.codedImage(), 85, 185), pixel(buffer(wedding), 85, 165));
    }
}
