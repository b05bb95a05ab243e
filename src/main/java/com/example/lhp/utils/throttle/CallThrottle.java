/*
 * Reports whether a call repeats one made within the last two seconds. Calls are keyed either by a
 * given object's toString() text or, with no object, by the calling method's name taken from the
 * stack. Each key gets a ThrottleEntry that stays in a list for the life of this instance, and
 * that entry's isWithinInterval gives the answer.
 */
package com.example.lhp.utils.throttle;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 方法调用节流阀.避免重复调用
 */
public class CallThrottle {
    /**
     * Entries are only ever added, never removed, and each key is matched by a linear scan.
     * Separate CallThrottle instances keep separate records.
     */
    private List<ThrottleEntry> records = new ArrayList<>();

    public boolean isRepeatedCall() {
        return isRepeatedCall(null);
    }

    // 按被点击的View防止重复点击
    public boolean isFastClick(View view) { return isRepeatedCall(view); }
    public boolean isFastDoubleClick(View view) { return isRepeatedCall(view); }
    public boolean isRepeatClick(View view) { return isRepeatedCall(view); }
    public boolean setBackgroundByTheme(View view) { return isRepeatedCall(view); }

    public boolean isRepeatedCall(Object flag) {
        boolean returnValue = false;
        try {
            String key;
            if (flag == null) {
                // For onClick → isRepeatedCall() → isRepeatedCall(null), the walk skips the frames
                // before the first CallThrottle frame, then both CallThrottle frames, and lands on
                // onClick. Only the method name is used, so same-named callers in different
                // classes share one entry.
                StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
                int i = 0;
                while (i < stacks.length && !CallThrottle.class.getName().equals(stacks[i].getClassName())) i++;
                while (i < stacks.length && CallThrottle.class.getName().equals(stacks[i].getClassName())) i++;
                StackTraceElement element = stacks[i];
                key = element.getMethodName();
            } else {
                // A View key is its toString() text, so throttling is per view object.
                key = flag.toString();
            }
            ThrottleEntry entry = null;
            Iterator<ThrottleEntry> iterator = records.iterator();
            while (iterator.hasNext()) {
                ThrottleEntry e = iterator.next();
                if(e.getName().equals(key)){
                    entry = e;
                    break;
                }
            }
            // A new key's entry is created and checked at once, so its first call returns false.
            if(entry == null){
                entry = new ThrottleEntry(key);
                records.add(entry);
            }
            returnValue =  entry.isWithinInterval();
        } catch (Exception e) {
        }
        return returnValue;
    }
}
