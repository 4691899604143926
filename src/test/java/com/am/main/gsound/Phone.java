/*
 * Launches MainMID headlessly in MicroEmulator under a given platform string, then waits until its
 * canvas has a view. The other helpers read a private field anywhere up the class chain, tap as a
 * press followed by a release, read a single pixel, and build an image whose colours encode each
 * pixel's position.
 */
package com.am.main.gsound;

import com.am.ashamidlet.AshaMidlet;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;
import org.microemu.app.util.MIDletSystemProperties;

/**
 * Starts MainMID in MicroEmulator as the host does, on a 240 x 400 touch screen, and drives its
 * canvas.
 */
public class Phone {

    public static final String S40 = "MicroEmulator";
    public static final String ASHA = "Nokia501/14.0.4/java_runtime_version=Nokia_Asha_1_2; sw_platform=Java";

    public static ActivityCanvas start(String platform) throws Exception {
        // The platform string is set before the emulator starts, so the running MIDlet sees it.
        MIDletSystemProperties.setProperty("microedition.platform", platform);
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "400",
            "--propertiesjad", "Wedding.jad", MainMID.class.getName()});
        Display display = Display.getDisplay(AshaMidlet.getInstance());
        // Polls up to 200 times, 10 ms apart (about two seconds), until a current displayable
        // exists and its currentView field is set; after a timeout it still casts whatever is
        // current.
        for (int i = 0; i < 200 && (display.getCurrent() == null || get(display.getCurrent(), "currentView") == null); i++) {
            Thread.sleep(10);
        }
        return (ActivityCanvas) display.getCurrent();
    }

    public static Object get(Object object, String name) throws Exception {
        for (Class c = object.getClass(); ; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // After the topmost class lacks the field, the last NoSuchFieldException is
                // rethrown.
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    public static void tap(ActivityCanvas canvas, int x, int y) {
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
    }

    public static int pixel(Image image, int x, int y) {
        int[] argb = new int[1];
        image.getRGB(argb, 0, 1, x, y, 1, 1);
        return argb[0];
    }

    /**
     * A 240 x 400 image whose pixel at x, y has the colour 0xFF000000 | x << 9 | y.
     */
    public static Image codedImage() {
        int[] argb = new int[240 * 400];
        for (int i = 0; i < argb.length; i++) {
            // y fits in nine bits (at most 399), so it never overlaps x shifted by 9; index 241
            // gives x 1, y 1, colour 0xFF000201.
            argb[i] = 0xFF000000 | (i % 240) << 9 | i / 240;
        }
        return Image.createRGBImage(argb, 240, 400, true);
    }
}
