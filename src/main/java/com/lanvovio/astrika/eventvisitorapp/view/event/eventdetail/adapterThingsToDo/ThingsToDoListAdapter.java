/*
 * Defines one FastAdapter list row for a PlaceMaster entry, showing its image, title and
 * description. An item is prepared with withEventContext and withEvent. The adapter then asks the
 * shared ItemFactory for a holder, whose constructor binds the views through ButterKnife, and
 * passes that holder to bindView. bindView sets the fonts, hides the location row, starts the
 * Glide image load and sets both texts, so every bind fully resets a recycled holder.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.adapterThingsToDo;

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
import com.lanvovio.astrika.eventvisitorapp.model.PlaceMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.util.List;

public class ThingsToDoListAdapter extends AbstractItem<ThingsToDoListAdapter, ThingsToDoListAdapter.ViewHolder> {

    /**
     * A single shared factory serves every item of this class, because creating a holder depends
     * only on the inflated view.
     */
    private static final ViewHolderFactory<? extends ViewHolder> FACTORY = new ItemFactory();
    /**
     * Both fields must be set before bindView runs, since bindView dereferences placeMaster
     * without checking it and passes context to Glide and the font helpers.
     */
    Context context;
    PlaceMaster placeMaster;

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
        viewHolder.setFont(context);
        // Hidden on every bind, so a recycled holder whose location row was visible elsewhere is
        // reset too.
        viewHolder.location_layout_id.setVisibility(View.GONE);
        // If the entry has no profile image, the path part is empty and only IMAGE_URL is
        // requested; otherwise the image path is appended to it directly.
        String url = EventConstant.IMAGE_URL+ (placeMaster.getProfileImage()!=null?placeMaster.getProfileImage().getImagePath():"");
        // Returning false from both callbacks leaves Glide's normal behaviour in place: it sets
        // the image on success and the error drawable on failure, with the placeholder shown until
        // then.
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.picture_not_available).error(R.drawable.picture_not_available).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).into(viewHolder.imageview_id);
        viewHolder.txt_name_id.setText(placeMaster.getTitle());
        viewHolder.description_txt_id.setText(placeMaster.getDescription());

    }

    /**
     * Returns the same item so that construction can be chained, for example new
     * ThingsToDoListAdapter().withEventContext(ctx).withEvent(place).
     */
    public ThingsToDoListAdapter withEventContext(Context context) {
        this.context = context;
        return this;
    }

    public ThingsToDoListAdapter withEvent(PlaceMaster placeMaster) {
        this.placeMaster = placeMaster;
        return this;
    }

    public PlaceMaster getPlaceMaster() {
        return placeMaster;
    }



    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return FACTORY;
    }

    /**
     * FastAdapter groups holders for recycling by this id; DosAndDontListAdapter returns the same
     * id and uses the same layout.
     */
    @Override
    public int getType() {
        return R.id.fastadapter_thingstodo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.things_to_do_list_cell;
    }

    //The viewHolder used for this item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field is set by the binding class during ButterKnife.bind in the constructor;
         * read_more_txt_id is public, so it is reachable from outside this package.
         */
        @BindView(R.id.imageview_id)
        ImageView imageview_id;
        @BindView(R.id.txt_name_id)
        TextView txt_name_id;
        @BindView(R.id.description_txt_id)
        TextView description_txt_id;
        @BindView(R.id.location_id_txt)
        TextView location_id_txt;
        @BindView(R.id.read_more_txt_id)
        public TextView read_more_txt_id;
        @BindView(R.id.location_layout_id)
        LinearLayout location_layout_id;

        /**
         * Views are looked up once when the holder is created, not on each bind, so bindView can
         * use the fields without searching for them again.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Called from every bindView. The title and read-more label use the bold font helper, and
         * the description and location use the regular one.
         */
        public void setFont(Context context){
            read_more_txt_id.setTypeface( EventConstant.setEventAppFontRalewayBold(context));
            location_id_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            description_txt_id.setTypeface( EventConstant.setEventAppFontRalewayRegular(context));
            txt_name_id.setTypeface( EventConstant.setEventAppFontRalewayBold(context));
        }


    }


    //The factory removing need for the getViewHolder method in our adapter
    private static class ItemFactory implements ViewHolderFactory<ViewHolder> {
        /**
         * FastAdapter calls this to create a holder for a newly inflated things_to_do_list_cell
         * view.
         */
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }
}
