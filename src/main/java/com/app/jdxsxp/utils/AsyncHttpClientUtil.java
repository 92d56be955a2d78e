package com.app.jdxsxp.utils;

import com.loopj.android.http.AsyncHttpClient;

/**
 * One AsyncHttpClient for the whole app. It goes through the device's HTTP proxy
 * (http.proxyHost / http.proxyPort) when one is set.
 */
public class AsyncHttpClientUtil {
    private static AsyncHttpClient client;

    public static synchronized AsyncHttpClient getInstance() {
        if (client == null) {
            client = new AsyncHttpClient();
            String host = System.getProperty("http.proxyHost");
            if (host != null && !host.isEmpty()) {
                client.setProxy(host, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
            }
        }
        return client;
    }
}
