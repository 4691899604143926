/*
 * Stand-in for the unlock/purchase service's listener.
 */
package com.am.blockapplib.main;

public interface BlockerListener {

    public void onBlockerHide();

    public void onBlockerShow();

    public void onAppUnlock();
}
