/*
 * Remembers when its key last passed and answers whether a new call falls within INTERVAL_MS of
 * that moment.
 */
package com.example.lhp.utils.throttle;

import java.util.Calendar;

/**
 * 节流的记录项
 */
public class ThrottleEntry {

    public static final int INTERVAL_MS = 2000;
    private String name;
    private long lastTime = 0;

    public ThrottleEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isWithinInterval() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Starting from lastTime 0, the first call passes. With a pass at T, a call at T+1500
        // returns true without moving lastTime, and a call at T+2500 passes and resets it. A gap
        // of exactly 2000 still counts as repeated.
        if (currentTime - lastTime > INTERVAL_MS) {
            lastTime = currentTime;
            return false;
        }
        return true;
    }
}
