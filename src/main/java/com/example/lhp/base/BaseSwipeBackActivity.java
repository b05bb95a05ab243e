/*
 * Base for swipe-back screens: the back button plays the swipe-to-finish animation via
 * scrollToFinishActivity instead of finishing at once.
 */
package com.example.lhp.base;

import com.example.lhp.view.LeftBack.app.SwipeBackActivity;

public abstract class BaseSwipeBackActivity  extends SwipeBackActivity {

    @Override
    public void onBackPressed() {
        scrollToFinishActivity();
    }
}
