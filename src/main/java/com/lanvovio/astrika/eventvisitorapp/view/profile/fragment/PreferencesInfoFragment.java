/*
 * Shows a user's four yes/no preferences (non-veg, Jain, smoking, alcohol) as pairs of icons.
 * newInstance stores the User as a Parcelable in the arguments Bundle, onCreate reads it back into
 * user, and onCreateView inflates the layout, binds the views through ButterKnife and then shows
 * one icon of each pair while hiding the other. onButtonPressed forwards a Uri to mListener only
 * when one is set, and onDetach clears that listener.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.User;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PreferencesInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PreferencesInfoFragment extends Fragment {
    /**
     * Key under which newInstance stores the User and onCreate reads it back, so both sides must
     * keep using this same constant.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments and read unguarded in onCreateView, so the fragment
     * must be created through newInstance with a non-null User.
     */
    User user;
    private String mParam1;
    private String mParam2;
    @BindView(R.id.do_u_smoke)
    TextView do_u_smoke;
    @BindView(R.id.do_u_drink_alchohol)
    TextView do_u_drink_alchohol;
    @BindView(R.id.do_u_jain)
    TextView do_u_jain;
    @BindView(R.id.do_u_eat_non_veg)
    TextView do_u_eat_non_veg;
    /**
     * Each preference has a no/yes ImageView pair; after onCreateView exactly one icon of each
     * pair is VISIBLE. The field name no_no_veg differs from its id no_non_veg, and the binding
     * class relies on both names as written.
     */
    @BindView(R.id.no_non_veg)
    ImageView no_no_veg;
    @BindView(R.id.yes_non_veg)
    ImageView yes_non_veg;
    @BindView(R.id.no_jain)
    ImageView no_jain;
    @BindView(R.id.yes_jain)
    ImageView yes_jain;
    @BindView(R.id.no_alchohol)
    ImageView no_alchohol;
    @BindView(R.id.yes_alchohol)
    ImageView yes_alchohol;
    @BindView(R.id.no_smoke)
    ImageView no_smoke;
    @BindView(R.id.yes_smoke)
    ImageView yes_smoke;

    /**
     * Receives onButtonPressed events; while it is null those events are dropped.
     */
    private OnFragmentInteractionListener mListener;

    public PreferencesInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PreferencesInfoFragment.
     */
    public static PreferencesInfoFragment newInstance(User user) {
        PreferencesInfoFragment fragment = new PreferencesInfoFragment();
        Bundle args = new Bundle();
        // The User travels as a Parcelable, so it survives the fragment being recreated from its
        // saved arguments.
        args.putParcelable(ARG_PARAM1, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor, and user then
        // stays null.
        if (getArguments() != null) {
            user = getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_preferences_info, container, false);
        // Must run before the visibility code below, because the @BindView fields stay null until
        // the binding fills them from the inflated view.
        ButterKnife.bind(this, view);
        // GONE rather than INVISIBLE takes the hidden icon out of layout, so the shown one fills
        // the slot; for example, a user who eats non-veg sees only the yes icon.
        if (user.getNonveg()) {
            no_no_veg.setVisibility(View.GONE);
            yes_non_veg.setVisibility(View.VISIBLE);
        } else {
            no_no_veg.setVisibility(View.VISIBLE);
            yes_non_veg.setVisibility(View.GONE);
        }

        if (user.getJain()) {
            no_jain.setVisibility(View.GONE);
            yes_jain.setVisibility(View.VISIBLE);
        } else {
            no_jain.setVisibility(View.VISIBLE);
            yes_jain.setVisibility(View.GONE);
        }

        if (user.getSmoking()) {
            no_smoke.setVisibility(View.GONE);
            yes_smoke.setVisibility(View.VISIBLE);
        } else {
            no_smoke.setVisibility(View.VISIBLE);
            yes_smoke.setVisibility(View.GONE);
        }

        if (user.getAlcohol()) {
            no_alchohol.setVisibility(View.GONE);
            yes_alchohol.setVisibility(View.VISIBLE);
        } else {
            no_alchohol.setVisibility(View.VISIBLE);
            yes_alchohol.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Forwards the Uri to the host's listener; with no listener set, the call does nothing.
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

    /**
     * Clearing the listener here keeps the fragment from holding a reference to its host after
     * detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for passing interactions in this fragment on to its listener.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by the receiver of this fragment's events and called with the Uri passed to
         * onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
