/*
 * Shows an event's photos in a grid, loads them from the server, and lets the user pick or take a
 * photo and upload it with a description. `onCreate` binds the views, backs a three-column grid
 * with a `FastItemAdapter`, reads `eventId` from the intent extras and starts
 * `galleryServiceCall`. That call's `GalleryImageService` callback fills the grid. A gallery pick
 * or camera shot comes back through `onActivityResult` or `saveImage`, which open
 * `openDialogToUploadImage`. The dialog's button calls `savingImage`, which hands the file to
 * `Controller.uploadDataWithImage` with this activity as the `HttpListener`. The reply reaches
 * `onResponse`, which rebuilds the grid and `arrayListPhotoGalAdapter`, the list a tile tap passes
 * to `GalleryDetailsActivity`. The progress dialog `pd` is shared across the upload: the upload
 * button shows it, and whichever result path runs closes it.
 */
package com.lanvovio.astrika.eventvisitorapp.view.gallery;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.helpers.ClickListenerHelper;
import com.lanvovio.astrika.eventvisitorapp.CameraInterface;
import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.model.ImageMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.utils.EventUtils;
import com.lanvovio.astrika.eventvisitorapp.utils.ExifUtils;
import com.lanvovio.astrika.eventvisitorapp.utils.uploadFile.HttpListener;
import com.lanvovio.astrika.eventvisitorapp.view.delegate.DelegateActivity;
import com.lanvovio.astrika.eventvisitorapp.view.gallery.adapter.PhotoGalleryAdapter;
import com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.HelpAndSupportActivity;
import com.lanvovio.astrika.eventvisitorapp.view.hotel.EventHotelActivity;
import com.lanvovio.astrika.eventvisitorapp.view.itineary.ItinearyActivity;
import com.lanvovio.astrika.eventvisitorapp.view.ticket.TicketListActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoGalleryActivity extends EVActivity implements HttpListener, CameraInterface {
    /**
     * Upload progress dialog, created at the end of `onCreate`. It is shown when the dialog's
     * upload button is pressed. It is dismissed on a size refusal, when offline, in `onFailure` or
     * in `onResponse`.
     */
    ProgressDialog pd;

    @BindView(R.id.gallery_txt_id)
    TextView gallery_txt_id;
    @BindView(R.id.camera_txt_id)
    TextView camera_txt_id;

    /**
     * Attaches tap handling to each tile's image view as its view holder is created, so every tile
     * gets the same listener.
     */
    private ClickListenerHelper<PhotoGalleryAdapter> mClickListenerHelper_past;

    @BindView(R.id.parent)
    CoordinatorLayout parentLayout;
    @BindView(R.id.back_id)
    ImageView back_id;
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.upload_id)
    ImageView upload_id;
    @BindView(R.id.error_txt_id)
    TextView errorTxtId;

    @BindView(R.id.gallery_layout_id)
    LinearLayout gallery_layout_id;
    @BindView(R.id.camera)
    LinearLayout cameraLay;
    @BindView(R.id.gallery)
    LinearLayout galleryLay;

    /**
     * Panel with the camera and gallery choices. `selectEventImage` toggles it, and an upload
     * reply always hides it.
     */
    @BindView(R.id.upload)
    RelativeLayout uploadLay;

    @BindView(R.id.uploadbtn)
    Button uploadBtn;

    @BindView(R.id.itenary_layout_id)
    LinearLayout itenaryLayout;

    @BindView(R.id.hotel_layout_id)
    LinearLayout hotelLayout;

    @BindView(R.id.support_layout_id)
    LinearLayout supportLayout;

    @BindView(R.id.deligate_layout_id)
    LinearLayout deligateLayout;

    /**
     * Path of the image last picked with request code 5. It is null when the provider gave no file
     * path.
     */
    String picturePath = "";
    Context context;
    /**
     * Grid items in display order, rebuilt by each non-empty load and by each upload reply. It
     * stays null until one of those runs. A tile tap sends the whole list with the tile's index,
     * so the details screen can page through the same images.
     */
    ArrayList<PhotoGalleryAdapter> arrayListPhotoGalAdapter;
    /**
     * Stays 0 when the intent has no extras, and 0 is then the id sent to the server for both
     * loading and uploading.
     */
    long eventId;
    private ArrayList<ImageMaster> gallery;
    /**
     * Empty starting content for the adapter. Tiles are added later by the load and upload
     * callbacks.
     */
    List<PhotoGalleryAdapter> newLIst;
    FastItemAdapter<PhotoGalleryAdapter> photoGalleryAdapterFastAdapter;
    /**
     * Request code passed with the storage permission prompt in `checkPermission`.
     */
    int REQUEST_CODE_STOAGE = 1;

    /**
     * Absolute path the camera photo is expected at. `setImageUri` sets it, and a camera result
     * reads it and then clears it.
     */
    private String capturedImagePath;

    @BindView(R.id.ticket_layout_id)
    LinearLayout ticketLayout;

    @BindView(R.id.bottom_venue_id_txt)
    TextView bottom_venue_id_txt;

    @BindView(R.id.bottom_delegate_id_txt)
    TextView bottom_delegate_id_txt;

    @BindView(R.id.bottom_document_id_txt)
    TextView bottom_document_id_txt;

    @BindView(R.id.bottom_itinerary_id_txt)
    TextView bottom_itinerary_id_txt;

    @BindView(R.id.bottom_gallery_id_txt)
    TextView bottom_gallery_id_txt;

    @BindView(R.id.bottom_support_id_txt)
    TextView bottom_support_id_txt;

    /**
     * Content URI of the last image returned by the picker. It is queried for a file path in
     * `onActivityResult`.
     */
    Uri selectedImage;


    /**
     * The order of steps matters. `ButterKnife.bind` must run before any bound view is used.
     * `context` must be set before `setFont` and `galleryServiceCall` read it. The adapter must
     * exist before `onClickListener` registers the view-holder listener on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(this);
        gallery_layout_id.setVisibility(View.GONE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        context = PhotoGalleryActivity.this;
        //Set Font Style
        setFont();

        EventConstant.setStatusColor(PhotoGalleryActivity.this);

        photoGalleryAdapterFastAdapter = new FastItemAdapter<>();
        // The column count comes from `calculateNoOfColumns`, which gives 3, so the grid shows
        // three tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, calculateNoOfColumns(this)));
        recyclerView.setAdapter(photoGalleryAdapterFastAdapter);

        newLIst = new ArrayList<>();

        photoGalleryAdapterFastAdapter.setNewList(newLIst);

        mClickListenerHelper_past = new ClickListenerHelper<>(photoGalleryAdapterFastAdapter);

        Bundle extras = getIntent().getExtras();

        // Without extras, `eventId` stays 0 and `gallery` stays null. The service call still runs
        // with id 0.
        if (extras != null) {
            eventId = getIntent().getExtras().getLong("eventId");
            gallery = getIntent().getExtras().getParcelableArrayList("gallery");
        }

        galleryServiceCall(eventId);

        onClickListener();

        // `pd` is built after the listeners are set. It is used only once a user action starts an
        // upload.
        pd = new ProgressDialog(PhotoGalleryActivity.this);
        pd.setMessage("Uploading Image. Please Wait...");
        pd.setCanceledOnTouchOutside(false);

    }

    //Set Font Style
    private void setFont() {
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(context));
        errorTxtId.setTypeface(EventConstant.setEventAppFontRalewayBold(context));
        bottom_support_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_delegate_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_gallery_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_itinerary_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_venue_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_document_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        gallery_txt_id.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        camera_txt_id.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
    }

    /**
     * Shows a non-cancelable "Loading" dialog and asks the controller for the event's images.
     * `GalleryImageService` cancels the dialog when the call ends either way. When there is no
     * connection, the dialog closes at once and the grid stays empty with no message shown.
     */
    private void galleryServiceCall(long eventIds) {
        Controller con = Controller.getInstance(context) ;
        final ProgressDialog progressDialog ;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (Controller.isConnectedToInternet(getApplicationContext())) {
            con.viewGalleryImages(eventIds, new GalleryImageService(progressDialog));
        } else {
            progressDialog.dismiss();
        }

    }

    /**
     * The toolbar home button acts as back. Every item, home included, is still passed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers every click handler on the screen. It also installs the view-holder hook through
     * which tiles become tappable.
     */
    private void onClickListener() {
        upload_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectEventImage();
            }
        });

        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Opens an image picker with request code 5, the code `onActivityResult` treats as a
        // picked image. If no app handles the media-store pick action, it falls back to a chooser
        // over `ACTION_GET_CONTENT` with the same code.
        galleryLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(
                            intent, 5);

                } catch (ActivityNotFoundException e) {

                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 5);

                }
            }
        });

        cameraLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the camera flow; its result is expected back as REQUEST_CAMERA or through
                // saveImage.
                dispatcher(PhotoGalleryActivity.this);

                // This toggles the choice panel, subject to the storage permission. `cameraPic` is
                // set to true and is cleared again when an upload reply arrives.
                selectEventImage();
                cameraPic = true ;
            }
        });

        //Triggers if Image is Clicked
        photoGalleryAdapterFastAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                // View holders are created through the item type registered for `viewType`, so
                // each tile's holder comes from its own `PhotoGalleryAdapter` item.
                return photoGalleryAdapterFastAdapter.getTypeInstance(viewType).getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(RecyclerView.ViewHolder holder) {

                // The model's index is the one `withIndex` gave it in the load loops, which
                // matches its position in `arrayListPhotoGalAdapter`. For example, the third tile
                // sends index 2 together with the full list and `eventId`.
                mClickListenerHelper_past.listen(holder, ((PhotoGalleryAdapter.ViewHolder) holder).image, new ClickListenerHelper.OnClickListener<PhotoGalleryAdapter>() {
                    @Override
                    public void onClick(View v, int position, PhotoGalleryAdapter model) {

                        Intent i = new Intent(PhotoGalleryActivity.this, GalleryDetailsActivity.class);
                        int index = model.getIndex();
                        Bundle b = new Bundle();
                        b.putInt("index", index);
                        b.putParcelableArrayList("imageMaster", arrayListPhotoGalAdapter);
                        b.putLong("eventId", eventId);
                        i.putExtras(b);
                        startActivity(i);
                    }
                });

                return holder;
            }
        });

        // The bottom-bar entries switch to other event screens through `EventConstant.ChangeView`,
        // passing the current `eventId` along.
        ticketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(PhotoGalleryActivity.this,eventId, TicketListActivity.class);
            }
        });

        itenaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(PhotoGalleryActivity.this,eventId, ItinearyActivity.class);
            }
        });

        hotelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(PhotoGalleryActivity.this,eventId, EventHotelActivity.class);
            }
        });

        supportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(PhotoGalleryActivity.this,eventId, HelpAndSupportActivity.class);
            }
        });

        deligateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(PhotoGalleryActivity.this,eventId, DelegateActivity.class);
            }
        });


    }

    /**
     * Toggles the choice panel between visible and gone, but only when `checkPermission` returns
     * true. When it returns false, the permission prompt is shown instead and the panel keeps its
     * state.
     */
    private void selectEventImage() {

        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_STOAGE, getString(R.string.permisssion_message_storage))) {
            if (uploadLay.getVisibility() == View.VISIBLE) {
                uploadLay.setVisibility(View.GONE);
            } else {
                uploadLay.setVisibility(View.VISIBLE);
            }
        }

    }

    public String getCapturedImagePath() {
        return capturedImagePath;
    }

    public void setCapturedImagePath(String capturedImagePath) {
        this.capturedImagePath = capturedImagePath;
    }

    /**
     * Builds a file URI under the DCIM folder of external storage, named "image" + the current
     * time in milliseconds + ".jpg". It stores the absolute path so a later camera result can find
     * the file. The file itself is not created here. It returns null if building the path throws.
     */
    public Uri setImageUri() {
        Uri imgUri;
        try {
            File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/", "image" + new Date().getTime() + ".jpg");
            imgUri = Uri.fromFile(file);
            this.setCapturedImagePath(file.getAbsolutePath());
        } catch (Exception e) {
            Log.e("RestaurantImage: ", "Unable to capture image");
            return null;
        }
        return imgUri;
    }

    /**
     * Returns false, after showing the runtime prompt with `message` on `parentLayout`, only when
     * `shouldRequestPermission` and `checkRuntimePermission` are both true. In every other case it
     * returns true and the caller goes ahead.
     */
    private boolean checkPermission(String permissionName, int permisssionCode, String message) {
        if (EventUtils.shouldRequestPermission()) {
            if (EventUtils.checkRuntimePermission(this, permissionName)) {
                EventUtils.showRuntimePermission(PhotoGalleryActivity.this, permissionName, permisssionCode, parentLayout, message);
                return false;
            }
        }
        return true;
    }

    /**
     * Only `RESULT_OK` results are handled. A picked image (code 5) or a camera shot
     * (`REQUEST_CAMERA`) can each open the upload dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 5 && data != null) {

                selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Get the cursor; a provider may give none, no row or no DATA column, and then
                // there is no path.
                Cursor cursor = context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // Reset before the lookup so that a failed lookup cannot reopen the dialog with an
                // earlier pick's path.
                picturePath = null;
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // Move to first row
                    if (cursor.moveToFirst() && columnIndex >= 0)
                        picturePath = cursor.getString(columnIndex);
                    cursor.close();
                }

                if (picturePath != null) {
                    openDialogToUploadImage(picturePath);
                }
            }

            // For REQUEST_CAMERA, the path comes from the one stored by setImageUri, not from the
            // intent data. It is scanned so the photo shows up in the media store before the
            // upload dialog opens.
            if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
                String path = getCapturedImagePath();
                if (path != null) {
                    File imagefile = new File(path);
                    try {
                        if (imagefile.exists()) {
                            MediaScannerConnection.scanFile(this, new String[]{path}, null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        public void onScanCompleted(String path, Uri uri) {
                                            Log.e("Scanning", "Completed");
                                        }
                                    });

                            // The dialog opens only when the captured file exists. A missing file,
                            // or an exception while scanning, leads to a log line and no dialog.
                            openDialogToUploadImage(path);
                        }
                    } catch (Exception e) {
                        Log.e("RestaurantImage: ", "Image not Exist");
                    }
                }
                // Cleared even when no dialog opened, so a later camera result cannot pick up a
                // stale path.
                setCapturedImagePath(null);
            }
            // Runs after every OK result and toggles the choice panel once more. A panel that was
            // open is closed, and a closed one opens again, subject to the storage permission
            // check.
            selectEventImage();
        }
    }

    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        openDialogToUploadImage(destination.toString());

    }

    /**
     * Builds an `AlertDialog` around an `ImageUploadDialog` preview of `path`. It keeps the dialog
     * in `alertDialog` so `onResponse` can close it. Each call replaces the stored dialog with the
     * new one.
     */
    private void openDialogToUploadImage(final String path) {
        final ImageUploadDialog imageUploadDialog = new ImageUploadDialog(this, path);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(imageUploadDialog);
        alertDialog = builder.create();
        alertDialog.show();

        imageUploadDialog.upload_button_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pd.show();
                File file = new File(path);
                // The limit is 5,000,000 bytes. A 4,800,000-byte file goes on to `savingImage`,
                // while a 6,000,000-byte file gets a toast and `pd` is closed. `File.length` gives
                // 0 for a missing file, so such a path passes this check.
                if (file.length() < 5000000) {
                    savingImage(path, imageUploadDialog.description_txt_id.getText().toString());
                } else {
                    pd.dismiss();
                    Toast.makeText(context, "File too large to compress and upload", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Sends the file with form fields: `eventId` as a decimal string, the bare file name without
     * folders, the typed description, and a "url" entry. When offline, `pd` is closed and nothing
     * is sent or shown. The reply arrives later in `onResponse` or `onFailure`.
     */
    private void savingImage(String path, String description) {
        Bitmap thumbnail = decodeFile(path, 150, 150);
        getThumb(thumbnail);
        File imagefile = new File(path);
        HashMap<String, String> fileData = new HashMap<String, String>();
        fileData.put("eventId", String.valueOf(eventId));
        fileData.put("fileName", imagefile.getName());
        fileData.put("description", description);
        fileData.put("url","SaveGalleryPhoto");

        Controller controller = Controller.getInstance(context);
        try {
                if (Controller.isConnectedToInternet(context)) {
                    controller.uploadDataWithImage(path, fileData, PhotoGalleryActivity.this);
                }
                else {
                    pd.dismiss();
                }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Returns `src` itself, or null if a drawing step throws. The 150x150 rectangle and paint
     * settings do not change the bitmap that is returned.
     */
    private Bitmap getThumb(Bitmap src) {
        try {
            Canvas canvas = new Canvas();
            int width = 150, height = 150;
            Paint mPaintRecBack = new Paint();
            mPaintRecBack.setFlags(Paint.ANTI_ALIAS_FLAG);
            Rect rec = new Rect(0, 0, width, height);
            canvas.drawRect(rec, mPaintRecBack);
            mPaintRecBack.setColor(Color.WHITE);
            mPaintRecBack.setTextAlign(Paint.Align.CENTER);
            canvas.drawBitmap(src, (float) (width / 2), (float) (height / 2), mPaintRecBack);

            return src;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Delegates to `EventConstant.decodeFile`. Both callers here ask for 150 by 150.
     */
    public Bitmap decodeFile(String f, int WIDTH, int HIGHT) {
        return EventConstant.decodeFile(f, WIDTH, HIGHT);
    }

    /**
     * Upload failure from the listener: `pd` closes and a toast is shown. The upload dialog stays
     * open, so its button can be pressed again.
     */
    @Override
    public void onFailure(int apiCode, long errorCode) {
        if (pd != null) {
            pd.dismiss();
        }
        Toast.makeText(this, "Image Upload Failed! Try again later.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(int writeTo, int size) {

    }

    @Override
    public void onStartTransfer(int apiCode) {

    }

    /**
     * Set to true when the camera option is tapped and set back to false after an upload reply.
     */
    private boolean cameraPic = false;
    /**
     * The upload dialog last opened by `openDialogToUploadImage`, closed after an upload reply.
     */
    AlertDialog alertDialog;

    /**
     * Expects the upload reply to carry the event's whole gallery under "gallery" and rebuilds the
     * grid from it. For example, a reply with a two-entry array gives two tiles with indexes 0 and
     * 1, plus a success toast. An empty or missing array gives the failure toast and the error
     * text, and `arrayListPhotoGalAdapter` is left as a new empty list.
     */
    @Override
    public void onResponse(int apiCode, int responseCode, String response) {
        JSONArray galleryArray = null;

        try {
            JSONObject jsonObj = new JSONObject(response);
            galleryArray = jsonObj.getJSONArray("gallery");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonBuilder gsonBuilder = CustomGsonBuilder.getInstance();
        Gson gson = gsonBuilder.create();

        // If the reply is not JSON or has no "gallery" array, there is no gallery data and the
        // upload counts as failed.
        ArrayList<ImageMaster> galleryData = galleryArray == null ? null : gson.fromJson(galleryArray.toString(), new TypeToken<List<ImageMaster>>() {}.getType());
        // The adapter is cleared first because the reply holds the full gallery. Adding to the
        // existing tiles would show each earlier image twice.
        photoGalleryAdapterFastAdapter.clear();

        arrayListPhotoGalAdapter = new ArrayList<>();

        if (galleryData != null && galleryData.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            errorTxtId.setVisibility(View.GONE);
            for (int i = 0; i < galleryData.size(); i++) {
                ImageMaster eventLiveUpdateBean = galleryData.get(i);

                PhotoGalleryAdapter photoGalAdapter = new PhotoGalleryAdapter();
                photoGalAdapter.withEventContext(context);
                photoGalAdapter.withEvent(eventLiveUpdateBean);
                photoGalAdapter.withIndex(i);

                arrayListPhotoGalAdapter.add(i, photoGalAdapter);

                photoGalleryAdapterFastAdapter.add(photoGalAdapter);

            }

            photoGalleryAdapterFastAdapter.notifyDataSetChanged();

            Toast.makeText(this, "Image Upload Success.", Toast.LENGTH_SHORT).show();

            uploadLay.setVisibility(View.GONE);

        } else {
            Toast.makeText(this, "Image Upload Failed Please try again.", Toast.LENGTH_SHORT).show();
            recyclerView.setVisibility(View.GONE);
            errorTxtId.setVisibility(View.VISIBLE);
        }

        // Runs for both outcomes, so the choice panel is always closed once a reply has been
        // handled.
        uploadLay.setVisibility(View.GONE);

        if (cameraPic) {
            cameraPic = false;
        }
        if (pd != null) {
            pd.dismiss();
        }

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        Log.e("", "");
    }

    /**
     * Camera-flow callback with the path of a saved photo. It opens the same upload dialog as the
     * other paths.
     */
    @Override
    public void saveImage(String path) {
        openDialogToUploadImage(path);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions, grantResults);

        // Only REQUEST_CAMERA_PERMISSION is forwarded to the camera dispatcher. Storage-permission results (code 1)
        // are not acted on here.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            dispatcherreq(PhotoGalleryActivity.this, requestCode, grantResults);
        }
    }



    /**
     * Retrofit callback for the first gallery load. It holds the loading dialog so it can cancel
     * it whichever way the call ends.
     */
    private class GalleryImageService implements Callback<ResponseBody> {
        ProgressDialog progressDialog ;
        public GalleryImageService(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog ;
        }


        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // A response with no body skips all grid updates, and only the dialog is cancelled.
            if (response.body() != null) {

                JSONObject jsonObject = EventConstant.getJsonResponseFromRaw(response) ;
                // Starts as an empty array, so a body without "gallery" leaves it empty after the
                // caught exception. The empty-state text is then shown.
                JSONArray galleryArray = new JSONArray();

                ArrayList<ImageMaster> galleryData = new ArrayList<>();
                // A body with "errorMsg" is shown as the error text, and the grid is not touched.
                if (!jsonObject.has("errorMsg")) {

                recyclerView.setVisibility(View.VISIBLE);
                errorTxtId.setVisibility(View.GONE);

                try {
                    galleryArray = jsonObject.getJSONArray("gallery");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (galleryArray != null && galleryArray.length() > 0) {
                    GsonBuilder gsonBuilder = CustomGsonBuilder.getInstance();
                    Gson gson = gsonBuilder.create();

                    galleryData = gson.fromJson(galleryArray.toString(), new TypeToken<List<ImageMaster>>() {
                    }.getType());
                }

                if (galleryData != null && galleryData.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    errorTxtId.setVisibility(View.GONE);

                    // Tiles are added without clearing the adapter. This relies on the adapter
                    // still holding the empty list from `onCreate` when this load finishes.
                    arrayListPhotoGalAdapter = new ArrayList<>();
                    for (int i = 0; i < galleryData.size(); i++) {
                        ImageMaster eventLiveUpdateBean = galleryData.get(i);

                        PhotoGalleryAdapter photoGalAdapter = new PhotoGalleryAdapter();
                        photoGalAdapter.withEventContext(context);
                        photoGalAdapter.withEvent(eventLiveUpdateBean);
                        photoGalAdapter.withIndex(i);

                        arrayListPhotoGalAdapter.add(i, photoGalAdapter);

                        photoGalleryAdapterFastAdapter.add(photoGalAdapter);

                    }

                    photoGalleryAdapterFastAdapter.notifyDataSetChanged();

                } else {
                    recyclerView.setVisibility(View.GONE);
                    errorTxtId.setVisibility(View.VISIBLE);
                }
            }
            else {
                    try {
                        errorTxtId.setText(jsonObject.getString("errorMsg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            // Reached for every response, with or without a body or an "errorMsg" entry.
            progressDialog.cancel();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            progressDialog.cancel();
        }
    }


    /**
     * Content view of the upload dialog. It inflates `upload_image_layout` into itself, binds its
     * fields, and shows a preview of the image bounded to 150 by 150, rotated according to the
     * file's EXIF data.
     */
    public class ImageUploadDialog extends LinearLayout {
        @BindView(R.id.upload_button_id)
        Button upload_button_id;

        @BindView(R.id.img_upload_id)
        ImageView img_upload_id;

        @BindView(R.id.description_txt_id)
        TextInputEditText description_txt_id;

        public ImageUploadDialog(Context context, String path) {
            super(context);
            // Inflating with `this` as root attaches the layout to `this` and returns it, so the
            // binding targets this dialog view. That binding is where `upload_button_id` and the
            // other fields are set.
            ButterKnife.bind(View.inflate(context, R.layout.upload_image_layout, this));
            Bitmap mThumbnail = decodeFile(path, 150, 150);
            Bitmap thumbnail = getThumb(mThumbnail);
            Bitmap orientedBitmap = ExifUtils.rotateBitmap(path, thumbnail);
            img_upload_id.setImageBitmap(orientedBitmap);

            setFontInDialog(context);

        }

        private void setFontInDialog(Context context) {
            upload_button_id.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
        }

        private Bitmap getBitmapFromUri(Uri uri) throws IOException {
            ParcelFileDescriptor parcelFileDescriptor =
                    getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
            return image;
        }
    }


    /**
     * Column count for the grid. It returns 3 whatever the display metrics are.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        return 3;
    }

}
