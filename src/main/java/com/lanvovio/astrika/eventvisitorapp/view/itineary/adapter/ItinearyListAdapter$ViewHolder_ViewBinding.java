/*
 * Wires the four views of a document row into ItinearyListAdapter.ViewHolder and clears them
 * again. The constructor looks up each view by id inside the row view and assigns it to the
 * holder's field. unbind drops the stored holder first and then nulls every field, so a second
 * call throws instead of clearing the holder twice.
 */
package com.lanvovio.astrika.eventvisitorapp.view.itineary.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class ItinearyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItinearyListAdapter.ViewHolder target;

  @UiThread
  public ItinearyListAdapter$ViewHolder_ViewBinding(ItinearyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title_txt_id = Utils.findRequiredViewAsType(source, R.id.title_txt_id, "field 'title_txt_id'", TextView.class);
    target.desc_id = Utils.findRequiredViewAsType(source, R.id.desc_id, "field 'desc_id'", TextView.class);
    target.view_layout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'view_layout'", LinearLayout.class);
    target.download_itinery_id = Utils.findRequiredViewAsType(source, R.id.download_itinery_id, "field 'download_itinery_id'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItinearyListAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run once on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_txt_id = null;
    target.desc_id = null;
    target.view_layout = null;
    target.download_itinery_id = null;
  }
}
