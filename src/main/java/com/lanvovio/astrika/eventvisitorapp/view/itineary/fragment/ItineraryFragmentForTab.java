/*
 * A fragment that lists the ActivityMaster entries passed in its arguments as rows in a
 * RecyclerView, and opens a detail dialog when a row is tapped. newInstance stores the list in the
 * arguments bundle and onCreate reads it back. onCreateView sorts the list, wraps each entry in an
 * ItinearyListFragmentAdapter item and then attaches the click handling. Each view holder gets its
 * view_layout hooked when it is created, so a tap builds a ViewDescription for that item's
 * activity and shows it in a non-cancelable AlertDialog that only its close icon dismisses.
 */
package com.lanvovio.astrika.eventvisitorapp.view.itineary.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.helpers.ClickListenerHelper;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.ActivityMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.itineary.adapter.ItinearyListFragmentAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class ItineraryFragmentForTab extends Fragment {
    /**
     * ARG_PARAM1 keys the parcelable activity list in the arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreate from the arguments. It stays null when the fragment has no arguments, and
     * onCreateView then leaves the list empty.
     */
    ArrayList<ActivityMaster> arryListActivityMaster;
    @BindView(R.id.itinerary_recycler_view_id)
    RecyclerView itinerary_recycler_view_id;
    FastItemAdapter<ItinearyListFragmentAdapter> fastItemAdapter;
    Context context;
    private ClickListenerHelper<ItinearyListFragmentAdapter> mClickListenerHelper;
    private String mParam1;
    private String mParam2;


    public static ItineraryFragmentForTab newInstance(ArrayList<ActivityMaster> param1) {
        ItineraryFragmentForTab fragment = new ItineraryFragmentForTab();
        Bundle args = new Bundle();
        // putParcelableArrayList requires ActivityMaster to be Parcelable; because the list sits
        // in the arguments, onCreate can read it back whenever the fragment is created.
        args.putParcelableArrayList(ARG_PARAM1,param1);
        fragment.setArguments(args);
        return fragment;
    }

    public ItineraryFragmentForTab() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            arryListActivityMaster =getArguments().getParcelableArrayList(ARG_PARAM1);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_itinerary_fragment_for_tab, container, false);
        ButterKnife.bind(this, view);

        // This context is captured here and handed to every item and to the dialog, so it exists
        // only once the view has been created.
        context = getContext();
        fastItemAdapter =new FastItemAdapter<>();
        itinerary_recycler_view_id.setLayoutManager(new LinearLayoutManager(getContext()));
        itinerary_recycler_view_id.setAdapter(fastItemAdapter);
        mClickListenerHelper = new ClickListenerHelper<>(fastItemAdapter);

        if(arryListActivityMaster !=null && arryListActivityMaster.size() >0){
            // Collections.sort uses ActivityMaster's natural ordering, so ActivityMaster must be
            // Comparable; the list from the arguments is reordered in place.
            Collections.sort(arryListActivityMaster);

            for(ActivityMaster documentMaster: arryListActivityMaster){
                ItinearyListFragmentAdapter itinearyListAdapter = new ItinearyListFragmentAdapter();
                itinearyListAdapter.withAdminDocumentMasterContext(context);
                itinearyListAdapter.withAdminDocumentMaster(documentMaster);
                fastItemAdapter.add(itinearyListAdapter);
            }
            fastItemAdapter.notifyDataSetChanged();
        }
        onClickListener();
        return view;
    }

    private void onClickListener() {
        // Hooking holder creation attaches each row's click listener once, when its holder is
        // built, rather than on every bind.
        fastItemAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {

                // onPreCreateViewHolder still has to build the holder itself; it asks the item
                // registered for this viewType to make it, which yields an
                // ItinearyListFragmentAdapter.ViewHolder.
                return fastItemAdapter.getTypeInstance(viewType).getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(RecyclerView.ViewHolder viewHolder) {

                // The cast holds because this adapter receives only ItinearyListFragmentAdapter
                // items. Only taps on view_layout open the dialog, not taps anywhere in the row.
                mClickListenerHelper.listen(viewHolder, ((ItinearyListFragmentAdapter.ViewHolder) viewHolder).view_layout, new ClickListenerHelper.OnClickListener<ItinearyListFragmentAdapter>() {
                    @Override
                    public void onClick(View v, int position, ItinearyListFragmentAdapter item) {

                        ActivityMaster memberMasterPojo = item.getDocumentMaster();
                        ViewDescription viewDescription = new ViewDescription(context, memberMasterPojo);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setView(viewDescription);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // setCancelable(false) turns off dismissal by back press and outside
                        // touch, so the close icon wired below is the only way out.
                        alertDialog.setCancelable(false);

                        viewDescription.close_dialog_id.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });

                    }
                });

                return viewHolder;
            }
        });
    }


    /**
     * Forwards the uri to the host listener if one is set, and does nothing otherwise.
     */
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
        // Cleared on detach so the fragment keeps no reference to a host it is no longer attached
        // to.
        mListener = null;
    }

    private OnFragmentInteractionListener mListener;

    /**
     * Callback for passing interactions from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * An inner, non-static view, so it holds a reference to the fragment. A new one is built for
     * each click as the dialog content for one ActivityMaster.
     */
    public class ViewDescription extends LinearLayout{
        @BindView(R.id.description_txt_id)
        TextView description_txt_id;

        @BindView(R.id.title_txt_id)
        TextView title_txt_id;

        @BindView(R.id.close_dialog_id)
        ImageView close_dialog_id;

        @BindView(R.id.displayImage)
        ImageView displayImage;

        public ViewDescription(Context context, ActivityMaster  pushNotification) {
            super(context);
            // Inflates description_layout with this view as its parent, so the returned view is
            // this LinearLayout itself and the bind below finds the children under it.
            View inflate = View.inflate(context, R.layout.description_layout, this);
            ButterKnife.bind(this, inflate);
            description_txt_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            title_txt_id.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
            description_txt_id.setText(pushNotification.getDescription());
            title_txt_id.setText(pushNotification.getTitle());
            // The path defaults to empty when getProfileImage() is null, so a URL is built in both
            // cases, and a failed load falls back to the error drawable.
            String str = "";
            String fullURLImage ="";
            if (pushNotification.getProfileImage() != null) {
                str = pushNotification.getProfileImage().getImagePath();
            }

            fullURLImage = EventConstant.IMAGE_URL+str;
            Glide.with(context)
                    .load(fullURLImage)
                    .placeholder(R.drawable.picture_not_available)
                    .error(R.drawable.picture_not_available)
                    .listener(new RequestListener<String,GlideDrawable>() {

                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into((displayImage));
        }
    }

}
