/*
 * Unit tests of the framework: ALM button events and placement, TextArea wrapping and scrolling,
 * ImageHelper scaling and caching, L10n lookup and the S40 check. The tests build their own
 * activities, buttons and areas on the S40 setting, which is started once before them.
 */
package com.am.activity;

import static com.am.main.gsound.Phone.get;
import static com.am.main.gsound.Phone.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.am.activity.components.NewButton;
import com.am.activity.components.TextArea;
import com.am.activity.main.ALM;
import com.am.activity.tools.ImageHelper;
import com.am.activity.tools.L10n;
import com.am.activity.tools.SystemProperties;
import com.am.main.gsound.Phone;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the view framework that the screens rest on.
 */
public class FrameworkTest {

    /**
     * An activity of 240 x 360 that writes down its button events.
     */
    static class Activity extends ALM {
        /**
         * Each button event appends p, d or r and the id, so the order of calls is checked as one
         * string.
         */
        String events = "";

        Activity() {
            super(240, 360);
        }

        public void buttonIsPressed(int id) {
            events += "p" + id;
        }

        public void buttonIsReleased(int id) {
            events += "r" + id;
        }

        public void buttonIsDragged(int id, int x, int y) {
            events += "d" + id;
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        Phone.start(Phone.S40);
    }

    private static NewButton button(int width, int height) {
        // The blank image sets the button's size; createButtonWithImage does not use the owner, so
        // null is accepted.
        return NewButton.createButtonWithImage(null, Image.createImage(width, height));
    }

    @Test
    public void pressAndReleasePairUpInOneActivity() {
        Activity activity = new Activity();
        NewButton back = button(40, 40);
        NewButton front = button(40, 40);
        // Both go on the left edge; front, inserted second at index 0, is front-most and is then
        // moved so that it covers back's x from 20 to 40.
        activity.insert(back, 0, 0);
        activity.insert(front, 0, 0);
        front.setPosition(20, 0);
        // No press came first, so this release is refused; front takes the press that follows.
        assertFalse(activity.pointerReleased(30, 10));
        assertTrue(activity.pointerPressed(30, 10));
        assertTrue(activity.pointerDragged(100, 100));
        // A release off the button reports nothing and clears the press, so the next release finds
        // no press.
        assertFalse(activity.pointerReleased(100, 100));
        assertFalse(activity.pointerReleased(30, 10));
        front.setVisible(false);
        // With front hidden, back takes the press and release; 70, 200 is on no button.
        activity.pointerPressed(30, 10);
        activity.pointerReleased(30, 10);
        assertFalse(activity.pointerPressed(70, 200));
        assertEquals("p" + front.getID() + "d" + front.getID() + "p" + back.getID() + "r" + back.getID(), activity.events);
    }

    @Test
    public void insertStacksLayersDownTheirEdge() {
        Activity activity = new Activity();
        NewButton[] right = {button(40, 40), button(30, 20), button(40, 40)};
        NewButton left = button(50, 10);
        // 1026 and 2 both hold Item.LAYOUT_RIGHT (2): right[0] goes to x 240 - 40 = 200, right[1]
        // to 210 at y 40, and right[2] to y 60, while left starts the left edge at y 0.
        activity.insert(right[0], 0, 1026);
        activity.insert(left, 0, 0);
        activity.insert(right[1], 0, 2);
        activity.insert(right[2], 1, 1026);
        assertEquals(0, left.getX());
        assertEquals(0, left.getY());
        assertEquals(200, right[0].getX());
        assertEquals(0, right[0].getY());
        assertEquals(210, right[1].getX());
        assertEquals(40, right[1].getY());
        assertEquals(60, right[2].getY());
        assertSame(right[2], activity.getLayerAt(1));
    }

    @Test
    public void gridCentresLayersInTheirCellsButNotAboveTheirCorner() {
        Activity activity = new Activity();
        NewButton small = button(40, 40);
        NewButton tall = button(40, 80);
        // Cells of 80 x 360: column 2 gives x 160 + (80 - 40) / 2 = 180 and y (360 - 40) / 2 =
        // 160.
        activity.initGrid(3, 1);
        activity.insertToGrid(small, 2, 0, 0);
        assertEquals(180, small.getX());
        assertEquals(160, small.getY());
        // Cells of (240 - 40) / 2 = 100 by (360 - 355) / 2 = 2: tall gets x 20 + 100 + 30 = 150,
        // and its negative vertical offset is held at 0, so y stays 355.
        activity.initGrid(2, 2, 355, 20, 20, 0);
        activity.insertToGrid(tall, 1, 0, 1);
        assertEquals(150, tall.getX());
        assertEquals(355, tall.getY());
        assertSame(tall, activity.getLayerAt(1));
    }

