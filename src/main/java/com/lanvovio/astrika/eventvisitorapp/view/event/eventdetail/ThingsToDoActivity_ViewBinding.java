/*
 * Fills the view fields of a ThingsToDoActivity from its window and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, so it only finds views once
 * setContentView has run; each lookup needs the id to exist with the named type. unbind nulls the
 * stored target before clearing the ten fields, which makes any later call fail with
 * IllegalStateException.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class ThingsToDoActivity_ViewBinding implements Unbinder {
  private ThingsToDoActivity target;

  @UiThread
  public ThingsToDoActivity_ViewBinding(ThingsToDoActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout,
    // including the toolbar area, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThingsToDoActivity_ViewBinding(ThingsToDoActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a view is missing or of the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.place_recycler_view_id, "field 'recyclerView'", RecyclerView.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
    target.gallery_layout_id = Utils.findRequiredViewAsType(source, R.id.gallery_layout_id, "field 'gallery_layout_id'", LinearLayout.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket_layout_id, "field 'ticketLayout'", LinearLayout.class);
    target.itenaryLayout = Utils.findRequiredViewAsType(source, R.id.itenary_layout_id, "field 'itenaryLayout'", LinearLayout.class);
    target.hotelLayout = Utils.findRequiredViewAsType(source, R.id.hotel_layout_id, "field 'hotelLayout'", LinearLayout.class);
    target.supportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout_id, "field 'supportLayout'", LinearLayout.class);
    target.deligateLayout = Utils.findRequiredViewAsType(source, R.id.deligate_layout_id, "field 'deligateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsToDoActivity target = this.target;
    // A null target shows the bindings were already cleared by an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views of a layout that is
    // being torn down.
    target.recyclerView = null;
    target.title_id = null;
    target.no_data = null;
    target.back_id = null;
    target.gallery_layout_id = null;
    target.ticketLayout = null;
    target.itenaryLayout = null;
    target.hotelLayout = null;
    target.supportLayout = null;
    target.deligateLayout = null;
  }
}
