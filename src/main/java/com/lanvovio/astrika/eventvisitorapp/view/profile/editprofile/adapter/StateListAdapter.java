/*
 * Describes one row of a location list that can show either a state or a city. Chained setters
 * fill the models and the state flag, and bindView reads the flag to choose which model's name
 * goes into the single TextView. getType, getLayoutRes and getFactory tell FastAdapter how to
 * inflate the row and build its ViewHolder.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.CityMaster;
import com.lanvovio.astrika.eventvisitorapp.model.StateMaster;

import java.util.List;

public class StateListAdapter extends AbstractItem<StateListAdapter, StateListAdapter.ViewHolder> {
    Context context;
    StateMaster stateMaster;
    CityMaster cityMaster;
    /**
     * false means the row shows cityMaster's name; the model matching this flag must be set before
     * the row is bound.
     */
    boolean state = false;

    public StateListAdapter withContext(Context context) {
        this.context = context;
        return this;
    }

    public StateListAdapter withStatwMaster(StateMaster stateMaster) {
        this.stateMaster = stateMaster;
        return this;
    }

    public StateListAdapter withcityMaster(CityMaster cityMaster) {
        this.cityMaster = cityMaster;
        return this;
    }

    public StateListAdapter withState(boolean state) {
        this.state = state;
        return this;
    }

    public CityMaster getCityMaster() {
        return cityMaster;
    }

    public StateMaster getStateMaster() {
        return stateMaster;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
        if(state){

            viewHolder.location_name_id.setText(stateMaster.getStateName());
        }else{
            viewHolder.location_name_id.setText(cityMaster.getCityName());
        }

    }

    //The unique ID for this type of item
    @Override
    public int getType() {
        // SelectStateActivity passes this id back as viewType to getTypeInstance when it builds
        // holders.
        return R.id.fastadapter_location;
    }

    //The layout to be used for this type of item
    @Override
    public int getLayoutRes() {
        return R.layout.location_layout_state_city;
    }

    //The factory that creates the viewHolder for this item
    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return FACTORY;
    }

    //The viewHolder used for this item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.location_name_id)
        public TextView location_name_id;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor looks the views up once per holder, not on every
            // bindView.
            ButterKnife.bind(this, view);
        }
    }

    private static class ItemFactory implements ViewHolderFactory<ViewHolder> {
        @Override
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }

    /**
     * One stateless factory instance is shared by every item of this type.
     */
    private static final ViewHolderFactory<? extends ViewHolder> FACTORY = new ItemFactory();
}
