/*
 * Holds one image's path, the only data each grid cell carries.
 */
package com.jalrolia.gamepower.widget.other.ninelayout;

public class ImageItem {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
