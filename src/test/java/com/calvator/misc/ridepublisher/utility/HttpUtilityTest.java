/*
 * Checks that HttpUtility.post returns without throwing in two cases. The first is when the server
 * answers 500, and the second is when nothing listens at the URL any more; each case posts a
 * one-entry map.
 */
package com.calvator.misc.ridepublisher.utility;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.jupiter.api.Test;

class HttpUtilityTest {

    @Test
    void errorStatusAndRefusedConnectionAreOnlyLogged() throws Exception {
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Asks the client not to keep this connection open, so the second post must connect
            // again and finds the port closed.
            exchange.getResponseHeaders().add("Connection", "close");
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        final String url = "http://localhost:" + server.getAddress().getPort() + "/rides";

        assertDoesNotThrow(() -> HttpUtility.post(url, Map.of("rideId", "r1")));
        server.stop(0);
        // Nothing listens on the port any more
        assertDoesNotThrow(() -> HttpUtility.post(url, Map.of("rideId", "r1")));
    }
}
