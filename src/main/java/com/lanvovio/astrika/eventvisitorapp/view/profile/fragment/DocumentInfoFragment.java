/*
 * Shows the current user's documents in a list and lets each entry be downloaded or new documents
 * be uploaded. The user arrives as a Parcelable argument from newInstance and onCreate reads it.
 * onCreateView then binds the views, builds the list from user.getDocument() in init, and attaches
 * the upload button and per-row download listeners, in that order, since the listeners need the
 * adapter init creates. A row's download click turns its front and back relative paths into server
 * URLs and hands them to DownloadTask, which saves them under a public storage folder on a
 * background thread and reports the outcome with a toast. An upload that returns a non-empty
 * document list replaces the user's documents and rebuilds the list the same way.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.helpers.ClickListenerHelper;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.DocumentMaster;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.EventUtils;
import com.lanvovio.astrika.eventvisitorapp.view.itineary.adapter.ItinearyListAdapter;
import com.lanvovio.astrika.eventvisitorapp.view.profile.ViewProfileActiviy;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DocumentInfoFragment extends Fragment {
    @BindView(R.id.upload_doc)
    Button upload_doc;
    @BindView(R.id.recycler_view_doc_id)
    RecyclerView recycler_view_doc_id;
    @BindView(R.id.no_data)
    TextView no_data;

    /**
     * Read from the arguments in onCreate and dereferenced by init, so the fragment must be
     * created through newInstance with a non-null user.
     */
    User user;
    /**
     * Set in onCreateView by casting the host activity, so hosting this fragment in any other
     * activity fails there with ClassCastException.
     */
    ViewProfileActiviy activiy;
    public ArrayList<DocumentMaster> documentMasters;
    /**
     * Replaced by a fresh adapter on every init call. The listeners from adapterClickListener
     * attach to whichever instance is current, which is why adapterClickListener runs again after
     * each init.
     */
    FastItemAdapter<ItinearyListAdapter> fastItemAdapter;
    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public DocumentInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param user Parameter 1.
     * @return A new instance of fragment DocumentInfoFragment.
     */
    public static DocumentInfoFragment newInstance(User user) {
        DocumentInfoFragment fragment = new DocumentInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance stores only ARG_PARAM1, so the user comes from there and mParam2 stays null
        // unless ARG_PARAM2 is added to the arguments elsewhere.
        if (getArguments() != null) {
            user = getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_document_info, container, false);
        // Binding must come before init, which reads recycler_view_doc_id and no_data.
        ButterKnife.bind(this, view);
        activiy = (ViewProfileActiviy) getActivity();
        // The result is ignored here; this only prompts early. The download click checks storage
        // access again before doing any work.
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,REQUEST_CODE_STOAGE,"Provide the permission for accessing the Storage.");
        init();
        ClickListener();
        adapterClickListener();

        return view;
    }

    private void adapterClickListener() {
        // Runs whenever the adapter creates a row holder, so each row gets its download click
        // wired once at creation rather than on every bind.
        fastItemAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                return fastItemAdapter.getTypeInstance(viewType).getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(final RecyclerView.ViewHolder viewHolder) {
                // The cast assumes every row in this adapter is an ItinearyListAdapter, which
                // holds because init adds only that item type.
                final ItinearyListAdapter.ViewHolder holder = (ItinearyListAdapter.ViewHolder) viewHolder;
                mClickListenerHelper.listen(viewHolder, holder.download_itinery_id, new ClickListenerHelper.OnClickListener<ItinearyListAdapter>() {
                    @Override
                    public void onClick(View v, int position, ItinearyListAdapter item) {
                        // When access still has to be requested, the click does nothing more; the
                        // user taps again after granting it.
                        if(checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,REQUEST_CODE_STOAGE, getString(R.string.permisssion_message_storage)))
                        {

                            DocumentMaster master =   item.getDocumentMaster();

                            String url_icon = null;
                            String url_icon1 = null;
                            // A null or empty path leaves its URL null, and DownloadTask skips
                            // null entries, so a document with only a front side downloads one
                            // file.
                            if (master.getRelativePath()!=null && !master.getRelativePath().isEmpty())
                                url_icon = EventConstant.SERVER_VAL + master.getRelativePath();
                            if ( master.getRelativePathBackSide()!=null && !master.getRelativePathBackSide().isEmpty())
                                url_icon1 = EventConstant.SERVER_VAL + master.getRelativePathBackSide();
                            // The extension is taken from the file name only, never from the host.
                            String ext = "";
                            // For a relative path such as docs/id/passport.pdf, the last dot
                            // follows the last slash, so ext becomes .pdf. For files.v2/scan the
                            // last dot precedes the last slash, so ext stays empty and the file is
                            // saved with no extension.
                            if (url_icon!=null && url_icon.lastIndexOf('.') > url_icon.lastIndexOf('/'))
                                ext = url_icon.substring(url_icon.lastIndexOf('.'), url_icon.length());
                            String ext1 = "";
                            if (url_icon1!=null && url_icon1.lastIndexOf('.') > url_icon1.lastIndexOf('/'))
                                ext1 = url_icon1.substring(url_icon1.lastIndexOf('.'), url_icon1.length());
                            // The extensions line up by index with the URLs: index 0 is the front
                            // side and index 1 the back side. DownloadTask uses the same index in
                            // each saved file name.
                            new DownloadTask(activiy,false,master,ext,ext1).execute(url_icon,url_icon1);
                        }
                    }
                });
                return holder;
            }
        });
    }

    /**
     * Returns true when the action may proceed, that is, when runtime requests are not needed or
     * EventUtils.checkRuntimePermission reports false. Otherwise it shows the request with the
     * given code and message and returns false.
     */
    private boolean checkPermission(String permission, int code,String message){
        if(EventUtils.shouldRequestPermission()){
            if(EventUtils.checkRuntimePermission(activiy,permission)){
                EventUtils.showRuntimePermission(activiy,permission,code,null,message);
                return false;
            }
        }
        return true;
    }

    /**
     * The request code for both the write and the read storage prompts.
     */
    int REQUEST_CODE_STOAGE = 1;

    /**
     * Created in init against the current adapter; adapterClickListener routes row clicks through
     * it.
     */
    private ClickListenerHelper<ItinearyListAdapter> mClickListenerHelper;

    /**
     * Builds a new adapter each time, so a repeated call replaces the old rows instead of
     * appending to them. Each document becomes one item that gets the activity as context. A null
     * or empty list hides the recycler and shows no_data.
     */
    private void init() {
        fastItemAdapter = new FastItemAdapter<>();
        recycler_view_doc_id.setLayoutManager(new LinearLayoutManager(activiy));
        recycler_view_doc_id.setAdapter(fastItemAdapter);
        mClickListenerHelper = new ClickListenerHelper<ItinearyListAdapter>(fastItemAdapter);

        documentMasters = user.getDocument();
        if (documentMasters != null && documentMasters.size() > 0) {
            recycler_view_doc_id.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
            ArrayList<ItinearyListAdapter> list = new ArrayList<>();
            for (DocumentMaster master : documentMasters) {
                ItinearyListAdapter adapter = new ItinearyListAdapter();
                adapter.withAdminDocumentMasterContext(activiy);
                adapter.withAdminDocumentMaster(master);
                fastItemAdapter.add(adapter);
            }
            fastItemAdapter.notifyDataSetChanged();
        } else {
            recycler_view_doc_id.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    private void ClickListener() {

        upload_doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with EventConstant.UPLOAD_DOC_KEY.
                Intent intent = new Intent(activiy, UploadPersonalDocumentActivity.class);
                startActivityForResult(intent, EventConstant.UPLOAD_DOC_KEY);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for this request code is handled. A missing or empty documents
        // list leaves the current list on screen.
        if (resultCode == Activity.RESULT_OK && requestCode == EventConstant.UPLOAD_DOC_KEY){
            Bundle bundle = data.getExtras();
            if(bundle != null){
                ArrayList<DocumentMaster> lst = bundle.getParcelableArrayList("documents");
                if(lst != null && lst.size() > 0){
                    this.user.setDocument(lst);
                    // These calls repeat the onCreateView setup. init swaps in a new adapter and
                    // helper, so the download listener must be registered again on them. Setting
                    // the upload button's listener again just replaces the old one.
                    init();
                    ClickListener();
                    adapterClickListener();

                }
            }
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Reassigned by processRequest for every URL it downloads. It is the folder each file's
     * canonical path is checked against.
     */
    File folder;

    /**
     * Runs the downloads off the main thread. Its String result is null when at least one file was
     * saved and Error otherwise.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;
        ProgressDialog progressDialog;
        boolean sync;
        DocumentMaster documentMaster;
        String[] extensions;
        /**
         * extensions[i] must hold the suffix for the i-th URL passed to execute.
         */
        public DownloadTask(Context context, boolean sync, DocumentMaster documentMaster,String... extensions) {
            this.context = context;
            this.sync = sync;this.documentMaster = documentMaster;
            progressDialog = new ProgressDialog(context);
            this.extensions = extensions;
        }

        /**
         * A partial wake lock keeps the CPU running while the screen may be off, so a download is
         * not paused midway. It is taken in onPreExecute and released in onPostExecute.
         */
        private PowerManager.WakeLock mWakeLock;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Downloading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
        }

        /**
         * Absolute paths of saved files. It is filled on the background thread and read in
         * onPostExecute once the work has finished.
         */
        ArrayList<String> toBeScanned = new ArrayList<>();

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            mWakeLock.release();
            // A non-null result means no file was saved. If either file was saved, the success
            // toast shows even though the other one failed.
            if (result != null) {
                Toast.makeText(context, "File Not Found", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            } else {
                progressDialog.dismiss();
                Toast.makeText(context, "File Download Success", Toast.LENGTH_LONG).show();
                if (toBeScanned != null) {
                    String strArray[] = new String[toBeScanned.size()];
                    strArray = toBeScanned.toArray(strArray);
                    // Handing the saved paths to the media scanner makes the new files visible to
                    // other apps that browse media; the callback only logs.
                    MediaScannerConnection.scanFile(activiy.getApplicationContext(),
                            strArray, null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.e("Scanning", "Completed");
                                }
                            });
                }
            }
        }

        @Override
        protected String doInBackground(String... sUrl) {
            return processRequest(sUrl);
        }

        // Downloads each given file; returns "Error" when none of them could be saved.
        private String processRequest(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            // One flag per side, so sUrl may hold at most two entries. A skipped URL leaves its
            // flag false.
            boolean[] isDownloaded = new boolean[2];
            for (int l = 0; l < sUrl.length; l++) {
                String eachUrl = sUrl[l];
                // Skips the literal text null as well as real nulls and empty strings.
                if (eachUrl != null && !eachUrl.equalsIgnoreCase("null") && !eachUrl.isEmpty()) {
                    try {
                        URL url = new URL(eachUrl);
                        connection = (HttpURLConnection) url.openConnection();
                        connection.connect();
                        // A non-OK status marks this side failed. The continue still runs the
                        // finally block, which disconnects.
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            isDownloaded[l] = false;
                            continue;
                        }
                        int fileLength = connection.getContentLength();

                    // The folder sits at the root of public external storage. The mkdirs result is
                    // not checked, so a failed creation shows up later as an exception when the
                    // file is opened, which marks this side failed.
                    folder = new File(Environment.getExternalStoragePublicDirectory("")
                            + "/Trip Navigator/User Document");

                    boolean success = true;
                    if (!folder.exists()) {
                        success = folder.mkdirs();
                    }

                        input = connection.getInputStream();
                        // The name is title, underscore, index and extension: a document titled
                        // Passport with back extension .jpg at index 1 is saved as Passport_1.jpg.
                        File file = new File(folder.toString()+ "/" + documentMaster.getTitle()+ "_"+l+extensions[l]);
                        // Comparing canonical paths keeps the file inside folder. A title whose
                        // separators or .. segments resolve elsewhere fails the check, and that
                        // side is skipped.
                        if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                            isDownloaded[l] = false;
                            continue;
                        }
                        output = new FileOutputStream(file);

                        byte data[] = new byte[4096];
                        long total = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {
                            // On cancel the method returns null at once; the finally block still
                            // closes the output stream.
                            if (isCancelled()) {
                                input.close();
                                return null;
                            }
                            total += count;
                            if (fileLength > 0) {
                                // Progress is published only when the server sends a length.
                                // Multiplying the long total before dividing avoids int overflow,
                                // so 2048 of 8192 bytes gives 25.
                                publishProgress((int) (total * 100 / fileLength));
                            }
                            output.write(data, 0, count);
                        }
                        isDownloaded[l] = true;
                        toBeScanned.add(file.getAbsolutePath());
                    } catch (Exception e) {
                        // Any failure for one side, network or file, is recorded here and does not
                        // stop the other side from being tried.
                        isDownloaded[l] = false;
                    } finally {
                        try {
                            if (output != null)
                                output.close();
                            if (input != null)
                                input.close();
                        } catch (IOException ignored) {
                        }

                        if (connection != null)
                            connection.disconnect();
                    }
                }
            }
            // The result counts as success if either flag is set, so a saved front side with a
            // missing back side still returns null.
            boolean isSuccess = false;
            for (int i = 0; i < isDownloaded.length; i++) {
                if (isDownloaded[i]) {
                    isSuccess = true;
                }
            }
            if (!isSuccess) {
                return "Error";
            }
            return null;
        }
    }
}
