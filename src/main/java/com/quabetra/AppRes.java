/*
 * Holds the integer resource id for the application name string.
 */
package com.quabetra;

public final class AppRes {
    public static final class Strings {
        public static final int app_name = 2131296381;
    }
}
