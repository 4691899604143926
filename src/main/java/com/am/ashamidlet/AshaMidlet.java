package com.am.ashamidlet;

import com.am.blockapplib.main.Blocker;

import javax.microedition.midlet.MIDlet;

/**
 * The game's base MIDlet: it keeps the running MIDlet and the unlock service's blocker.
 */
public abstract class AshaMidlet extends MIDlet {

    private static AshaMidlet instance;
    public Blocker blocker = new Blocker();

    public AshaMidlet() {
        instance = this;
    }

    public static AshaMidlet getInstance() {
        return instance;
    }
}
