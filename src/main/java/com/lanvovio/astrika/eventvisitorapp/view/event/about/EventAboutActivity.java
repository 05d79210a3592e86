/*
 * Shows one event, passed as a Parcelable EventMaster under the description extra: its title and
 * about text, each in a Raleway face, and its profile picture, which Picasso loads from the image
 * base URL.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.about;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.EventMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

/**
 * The about text of the event passed as the "description" extra, under its picture and title.
 */
public class EventAboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_about);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        EventConstant.setStatusColor(this);
        findViewById(R.id.back_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The intent must carry both an extras bundle and this EventMaster; neither is checked for
        // null here.
        EventMaster eventMaster = getIntent().getExtras().getParcelable("description");
        TextView title = findViewById(R.id.event_name_id);
        title.setText(eventMaster.getTitle());
        title.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
        TextView about = findViewById(R.id.about_event_id);
        about.setText(eventMaster.getDescription());
        about.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        // With no profile image the URL is just IMAGE_URL, and the error picture shows if that
        // load fails.
        String url = EventConstant.IMAGE_URL + (eventMaster.getProfileImage() != null ? eventMaster.getProfileImage().getImagePath() : "");
        Picasso.get().load(url).placeholder(R.drawable.gallery_loader).error(R.drawable.picture_not_available)
                .into((ImageView) findViewById(R.id.event_img_id));
    }
}
