// Stand-in for the back end that receives the published rides, which can't be had here.
// Start: java stubs/RideServer.java 8080
// A POST to /rides prints the body it received on one line and answers 201; any other path
// answers 404.

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class RideServer {

    public static void main(String[] args) throws Exception {
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            final String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            final boolean ride = "POST".equals(exchange.getRequestMethod()) && "/rides".equals(exchange.getRequestURI().getPath());
            if (ride) {
                System.out.println(body.replace("\n", " "));
            }
            exchange.sendResponseHeaders(ride ? 201 : 404, -1);
            exchange.close();
        });
        server.start();
        System.out.println("Ride server listening on localhost:" + args[0]);
    }
}
