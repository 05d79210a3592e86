/*
 * Shows one gallery photo full-size and keeps a like toggle in step with the server. onCreate
 * picks the photo out of the parcelled item list by the "index" extra, loads it with Picasso and
 * asks for the member's like status. Every reply goes through LikeResponse, whether it answers
 * that status query or a like/unlike. LikeResponse stores the liked flag, relabels the button,
 * shows the count and re-enables the button. The liked field is the shared state that the click
 * handler inverts to choose which request to send.
 */
package com.lanvovio.astrika.eventvisitorapp.view.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.ImageMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.gallery.adapter.PhotoGalleryAdapter;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One photo of an event's gallery, with the member's like and the like count from the server; the
 * like button likes or unlikes it.
 */
public class GalleryDetailsActivity extends AppCompatActivity {
    Button likeButton;
    TextView likeCount;
    ImageMaster imageMaster;
    long userId;
    boolean liked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        EventConstant.setStatusColor(this);
        findViewById(R.id.back_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Bundle extras = getIntent().getExtras();
        // The extra holds the whole grid's items; only the one at "index" is used, and from it
        // only its ImageMaster.
        ArrayList<PhotoGalleryAdapter> photos = extras.getParcelableArrayList(EventConstant.GALLERY_DETAIL_PAGE_KEY);
        imageMaster = photos.get(extras.getInt("index")).getImageMaster();
        long eventId = extras.getLong("eventId");
        // The user id comes from the member stored in the local database, not from the intent.
        userId = new MemberDatabaseHandler(this).getUser().getUserId();
        Picasso.get().load(EventConstant.IMAGE_URL + imageMaster.getImagePath()).placeholder(R.drawable.gallery_loader)
                .error(R.drawable.picture_not_available).into((ImageView) findViewById(R.id.gallery_image_id));
        likeButton = findViewById(R.id.like_button_id);
        likeCount = findViewById(R.id.like_count_id);
        // Kept disabled until the first status reply sets liked; a tap before then would send
        // !false, a like, whatever the real state is.
        likeButton.setEnabled(false);
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while the request runs, so repeated taps cannot send several toggles
                // built from the same stale liked value.
                likeButton.setEnabled(false);
                Controller.getInstance(GalleryDetailsActivity.this).likeUnlikeImage(userId, imageMaster.getImageId(), !liked, new LikeResponse());
            }
        });
        Controller.getInstance(this).getLikeImageStatus(userId, eventId, imageMaster.getImageId(), new LikeResponse());
    }

    /**
     * Handles both the status query and each like/unlike. Only a body with a "liked" key changes
     * the state or re-enables the button. A network failure re-enables the button without touching
     * the labels.
     */
    private class LikeResponse implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            JSONObject json = response.body() != null ? EventConstant.getJsonResponseFromRaw(response) : null;
            if (json != null && json.has("liked")) {
                liked = json.optBoolean("liked");
                likeButton.setText(liked ? "Unlike" : "Like");
                int count = json.optInt("likeCount");
                // Example: a count of 1 gives "1 like"; 0, or a missing likeCount (optInt falls
                // back to 0), gives "0 likes"; 7 gives "7 likes".
                likeCount.setText(count + (count == 1 ? " like" : " likes"));
                likeButton.setEnabled(true);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            likeButton.setEnabled(true);
        }
    }
}
