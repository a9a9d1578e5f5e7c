/*
 * Thin wrappers over greenrobot's default EventBus. register skips a subscriber that is already
 * registered, so calling it twice does not throw. unregister has no such check.
 */
package com.business.sjds.uitl.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void Post(EventMessage message) {
        EventBus.getDefault().post(message);
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
