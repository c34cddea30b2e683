/*
 * Stand-in for the app's location server: a small HTTP server on loopback that answers every GET
 * with the latitude and longitude it was set up with, as the JSON that LatLonBean reads. Start it
 * at the app's base URL setting (UrlHelper).
 */
package server;

import com.google.gson.Gson;
import com.renrilin.stepaward.business.web.LatLonBean;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class LocationServer {

    private final HttpServer server;

    public LocationServer(String baseUrl, double latitude, double longitude) throws IOException {
        byte[] body = new Gson().toJson(new LatLonBean(latitude, longitude)).getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(baseUrl).getPort()), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
