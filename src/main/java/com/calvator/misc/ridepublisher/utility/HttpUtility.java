/*
 * Sends an object as an HTTP POST through one shared RestTemplate and reports the outcome as a
 * boolean rather than throwing. The static block gives its request factory 2000 ms connect and
 * read timeouts before any post runs. post parses the URL first; a syntax error prints a stack
 * trace and returns false.
 */
package com.calvator.misc.ridepublisher.utility;

import com.google.gson.Gson;

import java.net.URI;
import java.net.URISyntaxException;

import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;

public class HttpUtility {

    // RestTemplate is thread safe, so one shared instance serves all threads
    private static final RestTemplate REST_TEMPLATE;
    private static final Gson GSON = new Gson();
    static {
        final HttpComponentsClientHttpRequestFactory clientHttpRequestFactory = new HttpComponentsClientHttpRequestFactory();
        clientHttpRequestFactory.setConnectTimeout(2000);
        clientHttpRequestFactory.setReadTimeout(2000);
        REST_TEMPLATE = new RestTemplate(clientHttpRequestFactory);
    }

    public static boolean post(final String url, final Object request) {
        URI uri = null;
        try {

            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }

        // HTTP and connection errors are only logged
        try {
            // The response body is read as a String and not used.
            REST_TEMPLATE.postForEntity(uri, request, String.class);
            return true;
        } catch (HttpServerErrorException | HttpClientErrorException e) {
            // Gson turns the request into JSON only for this log line.
            System.out.println(String.format("Request (%s) errored out with status: %s", GSON.toJson(request), e.getStatusText()));
        } catch (ResourceAccessException e) {
            System.out.println(String.format("Request (%s) errored out with status: %s", GSON.toJson(request), e.getLocalizedMessage()));
        }
        // Reached only after a logged 4xx, 5xx or connection failure; other runtime exceptions
        // reach the caller.
        return false;
    }
}
