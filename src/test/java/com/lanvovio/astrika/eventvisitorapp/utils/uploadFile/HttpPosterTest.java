/*
 * Runs an upload through HttpPoster against a port where nothing listens. It checks that the
 * listener hears a start and then a failure with code -1, and that the failure is delivered on the
 * main thread.
 */
package com.lanvovio.astrika.eventvisitorapp.utils.uploadFile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpPosterTest {

    @Test
    public void reportsAFailureOnTheMainThreadWhenNoServerAnswers() throws Exception {
        // Binding port 0 gets a free port from the system; closing the socket at once leaves a
        // port that refuses connections.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        final List<String> heard = new ArrayList<>();
        HttpListener listener = new HttpListener() {
            @Override
            public void onStartTransfer(int requestId) {
                heard.add("start");
            }

            @Override
            public void onProgress(int totalData, int completed) {
            }

            @Override
            public void onFailure(int requestId, long errorCode) {
                // The code and the main-looper check go into one string, so a single assertion
                // covers both.
                heard.add("failure " + errorCode + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onResponse(int requestId, int responseCode, String result) {
                heard.add("response");
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "ChangeProfilePhoto");
        new HttpPoster().execute(new HttpConfiguration(new URL("http://127.0.0.1:" + port + "/auth"), params,
                new ArrayList<FileField>(), listener, null, 5000, 5000));
        // The poster works off the main thread and posts back to the main looper, which
        // Robolectric runs only when idled. The loop polls up to 100 times at 50 ms each, about
        // five seconds, until two events are heard.
        for (int i = 0; i < 100 && heard.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly two events in this order; a response or a second failure would change the list.
        assertEquals("[start, failure -1 true]", heard.toString());
    }
}
