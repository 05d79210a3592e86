/*
 * Represents one user as a FastAdapter list item. The two with-methods store a context, the user,
 * a layout flag and an index map, and bindView then fills a row's ViewHolder from them. The flag
 * picks one of two layouts in the row, showing it and hiding the other, and loads the profile
 * image with Glide into that layout's ImageView. Holders come from one static factory and get
 * their views through ButterKnife, while getMapIndex hands the stored map to fast-scroll code.
 * Both with-methods must run before the item is bound, since bindView reads the context and user
 * without null checks.
 */
package com.lanvovio.astrika.eventvisitorapp.view.delegate.adapter;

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
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.utils.listWithIndex.FastScrollRecyclerViewInterface;

import java.util.HashMap;
import java.util.List;

public class DelegateListAdapter extends AbstractItem<DelegateListAdapter, DelegateListAdapter.ViewHolder> implements FastScrollRecyclerViewInterface {

    /**
     * Used by Glide and for the string lookup in bindView; set only through withAdminUserContext.
     */
    Context context;
    HashMap<String, Integer> mapIndex;
    User delegate;
    /**
     * True selects the red layout and profile_image; false selects the yellow layout and
     * profile_image1.
     */
    boolean flag;

    /**
     * Returns this so the call can be chained with withAdminUser while building the item.
     */
    public DelegateListAdapter withAdminUserContext(Context adminUsercontext){
        this.context = adminUsercontext;
        return this;
    }

    public DelegateListAdapter withAdminUser(User user, boolean flag, HashMap<String, Integer> mapIndex){
        this.delegate = user;
        this.flag = flag;
        this.mapIndex = mapIndex;
        return this;
    }


    @Override
    public void bindView(ViewHolder viewHolder, List list) {
        super.bindView(viewHolder, list);

         // A user without a profile image keeps just the base URL; with one, the image path is
         // appended to it, e.g. base + "p/1.jpg".
         String profile_image_path = EventConstant.IMAGE_URL;

        if (delegate.getProfileImage() != null) {
            profile_image_path = EventConstant.IMAGE_URL + delegate.getProfileImage().getImagePath();
        }
        if (flag == true){

            // Both layouts are set on every bind because holders are recycled; a holder last bound
            // with the other flag would otherwise keep the wrong layout visible.
            viewHolder.redLayout.setVisibility(View.VISIBLE);
            viewHolder.yellowLayout.setVisibility(View.GONE);

                Glide.with(context)
                        .load(profile_image_path)
                        .centerCrop()
                        .placeholder(R.drawable.ic_profile)
                        .error(R.drawable.ic_profile)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            // Returning false from both callbacks keeps Glide's own handling, so
                            // the loaded image or the error drawable is still put into the view.
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(viewHolder.profile_image);


        }else {

            viewHolder.redLayout.setVisibility(View.GONE);
            viewHolder.yellowLayout.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(profile_image_path)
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
                        .into(viewHolder.profile_image1);

        }

        viewHolder.empName.setText(delegate.getFirstName());
        // A null or empty designation falls back to the localized not-available text, so a
        // recycled row never shows a previous user's designation.
        if (delegate.getDesignation() != null && !delegate.getDesignation().isEmpty()){
            viewHolder.empDesignation.setText(delegate.getDesignation());
        }else{
            viewHolder.empDesignation.setText(context.getString(R.string.data_not_available));
        }
        viewHolder.empEmail.setText(delegate.getEmailId());
        viewHolder.empMobile.setText(delegate.getMobile());

    }

    @Override
    public HashMap<String, Integer> getMapIndex() {
        return mapIndex;
    }

    //The unique ID for this type of item
    @Override
    public int getType() {
        return R.id.fastadapter_delegate;
    }

    //The layout to be used for this type of item
    @Override
    public int getLayoutRes() {
        return R.layout.delegate_listcell;
    }

    /**
     * A single stateless factory shared by every item of this type; it only wraps an inflated row
     * in a new ViewHolder.
     */
    private static final ViewHolderFactory<? extends ViewHolder> FACTORY = new ItemFactory();

    //return the factory that creates your ViewHolder
    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return FACTORY;
    }

    //Our factory class for the creation of new ViewHolder items
    private static class ItemFactory implements ViewHolderFactory<ViewHolder> {
        public ViewHolder create(View v) { return new ViewHolder(v); }
    }

    //the inner class for our ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.emp_name_id)
        TextView empName;

        @BindView(R.id.emp_designation_id)
        TextView empDesignation;

        @BindView(R.id.emp_email_id)
        TextView empEmail;

        @BindView(R.id.emp_mobile_no_id)
        TextView empMobile;

        @BindView(R.id.red_layout)
        LinearLayout redLayout;

        @BindView(R.id.yellow_layout)
        LinearLayout yellowLayout;

        @BindView(R.id.profile_image)
        ImageView profile_image;

        @BindView(R.id.profile_image1)
        ImageView profile_image1;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class, which fails if
            // the layout lacks any of these IDs.
            ButterKnife.bind(this, view);
        }


    }
}
