/*
 * Creates one AsyncHttpClient on first use and returns that same client on every later call.
 * getInstance is synchronized, so two threads that call it at once cannot build two clients.
 */
package com.app.jdxsxp.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * One AsyncHttpClient for the whole app. It goes through the device's HTTP proxy
 * (http.proxyHost / http.proxyPort) when one is set.
 */
public class AsyncHttpClientUtil {
    private static AsyncHttpClient client;

    public static synchronized AsyncHttpClient getInstance() {
        if (client == null) {
            client = new AsyncHttpClient() {
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
                    // The client shares one context among all requests, and a request keeps its
                    // connection there; so that two pages loading at once don't take each other's
                    // connection, each request gets its own context on top of the shared one.
                    return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
                }
            };
            // The proxy is read only once, when the client is created, so a proxy set after the
            // first call is not picked up. When only a host is set, port 80 is used.
            String host = System.getProperty("http.proxyHost");
            if (host != null && !host.isEmpty()) {
                client.setProxy(host, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
            }
        }
        return client;
    }
}
