package com.velvovia.allemail_common.activity;

import android.util.Log;

/**
 * Back press on the PIN screen: it is consumed here, so the lock cannot be left with back.
 */
public class BackPressHandler {
    /**
     * Does nothing but log; the back press has no other effect here.
     */
    public static void handle() {
        Log.d("PinLockActivity", "back pressed, blocked");
    }
}
