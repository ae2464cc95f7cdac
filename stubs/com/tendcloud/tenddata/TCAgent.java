/*
 * Keeps page starts, page ends and events in in-memory lists and sends nothing, unlike
 * TalkingData's SDK, which reports them to its service; init does nothing here.
 */
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for TalkingData's TCAgent (the SDK is not available here): keeps the events and page
 * visits it is told of in lists; nothing is sent anywhere.
 */
public class TCAgent {

    /** One recorded event. */
    public static class Event {
        public final String id;
        public final String label;
        public final Map<String, Object> params;

        Event(String id, String label, Map<String, Object> params) {
            this.id = id;
            this.label = label;
            this.params = params;
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static final List<String> pages = new ArrayList<>();

    public static void init(Context context) {
    }

    public static synchronized void onPageStart(Context context, String pageName) {
        pages.add("start " + pageName);
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        pages.add("end " + pageName);
    }

    public static synchronized void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        events.add(new Event(eventId, label, params == null ? null : new HashMap<>(params)));
    }

    public static synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public static synchronized List<String> getPages() {
        return Collections.unmodifiableList(new ArrayList<>(pages));
    }
}
