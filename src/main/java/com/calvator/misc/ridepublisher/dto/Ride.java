/*
 * Holds one ride: a user id, a ride id, a pick-up time as a long, and pickup and dropoff
 * Locations, all fixed at construction, with only the ride id readable through a getter.
 */
package com.calvator.misc.ridepublisher.dto;

public class Ride {
    private final String userId;
    private final String rideId;
    private final long pickUpTime;
    private final Location pickup;
    private final Location dropoff;

    public Ride(String userId, String rideId, long pickUpTime, Location pickup, Location dropoff) {
        this.userId = userId;
        this.rideId = rideId;
        this.pickUpTime = pickUpTime;
        this.pickup = pickup;
        this.dropoff = dropoff;
    }

    public String getRideId() {
        return rideId;
    }
}
