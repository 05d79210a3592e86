/*
 * Connects the three views of the image-upload dialog to its fields and later disconnects them.
 * The two-argument constructor looks up each view by id under `source`, casts it, and assigns it
 * to the dialog's field. The lookup fails if a view is missing or has another type. `unbind` sets
 * the same fields back to null.
 */
package com.lanvovio.astrika.eventvisitorapp.view.gallery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.lanvovio.astrika.eventvisitorapp.R;

public class PhotoGalleryActivity$ImageUploadDialog_ViewBinding implements Unbinder {
  private PhotoGalleryActivity.ImageUploadDialog target;

  @UiThread
  public PhotoGalleryActivity$ImageUploadDialog_ViewBinding(PhotoGalleryActivity.ImageUploadDialog target) {
    this(target, target);
  }

  @UiThread
  public PhotoGalleryActivity$ImageUploadDialog_ViewBinding(PhotoGalleryActivity.ImageUploadDialog target,
      View source) {
    // The target is kept so that `unbind` can clear its fields. A null `target` also marks the
    // bindings as already cleared.
    this.target = target;

    target.upload_button_id = Utils.findRequiredViewAsType(source, R.id.upload_button_id, "field 'upload_button_id'", Button.class);
    target.img_upload_id = Utils.findRequiredViewAsType(source, R.id.img_upload_id, "field 'img_upload_id'", ImageView.class);
    target.description_txt_id = Utils.findRequiredViewAsType(source, R.id.description_txt_id, "field 'description_txt_id'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGalleryActivity.ImageUploadDialog target = this.target;
    // `unbind` works only once. The first call nulls `this.target`, so a second call throws here
    // before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload_button_id = null;
    target.img_upload_id = null;
    target.description_txt_id = null;
  }
}
