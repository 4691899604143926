package com.am.activity.interfaces;

/**
 * Takes the event codes that the views send.
 */
public interface ActivityListener {

    public void handleEvent(int event);
}
