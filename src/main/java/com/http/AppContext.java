/*
 * Hands out the process Application without needing a Context passed in: getApplication runs the
 * private constructor on first use, which fills a static field by reflection, and later calls
 * return that cached value.
 */
package com.http;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

public class AppContext {

    @SuppressLint("StaticFieldLeak")
    private static Application application;

    // Obtains the Application through ActivityThread via reflection
    private AppContext() {
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            if (clazz != null) {
                Method currentThreadMethod = clazz.getMethod("currentActivityThread");
                if (currentThreadMethod != null) {
                    currentThreadMethod.setAccessible(true);
                    Object obj = currentThreadMethod.invoke(null);

                    Method getApplicationMethod = obj.getClass().getMethod("getApplication");
                    if (getApplicationMethod != null) {
                        application = (Application) getApplicationMethod.invoke(obj);
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The second null check inside the class lock keeps threads that raced past the first one from
     * repeating the lookup. If the lookup threw, the field stays null, null is returned, and the
     * next call retries.
     */
    public static Application getApplication() {
        if (application == null)
            synchronized (AppContext.class) {
                if (application == null)
                    new AppContext();
            }
        return application;
    }


}
