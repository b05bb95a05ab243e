/*
 * Declares a final class with no members, holding no state or behavior.
 */
package com.eldabex;

public final class EmptyHolder {
}
