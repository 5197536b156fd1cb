/*
 * exitGame runs on the UI thread, from the dialog's positive-button click.
 */
package com.alsatra.othersdk;

/**
 * Called by otherClass.otherExit once the player confirms quitting.
 */
public interface AlsaTraOtherExitCallback {
	public void exitGame();
}
