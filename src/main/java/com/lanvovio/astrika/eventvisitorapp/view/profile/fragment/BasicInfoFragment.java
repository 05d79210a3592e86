/*
 * Shows a read-only summary of a User's profile: links, contact details, address, designation,
 * birth date, marital status and gender, travel contact, blood group and three yes/no flags.
 * newInstance stores the user in the arguments and onCreate reads it back. onCreateView then
 * inflates the layout, binds the views, applies fonts and fills them. Most text fields fall back
 * to the data_not_available string when a value is null or blank, and getAddress assembles the
 * address from the address lines, city and state.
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
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.text.SimpleDateFormat;

public class BasicInfoFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    User user;
    @BindView(R.id.account_details)
    TextView account_details;
    @BindView(R.id.linked_link_txt)
    TextView linked_link_txt;
    @BindView(R.id.twitter_link_txt)
    TextView twitter_link_txt;
    @BindView(R.id.fb_link_txt)
    TextView fb_link_txt;
    @BindView(R.id.other_details)
    TextView other_details;
    @BindView(R.id.personal_txt)
    TextView personal_txt;
    @BindView(R.id.desg_id)
    TextView desg_id;

    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.mob_no)
    TextView mob_no;
    @BindView(R.id.emp_address_id)
    TextView emp_address_id;

    @BindView(R.id.travelContacttxt)
    TextView travelContacttxt;
    @BindView(R.id.travel_no_fix_txt)
    TextView travel_no_fix_txt;

    @BindView(R.id.bgtxt)
    TextView bgtxt;
    @BindView(R.id.blood_grp_fix_txt)
    TextView blood_grp_fix_txt;

    @BindView(R.id.desigtxt)
    TextView desigtxt;
    @BindView(R.id.desg_fix_txt)
    TextView desg_fix_txt;


    @BindView(R.id.dobtxt)
    TextView dobtxt;
    @BindView(R.id.born_on_fix_txt)
    TextView born_on_fix_txt;


    @BindView(R.id.maritalStatustxt)
    TextView maritalStatustxt;
    @BindView(R.id.mar_sta_fix_txt)
    TextView mar_sta_fix_txt;


    @BindView(R.id.profile_chkPreffersJain)
    ImageView profile_chkPreffersJain;
    @BindView(R.id.profile_chkSSmoke)
    ImageView profile_chkSSmoke;
    @BindView(R.id.profile_chkPreffersNonVeg)
    ImageView profile_chkPreffersNonVeg;

    @BindView(R.id.date_txt)
    TextView date_txt;
    @BindView(R.id.location_txt)
    TextView location_txt;


    @BindView(R.id.my_link_lbl_txt)
    TextView my_link_lbl_txt;
    @BindView(R.id.my_twitter_lbl_txt)
    TextView my_twitter_lbl_txt;

    @BindView(R.id.my_fb_lbl_txt)
    TextView my_fb_lbl_txt;
    @BindView(R.id.text_jain_title)
    TextView text_jain_title;
    @BindView(R.id.text_smoking_title)
    TextView text_smoking_title;
    @BindView(R.id.text_nonveg_title)
    TextView text_nonveg_title;
    Context context;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;

    public BasicInfoFragment() {

    }


    /**
     * The user is stored as a Parcelable under ARG_PARAM1, so it comes back when the fragment is
     * recreated from its arguments.
     */
    public static BasicInfoFragment newInstance(User user) {
        BasicInfoFragment fragment = new BasicInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // setData needs user to be non-null, so create the fragment through newInstance.
            user = getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_basic_info, container, false);
        // Order matters: binding fills the view fields, and context must be set before setFont and
        // setData use them.
        ButterKnife.bind(this, rootView);
        context = getContext();
        setFont();
        setData();
        return rootView;
    }

    /**
     * Gives the fixed labels the medium font and the value fields the regular font.
     */
    private void setFont() {

        travel_no_fix_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
        desg_fix_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
        mar_sta_fix_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
        blood_grp_fix_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
        born_on_fix_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
        my_fb_lbl_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
        my_twitter_lbl_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
        my_link_lbl_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
        text_jain_title.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
        text_nonveg_title.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
        text_smoking_title.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));

        dobtxt.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        bgtxt.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        maritalStatustxt.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        desigtxt.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        travelContacttxt.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        fb_link_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        twitter_link_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        linked_link_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));

    }

    private void setData() {
        // Each social link falls back to data_not_available when null or empty; email and mobile
        // below are shown as given, with no fallback.
        if (user.getFacebookLink() != null && !user.getFacebookLink().isEmpty()) {
            fb_link_txt.setText(user.getFacebookLink());

        } else {
            fb_link_txt.setText(getString(R.string.data_not_available));
        }

        if (user.getTwitterLink() != null && !user.getTwitterLink().isEmpty()) {
            twitter_link_txt.setText(user.getTwitterLink());

        } else {
            twitter_link_txt.setText(getString(R.string.data_not_available));
        }
        if (user.getLinkedInLink() != null && !user.getLinkedInLink().isEmpty()) {
            linked_link_txt.setText(user.getLinkedInLink());

        } else {
            linked_link_txt.setText(getString(R.string.data_not_available));
        }
        email.setText(user.getEmailId());
        mob_no.setText(user.getMobile());

        if (user.getAddress() != null && !user.getAddress().isEmpty()) {
            emp_address_id.setText(user.getAddress());
        } else if (user.getAddressLine1() != null && !user.getAddressLine1().isEmpty()) {
            emp_address_id.setText(user.getAddressLine1() );
        } else if (user.getAddressLine2() != null && !user.getAddressLine2().isEmpty()) {
            emp_address_id.setText(user.getAddressLine2() );
        }

        // getAddress writes the combined text into emp_address_id and also returns it; setting it
        // again here is what shows the data_not_available fallback, which getAddress only returns.
        String addrs = getAddress(emp_address_id.getText().toString());
        emp_address_id.setText(addrs);
        // desg_id shows the raw designation, while desigtxt below substitutes data_not_available
        // for a blank one.
        desg_id.setText(user.getDesignation());
        if (user.getDesignation() != null && !user.getDesignation().trim().isEmpty()) {
            desigtxt.setText(user.getDesignation());

        } else {
            desigtxt.setText(getString(R.string.data_not_available));
        }

        // Formats as two-digit day, two-digit month and four-digit year separated by slashes, in
        // the default locale; the same string feeds both the "Born on" line and the birth date
        // field.
        if (user.getBirthdayDate() != null) {
            String pattern = "dd/MM/yyyy";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String DOB = simpleDateFormat.format(user.getBirthdayDate());
            date_txt.setText("Born on " + DOB);
            dobtxt.setText(DOB);

        } else {

            date_txt.setText("Born on " + getString(R.string.data_not_available));
            dobtxt.setText(getString(R.string.data_not_available));
        }

        // other_details joins marital status and gender with a comma and treats a blank status as
        // Single: a blank status with gender Male gives "Single, Male", and with no gender it
        // shows only the status.
        if (user.getGender() != null && !user.getGender().trim().isEmpty()) {
            if (user.getMaritalStatus() != null && !user.getMaritalStatus().trim().isEmpty()) {
                other_details.setText(user.getMaritalStatus() + ", ");
                maritalStatustxt.setText(user.getMaritalStatus());
            } else {
                other_details.setText("Single, ");
                maritalStatustxt.setText("Single");
            }
            // Appends the gender to the text set just above, which already ends in ", ".
            other_details.setText(other_details.getText().toString() + user.getGender());
        } else {
            if (user.getMaritalStatus() != null && !user.getMaritalStatus().trim().isEmpty()) {
                other_details.setText(user.getMaritalStatus());
                maritalStatustxt.setText(user.getMaritalStatus());
            } else {
                other_details.setText("Single");
                maritalStatustxt.setText("Single");
            }

        }


        if (user.getTravelContact() != null && !user.getTravelContact().trim().isEmpty()) {
            travelContacttxt.setText(user.getTravelContact());
        } else {

            travelContacttxt.setText(getString(R.string.data_not_available));
        }


        // Also treats the literal text null in any letter case as missing, so a value of NULL
        // shows data_not_available.
        if (user.getBloodGroup() != null && !user.getBloodGroup().trim().isEmpty() && !user.getBloodGroup().equalsIgnoreCase("null")) {
            bgtxt.setText(user.getBloodGroup());
        } else {

            bgtxt.setText(getString(R.string.data_not_available));
        }

        // Each flag shows a checked box when true and an indeterminate box when false.
        if (user.getJain()) {
            profile_chkPreffersJain.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_box_24dp));
        } else {
            profile_chkPreffersJain.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_indeterminate_check_box_24dp));
        }

        if (user.getSmoking()) {
            profile_chkSSmoke.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_box_24dp));
        } else {
            profile_chkSSmoke.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_indeterminate_check_box_24dp));
        }

        if (user.getNonveg()) {
            profile_chkPreffersNonVeg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_box_24dp));
        } else {
            profile_chkPreffersNonVeg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_indeterminate_check_box_24dp));
        }

    }

    /**
     * Builds the full address by appending the city and state names to the base text, writing each
     * step into emp_address_id and reading it back. With base 12 Main St, city Metro and state
     * North the result is "12 Main St, Metro, North". With an empty base it is "Metro, North", or
     * just "North" without a city. With no base, city or state it returns data_not_available.
     */
    private String getAddress(String address) {

        // An empty base means the view is empty too, so the city name becomes the start of the
        // text.
        if (address.isEmpty()) {
            if (user.getCity() != null) {
                emp_address_id.setText(user.getCity().getCityName());
            }

            String final_add = emp_address_id.getText().toString();
            if(final_add.isEmpty()){
                if (user.getState() != null) {
                    emp_address_id.setText(user.getState().getStateName());
                }

            }else{

                if (user.getState() != null) {
                    emp_address_id.setText(final_add + ", " + user.getState().getStateName());
                }
            }

        } else {

            if (user.getCity() != null) {
                emp_address_id.setText(address + ", " + user.getCity().getCityName());
            }

            // Reads back what the previous step left, which is the base alone when there is no
            // city, so a missing city gives "12 Main St, North".
            String final_add = emp_address_id.getText().toString();
            if (user.getState() != null) {
                emp_address_id.setText(final_add + ", " + user.getState().getStateName());
            }

        }


        String final_add_text = emp_address_id.getText().toString();

        // Only this return substitutes the fallback; the view itself is left empty in that case.
        if (final_add_text.isEmpty()) {
            return getString(R.string.data_not_available);
        } else {
            return final_add_text;
        }
    }

    /**
     * Forwards the uri to mListener only when one is set; onDetach clears it.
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
        mListener = null;
    }


    /**
     * Callback contract for a host that wants to be told of interactions from this fragment,
     * passed as a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
