/*
 * Drives the dashboard a signed-in member reaches, using the sign-in, server and view helpers of
 * AppTest. It covers the current and past event tabs, the ID-proof prompt, the event screen and
 * its tiles, the drawer's about page, and the drawer header's photo, QR code and profile links.
 * Each test signs in through the login screen and waits for the server's replies before it checks
 * views, dialogs or the intents the screens started. server.member reads and changes the server's
 * member records, both to set up cases and to verify an upload.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvovio.astrika.eventvisitorapp.AppTest;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.delegate.DelegateActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.about.EventAboutActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.DosAndDontsActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.EventDetailActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.ThingsToDoActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.fragments.CurrentEventList;
import com.lanvovio.astrika.eventvisitorapp.view.event.fragments.PastEventList;
import com.lanvovio.astrika.eventvisitorapp.view.gallery.PhotoGalleryActivity;
import com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.HelpAndSupportActivity;
import com.lanvovio.astrika.eventvisitorapp.view.hotel.EventHotelActivity;
import com.lanvovio.astrika.eventvisitorapp.view.itineary.ItinearyActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.adapter.EventListAdapter;
import com.lanvovio.astrika.eventvisitorapp.view.profile.ViewProfileActiviy;
import com.lanvovio.astrika.eventvisitorapp.view.profile.fragment.UploadPersonalDocumentActivity;
import com.lanvovio.astrika.eventvisitorapp.view.ticket.TicketListActivity;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class DashboardTest extends AppTest {

    /**
     * Reads titles from the adapter's items rather than from laid-out rows, so every item counts
     * even if it is off screen. The cast expects the page to use a FastItemAdapter of
     * EventListAdapter.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        FastItemAdapter<EventListAdapter> adapter = (FastItemAdapter<EventListAdapter>) list.getAdapter();
        for (EventListAdapter item : adapter.getAdapterItems()) {
            titles.add(item.getEventMaster().getTitle());
        }
        return titles;
    }

    /**
     * Searches every dialog shown so far for a showing alert titled "Upload ID proof". A dismissed
     * prompt does not count, and null means none is up.
     */
    private static AlertDialog idProofPrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && "Upload ID proof".equals(shadowOf((AlertDialog) dialog).getTitle())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void listsCurrentAndPastEventsInStartDateOrderAndTabsFollowTheSwipe() throws Exception {
        VisitorActivity dashboard = openDashboard();
        // The expected order follows the events' start dates: two current events and one past
        // event.
        assertEquals("[Goa Startup Meetup, Goa Business Summit]", titles(list(dashboard, CurrentEventList.class)).toString());
        assertEquals("[Jaipur Heritage Tour]", titles(list(dashboard, PastEventList.class)).toString());

        TabLayout tabs = dashboard.findViewById(R.id.tab_layout);
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        // Both directions are checked: selecting a tab moves the pager, and moving the pager
        // selects the tab.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void leavingTheDashboardBeforeItsRepliesLeavesNoDialogAndNoCrash() throws Exception {
        Intent next = shadowOf(signIn("9000000013", "kavya2027")).getNextStartedActivity();
        // Clears the dialogs from sign-in, so only those of the dashboard are inspected below.
        ShadowDialog.reset();
        // The server answers nothing until the member has left the dashboard.
        synchronized (server) {
            Robolectric.buildActivity(VisitorActivity.class, next).setup().pause().stop().destroy();
        }
        // Any dialog the dashboard opened before it was destroyed must already be closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // Replies now arrive for the destroyed activity; once they are handled, no ID-proof prompt
        // may be up.
        waitForReplies();
        assertNull(idProofPrompt());
    }

    @Test
    public void asksOnlyAMemberWithoutAnIdProofToUploadOne() throws Exception {
        openDashboard();
        // The first member signed in gets no prompt.
        assertNull(idProofPrompt());

        // Changes the server's record of the second member before sign-in; the intent started
        // after that sign-in is reused below to open the dashboard twice.
        server.member("mobile", "9988776655").addProperty("agreedToTermsOfUse", true);
        Intent next = shadowOf(signIn("9988776655", "meera2024")).getNextStartedActivity();
        VisitorActivity dashboard = Robolectric.buildActivity(VisitorActivity.class, next).setup().get();
        waitForReplies();
        AlertDialog prompt = idProofPrompt();
        // The negative button dismisses the prompt. A new dashboard built from the same intent
        // must ask again.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitForReplies();
        assertNull(idProofPrompt());

        dashboard = Robolectric.buildActivity(VisitorActivity.class, next).setup().get();
        waitForReplies();
        // The positive button must start the document upload screen.
        idProofPrompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForReplies();
        assertEquals(UploadPersonalDocumentActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eventDetailShowsTheEventAndTheTilesItsFlagsAllow() throws Exception {
        VisitorActivity dashboard = openDashboard();
        // Position 1 of the current list is the second title asserted in the first test; its
        // eventId extra is 1, as the tile loop below checks.
        EventDetailActivity detail = openEvent(dashboard, CurrentEventList.class, 1);
        assertEquals("Goa Business Summit", ((TextView) detail.findViewById(R.id.event_name_id)).getText().toString());
        assertEquals("Panaji, Goa", ((TextView) detail.findViewById(R.id.event_address_id)).getText().toString());
        assertEquals("Grand Hall, Dona Paula", ((TextView) detail.findViewById(R.id.event_address_txt_id)).getText().toString());
        // Only the suffix is checked, so the time zone shown matters but the formatted time does
        // not.
        assertTrue(((TextView) detail.findViewById(R.id.end_date_id)).getText().toString().endsWith("IST"));
        // Tile visibility follows the event's flags: this current event shows things-to-do and dos
        // and don'ts but no feedback, and the past event below shows the reverse.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.things_layout_id).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dosanddonts_layout_id).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.feedback_layout_id).getVisibility());

        // The two arrays pair by index. Each tile must start its screen and pass on the same
        // eventId the event screen got.
        int[] tiles = {R.id.things_layout_id, R.id.dosanddonts_layout_id, R.id.gallery_layout_id, R.id.deligate_layout_id,
                R.id.support_layout_id, R.id.itenary_layout_id, R.id.hotel_layout_id, R.id.ticket_layout_id};
        Class<?>[] screens = {ThingsToDoActivity.class, DosAndDontsActivity.class, PhotoGalleryActivity.class, DelegateActivity.class,
                HelpAndSupportActivity.class, ItinearyActivity.class, EventHotelActivity.class, TicketListActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            detail.findViewById(tiles[i]).performClick();
            // Taking the next started intent removes it, so each pass sees only the intent from
            // its own tile.
            Intent started = shadowOf(detail).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(1, started.getExtras().getLong("eventId"));
        }
        // About is kept out of the loop because its screen is opened and checked for the event's
        // description.
        detail.findViewById(R.id.about_layout_id).performClick();
        EventAboutActivity about = next(detail, EventAboutActivity.class);
        assertEquals("Three days of talks, visits and networking for the members of the association.",
                ((TextView) about.findViewById(R.id.about_event_id)).getText().toString());

        EventDetailActivity past = openEvent(dashboard, PastEventList.class, 0);
        assertEquals(View.GONE, past.findViewById(R.id.things_layout_id).getVisibility());
        assertEquals(View.VISIBLE, past.findViewById(R.id.feedback_layout_id).getVisibility());
    }

    @Test
    public void aboutUsShowsTheAboutPage() throws Exception {
        VisitorActivity dashboard = openDashboard();
        clickDrawerItem(dashboard, EventConstant.ABOUT_US_FRAGMENT);
        // The drawer entry loads an HTML page from the app's server base URL into the web view.
        assertEquals(EventConstant.SERVER_VAL + "resources/aboutus.html",
                shadowOf((WebView) dashboard.findViewById(R.id.about_us_webview)).getLastLoadedUrl());
    }

    @Test
    public void drawerHeaderShowsTheMemberChangesThePhotoAndShowsTheQrCode() throws Exception {
        VisitorActivity dashboard = openDashboard();
        assertEquals("Asha Rao", ((TextView) dashboard.findViewById(R.id.user_name_id)).getText().toString());
        assertEquals("asha.rao@example.com", ((TextView) dashboard.findViewById(R.id.user_email_id)).getText().toString());
        assertEquals("9876543210", ((TextView) dashboard.findViewById(R.id.user_mob_id)).getText().toString());

        // Grants storage read permission before the change-photo tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        dashboard.findViewById(R.id.change_pic).performClick();
        // The first pick returns a document URI from another authority that the media provider
        // does not serve. The second pick returns the media picture, which is the one expected on
        // the server.
        shadowOf(dashboard).receiveResult(shadowOf(dashboard).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.cloud/document/7")));
        dashboard.findViewById(R.id.change_pic).performClick();
        pickImage(dashboard);
        waitForReplies();
        // The server's record must hold an uploaded path, and the stored member must hold the same
        // path. After a fresh sign-in the stored member must still have it, so the sign-in reply
        // carries it too.
        String photo = server.member("mobile", "9876543210").getAsJsonObject("profileImage").get("imagePath").getAsString();
        assertTrue(photo.startsWith("/uploads/profile/"));
        assertEquals(photo, storedMember().getProfileImage().getImagePath());
        signIn("9876543210", "visitor123");
        assertEquals(photo, storedMember().getProfileImage().getImagePath());

        dashboard.findViewById(R.id.qr_code_id).performClick();
        // The QR dialog is the latest one shown; its close button must dismiss it.
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        qr.findViewById(R.id.close_dialog_id).performClick();
        assertFalse(qr.isShowing());

        dashboard.findViewById(R.id.view_profile_layout_id).performClick();
        assertEquals(ViewProfileActiviy.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Edit profile opens the same profile screen as the profile row, but passes the member as
        // the "user" parcelable.
        dashboard.findViewById(R.id.edit_profile).performClick();
        Intent profile = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ViewProfileActiviy.class.getName(), profile.getComponent().getClassName());
        assertEquals("Asha", ((com.lanvovio.astrika.eventvisitorapp.model.User) profile.getExtras().getParcelable("user")).getFirstName());
    }
}
