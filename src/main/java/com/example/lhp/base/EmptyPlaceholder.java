/*
 * Declares a class with no fields, constructors or methods.
 */
package com.example.lhp.base;

public class EmptyPlaceholder {
}
