/*
 * Callback carrying a changed field as a name and value pair.
 */
package com.example.lhp.listener;

public interface OnStringPairListener {
    void onPairChanged(String fieldName, String fieldValue);
}
