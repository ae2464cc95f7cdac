/*
 * Label style: background, color and text strings plus an int value, each null or 0 until filled.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * Serializable because TargetBean, which holds it, is.
 */
public class CharacterBean implements Serializable {
    private String background;
    private String color;
    private String text;
    /**
     * Reads 0 when value was never set.
     */
    private int value;

    public String getBackground() {
        return background;
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }
}
