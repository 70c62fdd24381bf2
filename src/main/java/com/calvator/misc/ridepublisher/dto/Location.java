/*
 * Holds one place as display text, float latitude and longitude, and a geohash string, all fixed
 * once at construction.
 */
package com.calvator.misc.ridepublisher.dto;

public class Location {
    private final String display;
    private final float latitude;
    private final float longitude;
    private final String geohash;

    public Location(String display, float latitude, float longitude, String geohash) {
        this.display = display;
        this.latitude = latitude;
        this.longitude = longitude;
        this.geohash = geohash;
    }
}
