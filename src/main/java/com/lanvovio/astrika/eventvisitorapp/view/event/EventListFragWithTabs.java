/*
 * Hosts a two-tab pager of event pages and, on every resume, asks the server whether the user has
 * an ID proof, prompting for an upload when the answer is not true. onCreate reads the numeric
 * user id from the arguments, and onCreateView builds the tabs and pager and resets the prompt
 * flag. onResume calls getData, which sends the check only for a positive id while a network is
 * available. JsonResponseDataListener receives the answer and calls showDialogBox, whose
 * dialogVisible flag keeps repeated resumes from stacking prompts.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.event.adapter.PagerAdapter;
import com.lanvovio.astrika.eventvisitorapp.view.profile.fragment.UploadPersonalDocumentActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows current and past events in tabs.
 * Use the {@link EventListFragWithTabs#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EventListFragWithTabs extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * Filled from the ARG_PARAM1 and ARG_PARAM2 arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Read from the "userId" argument; getLong gives 0 when the key is absent, and getData sends
     * no request for 0 or less.
     */
    Long userId;
    View view;
    /**
     * True from the moment a prompt is shown until Upload is tapped or the view is rebuilt;
     * showDialogBox does nothing while it is set.
     */
    boolean dialogVisible = false;

    private OnFragmentInteractionListener mListener;

    public EventListFragWithTabs() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EventListFragWithTabs.
     */
    public static EventListFragWithTabs newInstance(String param1, String param2) {
        EventListFragWithTabs fragment = new EventListFragWithTabs();
        Bundle args = new Bundle();
        // The bundle gets no "userId" entry here, so onCreate reads 0 for a fragment made only
        // through this method, and no ID check runs.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getLong("userId");
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_event_list_frag_with_tabs, container, false);
        ButterKnife.bind(this, view);
        // Cleared for each new view, so a rebuilt screen can prompt again even after Skip left the
        // flag set.
        dialogVisible = false;
        tab_layout.addTab(tab_layout.newTab().setText("CURRENT " +"EVENTS"));
        tab_layout.addTab(tab_layout.newTab().setText("PAST " + "EVENTS"));
        tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Two tabs are added just above, so the adapter receives a page count of 2. Adding or
        // removing a tab changes the page count with it.
        // The pages belong to this fragment, so a rebuilt view gets its own pages again.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), tab_layout.getTabCount());
        // A limit of 2 covers both pages, so neither page is destroyed while the other is
        // selected.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(adapter);

        // Swipes move the tab indicator, and the listener below moves the pager on tab taps, so
        // tabs and pages stay in step both ways.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));

        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index is used directly as the page index, so tab order and page order
                // must stay aligned.
                view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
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
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns to the foreground, so the check repeats after the
        // upload screen closes.
        getData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    // Checks whether the member has uploaded an ID proof
    private void getData() {
        if (userId > 0) {
            // The dialog is handed to the callback, which dismisses it when an answer arrives;
            // offline, it is dismissed at once.
            ProgressDialog pd = new ProgressDialog(getContext());
            pd.setMessage("Checking...");
            Controller controller = Controller.getInstance(getContext());
            if (Controller.isConnectedToInternet(getContext())) {
                controller.getData(userId, "MemberHasIdProof", new JsonResponseDataListener(pd));
            }else{
                pd.dismiss();
            }
        }
    }

    /**
     * Callback for the ID-proof check; it keeps the progress dialog so it can close it whatever
     * the answer.
     */
    public class JsonResponseDataListener implements Callback<ResponseBody> {
        ProgressDialog pd;

        public JsonResponseDataListener(final ProgressDialog pd) {
            this.pd = pd;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (pd != null && pd.isShowing())
                pd.dismiss();
            // A fragment that has left its screen has no resources and shows no prompt.
            if (response != null && isAdded()) {
                if (response.body() != null) {
                    String stringResponse = EventConstant.getStringResponseFromRaw(response);
                    if (stringResponse != null) {
                        // Boolean.valueOf is true only for "true" in any letter case, so "false",
                        // "0" or any other text counts as no ID proof and shows the prompt; for
                        // example, a body reading "TRUE" shows nothing.
                        if (!Boolean.valueOf(stringResponse)) {
                            showDialogBox(getResources().getString(R.string.msgForId),
                                    getResources().getString(R.string.uploadId),
                                    getResources().getString(R.string.upload),
                                    getResources().getString(R.string.skip));
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
    }

    private void showDialogBox(String message, String title,
                               String positiveButtonTxt,
                               String negativeButtonTxt) {
        if (!dialogVisible) {
            // Not cancelable, so the back key and outside touches leave it open; only the two
            // buttons close it.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder
                    .setMessage(message)
                    .setCancelable(false)
                    .setTitle(title);

            // Upload clears the flag and opens UploadPersonalDocumentActivity; when that screen
            // closes, onResume runs the check again.
            alertDialogBuilder.setPositiveButton(positiveButtonTxt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            dialogVisible = false;
                            Intent i = new Intent(getContext(), UploadPersonalDocumentActivity.class);
                            getContext().startActivity(i);
                        }
                    }
            );
            // A null listener lets Skip just close the dialog; dialogVisible stays true, so later
            // resumes show no prompt until onCreateView runs again.
            alertDialogBuilder.setNegativeButton(negativeButtonTxt, null);


            AlertDialog uploadDialog = alertDialogBuilder.create();
            uploadDialog.show();
            dialogVisible = true;
        }
    }
}
