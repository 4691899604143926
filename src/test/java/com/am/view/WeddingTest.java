package com.am.view;

import static com.am.main.gsound.Phone.pixel;
import static org.junit.Assert.assertEquals;

import com.am.main.gsound.Phone;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * Wedding's strip copy where the strip leaves the face layer.
 */
public class WeddingTest {

    private static final int MARGIN = 60;
    private static final int EMPTY = 0xFF123456;

    /**
     * Copies a 40 x 10 strip at each place into a buffer with a margin round it, and checks each
     * pixel: the layer's own pixel where the strip lies on the layer (shifted by the platform's
     * lift), the buffer untouched everywhere else.
     */
    private static void copyStripsAtTheEdges(String platform, int lift) throws Exception {
        Phone.start(platform);
        Wedding wedding = new Wedding(240, 360, null, false);
        wedding.initResources();
        Method draw = Wedding.class.getDeclaredMethod("Draw", Graphics.class, int.class, int.class, Image.class,
                int.class, int.class, int.class, int.class, int.class);
        draw.setAccessible(true);
        Image layer = Phone.codedImage();
        int[][] places = {{100, 200}, {-30, 100}, {215, 100}, {100, -25}, {100, 395}, {-35, -25}, {230, 397},
            {-39, 395}, {239, -29}, {100, 35}, {100, 375}};
        for (int i = 0; i < places.length; i++) {
            int x = places[i][0];
            int y = places[i][1];
            Image buffer = Image.createImage(240 + 2 * MARGIN, 400 + 2 * MARGIN);
            Graphics g = buffer.getGraphics();
            g.setColor(EMPTY);
            g.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
            g.translate(MARGIN, MARGIN);
            draw.invoke(wedding, g, x, y, layer, 40, 10, x, y, 0);
            for (int bx = x - 1; bx <= x + 40; bx++) {
                for (int by = y - 1; by <= y + 10; by++) {
                    boolean inStrip = bx >= x && bx < x + 40 && by >= y && by < y + 10;
                    boolean onLayer = bx >= 0 && bx < 240 && by - lift >= 0 && by - lift < 400;
                    int expected = inStrip && onLayer ? pixel(layer, bx, by - lift) : EMPTY;
                    assertEquals(platform + " strip at " + x + "," + y + ", pixel " + bx + "," + by,
                            expected, pixel(buffer, bx + MARGIN, by + MARGIN));
                }
            }
        }
    }

    @Test
    public void aStripIsClippedToTheLayerOnSeriesForty() throws Exception {
        copyStripsAtTheEdges(Phone.S40, 0);
    }

    @Test
    public void aStripIsClippedToTheLiftedLayerOnAsha() throws Exception {
        copyStripsAtTheEdges(Phone.ASHA, -20);
    }
}