    @Test
    public void textAreaWrapsAtItsWidthAndBreaksAtLineBreaks() throws Exception {
        Font font = Font.getDefaultFont();
        String longWord = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww";
        // three no longer fits beside one two, so it moves down; the long word fills an empty line
        // alone, and five then wraps after it.
        TextArea area = TextArea.CreateMultiLineText(null, "one two three\nfour\n" + longWord + " five", font.stringWidth("one two") + 1, 100, 0, 0);
        Vector lines = (Vector) get(area, "lines");
        assertEquals("one two", lines.elementAt(0));
        assertEquals("three", lines.elementAt(1));
        assertEquals("four", lines.elementAt(2));
        assertEquals(longWord, lines.elementAt(3));
        assertEquals("five", lines.elementAt(4));
        assertEquals(5, lines.size());
    }

    @Test
    public void textAreaScrollsOnlyWithinItsText() throws Exception {
        int lineHeight = Font.getDefaultFont().getHeight();
        TextArea area = TextArea.CreateMultiLineText(null, "1\n2\n3\n4\n5\n6\n7\n8\n9\n10", 100, 4 * lineHeight, 20, 50);
        // 10 is left of the area's x of 20, so this press starts no drag.
        area.pointerPressed(10, 60);
        area.pointerDragged(10, 0);
        assertEquals(0, get(area, "scroll"));
        area.pointerPressed(30, 60);
        // Moving up 10 scrolls by 10; the drag to -1000 is held at 10 lines less the 4 shown,
        // which is 6 line heights, and the drag back to 1000 is held at 0.
        area.pointerDragged(30, 50);
        assertEquals(10, get(area, "scroll"));
        area.pointerDragged(30, -1000);
        assertEquals(6 * lineHeight, get(area, "scroll"));
        area.pointerDragged(30, 1000);
        assertEquals(0, get(area, "scroll"));
        area.pointerReleased(30, 1000);
        area.pointerDragged(30, 0);
        assertEquals(0, get(area, "scroll"));
        // One line in a four-line area leaves a maximum scroll of 0.
        TextArea fits = TextArea.CreateMultiLineText(null, "1", 100, 4 * lineHeight, 20, 50);
        fits.pointerPressed(30, 60);
        fits.pointerDragged(30, 0);
        assertEquals(0, get(fits, "scroll"));
    }

    @Test
    public void imageHelperScalesToTheNearestPixelAndCaches() {
        // The 2 x 2 image becomes 4 x 3; pixel x, y reads source x * 2 / 4, y * 2 / 3, so 1,0
        // reads 0,0, 2,1 reads 1,0, 0,2 reads 0,1 and 3,2 reads 1,1.
        Image scaled = ImageHelper.loadImage("/checker.png", 2f, 1.5f);
        assertEquals(4, scaled.getWidth());
        assertEquals(3, scaled.getHeight());
        assertEquals(0xFFFF0000, pixel(scaled, 1, 0));
        assertEquals(0xFF00FF00, pixel(scaled, 2, 1));
        assertEquals(0xFF0000FF, pixel(scaled, 0, 2));
        assertEquals(0xFFFFFFFF, pixel(scaled, 3, 2));
        assertEquals(2, ImageHelper.loadImage("/checker.png", 1f, 1f).getWidth());
        // loadCached keeps one Image per path and gives null for a missing one.
        assertSame(ImageHelper.loadCached("/checker.png"), ImageHelper.loadCached("/checker.png"));
        assertNull(ImageHelper.loadCached("/no such image.png"));
    }

    @Test
    public void l10nGivesTheValueOrTheMissingKey() {
        assertEquals("Version", L10n.get("VERSION"));
        assertEquals("NO_SUCH_KEY", L10n.get("NO_SUCH_KEY"));
    }

    @Test
    public void isS40UnlessThePlatformNamesASwPlatform() {
        String platform = System.getProperty("microedition.platform");
        // The finally block puts the original platform back whatever assertion fails.
        try {
            System.setProperty("microedition.platform", Phone.ASHA);
            assertFalse(SystemProperties.isS40());
            System.setProperty("microedition.platform", "Nokia300/07.11");
            assertTrue(SystemProperties.isS40());
            System.clearProperty("microedition.platform");
            assertTrue(SystemProperties.isS40());
        } finally {
            System.setProperty("microedition.platform", platform);
        }
    }
}
