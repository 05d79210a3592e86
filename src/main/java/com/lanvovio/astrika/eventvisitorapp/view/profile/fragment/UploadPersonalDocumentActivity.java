/*
 * Lets the member attach the front or back image of an ID document and send it to the server. Each
 * of the ten document buttons records a DocumentType and a side, then reveals the upload panel.
 * The gallery option copies the picked image into the cache, while the camera option goes through
 * the CameraInterface dispatch and comes back through saveImage. Both paths end in upload, which
 * hands the file and its form fields to Controller.uploadDocument with this activity as the
 * HttpListener. The listener callbacks drive the progress dialog and, when a reply has a
 * "documents" array, set that array as the activity's result.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lanvovio.astrika.eventvisitorapp.CameraInterface;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.model.DocumentMaster;
import com.lanvovio.astrika.eventvisitorapp.model.DocumentType;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.utils.uploadFile.HttpListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uploads the front or the back image of one of the member's ID documents: a document button
 * chooses the document and side, the gallery or the camera gives the image. The documents the
 * server then holds go back to the caller as the "documents" result.
 */
public class UploadPersonalDocumentActivity extends AppCompatActivity implements HttpListener, CameraInterface {
    @BindView(R.id.votting_card_id_button_front)
    Button votting_card_id_button_front;
    @BindView(R.id.pan_card_id_button_front)
    Button pan_card_id_button_front;
    @BindView(R.id.aadhar_card_id_button_front)
    Button aadhar_card_id_button_front;
    @BindView(R.id.passport_id_button_front)
    Button passport_id_button_front;
    @BindView(R.id.licence_id_button_front)
    Button licence_id_button_front;
    @BindView(R.id.votting_card_id_button_back)
    Button votting_card_id_button_back;
    @BindView(R.id.pan_card_id_button_back)
    Button pan_card_id_button_back;
    @BindView(R.id.aadhar_card_id_button_back)
    Button aadhar_card_id_button_back;
    @BindView(R.id.passport_id_button_back)
    Button passport_id_button_back;
    @BindView(R.id.licence_id_button_back)
    Button licence_id_button_back;
    @BindView(R.id.camera)
    LinearLayout cameraLay;
    @BindView(R.id.gallery)
    LinearLayout galleryLay;
    @BindView(R.id.upload)
    RelativeLayout uploadLay;
    @BindView(R.id.content_upload_personal_document)
    LinearLayout parentLayout;
    @BindView(R.id.content_upload_personal_document_parent)
    RelativeLayout parentLayoutParent;
    @BindView(R.id.back_id)
    ImageView back_id;
    @BindView(R.id.licencetxt)
    TextView licencetxt;
    @BindView(R.id.passporttxt)
    TextView passporttxt;
    @BindView(R.id.aadhartxt)
    TextView aadhartxt;
    @BindView(R.id.pantxt)
    TextView pantxt;
    @BindView(R.id.votingtxt)
    TextView votingtxt;
    /**
     * Set only by a document button; every file name, form field and toast after that reads it,
     * and a gallery result is ignored while it is null.
     */
    DocumentType docType;
    String side;
    /**
     * The latest list the server returned; each successful upload replaces both it and the result
     * intent.
     */
    ArrayList<DocumentMaster> documents;
    ProgressDialog pd;
    /**
     * Filled by setImageUri, so the camera result can find the file the camera wrote.
     */
    String capturedImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_personal_document);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ButterKnife.bind(this);
        EventConstant.setStatusColor(this);
        choose(votting_card_id_button_front, DocumentType.VOTER_ID, "front");
        choose(votting_card_id_button_back, DocumentType.VOTER_ID, "back");
        choose(pan_card_id_button_front, DocumentType.PAN_CARD, "front");
        choose(pan_card_id_button_back, DocumentType.PAN_CARD, "back");
        choose(aadhar_card_id_button_front, DocumentType.AADHAR_CARD, "front");
        choose(aadhar_card_id_button_back, DocumentType.AADHAR_CARD, "back");
        choose(passport_id_button_front, DocumentType.PASSPORT, "front");
        choose(passport_id_button_back, DocumentType.PASSPORT, "back");
        choose(licence_id_button_front, DocumentType.DRIVING_LICENCE, "front");
        choose(licence_id_button_back, DocumentType.DRIVING_LICENCE, "back");
        galleryLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        EventConstant.PROFILE_SELECT_IMAGE_ACTIVITY);
            }
        });
        cameraLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatcher(UploadPersonalDocumentActivity.this);
            }
        });
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        pd = new ProgressDialog(this);
        pd.setMessage("Uploading Document. Please Wait...");
        // Touches outside the dialog do not close it while an upload runs.
        pd.setCanceledOnTouchOutside(false);
    }

    /**
     * Binds one button to a document type and side; a tap only records the choice and shows the
     * panel, and uploads nothing.
     */
    private void choose(Button button, final DocumentType type, final String documentSide) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docType = type;
                side = documentSide;
                // The panel is hidden again as soon as an upload starts.
                uploadLay.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data counts, and only once a document and side have
        // been chosen.
        if (requestCode == EventConstant.PROFILE_SELECT_IMAGE_ACTIVITY && resultCode == RESULT_OK && data != null && docType != null) {
            try {
                // Any failure reading or copying the image, or building the upload, ends in the
                // toast below instead of an upload.
                upload(copyToCache(data.getData()));
            } catch (Exception e) {
                Toast.makeText(this, "Could not read the chosen image", Toast.LENGTH_LONG).show();
            }
        }
        // setImageUri sets the path only once a document and side are chosen.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && capturedImagePath != null) {
            saveImage(capturedImagePath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the interface's dispatcherreq together with the request code.
        dispatcherreq(this, requestCode, grantResults);
    }

    /**
     * The camera writes the photo of the chosen document and side under DCIM, as the gallery's does.
     */
    @Override
    public Uri setImageUri() {
        // Example: PASSPORT with side "front" gives passport_front.jpg under DCIM.
        File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/", docType.name().toLowerCase() + "_" + side + ".jpg");
        // Remembered before the camera starts, because the camera result is checked against this
        // path.
        capturedImagePath = file.getAbsolutePath();
        return Uri.fromFile(file);
    }

    @Override
    public void saveImage(String path) {
        try {
            upload(new File(path));
        } catch (Exception e) {
            Toast.makeText(this, "Could not read the chosen image", Toast.LENGTH_LONG).show();
        }
    }

    private void upload(File file) throws Exception {
        uploadLay.setVisibility(View.GONE);
        HashMap<String, String> dataMap = new HashMap<>();
        // Form fields travel alongside the file: the enum name as docType, its display name as
        // title, the side, and the file's own name.
        dataMap.put("url", EventConstant.SAVE_USER_URL);
        dataMap.put("docType", docType.name());
        dataMap.put("title", docType.getName());
        dataMap.put("side", side);
        dataMap.put("fileName", file.getName());
        Controller.uploadDocument(file, dataMap, this);
    }

    private File copyToCache(Uri uri) throws IOException {
        // The extension comes from the content's MIME type, with "jpg" when the type is unknown.
        // For PAN_CARD, "back" and image/png, the cache file is pan_card_back.png, and the next
        // pick for that same document and side overwrites it.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(getCacheDir(), docType.name().toLowerCase() + "_" + side + "." + (extension != null ? extension : "jpg"));
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream; each pass
            // writes only the bytes actually read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    @Override
    public void onStartTransfer(int requestId) {
        pd.show();
    }

    @Override
    public void onProgress(int totalData, int completed) {
    }

    @Override
    public void onFailure(int requestId, long errorCode) {
        pd.dismiss();
        Toast.makeText(this, "Document Upload Failed! Try again later.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(int requestId, int responseCode, String result) {
        pd.dismiss();
        JSONArray list = null;
        try {
            // A reply that is not JSON, or that has no "documents" array, counts the same as a
            // failed upload.
            list = new JSONObject(result).optJSONArray("documents");
        } catch (Exception e) {
            list = null;
        }
        if (list == null) {
            Toast.makeText(this, "Document Upload Failed! Try again later.", Toast.LENGTH_LONG).show();
            return;
        }
        documents = CustomGsonBuilder.getInstance().create().fromJson(list.toString(), new TypeToken<ArrayList<DocumentMaster>>() {
        }.getType());
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("documents", documents);
        // The activity stays open; the caller receives the latest list when it finishes, so
        // several uploads can be made in one visit.
        setResult(RESULT_OK, intent);
        Toast.makeText(this, docType.getName() + " uploaded", Toast.LENGTH_SHORT).show();
    }
}
