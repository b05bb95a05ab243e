/*
 * Callback for signalling that some operation has completed.
 */
package com.example.lhp.listener;

public interface OnCompleteListener {
    public void onComplete();
}
