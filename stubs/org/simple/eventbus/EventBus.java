// Stand-in for AndroidEventBus (org.simple:androideventbus), written for this project.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers posted events to the @Subscriber methods of registered objects. A method receives an
 * event when its single parameter type is assignable from the event's class. Every mode the app
 * uses is ThreadMode.MAIN, so all deliveries run on the main thread.
 */
public class EventBus {

    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers every @Subscriber method of the object and its superclasses. A second call is ignored. */
    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        List<Subscription> found = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(Subscriber.class) || method.getParameterTypes().length != 1
                        || Modifier.isStatic(method.getModifiers()) || overridden(found, method)) {
                    continue;
                }
                method.setAccessible(true);
                found.add(new Subscription(subscriber, method));
            }
        }
        subscriptions.addAll(found);
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                subscription.active = false;
                subscriptions.remove(subscription);
            }
        }
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        for (final Subscription subscription : subscriptions) {
            if (!subscription.eventType.isAssignableFrom(event.getClass())) {
                continue;
            }
            final Object delivered = event;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                subscription.deliver(delivered);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        subscription.deliver(delivered);
                    }
                });
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    /** A subclass method already found hides a superclass method with the same name and parameter. */
    private static boolean overridden(List<Subscription> found, Method method) {
        for (Subscription subscription : found) {
            if (subscription.method.getName().equals(method.getName())
                    && subscription.eventType == method.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        volatile boolean active = true;

        Subscription(Object subscriber, Method method) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
        }

        /** Calls the method unless the subscriber was unregistered since the post. */
        void deliver(Object event) {
            if (!active) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "subscriber " + method + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "subscriber " + method + " not accessible", e);
            }
        }
    }
}
