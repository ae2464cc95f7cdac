package com.jalrolia.gamepower.bean.events;

/**
 * Carries a deep link's encoded route from the splash screen to the home screen.
 */
public class HtmlEvent {
    private String json;

    public HtmlEvent(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
