package com.am.activity.components;

import com.am.activity.main.ALM;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A button of an activity: a Sprite with an id that no other button in the program has.
 */
public class NewButton extends Sprite {

    private static int nextID;
    private final int id;

    private NewButton(Image image) {
        super(image);
        id = nextID++;
    }

    public static NewButton createButtonWithImage(ALM owner, Image image) {
        return new NewButton(image);
    }

    public int getID() {
        return id;
    }
}
