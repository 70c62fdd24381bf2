/*
 * Runs Main.main end to end against an in-process HTTP server that records each request body
 * posted to /rides and answers 201. Each test writes a CSV file with a header line into a
 * temporary directory. It then passes that file's path and the server URL as the two arguments.
 * The tests expect one JSON body per data row, with a quoted comma kept in the text. They expect
 * rows posted before a bad row to still arrive, and a call that lacks the URL argument to be
 * rejected.
 */
package com.calvator.misc.ridepublisher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    /**
     * The pickup name is quoted because it contains a comma; 1000 becomes pickUpTime and 25.5 and
     * 55.25 are exact as floats.
     */
    private static final String RIDE_1 = "u1,r1,1000,\"Mall, Gate 2\",25.5,55.25,g1,Marina,25.0,55.0,g2\n";

    @TempDir
    Path dir;
    /**
     * The server's handler thread adds bodies while the test thread polls with a timeout, so a
     * blocking queue joins the two.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String url;

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 asks the system for any free port, which the URL below reads back.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/rides", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes()));
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/rides";
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    private String csv(String rows) throws Exception {
        // The header line is prepended so only the given rows are data.
        return Files.writeString(dir.resolve("rides.csv"), "titles\n" + rows).toString();
    }

    @Test
    void postsEachRideAsJson() throws Exception {
        // Whole numbers such as 1 in the second row are expected back as floats like 1.0.
        Main.main(new String[] {csv(RIDE_1 + "u2,r2,2,A,1,2,g3,B,3,4,g4\n"), url});

        // Compared as sets, so the test passes whichever post arrives first.
        assertEquals(Set.of(
                "{\"userId\":\"u1\",\"rideId\":\"r1\",\"pickUpTime\":1000,"
                        + "\"pickup\":{\"display\":\"Mall, Gate 2\",\"latitude\":25.5,\"longitude\":55.25,\"geohash\":\"g1\"},"
                        + "\"dropoff\":{\"display\":\"Marina\",\"latitude\":25.0,\"longitude\":55.0,\"geohash\":\"g2\"}}",
                "{\"userId\":\"u2\",\"rideId\":\"r2\",\"pickUpTime\":2,"
                        + "\"pickup\":{\"display\":\"A\",\"latitude\":1.0,\"longitude\":2.0,\"geohash\":\"g3\"},"
                        + "\"dropoff\":{\"display\":\"B\",\"latitude\":3.0,\"longitude\":4.0,\"geohash\":\"g4\"}}"),
                Set.of(received.poll(10, TimeUnit.SECONDS), received.poll(10, TimeUnit.SECONDS)));
    }

    @Test
    void badRowThrowsAndEarlierRidesStillPost() throws Exception {
        final String file = csv(RIDE_1 + "u2,r2,notanumber,A,1,2,g3,B,3,4,g4\n");

        // The second row's pick-up time isn't a number, but the first row must already have been
        // posted.
        assertThrows(NumberFormatException.class, () -> Main.main(new String[] {file, url}));
        assertTrue(received.poll(10, TimeUnit.SECONDS).contains("\"rideId\":\"r1\""));
    }

    @Test
    void missingArgumentsThrow() {
        // Only the file argument is given; the URL is missing.
        assertThrows(IllegalArgumentException.class, () -> Main.main(new String[] {"rides.csv"}));
    }
}
