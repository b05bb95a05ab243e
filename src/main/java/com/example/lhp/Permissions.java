/*
 * Holds the custom permission name this app uses for JPush messages.
 */
package com.example.lhp;

public final class Permissions {
  public static final class JPushPermission {
    public static final String PERMISSION_JPUSH_MESSAGE = "com.example.lhp.permission.JPUSH_MESSAGE";
  }
}
