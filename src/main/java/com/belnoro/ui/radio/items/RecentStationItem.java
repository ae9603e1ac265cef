/*
 * Holds one recently played station: its position, name, streaming URL and image, fixed by the
 * constructor and read through getters.
 */
package com.belnoro.ui.radio.items;

public class RecentStationItem {
    private int position;
    private String name, streaming, image;

    public RecentStationItem(int position, String name, String streaming, String image) {
        this.position = position;
        this.name = name;
        this.streaming = streaming;
        this.image = image;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getStreaming() {
        return streaming;
    }

    public String getImage() {
        return image;
    }
}
