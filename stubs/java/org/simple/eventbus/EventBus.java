// Stand-in for AndroidEventBus (not served by any registry): tag-based event delivery to @Subscriber methods.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventBus {
    static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();
    private static final Map<Class<?>, Class<?>> BOXED = new HashMap<>();

    static {
        BOXED.put(boolean.class, Boolean.class);
        BOXED.put(byte.class, Byte.class);
        BOXED.put(char.class, Character.class);
        BOXED.put(short.class, Short.class);
        BOXED.put(int.class, Integer.class);
        BOXED.put(long.class, Long.class);
        BOXED.put(float.class, Float.class);
        BOXED.put(double.class, Double.class);
    }

    /** Registered objects and their @Subscriber methods. */
    private final Map<Object, List<Method>> mSubscribers = new IdentityHashMap<>();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber != null && !mSubscribers.containsKey(subscriber)) {
            mSubscribers.put(subscriber, findSubscriberMethods(subscriber.getClass()));
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    /** Delivers the event to every registered @Subscriber method with this tag and a matching parameter. */
    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        Map<Object, List<Method>> subscribers;
        synchronized (this) {
            subscribers = new IdentityHashMap<>(mSubscribers);
        }
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method method : entry.getValue()) {
                // Only the tag and the parameter type pick a method; the annotation's mode is
                // never read, so every call runs on the main thread, whereas AndroidEventBus also
                // runs POST subscribers on the posting thread and ASYNC ones on a background
                // thread.
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation.tag().equals(tag) && accepts(method.getParameterTypes()[0], event)) {
                    deliver(entry.getKey(), method, event);
                }
            }
        }
    }

    /** On the main thread: at once when posted there, otherwise through the main looper. */
    private void deliver(final Object subscriber, final Method method, final Object event) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (isRegistered(subscriber)) {
                    invoke(subscriber, method, event);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            mainHandler().post(call);
        }
    }

    private synchronized boolean isRegistered(Object subscriber) {
        return mSubscribers.containsKey(subscriber);
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private static boolean accepts(Class<?> parameterType, Object event) {
        Class<?> boxed = BOXED.get(parameterType);
        return (boxed != null ? boxed : parameterType).isInstance(event);
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /** One-parameter @Subscriber methods of the class and its app-level superclasses; overrides counted once. */
    private static List<Method> findSubscriberMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && !method.isBridge()
                        && method.getParameterTypes().length == 1
                        && seen.add(method.getName() + Arrays.toString(method.getParameterTypes()))) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        return methods;
    }
}
