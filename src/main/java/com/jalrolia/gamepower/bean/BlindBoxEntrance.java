/*
 * Carries two strings, code_conduct and image, each read and written through a plain getter and
 * setter.
 */
package com.jalrolia.gamepower.bean;

public class BlindBoxEntrance {

    private String code_conduct;
    private String image;

    public String getCode_conduct() {
        return code_conduct;
    }

    public String getImage() {
        return image;
    }

    public void setCode_conduct(String code_conduct) {
        this.code_conduct = code_conduct;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
