/*
 * Shows a list of users in a RecyclerView, one row each, with photo, name, designation, email and
 * mobile, plus social icons shown coloured when the user has a link and grey when not. A tap on a
 * coloured icon writes the user's link into the static URL fields and builds a view Intent from
 * them, using getFacebookPageURL and getTwitterURL to check which apps are installed. A tap on the
 * phone area goes to the owning activity's callPhone. The list and the fast-scroll index map can
 * be swapped through setList and setMapIndex.
 */
package com.lanvovio.astrika.eventvisitorapp.view.delegate.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.utils.listWithIndex.FastScrollRecyclerViewInterface;
import com.lanvovio.astrika.eventvisitorapp.view.delegate.DelegateActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class DelegateListSimpleAdapter extends RecyclerView.Adapter<DelegateListSimpleAdapter.ViewHolder> implements FastScrollRecyclerViewInterface{

    ArrayList<User> userArrayList;
    /**
     * Typed as the activity rather than a plain Context because the phone click calls its
     * callPhone; it also serves as the Context for intents, fonts and package checks.
     */
    DelegateActivity context;
    boolean flag;
    HashMap<String, Integer> mapIndex;

    /**
     * These statics act as defaults; the Facebook pair and the LinkedIn and Twitter URLs are
     * overwritten with the delegate's own link on every click and are shared by all instances.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/ExamplePage";
    public static String FACEBOOK_PAGE_ID = "ExamplePage";

    public static String LINKEDIN_URL = "https://www.linkedin.com/";
    public static String LINKEDIN_APP = "com.linkedin.android";

    public static String TWITTER_URL = "https://www.twitter.com/";
    public static String TWITTER_APP = "com.twitter.android";

    public static String FB_APP = "com.facebook.katana";

    /**
     * Only stores references; the list is read on every getItemCount and bind, so it must not be
     * null.
     */
    public DelegateListSimpleAdapter(DelegateActivity context, ArrayList<User> userArrayList, HashMap<String, Integer> mapIndex) {
        this.userArrayList = userArrayList;
        this.mapIndex = mapIndex;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_list_design, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Final so the click listeners below capture the user for this position.
        final User delegate = userArrayList.get(position);

        String profile_image_path = EventConstant.IMAGE_URL;

        if (delegate.getProfileImage() != null) {
            profile_image_path = EventConstant.IMAGE_URL + delegate.getProfileImage().getImagePath();
        }

        Picasso.get()
                .load(profile_image_path)
                .placeholder(R.drawable.ic_profile)
                .error(R.drawable.ic_profile)
                .into(holder.profile_image);

        holder.empName.setText(delegate.getFirstName() + " " + delegate.getLastName());
        if (delegate.getDesignation() != null && !delegate.getDesignation().isEmpty()) {
            holder.empDesignation.setText(delegate.getDesignation());
        } else {
            // Cleared explicitly so a recycled row does not keep the previous user's designation.
            holder.empDesignation.setText("");
        }
        holder.empEmail.setText(delegate.getEmailId());
        holder.empMobile.setText(delegate.getMobile());

        // A link counts as present only if it is non-null, non-empty and not the text "null" in
        // any case; e.g. "NULL" shows the grey icon. The coloured icon and its grey twin are
        // always set opposite each other.
        if (delegate.getFacebookLink()!=null && !delegate.getFacebookLink().isEmpty()
                && !delegate.getFacebookLink().equalsIgnoreCase("null")){
            holder.fb.setVisibility(View.VISIBLE);
            holder.fb_grey.setVisibility(View.GONE);
        }else{
            holder.fb.setVisibility(View.GONE);
            holder.fb_grey.setVisibility(View.VISIBLE);
        }


        if (delegate.getLinkedInLink()!=null && !delegate.getLinkedInLink().isEmpty()
                && !delegate.getLinkedInLink().equalsIgnoreCase("null")){
            holder.linkedin.setVisibility(View.VISIBLE);
            holder.linkedin_grey.setVisibility(View.GONE);
        }else{
            holder.linkedin.setVisibility(View.GONE);
            holder.linkedin_grey.setVisibility(View.VISIBLE);
        }


        if (delegate.getTwitterLink()!=null && !delegate.getTwitterLink().isEmpty()
                && !delegate.getTwitterLink().equalsIgnoreCase("null")){
            holder.twitter.setVisibility(View.VISIBLE);
            holder.twitter_grey.setVisibility(View.GONE);
        }else{
            holder.twitter.setVisibility(View.GONE);
            holder.twitter_grey.setVisibility(View.VISIBLE);
        }


        // This adapter sets listeners only on the coloured icons, so the grey ones do nothing when
        // tapped.
        holder.fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate.getFacebookLink() != null && !delegate.getFacebookLink().isEmpty()) {
                    FACEBOOK_URL = delegate.getFacebookLink();
                    FACEBOOK_PAGE_ID = FACEBOOK_URL.substring(FACEBOOK_URL.lastIndexOf("/") + 1, FACEBOOK_URL.length());
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                    // Must come after the two assignments above, since getFacebookPageURL reads
                    // the static fields, not the delegate.
                    String facebookUrl = getFacebookPageURL(context);
                    facebookIntent.setData(Uri.parse(facebookUrl));
                    context.startActivity(facebookIntent);
                }
            }
        });

        holder.twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delegate's own Twitter link opens in the app when it is installed, else in
                // whatever shows web links.
                if (delegate.getTwitterLink() != null && !delegate.getTwitterLink().isEmpty()) {
                    TWITTER_URL = delegate.getTwitterLink();
                    Intent twitterIntent;
                    if (getTwitterURL(context, TWITTER_APP)) {
                        // setPackage limits the intent to that one app instead of letting the
                        // system choose a handler.
                        twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(TWITTER_URL)).setPackage(TWITTER_APP);
                    } else {
                        twitterIntent = new Intent(Intent.ACTION_VIEW);
                        twitterIntent.setData(Uri.parse(TWITTER_URL));
                    }
                    context.startActivity(twitterIntent);
                }
            }
        });

        holder.linkedin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate.getLinkedInLink() != null && !delegate.getLinkedInLink().isEmpty()) {
                    LINKEDIN_URL = delegate.getLinkedInLink();
                    Intent linkedInIntent;
                    // As with Twitter, the delegate's own LinkedIn link opens in the app when it is
                    // installed.
                    if (getTwitterURL(context, LINKEDIN_APP)) {
                        linkedInIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LINKEDIN_URL)).setPackage(LINKEDIN_APP);
                    } else {
                        linkedInIntent = new Intent(Intent.ACTION_VIEW);
                        linkedInIntent.setData(Uri.parse(LINKEDIN_URL));
                    }
                    context.startActivity(linkedInIntent);
                }
            }
        });

        holder.callPHNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity's callPhone receives the mobile string unchanged.
                context.callPhone(delegate.getMobile());
            }
        });
    }

    @Override
    public HashMap<String, Integer> getMapIndex() {
        // Returns the map last given to the constructor or setMapIndex, as the same reference.
        return mapIndex;
    }

    public void setMapIndex(HashMap<String, Integer> mapIndex) {
        this.mapIndex = mapIndex;
    }

   /**
    * Declared non-static so setFont can read the adapter's context field, which the constructor
    * sets before any holder exists.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.emp_name_id)
        TextView empName;

        @BindView(R.id.emp_designation_id)
        TextView empDesignation;

        @BindView(R.id.emp_email_id)
        TextView empEmail;

        @BindView(R.id.emp_mobile_no_id)
        TextView empMobile;

        @BindView(R.id.fb)
        ImageView fb;

        @BindView(R.id.twitter)
        ImageView twitter;

        @BindView(R.id.linkedin)
        ImageView linkedin;

        @BindView(R.id.fbbtn_grey)
        ImageView fb_grey;

        @BindView(R.id.twitterbtn_grey)
        ImageView twitter_grey;

        @BindView(R.id.lnbtn_grey)
        ImageView linkedin_grey;

        @BindView(R.id.profile_image)
        ImageView profile_image;

        @BindView(R.id.call_phnumber)
        LinearLayout callPHNumber;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must follow ButterKnife.bind, which fills the text views that setFont styles.
            setFont();
        }

         private void setFont() {
             // Each of the four text views gets the typeface EventConstant returns for this
             // context.
             empName.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
             empDesignation.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
             empEmail.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
             empMobile.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
         }
   }

    @Override
    public int getItemCount() {
        // Throws if the list was set to null through the constructor or setList.
        return userArrayList.size();
    }

    public void setList(ArrayList<User> userArrayList) {
        // Only swaps the reference; no change notification is sent here, so visible rows keep the
        // old data until the adapter is notified.
        this.userArrayList = userArrayList;
    }


    private void setVisibilityOfView(ImageView imageView, int visibilityOfView) {
        imageView.setVisibility(visibilityOfView);
    }

    //method to get the right URL to use in the intent
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    /**
     * Returns true when the package APP_NAME is installed and reports that same name, false when
     * the package manager cannot find it; called for both the Twitter and LinkedIn packages.
     */
    public boolean getTwitterURL(Context context, String APP_NAME) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(APP_NAME, 0);
            if (info.packageName.equals(APP_NAME)) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }
}
