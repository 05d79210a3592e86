/*
 * A FastAdapter list item that shows one DocumentMaster as a row: a title taken from the document
 * type's name and an optional description. Callers set the context and the document through the
 * two chained with... methods before the item is bound, because bindView reads both without
 * checks. The nested ViewHolder binds its views through ButterKnife when it is built; bindView
 * then applies the font and fills in the text.
 */
package com.lanvovio.astrika.eventvisitorapp.view.itineary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.DocumentMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.util.List;

public class ItinearyListAdapter extends AbstractItem<ItinearyListAdapter,ItinearyListAdapter.ViewHolder> {

    DocumentMaster documentMaster;
    Context context;

    public ItinearyListAdapter withAdminDocumentMasterContext(Context ctx){
        this.context =ctx;
        return this;
    }

    public ItinearyListAdapter withAdminDocumentMaster(DocumentMaster _documentMaster){
        this.documentMaster =_documentMaster;
        return this;
    }

    public DocumentMaster getDocumentMaster(){
        return this.documentMaster;
    }

    @Override
    public void bindView(ViewHolder holder,List payloads) {
        super.bindView(holder, payloads);

       holder.setFont(context);
       // Needs documentMaster and its doc type to be non-null; the title has no fallback text.
       holder.title_txt_id.setText(documentMaster.getDocType().getName());

        // A null or empty description hides the view with GONE, so the row collapses instead of
        // leaving a blank line. The VISIBLE branch matters because a recycled holder may still be
        // GONE from an earlier item.
        if(documentMaster.getDescription() !=null && !documentMaster.getDescription().isEmpty()){
            holder.desc_id.setText(documentMaster.getDescription());
            holder.desc_id.setVisibility(View.VISIBLE);
        } else {
            holder.desc_id.setVisibility(View.GONE);
        }


    }

    @Override
    public int getLayoutRes() {
        return  R.layout.itineary_cell_layout;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id to tell this item's view type apart from other item kinds in
        // the same adapter.
        return  R.id.fastadapter_itineary;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.title_txt_id)
        TextView title_txt_id;

        @BindView(R.id.desc_id)
        TextView desc_id;

        @BindView(R.id.view_layout)
        public LinearLayout view_layout;

        @BindView(R.id.download_itinery_id)
        public LinearLayout download_itinery_id;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setFont(Context context) {
            this.title_txt_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            this.desc_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        }
    }
}
