// Stand-in for the event bus bundled in the JMessage IM SDK: delivers an event object to every
// registered receiver's public onEvent(X) method on the posting thread, and to its
// onEventMainThread(X) method on the main thread (directly when posted there, else through the main
// looper), where X is the event's class or a supertype. JMessageClient.registerEventReceiver
// registers with the default bus, and the stand-in's IM service posts the SDK events on it.
package cn.jpush.im.android.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final String TAG = "EventBus";
    private static final EventBus defaultInstance = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        for (final Object subscriber : subscribers) {
            for (final Method method : subscriber.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || method.isBridge() || !params[0].isAssignableFrom(event.getClass())) {
                    continue;
                }
                if ("onEvent".equals(method.getName())) {
                    invoke(subscriber, method, event);
                } else if ("onEventMainThread".equals(method.getName())) {
                    if (mainThread) {
                        invoke(subscriber, method, event);
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // 已注销的接收者不再收到排队中的事件
                                if (subscribers.contains(subscriber)) {
                                    invoke(subscriber, method, event);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // 与 SDK 一样：接收者抛出的异常只记录，不影响其他接收者
            Log.e(TAG, "Could not dispatch event: " + event.getClass() + " to " + subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Could not dispatch event: " + event.getClass() + " to " + subscriber.getClass(), e);
        }
    }
}
