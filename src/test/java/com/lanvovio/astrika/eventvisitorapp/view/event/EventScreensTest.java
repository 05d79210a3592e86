/*
 * Drives six event-detail screens through Robolectric against the test server. The @Before method
 * signs in before every test, and load opens a screen for an event id and waits for the replies.
 * Each test then reads list rows and clicks views to check the text shown and the intents started.
 * Event 1 carries data, while event 3 makes every screen show its empty message. Storing an
 * expired token makes every screen show its error message. Started intents are read from the
 * activity shadow's queue, so each click is checked in the order it was fired.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvovio.astrika.eventvisitorapp.AppTest;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.delegate.DelegateActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.DosAndDontsActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.ThingsToDoActivity;
import com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.HelpAndSupportActivity;
import com.lanvovio.astrika.eventvisitorapp.view.hotel.EventHotelActivity;
import com.lanvovio.astrika.eventvisitorapp.view.hotel.HotelDetailPageActivity;
import com.lanvovio.astrika.eventvisitorapp.view.itineary.ItinearyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class EventScreensTest extends AppTest {

    /**
     * Runs before every test. CALL_PHONE is granted here because the delegate and help screens
     * start ACTION_CALL intents, which assertCalled reads back.
     */
    @Before
    public void signInAsha() throws Exception {
        signIn("9876543210", "visitor123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /**
     * Opens the screen for the given event id, then waits for its server replies before returning,
     * so callers can read lists at once.
     */
    private <T extends Activity> T load(Class<T> screen, long eventId) throws InterruptedException {
        T activity = open(screen, eventId);
        waitForReplies();
        return activity;
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView. If
     * findViewById finds nothing, the getText call throws NullPointerException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next intent from the shadow's started-activity queue, so each call uses up one
     * intent. It fails if the click started anything other than ACTION_CALL or dialled a number
     * other than tel: followed by the digits given.
     */
    private static void assertCalled(Activity activity, String number) {
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getData().toString());
    }

    /**
     * Event 1 gives two tabs, one per day. The first tab's label must equal today's date as
     * EventConstant formats it, so the first day follows the test clock.
     */
    @Test
    public void itineraryShowsOneTabADayWithItsActivitiesByStartTime() throws Exception {
        ItinearyActivity itinerary = load(ItinearyActivity.class, 1);
        TabLayout tabs = itinerary.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(EventConstant.getCurrentDate(Calendar.getInstance()), tabs.getTabAt(0).getText().toString());
        ViewPager pager = itinerary.findViewById(R.id.view_pager);
        // Takes the first day's fragment straight from the pager adapter. Its rows must come in
        // start-time order, with row 0 before row 1.
        RecyclerView day = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.itinerary_recycler_view_id);
        assertEquals("Opening keynote", text(row(day, 0), R.id.title));
        assertEquals("Panel: exports", text(row(day, 1), R.id.title));

        // Clicking a row's layout opens a dialog with that activity's full description, and its
        // close button must dismiss the dialog.
        row(day, 0).findViewById(R.id.view_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Welcome address and keynote on trade in 2027.", ((TextView) dialog.findViewById(R.id.description_txt_id)).getText().toString());
        dialog.findViewById(R.id.close_dialog_id).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void delegatesAreListedByNameAndCanBeCalled() throws Exception {
        DelegateActivity delegates = load(DelegateActivity.class, 1);
        RecyclerView list = delegates.findViewById(R.id.delegate_recycler_view_id);
        // Delegates are expected sorted by name, so these two names must appear in this order.
        assertEquals("Arjun Mehta", text(row(list, 0), R.id.emp_name_id));
        assertEquals("Kavya Iyer", text(row(list, 1), R.id.emp_name_id));
        row(list, 0).findViewById(R.id.linkedin).performClick();
        assertEquals("https://linkedin.com/in/arjunmehta", shadowOf(delegates).getNextStartedActivity().getDataString());
        row(list, 0).findViewById(R.id.twitter).performClick();
        assertEquals("https://twitter.com/arjunmehta", shadowOf(delegates).getNextStartedActivity().getDataString());
        // Before any social app is installed, the profile link opens as a plain URL with no
        // package. Once a package with this name is registered with the package manager, the same
        // click must pin the intent to that package.
        PackageInfo twitterApp = new PackageInfo();
        twitterApp.packageName = "com.twitter.android";
        shadowOf(delegates.getPackageManager()).installPackage(twitterApp);
        row(list, 0).findViewById(R.id.twitter).performClick();
        Intent inTheApp = shadowOf(delegates).getNextStartedActivity();
        assertEquals("https://twitter.com/arjunmehta", inTheApp.getDataString());
        assertEquals("com.twitter.android", inTheApp.getPackage());
        // The call button on row 0 dials that delegate's number.
        row(list, 0).findViewById(R.id.call_phnumber).performClick();
        assertCalled(delegates, "9000000012");
    }

    @Test
    public void venuesOpenTheirDetails() throws Exception {
        EventHotelActivity venues = load(EventHotelActivity.class, 1);
        RecyclerView list = venues.findViewById(R.id.delegate_recycler_view_id);
        assertEquals("Sea View Resort", text(row(list, 0), R.id.txt_name_id));
        row(list, 0).findViewById(R.id.read_more_txt_id).performClick();
        // Read more starts HotelDetailPageActivity, whose decor view is searched because the name
        // and address views live in the detail screen's window.
        HotelDetailPageActivity detail = next(venues, HotelDetailPageActivity.class);
        assertEquals("Sea View Resort", text(detail.getWindow().getDecorView(), R.id.hotel_name_id));
        assertEquals("Beach Road, Miramar, Panaji, Goa", text(detail.getWindow().getDecorView(), R.id.hotel_address_id));
    }

    @Test
    public void helpAndSupportListsTheContactsToCall() throws Exception {
        HelpAndSupportActivity support = load(HelpAndSupportActivity.class, 1);
        RecyclerView list = support.findViewById(R.id.emergency_recycler_view_id);
        assertEquals("Sunil", text(row(list, 0), R.id.emp_name_id));
        // Row 1's phone layout is clicked, so the number checked belongs to the second contact,
        // not the one named in row 0.
        row(list, 1).findViewById(R.id.mobile_number_layout).performClick();
        assertCalled(support, "9000000011");
    }

    @Test
    public void thingsToDoReadMoreAndTheVenueTile() throws Exception {
        ThingsToDoActivity things = load(ThingsToDoActivity.class, 1);
        RecyclerView list = things.findViewById(R.id.place_recycler_view_id);
        assertEquals("Dudhsagar Falls", text(row(list, 1), R.id.txt_name_id));
        // Read more on row 0 opens a dialog titled with that place's name, while row 1 holds a
        // different place.
        row(list, 0).findViewById(R.id.read_more_txt_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Fort Aguada", ((TextView) dialog.findViewById(R.id.title_txt_id)).getText().toString());

        // The venue tile must start EventHotelActivity and forward the event id as a long extra
        // named eventId.
        things.findViewById(R.id.hotel_layout_id).performClick();
        Intent venues = shadowOf(things).getNextStartedActivity();
        assertEquals(EventHotelActivity.class.getName(), venues.getComponent().getClassName());
        assertEquals(1, venues.getExtras().getLong("eventId"));
    }

    @Test
    public void dosAndDontsListTheEventsRules() throws Exception {
        DosAndDontsActivity dos = load(DosAndDontsActivity.class, 1);
        RecyclerView list = dos.findViewById(R.id.place_recycler_view_id);
        // Event 1 has exactly two rules, and the first row shows the first rule.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Carry your badge", text(row(list, 0), R.id.txt_name_id));
    }

    @Test
    public void eachScreenShowsItsMessageForNoneAndForAServerError() throws Exception {
        // The three arrays are parallel: index i of none and failed holds the text that screen i
        // must show in its no_data view. The help screen shows the same text in both cases.
        Class<?>[] screens = {ItinearyActivity.class, DelegateActivity.class, EventHotelActivity.class,
                HelpAndSupportActivity.class, ThingsToDoActivity.class, DosAndDontsActivity.class};
        String[] none = {"No itinerary for this event", "No delegates for this event", "No hotel assigned to this event",
                "no admin assigned for this event", "No things to do for this event", "No dos and don'ts for this event"};
        String[] failed = {"Server error occured \nplease try again!!!!!!", "Server error\nPlease try again...",
                "Server error\nPlease try again...", "no admin assigned for this event", "Server Error!!!!!\nPlease try again",
                "Server Error!!!!!\nPlease try again"};
        for (int i = 0; i < screens.length; i++) {
            // Event 3 returns nothing on every screen, so each must show no_data with its own
            // empty message.
            Activity screen = load((Class<Activity>) screens[i], 3);
            assertTrue(screens[i].getSimpleName(), screen.findViewById(R.id.no_data).isShown());
            assertEquals(screens[i].getSimpleName(), none[i], text(screen.getWindow().getDecorView(), R.id.no_data));
        }
        // Storing the member again with its token set to expired makes every request for event 1
        // fail. Each screen must then show its error text in the same no_data view.
        User member = storedMember();
        member.setToken("expired");
        new MemberDatabaseHandler(RuntimeEnvironment.getApplication()).addUser(member);
        for (int i = 0; i < screens.length; i++) {
            Activity screen = load((Class<Activity>) screens[i], 1);
            assertEquals(screens[i].getSimpleName(), failed[i], text(screen.getWindow().getDecorView(), R.id.no_data));
        }
    }
}
