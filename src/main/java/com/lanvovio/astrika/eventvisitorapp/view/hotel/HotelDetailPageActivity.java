/*
 * Fills the venue detail screen from the EventHotelMapping parcel passed in the intent. onCreate
 * pulls the HotelMaster out of it and sets the title and name. It builds one comma-separated
 * address from the parts that are present and uses lines() to stack the contact details and travel
 * hints, skipping any that are null. The picture is loaded with Picasso from the shared image base
 * URL.
 */
package com.lanvovio.astrika.eventvisitorapp.view.hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.EventHotelMapping;
import com.lanvovio.astrika.eventvisitorapp.model.HotelMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

/**
 * The details of the venue passed as the "eventHotelMapping" extra: picture, name, address,
 * description, contacts and the nearest airport and railway station.
 */
public class HotelDetailPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        EventConstant.setStatusColor(this);
        findViewById(R.id.back_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Requires the "eventHotelMapping" extra; the screen has no other source for the venue.
        EventHotelMapping mapping = getIntent().getExtras().getParcelable("eventHotelMapping");
        HotelMaster hotel = mapping.getHotel();
        ((TextView) findViewById(R.id.title_id)).setText(hotel.getHotelName());
        ((TextView) findViewById(R.id.hotel_name_id)).setText(hotel.getHotelName());
        StringBuilder address = new StringBuilder(String.valueOf(hotel.getHotelAddressLine1()));
        if (hotel.getHotelAddressLine2() != null) {
            address.append(", ").append(hotel.getHotelAddressLine2());
        }
        if (hotel.getCity() != null) {
            address.append(", ").append(hotel.getCity().getCityName());
        }
        if (hotel.getState() != null) {
            address.append(", ").append(hotel.getState().getStateName());
        }
        ((TextView) findViewById(R.id.hotel_address_id)).setText(address);
        ((TextView) findViewById(R.id.hotel_description_id)).setText(hotel.getHotelDescription());
        ((TextView) findViewById(R.id.hotel_contact_id)).setText(lines(hotel.getTelephone(), hotel.getEmailId(), hotel.getHotelWebsite()));
        ((TextView) findViewById(R.id.hotel_travel_id)).setText(lines(
                hotel.getAirPort() != null ? "Airport: " + hotel.getAirPort() : null,
                hotel.getRailwayStation() != null ? "Railway station: " + hotel.getRailwayStation() : null));
        // With no profile image the URL is just the base, and the picture_not_available drawable
        // stands in if that load fails.
        String url = EventConstant.IMAGE_URL + (hotel.getProfileImage() != null ? hotel.getProfileImage().getImagePath() : "");
        Picasso.get().load(url).placeholder(R.drawable.picture_not_available).error(R.drawable.picture_not_available)
                .into((ImageView) findViewById(R.id.hotel_img_id));
    }

    /**
     * The given lines that the hotel has, one under the other; a missing one is left out.
     */
    private static String lines(String... lines) {
        // A newline goes only between kept lines, never before the first. Example: ("123", null,
        // "site") gives "123\nsite", and all nulls give an empty string.
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                text.append(text.length() > 0 ? "\n" : "").append(line);
            }
        }
        return text.toString();
    }
}
