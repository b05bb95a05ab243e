/*
 * Stand-in for Fresco's entry point. The real com.facebook.fresco 1.13.0 can't start off a device: its
 * initialize() runs SoLoader, which needs the app's native library folder. Nothing in the app shows a
 * Fresco view, so there is nothing to set up.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }
}
