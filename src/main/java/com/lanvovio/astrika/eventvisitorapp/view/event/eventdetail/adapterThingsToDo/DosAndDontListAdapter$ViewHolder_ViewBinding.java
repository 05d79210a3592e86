/*
 * Connects the six view fields of DosAndDontListAdapter.ViewHolder to the views of a row layout by
 * resource id, and later clears them. The constructor runs once per holder, when the holder's own
 * constructor calls ButterKnife.bind. After that, unbind may run at most once, because it drops
 * its holder reference first and rejects any later call.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.adapterThingsToDo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class DosAndDontListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DosAndDontListAdapter.ViewHolder target;

  @UiThread
  public DosAndDontListAdapter$ViewHolder_ViewBinding(DosAndDontListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id that is of the stated class, or an exception is
    // thrown; the quoted field name is used in that exception's message.
    target.imageview_id = Utils.findRequiredViewAsType(source, R.id.imageview_id, "field 'imageview_id'", ImageView.class);
    target.txt_name_id = Utils.findRequiredViewAsType(source, R.id.txt_name_id, "field 'txt_name_id'", TextView.class);
    target.description_txt_id = Utils.findRequiredViewAsType(source, R.id.description_txt_id, "field 'description_txt_id'", TextView.class);
    target.location_id_txt = Utils.findRequiredViewAsType(source, R.id.location_id_txt, "field 'location_id_txt'", TextView.class);
    target.read_more_txt_id = Utils.findRequiredViewAsType(source, R.id.read_more_txt_id, "field 'read_more_txt_id'", TextView.class);
    target.location_layout_id = Utils.findRequiredViewAsType(source, R.id.location_layout_id, "field 'location_layout_id'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DosAndDontListAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are set back to null so the holder no longer keeps the row's views reachable
    // through them.
    target.imageview_id = null;
    target.txt_name_id = null;
    target.description_txt_id = null;
    target.location_id_txt = null;
    target.read_more_txt_id = null;
    target.location_layout_id = null;
  }
}
