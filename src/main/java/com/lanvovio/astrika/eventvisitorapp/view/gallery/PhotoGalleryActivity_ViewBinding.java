/*
 * Looks up the photo gallery screen's views in a source view tree and stores each one in the
 * matching field of the activity, then sets those fields back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as the source, so it only works after the
 * activity's content view is set. The two-argument form searches any root the caller passes. Each
 * lookup uses Utils.findRequiredViewAsType, which fails if an id is absent or the view has another
 * type, so a layout edit that drops or retypes one of these ids breaks binding as soon as it is
 * constructed.
 */
package com.lanvovio.astrika.eventvisitorapp.view.gallery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class PhotoGalleryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding filled; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private PhotoGalleryActivity target;

  @UiThread
  public PhotoGalleryActivity_ViewBinding(PhotoGalleryActivity target) {
    // The decor view is the root of the whole window, so ids are found anywhere in it, including
    // outside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoGalleryActivity_ViewBinding(PhotoGalleryActivity target, View source) {
    // Stored before the lookups so that unbind can reach the same activity later.
    this.target = target;

    // The quoted string only names the field in the failure message when the view is missing or of
    // the wrong type.
    target.uploadBtn = Utils.findRequiredViewAsType(source, R.id.uploadbtn, "field 'uploadBtn'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Field names and layout ids differ in places, such as parentLayout on R.id.parent and
    // uploadLay on R.id.upload, so renaming an id means editing the id here, not the field.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLayout'", CoordinatorLayout.class);
    target.uploadLay = Utils.findRequiredViewAsType(source, R.id.upload, "field 'uploadLay'", RelativeLayout.class);
    target.cameraLay = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraLay'", LinearLayout.class);
    target.galleryLay = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'galleryLay'", LinearLayout.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
    target.upload_id = Utils.findRequiredViewAsType(source, R.id.upload_id, "field 'upload_id'", ImageView.class);
    target.errorTxtId = Utils.findRequiredViewAsType(source, R.id.error_txt_id, "field 'errorTxtId'", TextView.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
    target.gallery_layout_id = Utils.findRequiredViewAsType(source, R.id.gallery_layout_id, "field 'gallery_layout_id'", LinearLayout.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket_layout_id, "field 'ticketLayout'", LinearLayout.class);
    target.itenaryLayout = Utils.findRequiredViewAsType(source, R.id.itenary_layout_id, "field 'itenaryLayout'", LinearLayout.class);
    target.hotelLayout = Utils.findRequiredViewAsType(source, R.id.hotel_layout_id, "field 'hotelLayout'", LinearLayout.class);
    target.supportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout_id, "field 'supportLayout'", LinearLayout.class);
    target.deligateLayout = Utils.findRequiredViewAsType(source, R.id.deligate_layout_id, "field 'deligateLayout'", LinearLayout.class);
    target.bottom_support_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_support_id_txt, "field 'bottom_support_id_txt'", TextView.class);
    target.bottom_delegate_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_delegate_id_txt, "field 'bottom_delegate_id_txt'", TextView.class);
    target.bottom_gallery_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_gallery_id_txt, "field 'bottom_gallery_id_txt'", TextView.class);
    target.bottom_itinerary_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_itinerary_id_txt, "field 'bottom_itinerary_id_txt'", TextView.class);
    target.bottom_venue_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_venue_id_txt, "field 'bottom_venue_id_txt'", TextView.class);
    target.bottom_document_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_document_id_txt, "field 'bottom_document_id_txt'", TextView.class);
    target.camera_txt_id = Utils.findRequiredViewAsType(source, R.id.camera_txt_id, "field 'camera_txt_id'", TextView.class);
    target.gallery_txt_id = Utils.findRequiredViewAsType(source, R.id.gallery_txt_id, "field 'gallery_txt_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target and clears it before any field is touched, so a second call finds null and
    // throws IllegalStateException instead of running again.
    PhotoGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected once the window is gone; any
    // activity code that reads these fields after unbind gets null.
    target.uploadBtn = null;
    target.recyclerView = null;
    target.parentLayout = null;
    target.uploadLay = null;
    target.cameraLay = null;
    target.galleryLay = null;
    target.back_id = null;
    target.upload_id = null;
    target.errorTxtId = null;
    target.title_id = null;
    target.gallery_layout_id = null;
    target.ticketLayout = null;
    target.itenaryLayout = null;
    target.hotelLayout = null;
    target.supportLayout = null;
    target.deligateLayout = null;
    target.bottom_support_id_txt = null;
    target.bottom_delegate_id_txt = null;
    target.bottom_gallery_id_txt = null;
    target.bottom_itinerary_id_txt = null;
    target.bottom_venue_id_txt = null;
    target.bottom_document_id_txt = null;
    target.camera_txt_id = null;
    target.gallery_txt_id = null;
  }
}
