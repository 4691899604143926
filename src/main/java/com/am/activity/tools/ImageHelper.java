package com.am.activity.tools;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Loads images from the jar. A missing image is printed and gives null.
 */
public class ImageHelper {

    private static final Hashtable cache = new Hashtable();

    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            System.out.println("Cannot load image " + path);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads the image once and gives the same Image after.
     */
    public static Image loadCached(String path) {
        Image image = (Image) cache.get(path);
        if (image == null) {
            image = loadImage(path);
            if (image != null) {
                cache.put(path, image);
            }
        }
        return image;
    }

    /**
     * Loads the image scaled by the factors, pixel by pixel from the nearest source pixel.
     */
    public static Image loadImage(String path, float scaleX, float scaleY) {
        Image image = loadImage(path);
        if (image == null || (scaleX == 1 && scaleY == 1)) {
            return image;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int newWidth = Math.max(1, (int) (width * scaleX));
        int newHeight = Math.max(1, (int) (height * scaleY));
        int[] source = new int[width * height];
        image.getRGB(source, 0, width, 0, 0, width, height);
        int[] scaled = new int[newWidth * newHeight];
        for (int y = 0; y < newHeight; y++) {
            for (int x = 0; x < newWidth; x++) {
                scaled[y * newWidth + x] = source[(y * height / newHeight) * width + x * width / newWidth];
            }
        }
        return Image.createRGBImage(scaled, newWidth, newHeight, true);
    }
}
