package com.calvator.misc.ridepublisher;

import com.calvator.misc.ridepublisher.dto.Location;
import com.calvator.misc.ridepublisher.dto.Ride;
import com.calvator.misc.ridepublisher.dto.builder.LocationBuilder;
import com.calvator.misc.ridepublisher.dto.builder.RideBuilder;
import com.calvator.misc.ridepublisher.utility.CSVUtility;
import com.calvator.misc.ridepublisher.utility.HttpUtility;

import java.io.File;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.util.Assert;

/**
 *
 * Read a file containing ride entries and publish them over HTTP to the given URL.
 *
 * The file has a first line with titles for columns (ignore it).
 *
 */
public class Main
{
    /**
     * @param args CSVfilePath, URL
     */
    public static void main( String[] args ) throws Exception {
        System.out.println("Publisher ready!");

        // Throws IllegalArgumentException when fewer than two arguments are given; extra arguments
        // are ignored.
        Assert.isTrue(args.length >= 2, "Missing arguments. See README.");

        final String csvFile = args[0];
        final String url = args[1];

        final Scanner scanner = new Scanner(new File(csvFile));
        //Skip first line (titles)
        scanner.nextLine();

        // Fixed pool of 4 threads limits how many rides are published at once
        final ExecutorService executor = Executors.newFixedThreadPool(4);

        try {
            int i = 0;
            while (scanner.hasNext()) {
                // A row with fewer than 11 fields or an unparsable number throws out of main, so later
                // rows are not read; the program ends once the rides already queued are posted.
                final List<String> line = CSVUtility.parseLine(scanner.nextLine());
                final Ride ride = parseRideFromCSV(line);

                // Numbering follows reading order; "Published" lines may come in any order.
                System.out.println(String.format("Publishing(%d) [async] ride: %s", i++, ride.getRideId()));

                executor.execute(() -> {
                    if (HttpUtility.post(url, ride)) {
                        System.out.println(String.format("Published ride: %s", ride.getRideId()));
                    }
                });

            }
        } finally {
            // Queued posts still run; shutdown does not wait for them, so main returns while they
            // finish.
            executor.shutdown();
            scanner.close();
        }
    }

    // Columns: userId, rideId, pickUpTime, pickup (display, latitude, longitude, geohash), dropoff (same four)
    private static Ride parseRideFromCSV(List<String> line) {
        // Near 25 degrees a float steps by about 0.000002, so finer coordinate digits are rounded.
        final Location pickup = new LocationBuilder()
                .setDisplay(line.get(3))
                .setLatitude(Float.parseFloat(line.get(4)))
                .setLongitude(Float.parseFloat(line.get(5)))
                .setGeohash(line.get(6))
                .createLocation();

        final Location dropoff = new LocationBuilder()
                .setDisplay(line.get(7))
                .setLatitude(Float.parseFloat(line.get(8)))
                .setLongitude(Float.parseFloat(line.get(9)))
                .setGeohash(line.get(10))
                .createLocation();

        return new RideBuilder()
                .setUserId(line.get(0))
                .setRideId(line.get(1))
                .setPickUpTime(Long.parseLong(line.get(2)))
                .setPickup(pickup)
                .setDropoff(dropoff)
                .createRide();
    }
}
