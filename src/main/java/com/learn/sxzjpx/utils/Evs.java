/*
 * A small in-process event bus keyed by Class. Listeners are added per key, and sendClassEvent
 * calls each listener for that key synchronously on the sender's thread. unAllClassEvent drops
 * every listener for a key at once.
 */
package com.learn.sxzjpx.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Evs {

    public interface Event {
        void onEvent(Object event);
    }

    private static final Map<Class<?>, List<Event>> events = new HashMap<>();

    public static synchronized void addClassEvent(Class<?> cls, Event event) {
        List<Event> list = events.get(cls);
        if (list == null) {
            list = new ArrayList<>();
            events.put(cls, list);
        }
        // Duplicates are kept, so a listener added twice is called twice.
        list.add(event);
    }

    public static void sendClassEvent(Class<?> cls, Object event) {
        // A copy is taken under the lock and called outside it, so listeners may add or remove
        // listeners without corrupting the list.
        List<Event> list = new ArrayList<>();
        synchronized (Evs.class) {
            if (events.containsKey(cls)) {
                list.addAll(events.get(cls));
            }
        }
        for (Event e : list) {
            e.onEvent(event);
        }
    }

    public static synchronized void unAllClassEvent(Class<?> cls) {
        events.remove(cls);
    }
}
