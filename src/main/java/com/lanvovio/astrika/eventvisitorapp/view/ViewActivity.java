/*
 * Opens one server file named by the intent's extras: the path is appended to the image base URL,
 * and the URL's extension picks a MIME type. Images load into this screen's ImageView, with a
 * placeholder and an error picture; any other file, including one whose type is unknown, is sent
 * out as an ACTION_VIEW intent.
 */
package com.lanvovio.astrika.eventvisitorapp.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

/**
 * Opens a ticket or document file of the server (extras "path", "name", "title"): an image is
 * shown here, any other file is handed to the app that views its type.
 */
public class ViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        EventConstant.setStatusColor(this);
        findViewById(R.id.back_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Bundle extras = getIntent().getExtras();
        String path = extras.getString("path");
        String title = extras.getString("title");
        ((TextView) findViewById(R.id.title_id)).setText(title == null || title.isEmpty() ? "Document" : title);
        ((TextView) findViewById(R.id.file_name_id)).setText(extras.getString("name"));
        String url = EventConstant.IMAGE_URL + path;
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        // Only image types are drawn here; returning stops the intent below from also firing.
        if (type != null && type.startsWith("image/")) {
            Picasso.get().load(url).placeholder(R.drawable.gallery_loader).error(R.drawable.picture_not_available)
                    .into((ImageView) findViewById(R.id.file_image_id));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // type is null when the extension is not known, and the intent then carries no type.
        intent.setDataAndType(Uri.parse(url), type);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app found to open this file", Toast.LENGTH_LONG).show();
        }
    }
}
