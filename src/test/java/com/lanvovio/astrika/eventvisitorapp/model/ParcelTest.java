/*
 * Sends model records through an Android Parcel, either built directly or decoded from JSON by the
 * app's Gson builder. It checks that ids and check-in and check-out times come back equal, and
 * that fields never set come back null.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The records that screens hand to each other travel as parcels: what the server sent comes back
 * whole, and what was never set comes back unset.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * writeParcelable also writes the class name, and reading uses the record's own class loader
     * so its creator can be found. Rewinding to position 0 is needed because writing leaves the
     * position at the end of the data.
     */
    private static <T extends Parcelable> T roundTrip(T record) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(record, 0);
        parcel.setDataPosition(0);
        T back = parcel.readParcelable(record.getClass().getClassLoader());
        parcel.recycle();
        return back;
    }

    private static <T extends Parcelable> T fromServer(String json, Class<T> type) {
        // Decoding with the app's builder matters for the dates: the JSON gives them as epoch
        // milliseconds, and getTime must return the same numbers after the parcel.
        return roundTrip(CustomGsonBuilder.getInstance().create().fromJson(json, type));
    }

    @Test
    public void idsAndDatesSurviveAParcelAndUnsetOnesStayUnset() {
        assertEquals(Long.valueOf(7), fromServer("{\"dosDontsId\":7}", DosAndDonts.class).getDosDontsId());
        assertEquals(Long.valueOf(8), fromServer("{\"placeId\":8}", PlaceMaster.class).getPlaceId());
        assertEquals(Long.valueOf(9), fromServer("{\"reviewId\":9}", ReviewMaster.class).getReviewId());
        EventHotelMapping stay = fromServer("{\"mappingId\":1,\"checkIn\":1700000000000,\"checkOut\":1700086400000}", EventHotelMapping.class);
        assertEquals(1700000000000L, stay.getCheckIn().getTime());
        assertEquals(1700086400000L, stay.getCheckOut().getTime());

        // A field the JSON lacks, or one a constructor leaves unset, must read back null rather
        // than zero or a default date.
        assertNull(fromServer("{\"docType\":\"PASSPORT\"}", DocumentMaster.class).getLastModifiedOn());
        EventUserTicketMapping ticket = roundTrip(new EventUserTicketMapping());
        assertNull(ticket.getTicketId());
        assertNull(ticket.getUserId());
        assertNull(ticket.getEventId());
        assertNull(roundTrip(new StateMaster("Goa", null)).getStateId());
        assertNull(roundTrip(new SpecialDocumentMaster()).getSpecialDocumentId());
    }
}
