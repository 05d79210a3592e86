package com.lanvovio.astrika.eventvisitorapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Base of the jobs' tests: the stand-in server runs with its seed data fresh for each test, and the
 * host's part is done as the app's start does it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startHost() throws Exception {
        server = StandInServer.start();
        server.reset();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lanvovio.astrika.eventvisitorapp.com.squareup.picasso");
    }

    /**
     * Runs the main looper until the server's replies have come back and been handled.
     */
    protected static void waitForReplies() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
