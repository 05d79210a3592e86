package com.lanvovio.astrika.eventvisitorapp.view.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvovio.astrika.eventvisitorapp.AppTest;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.ViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TicketListTest extends AppTest {

    @Test
    public void showsTheMembersTicketsAndDocumentsAndOpensThem() throws Exception {
        shadowOf(signIn("9876543210", "visitor123")).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WAKE_LOCK,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TicketListActivity tickets = open(TicketListActivity.class, 1);
        waitForReplies();
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.departureOne).getVisibility());
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.arrivalOne).getVisibility());
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.departureTwo).getVisibility());
        assertFalse(tickets.findViewById(R.id.arrivalTwo).isShown());
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.insurance).getVisibility());
        assertEquals(View.GONE, tickets.findViewById(R.id.visa).getVisibility());
        assertEquals("Venue map", ((TextView) tickets.findViewById(R.id.special_doc2_header)).getText().toString());
        assertEquals(View.GONE, tickets.findViewById(R.id.specialdoc3_layout).getVisibility());

        tickets.findViewById(R.id.departureOne).performClick();
        Intent open = shadowOf(tickets).getNextStartedActivity();
        assertEquals("/documents/ticket-departure.pdf", open.getExtras().getString("path"));
        assertEquals("Goa Business Summit", open.getExtras().getString("title"));
        ViewActivity pdf = Robolectric.buildActivity(ViewActivity.class, open).setup().get();
        Intent viewer = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(EventConstant.IMAGE_URL + "/documents/ticket-departure.pdf", viewer.getData().toString());

        tickets.findViewById(R.id.specialdoc2).performClick();
        ViewActivity map = next(tickets, ViewActivity.class);
        assertEquals("map.png", ((TextView) map.findViewById(R.id.file_name_id)).getText().toString());
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void aMemberWithNoneSeesTheMessage() throws Exception {
        signIn("9876543210", "visitor123");
        TicketListActivity tickets = open(TicketListActivity.class, 3);
        waitForReplies();
        TextView noData = tickets.findViewById(R.id.no_data);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("No tickets available for this event", noData.getText().toString());

        serverAnswers(200, "{\"title\":\"Goa Business Summit\"}");
        tickets = open(TicketListActivity.class, 1);
        waitForReplies();
        assertEquals("No tickets available for this event", ((TextView) tickets.findViewById(R.id.no_data)).getText().toString());
    }
}
