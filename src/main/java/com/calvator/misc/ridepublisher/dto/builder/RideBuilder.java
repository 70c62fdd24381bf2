/*
 * Collects a ride's fields through chained setters that each return the same builder; createRide
 * passes them to the Ride constructor, leaving unset fields null, or 0 for pickUpTime.
 */
package com.calvator.misc.ridepublisher.dto.builder;

import com.calvator.misc.ridepublisher.dto.Location;
import com.calvator.misc.ridepublisher.dto.Ride;

public class RideBuilder {
    private String userId;
    private String rideId;
    private long pickUpTime;
    private Location pickup;
    private Location dropoff;

    public RideBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public RideBuilder setRideId(String rideId) {
        this.rideId = rideId;
        return this;
    }

    public RideBuilder setPickUpTime(long pickUpTime) {
        this.pickUpTime = pickUpTime;
        return this;
    }

    public RideBuilder setPickup(Location pickup) {
        this.pickup = pickup;
        return this;
    }

    public RideBuilder setDropoff(Location dropoff) {
        this.dropoff = dropoff;
        return this;
    }

    /**
     * Each call builds a new Ride from the current field values, so the builder can be reused
     * after more setter calls.
     */
    public Ride createRide() {
        return new Ride(userId, rideId, pickUpTime, pickup, dropoff);
    }

}
