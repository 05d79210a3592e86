/*
 * Connects a ThingsToDoActivity.ViewDescription to the four views in its inflated layout, and
 * later clears them. The constructor looks up each id under the source view and stores the typed
 * view in the matching field of the target. unbind drops the stored target first and then nulls
 * those fields, so a second call throws.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class ThingsToDoActivity$ViewDescription_ViewBinding implements Unbinder {
  private ThingsToDoActivity.ViewDescription target;

  @UiThread
  public ThingsToDoActivity$ViewDescription_ViewBinding(ThingsToDoActivity.ViewDescription target) {
    // The description panel is itself the root of its layout, so it serves as both the target and
    // the view that is searched.
    this(target, target);
  }

  @UiThread
  public ThingsToDoActivity$ViewDescription_ViewBinding(ThingsToDoActivity.ViewDescription target,
      View source) {
    this.target = target;

    // Each lookup needs the id to be present under source and of the given type; the quoted field
    // name is only used in the failure message.
    target.description_txt_id = Utils.findRequiredViewAsType(source, R.id.description_txt_id, "field 'description_txt_id'", TextView.class);
    target.title_txt_id = Utils.findRequiredViewAsType(source, R.id.title_txt_id, "field 'title_txt_id'", TextView.class);
    target.close_dialog_id = Utils.findRequiredViewAsType(source, R.id.close_dialog_id, "field 'close_dialog_id'", ImageView.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.displayImage, "field 'displayImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsToDoActivity.ViewDescription target = this.target;
    // A null target means unbind already ran once, so a repeated call fails here instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description_txt_id = null;
    target.title_txt_id = null;
    target.close_dialog_id = null;
    target.displayImage = null;
  }
}
