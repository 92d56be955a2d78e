/*
 * Test helpers shared by the Robolectric tests. start() launches the picture server process once
 * and makes it the JVM's HTTP proxy. answering() redirects the app's AsyncHttpClientUtil to an
 * in-process server with a fixed reply until the result is closed. waitFor, scrollToEnd and
 * clickItem drive the main looper so that network answers and layouts are delivered. The
 * http.proxyPort property is both the started-once flag and the port that answering() restores, so
 * start() must run before answering().
 */
package com.app.jdxsxp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.app.jdxsxp.utils.AsyncHttpClientUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Starts the stand-in picture server (stubs/server) once for the test JVM and makes it the HTTP
 * proxy, as a device's proxy setting would; waits on the main looper for network answers.
 */
public class TestServer {
    public static synchronized void start() throws Exception {
        // A set proxy port means the server already runs; being synchronized keeps two callers
        // from both starting one.
        if (System.getProperty("http.proxyPort") != null) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The same JDK's java runs the single-file server, and port 0 lets it pick a free port.
        // readLine blocks until the server prints that port as its first output line.
        final Process process = new ProcessBuilder(java, "stubs/server/PicServer.java", "0").start();
        String port = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        // The shutdown hook kills the server process when the test JVM ends.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    /**
     * Until closed, the app's requests get this answer in place of the stand-in server's, as from
     * a site that fails or sends a page of another kind.
     */
    public static AutoCloseable answering(final int status, String body) throws Exception {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        final HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            // A length of -1 tells HttpServer there is no body, so an empty answer such as a 503
            // with "" is sent without one; otherwise the exact byte count is declared.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        site.start();
        // Only the app's client is pointed at this server; the JVM proxy properties keep the port
        // from start().
        AsyncHttpClientUtil.getInstance().setProxy("127.0.0.1", site.getAddress().getPort());
        return () -> {
            // Closing points the client back at the port start() stored, then stops this server at
            // once.
            AsyncHttpClientUtil.getInstance().setProxy("127.0.0.1", Integer.parseInt(System.getProperty("http.proxyPort")));
            site.stop(0);
        };
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each of the 200 rounds advances looper time by 50 ms and then sleeps 50 ms of real time,
        // so background network threads can post their answers; 200 × 50 ms gives the ten seconds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Scrolls a list to its last cell and lets it settle there. */
    public static void scrollToEnd(RecyclerView list) {
        // The last index is count − 1; a smooth scroll animates, so two seconds of looper time let
        // it finish and fire any end-of-list load.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps the cell at the position of a laid out list, as a finger would. */
    public static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling lays the list out at the new position; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
