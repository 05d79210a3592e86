package com.lanvovio.astrika.eventvisitorapp.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.lanvovio.astrika.eventvisitorapp.AppTest;
import com.lanvovio.astrika.eventvisitorapp.PickedImages;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile.EditProfileActivity;
import com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile.SelectCityActivity;
import com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile.SelectStateActivity;
import com.lanvovio.astrika.eventvisitorapp.view.profile.fragment.UploadPersonalDocumentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ProfileTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ViewProfileActiviy openProfile(VisitorActivity dashboard) throws InterruptedException {
        ((DrawerLayout) dashboard.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_layout)).openDrawer(GravityCompat.START, false);
        touch(dashboard.findViewById(R.id.view_profile_button_id));
        ViewProfileActiviy profile = next(dashboard, ViewProfileActiviy.class);
        waitForReplies();
        return profile;
    }

    /**
     * Picks the row with the name in a state or city picker and hands its result back to the form.
     */
    private void pick(EditProfileActivity form, Class<? extends Activity> picker, String name) throws InterruptedException {
        Intent request = shadowOf(form).getNextStartedActivity();
        assertEquals(picker.getName(), request.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(picker, request).setup().get();
        waitForReplies();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            TextView row = row(rows, i).findViewById(R.id.location_name_id);
            if (row.getText().toString().equals(name)) {
                row.performClick();
                break;
            }
        }
        shadowOf(form).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void showsTheProfileAndChangesThePassword() throws Exception {
        ViewProfileActiviy profile = openProfile(openDashboard());
        assertEquals("Asha Rao", text(profile, R.id.emp_name_id));
        assertEquals("asha.rao@example.com", text(profile, R.id.emp_email_id));
        assertEquals("9876543210", text(profile, R.id.emp_mobile_no));
        assertEquals("Product Manager", text(profile, R.id.desigtxt));
        ViewPager pages = profile.findViewById(R.id.material_view_pager);
        profile.findViewById(R.id.document_id_layout).performClick();
        assertEquals(1, pages.getCurrentItem());
        RecyclerView documents = profile.findViewById(R.id.recycler_view_doc_id);
        assertEquals("Passport", ((TextView) row(documents, 0).findViewById(R.id.title_txt_id)).getText().toString());
        profile.findViewById(R.id.preference_id_layout).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.yes_non_veg).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.yes_smoke).getVisibility());

        profile.findViewById(R.id.change_password_button_id).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.old_password_id)).setText("not-mine");
        ((EditText) dialog.findViewById(R.id.new_password_id)).setText("asha2027");
        ((EditText) dialog.findViewById(R.id.confirm_password_id)).setText("asha2027");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForReplies();
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.old_password_id)).setText("visitor123");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForReplies();
        assertFalse(dialog.isShowing());
        assertEquals("asha2027", storedMember().getPassword());
        assertEquals(VisitorActivity.class.getName(),
                shadowOf(signIn("9876543210", "asha2027")).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editsTheProfileWithThePickersAndKeepsIt() throws Exception {
        VisitorActivity dashboard = openDashboard();
        clickDrawerItem(dashboard, EventConstant.PROFILE);
        EditProfileActivity form = next(dashboard, EditProfileActivity.class);
        waitForReplies();
        assertEquals("Asha", text(form, R.id.first_name_id_edt_txt));
        assertEquals("Goa", text(form, R.id.state_id_edt_txt));

        form.findViewById(R.id.state_id_edt_txt).requestFocus();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        form.findViewById(R.id.state_id_edt_txt).requestFocus();
        pick(form, SelectStateActivity.class, "Maharashtra");
        assertEquals("Maharashtra", text(form, R.id.state_id_edt_txt));
        assertEquals("", text(form, R.id.city_id_edt_txt));
        form.findViewById(R.id.city_id_edt_txt).requestFocus();
        pick(form, SelectCityActivity.class, "Pune");
        assertEquals("Pune", text(form, R.id.city_id_edt_txt));

        form.findViewById(R.id.birthdate_id_edt_txt).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 17);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitForReplies();
        assertEquals("17/05/1990", text(form, R.id.birthdate_id_edt_txt));
        ((Switch) form.findViewById(R.id.profile_chkSmoking)).setChecked(true);

        ((EditText) form.findViewById(R.id.first_name_id_edt_txt)).setText("");
        form.findViewById(R.id.update_profile_id).performClick();
        assertEquals("Please enter First Name", ((TextInputLayout) form.findViewById(R.id.first_name_id_layout)).getError().toString());
        ((EditText) form.findViewById(R.id.first_name_id_edt_txt)).setText("Asha");
        form.findViewById(R.id.update_profile_id).performClick();
        waitForReplies();
        assertEquals("Details Saved!!", ShadowToast.getTextOfLatestToast());

        JsonObject member = server.member("mobile", "9876543210");
        assertEquals("Pune", member.getAsJsonObject("city").get("cityName").getAsString());
        assertTrue(member.get("smoking").getAsBoolean());
        assertEquals("Maharashtra", storedMember().getState().getStateName());
        assertTrue(storedMember().getSmoking());
        assertEquals("visitor123", storedMember().getPassword());

        ViewProfileActiviy profile = openProfile(dashboard);
        assertTrue(text(profile, R.id.emp_address_id).contains("Pune"));
        assertEquals("17/05/1990", text(profile, R.id.dobtxt));
    }

    @Test
    public void marriedShowsTheAnniversaryAndAnUnpickedBirthDateIsNone() throws Exception {
        VisitorActivity dashboard = Robolectric.buildActivity(VisitorActivity.class,
                shadowOf(signIn("9000000013", "kavya2027")).getNextStartedActivity()).setup().get();
        waitForReplies();
        clickDrawerItem(dashboard, EventConstant.PROFILE);
        EditProfileActivity form = next(dashboard, EditProfileActivity.class);
        waitForReplies();
        View anniversary = form.findViewById(R.id.anniversary_date_id_edt_txt);
        assertEquals(View.GONE, anniversary.getVisibility());
        form.findViewById(R.id.rb_married).performClick();
        assertEquals(View.VISIBLE, anniversary.getVisibility());
        anniversary.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2020, 1, 14);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitForReplies();
        form.findViewById(R.id.update_profile_id).performClick();
        waitForReplies();
        assertEquals("Details Saved!!", ShadowToast.getTextOfLatestToast());
        JsonObject member = server.member("mobile", "9000000013");
        assertFalse(member.has("birthdayDate"));
        assertEquals("Married", member.get("maritalStatus").getAsString());

        clickDrawerItem(dashboard, EventConstant.PROFILE);
        form = next(dashboard, EditProfileActivity.class);
        waitForReplies();
        assertEquals(View.VISIBLE, form.findViewById(R.id.anniversary_date_id_edt_txt).getVisibility());
        assertEquals("14/02/2020", text(form, R.id.anniversary_date_id_edt_txt));
        form.findViewById(R.id.rb_single).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.anniversary_date_id_edt_txt).getVisibility());

        serverAnswers(200, "{\"errorCode\":\"Could not save\"}");
        form.findViewById(R.id.update_profile_id).performClick();
        waitForReplies();
        assertEquals("Could not save user details. Kindly try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadsAPersonalDocumentThatTheProfileListsAndOpens() throws Exception {
        server.member("mobile", "9988776655").addProperty("agreedToTermsOfUse", true);
        Intent start = shadowOf(signIn("9988776655", "meera2024")).getNextStartedActivity();
        VisitorActivity dashboard = Robolectric.buildActivity(VisitorActivity.class, start).setup().get();
        waitForReplies();
        clickDrawerItem(dashboard, EventConstant.UPLOAD_DOCUMENTS);
        UploadPersonalDocumentActivity upload = next(dashboard, UploadPersonalDocumentActivity.class);
        upload.findViewById(R.id.pan_card_id_button_front).performClick();
        assertEquals(View.VISIBLE, upload.findViewById(R.id.upload).getVisibility());
        upload.findViewById(R.id.gallery).performClick();
        pickImage(upload);
        waitForReplies();
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        JsonObject document = server.member("mobile", "9988776655").getAsJsonArray("document").get(0).getAsJsonObject();
        assertEquals("PAN_CARD", document.get("docType").getAsString());
        assertTrue(document.get("relativePath").getAsString().endsWith(".png"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        upload.findViewById(R.id.passport_id_button_front).performClick();
        upload.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(upload).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        Files.copy(PickedImages.picture(upload).toPath(), photo.toPath());
        shadowOf(upload).receiveResult(capture, Activity.RESULT_OK, null);
        waitForReplies();
        assertEquals("PASSPORT", server.member("mobile", "9988776655").getAsJsonArray("document").get(1).getAsJsonObject().get("docType").getAsString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewProfileActiviy profile = openProfile(dashboard);
        profile.findViewById(R.id.document_id_layout).performClick();
        RecyclerView documents = profile.findViewById(R.id.recycler_view_doc_id);
        assertEquals("PAN Card", ((TextView) row(documents, 0).findViewById(R.id.title_txt_id)).getText().toString());
        assertEquals("Passport", ((TextView) row(documents, 1).findViewById(R.id.title_txt_id)).getText().toString());
        row(documents, 0).findViewById(R.id.download_itinery_id).performClick();
        waitForReplies();
        assertEquals("File Download Success", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(""), "Trip Navigator/User Document/PAN Card_0.png").exists());

        ShadowDialog.reset();
        Robolectric.buildActivity(VisitorActivity.class, start).setup();
        waitForReplies();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && shown instanceof android.app.AlertDialog
                    && "Upload ID proof".equals(shadowOf((android.app.AlertDialog) shown).getTitle()));
        }
    }
}
