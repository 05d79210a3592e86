package com.lanvovio.astrika.eventvisitorapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.EventDetailActivity;
import com.lanvovio.astrika.eventvisitorapp.view.login.LoginActivity;
import com.mikepenz.fastadapter.FastAdapter;
import com.squareup.picasso.PicassoProvider;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/**
 * Base of the jobs' tests: the stand-in server runs with its seed data fresh for each test, and the
 * host's part is done as the app's start does it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Each test rebinds this field in startHost, so a helper must not keep the server from an
     * earlier test.
     */
    protected StandInServer server;
    private HttpServer failing;

    @Before
    public void startHost() throws Exception {
        // The reset gives every test the seed data afresh, so a photo upload or a changed flag in
        // one test never reaches the next.
        server = StandInServer.start();
        server.reset();
        // Picasso takes its context from this provider, which Robolectric does not start on its
        // own. The authority is the app's package followed by the library's package.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lanvovio.astrika.eventvisitorapp.com.squareup.picasso");
        Robolectric.setupContentProvider(PickedImages.class, "media");
    }

    /**
     * Puts a server in the stand-in's place that answers every call with the status and body, as a
     * failing server would; the stand-in comes back after the test.
     */
    protected void serverAnswers(int status, String body) throws IOException {
        // The server is stopped first so that its port is free for the failing server to bind.
        server.stop();
        // The failing server binds the same port the app calls, so the app reaches it with no
        // change. A backlog of 0 lets the system pick its default.
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", StandInServer.port()), 0);
        failing.createContext("/", exchange -> {
            // The whole request is read before answering, so the client is never cut off while it
            // is still sending.
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is counted in bytes, not characters, since UTF-8 may take several bytes
            // per character. An empty body gives 0, which HttpServer takes as a chunked reply
            // rather than no body.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        failing.start();
    }

    @After
    public void bringBackTheStandIn() throws IOException {
        // This is set only when serverAnswers ran; otherwise the server was never stopped and is
        // left as it is.
        if (failing != null) {
            failing.stop(0);
            failing = null;
            server.listen(StandInServer.port());
        }
    }

    /**
     * Takes the device off the network, as airplane mode does.
     */
    protected static void goOffline() {
        // With no active network info, any check of the connection finds none.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /**
     * Answers the image picker that the activity started last with the media store's picture,
     * as the member picking it would.
     */
    protected static void pickImage(Activity activity) {
        // The picker must be the last activity this one started. getNextStartedActivity also takes
        // that intent off the queue.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PickedImages.PICTURE));
    }

    /**
     * Signs the member in from the launcher of a signed-out device as a member would (mobile,
     * Proceed, password, Sign-In) and returns the sign-in screen.
     */
    protected LoginActivity signIn(String mobile, String password) throws InterruptedException {
        // The stored member is cleared so that the sign-in screen opens as on a signed-out device,
        // whatever an earlier sign-in stored.
        new MemberDatabaseHandler(RuntimeEnvironment.getApplication()).deleteUser(null);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) activity.findViewById(R.id.login_id)).setText(mobile);
        // The first click is Proceed. Its reply must come back before the password field can be
        // filled and the second click signs in.
        activity.findViewById(R.id.login).performClick();
        waitForReplies();
        ((android.widget.EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        waitForReplies();
        return activity;
    }

    /**
     * Signs Asha in with her password and opens the dashboard she lands on.
     */
    protected VisitorActivity openDashboard() throws InterruptedException {
        // The sign-in screen's last started activity is the dashboard, and it is opened with that
        // same intent.
        Intent next = shadowOf(signIn("9876543210", "visitor123")).getNextStartedActivity();
        VisitorActivity dashboard = Robolectric.buildActivity(VisitorActivity.class, next).setup().get();
        waitForReplies();
        return dashboard;
    }

    /**
     * Opens the screen that the activity started last, with the intent it was started with.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong screen fails here with both class names, instead of later on a missing view.
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Taps the drawer entry with the given identifier, as a member would.
     */
    protected void clickDrawerItem(VisitorActivity activity, long identifier) throws InterruptedException {
        RecyclerView list = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        // The drawer is searched by item identifier, not by row, because its position in the list
        // can differ.
        int position = ((FastAdapter) list.getAdapter()).getPosition(identifier);
        list.scrollToPosition(position);
        // The scroll and the idle make sure the row has been laid out. A row that is not laid out
        // has no view holder, and the line below would throw.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitForReplies();
    }

    /**
     * Touches the middle of the laid-out view through its window, as a finger does: the touch goes
     * to whatever the screen shows there.
     */
    protected static void touch(View view) {
        // Idling first finishes any pending layout, so the location and size read below are real.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at (100, 200) in the window, 300 by 50 in size, is touched at (250,
        // 225).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The touch is sent to the root, not to the view, so anything drawn over the view receives
        // it instead, as with a finger. The up follows the down by 50 ms.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out on a tall screen and returns the view of its row at the position.
     */
    protected static View row(RecyclerView list, int position) {
        // An exact 1000 by 4000 pixel layout binds enough rows. A row lying below 4000 pixels has
        // no holder, and this helper would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens an event's screen as its tile does, with the "eventId" extra.
     */
    protected static <T extends Activity> T open(Class<T> screen, long eventId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("eventId", eventId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The list of events on a dashboard page; the pages belong to the dashboard's tabs fragment.
     */
    protected static RecyclerView list(VisitorActivity dashboard, Class<? extends Fragment> page) {
        // The dashboard's own fragments hold the tabs, and the pages are their children. The first
        // page of the given class wins.
        for (Fragment tabs : dashboard.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
                if (page.isInstance(fragment)) {
                    return fragment.getView().findViewById(R.id.recycler_view);
                }
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /**
     * Taps the event's row on a dashboard page and opens the event's screen.
     */
    protected static EventDetailActivity openEvent(VisitorActivity dashboard, Class<? extends Fragment> page, int position) {
        row(list(dashboard, page), position).findViewById(R.id.main_layout).performClick();
        return next(dashboard, EventDetailActivity.class);
    }

    protected User storedMember() {
        return new MemberDatabaseHandler(RuntimeEnvironment.getApplication()).getUser();
    }

    /**
     * Runs the main looper until the server's replies have come back and been handled: no call is
     * on its way (OkHttp names its thread after the call it runs, an upload runs on an AsyncTask
     * thread) and the server is answering nothing, for a while.
     */
    protected void waitForReplies() throws InterruptedException {
        // The wait gives up after 10 s. Otherwise it ends after 5 quiet checks in a row, at least
        // about 100 ms at 20 ms each.
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // Any busy check starts the count of quiet checks over.
            quiet = busy() ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean busy() {
        if (!server.idle()) {
            return true;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            // Only a thread running a call is named after its URL, so "OkHttp http" misses idle
            // OkHttp threads. AsyncTask threads count only while runnable, because idle pool
            // threads wait.
            if (name.startsWith("OkHttp http") || (name.startsWith("AsyncTask") && thread.getState() == Thread.State.RUNNABLE)) {
                return true;
            }
        }
        return false;
    }
}
