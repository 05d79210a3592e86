/*
 * Checks photo upload and likes in the event gallery against the test server for event 1, whose
 * gallery starts with one photo. The upload tests pick an image from the device or the camera and
 * fill the description dialog that follows. They then check both the grid's item count and the
 * gallery array the server stored. The like test opens a photo's detail screen and toggles the
 * like twice, reading the label, count and server likes array after each reply.
 */
package com.lanvovio.astrika.eventvisitorapp.view.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvovio.astrika.eventvisitorapp.AppTest;
import com.lanvovio.astrika.eventvisitorapp.PickedImages;
import com.lanvovio.astrika.eventvisitorapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class PhotoGalleryTest extends AppTest {

    @Test
    public void uploadsAPhotoWithADescriptionAndTheGalleryShowsIt() throws Exception {
        signIn("9876543210", "visitor123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoGalleryActivity gallery = open(PhotoGalleryActivity.class, 1);
        waitForReplies();
        RecyclerView grid = gallery.findViewById(R.id.recyclerView);
        assertEquals(1, grid.getAdapter().getItemCount());

        gallery.findViewById(R.id.upload_id).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        gallery.findViewById(R.id.gallery).performClick();
        // A content URI from a remote document provider is returned first. The latest dialog must
        // still be the same chooser, so that pick opened no upload dialog.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.cloud/document/7")));
        assertSame(chooser, ShadowDialog.getLatestDialog());
        gallery.findViewById(R.id.gallery).performClick();
        // pickImage returns an image the gallery accepts, after which the upload dialog with a
        // description field appears.
        pickImage(gallery);
        Dialog upload = ShadowDialog.getLatestDialog();
        ((EditText) upload.findViewById(R.id.description_txt_id)).setText("Sunset at the venue");
        upload.findViewById(R.id.upload_button_id).performClick();
        waitForReplies();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Image Upload Success.", ShadowToast.getTextOfLatestToast());
        // Exactly one toast has been shown at this point, so the rejected first pick produced no
        // toast.
        assertEquals(1, ShadowToast.shownToastCount());
        JsonObject photo = server.event("1").getAsJsonArray("gallery").get(1).getAsJsonObject();
        assertEquals("Sunset at the venue", photo.get("description").getAsString());
        // The photo is recorded under user id 1, the signed-in member's id, which SignInTest also
        // checks.
        assertEquals(1, photo.get("userId").getAsLong());

        gallery.findViewById(R.id.upload_id).performClick();
        gallery.findViewById(R.id.gallery).performClick();
        pickImage(gallery);
        // A 200 reply whose body is plain text makes the second upload fail, and the failure toast
        // must appear.
        serverAnswers(200, "Service Unavailable");
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_button_id).performClick();
        waitForReplies();
        assertEquals("Image Upload Failed Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadsAPhotoTakenWithTheCamera() throws Exception {
        signIn("9876543210", "visitor123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PhotoGalleryActivity gallery = open(PhotoGalleryActivity.class, 1);
        waitForReplies();
        gallery.findViewById(R.id.upload_id).performClick();
        gallery.findViewById(R.id.camera).performClick();
        // The capture intent carries EXTRA_OUTPUT, and the result below comes back with null data.
        // The gallery must therefore upload the file at its own path, whose stored name ends in
        // .jpg.
        Intent capture = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes its photo where the gallery asked it to.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Files.copy does not create missing parent directories, so they are made first.
        photo.getParentFile().mkdirs();
        Files.copy(PickedImages.picture(gallery).toPath(), photo.toPath());
        shadowOf(gallery).receiveResult(capture, Activity.RESULT_OK, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_button_id).performClick();
        waitForReplies();
        assertEquals(2, ((RecyclerView) gallery.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(server.event("1").getAsJsonArray("gallery").get(1).getAsJsonObject().get("imagePath").getAsString().endsWith(".jpg"));
    }

    @Test
    public void aPhotoIsLikedAndUnlikedWithTheCountFromTheServer() throws Exception {
        signIn("9876543210", "visitor123");
        PhotoGalleryActivity gallery = open(PhotoGalleryActivity.class, 1);
        waitForReplies();
        row((RecyclerView) gallery.findViewById(R.id.recyclerView), 0).findViewById(R.id.image).performClick();
        GalleryDetailsActivity detail = next(gallery, GalleryDetailsActivity.class);
        waitForReplies();
        TextView count = detail.findViewById(R.id.like_count_id);
        TextView like = detail.findViewById(R.id.like_button_id);
        // The first photo starts with one like from user 11, so the singular form 1 like shows and
        // the button offers Like.
        assertEquals("1 like", count.getText().toString());
        assertEquals("Like", like.getText().toString());

        like.performClick();
        waitForReplies();
        assertEquals("2 likes", count.getText().toString());
        assertEquals("Unlike", like.getText().toString());
        // After the reply, the signed-in member's id 1 is in the photo's likes array and the label
        // switches to Unlike.
        assertTrue(server.event("1").getAsJsonArray("gallery").get(0).getAsJsonObject().getAsJsonArray("likes").toString().contains("1"));

        like.performClick();
        waitForReplies();
        assertEquals("1 like", count.getText().toString());
        // Unliking removes id 1 again, leaving only user 11's like.
        assertEquals("[11]", server.event("1").getAsJsonArray("gallery").get(0).getAsJsonObject().getAsJsonArray("likes").toString());
    }
}
