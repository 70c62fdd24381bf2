/*
 * Collects Location fields through chained setters that each return this same builder, then
 * createLocation hands the current values to the Location constructor; fields never set stay null
 * for the strings and 0.0 for the coordinates.
 */
package com.calvator.misc.ridepublisher.dto.builder;

import com.calvator.misc.ridepublisher.dto.Location;

public class LocationBuilder {
    private String display;
    private float latitude;
    private float longitude;
    private String geohash;

    public LocationBuilder setDisplay(String display) {
        this.display = display;
        return this;
    }

    public LocationBuilder setLatitude(float latitude) {
        this.latitude = latitude;
        return this;
    }

    public LocationBuilder setLongitude(float longitude) {
        this.longitude = longitude;
        return this;
    }

    public LocationBuilder setGeohash(String geohash) {
        this.geohash = geohash;
        return this;
    }

    /**
     * Each call builds a new Location from the current values, so setters called afterwards don't
     * change Locations already made.
     */
    public Location createLocation() {
        return new Location(display, latitude, longitude, geohash);
    }

}
