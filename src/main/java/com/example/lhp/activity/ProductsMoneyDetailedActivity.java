/*
 * Declares a swipe-back activity that returns layout id 0 and whose onCreate only calls the base
 * class.
 */
package com.example.lhp.activity;

import android.os.Bundle;

import com.example.lhp.base.BaseSwipeBackActivity;

public class ProductsMoneyDetailedActivity extends BaseSwipeBackActivity {


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
