/*
 * A FastAdapter list item that shows one User as a contact row: first name, email, mobile number
 * and a round-cropped profile picture loaded with Glide. Callers build it in a chain, for example
 * new EmergencyContactListAdapter().withAdminUserContext(ctx).withAdminUser(user), and both values
 * must be set before FastAdapter binds the item, because bindView dereferences each of them.
 * getLayoutRes names the row layout FastAdapter inflates, and getType is the view-type id it uses
 * to match items with holders. ViewHolder fills its view fields through ButterKnife when it is
 * constructed.
 */
package com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.util.List;

public class EmergencyContactListAdapter extends AbstractItem<EmergencyContactListAdapter, EmergencyContactListAdapter.ViewHolder>{
    /**
     * Contact shown by this row; a null value makes bindView throw on the first getter call.
     */
    User delegate;
    Context context;
    /**
     * Context used both for fonts and as the Glide request owner; returns this so the calls can be
     * chained.
     */
    public EmergencyContactListAdapter withAdminUserContext(Context context){
        this.context = context;
        return this;
    }
    public EmergencyContactListAdapter withAdminUser(User delegate) {
        this.delegate = delegate;
        return this;
    }
    public User getDelegate(){
        return this.delegate;
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        // Fonts are reapplied on every bind, not once per holder, so a recycled holder gets them
        // again.
        holder.setFont(context);
        holder.empName.setText(delegate.getFirstName());
        holder.empEmail.setText(delegate.getEmailId());
        holder.empMobile.setText(delegate.getMobile());

        // The URL is the fixed base with the profile image path appended; if the user has no
        // profile image, only the bare base is requested.
        String imageUrl = EventConstant.IMAGE_URL;
        if (delegate.getProfileImage() != null){
            imageUrl += delegate.getProfileImage().getImagePath();
        }

         Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .placeholder(R.drawable.ic_profile)
                .error(R.drawable.ic_profile)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(holder.profile_image);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.support_list_design;
    }

    @Override
    public int getType() {
        // FastAdapter groups items by this id, so it must differ from the ids of other item
        // classes in the same adapter.
        return R.id.fastadapter_emergency;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.emp_name_id)TextView empName;
        @BindView(R.id.emp_email_id)TextView empEmail;
        @BindView(R.id.emp_mobile_no_id)public TextView empMobile;
        @BindView(R.id.profile_image)ImageView profile_image;
        @BindView(R.id.mobile_number_layout)public LinearLayout mobile_number_layout;
        /**
         * ButterKnife.bind fills the annotated fields here; they stay null if it is skipped.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Applies the same regular font to all three text fields; profile_image and
         * mobile_number_layout are not touched.
         */
        public void setFont(Context context){
            empName.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            empMobile.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            empEmail.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        }
    }
}
