/*
 * Binds the ten views that EventListFragment marks with BindView. The constructor looks each id up
 * in the inflated view, checks its type and stores it in the matching fragment field. unbind sets
 * the same fields back to null, and the target field records whether the binding is still live.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class EventListFragment_ViewBinding implements Unbinder {
  private EventListFragment target;

  @UiThread
  public EventListFragment_ViewBinding(EventListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing from the
    // layout or the view has another type, so layout ids and field types must match.
    target.recyclerViewOnGoing = Utils.findRequiredViewAsType(source, R.id.recycler_view_on_going_event, "field 'recyclerViewOnGoing'", RecyclerView.class);
    target.recyclerViewPast = Utils.findRequiredViewAsType(source, R.id.recycler_view_past_event, "field 'recyclerViewPast'", RecyclerView.class);
    target.on_going_event_view_id = Utils.findRequiredViewAsType(source, R.id.on_going_event_view_id, "field 'on_going_event_view_id'", RelativeLayout.class);
    target.past_event_view_id = Utils.findRequiredViewAsType(source, R.id.past_event_view_id, "field 'past_event_view_id'", RelativeLayout.class);
    target.on_going_event_focus = Utils.findRequiredViewAsType(source, R.id.on_going_event_focus, "field 'on_going_event_focus'", RelativeLayout.class);
    target.past_event_focus = Utils.findRequiredViewAsType(source, R.id.past_event_focus, "field 'past_event_focus'", RelativeLayout.class);
    target.on_going_event_txt_id = Utils.findRequiredViewAsType(source, R.id.on_going_event_txt_id, "field 'on_going_event_txt_id'", TextView.class);
    target.past_event_txt_id = Utils.findRequiredViewAsType(source, R.id.past_event_txt_id, "field 'past_event_txt_id'", TextView.class);
    target.recycler_view_on_going_event_txt = Utils.findRequiredViewAsType(source, R.id.recycler_view_on_going_event_txt, "field 'recycler_view_on_going_event_txt'", TextView.class);
    target.recycler_view_past_event_txt = Utils.findRequiredViewAsType(source, R.id.recycler_view_past_event_txt, "field 'recycler_view_past_event_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.recyclerViewOnGoing = null;
    target.recyclerViewPast = null;
    target.on_going_event_view_id = null;
    target.past_event_view_id = null;
    target.on_going_event_focus = null;
    target.past_event_focus = null;
    target.on_going_event_txt_id = null;
    target.past_event_txt_id = null;
    target.recycler_view_on_going_event_txt = null;
    target.recycler_view_past_event_txt = null;
  }
}
