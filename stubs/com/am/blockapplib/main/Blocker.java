/*
 * Stand-in for the unlock/purchase service. It answers unpaid: the app is never unlocked, so it
 * never calls onAppUnlock.
 */
package com.am.blockapplib.main;

public class Blocker {

    private BlockerListener listener;

    public void setBlockerListener(BlockerListener listener) {
        this.listener = listener;
    }
}
