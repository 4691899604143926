package com.am.view;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Sprite placed at a position scaled to the screen by Resources.
 */
public class Item extends Sprite{


    /**
     * Position is converted through Resources, so x and y are in unscaled layout units rather than
     * screen pixels.
     */
    public Item(Image img,int x,int y) {
        super(img);
        setPosition(Resources.calculateCoordx(x),Resources.calculateCoordy(y));


    }
    public void setNewImage(Image img){
        // Frame size is set to the whole new image, so the sprite becomes a single frame whatever
        // the old frame size was.
        setImage(img, img.getWidth(), img.getHeight());
    }

}
