/*
 * Binds the document-upload activity's views into its fields, and clears them again. The bound
 * views are ten buttons for the front and back of five document kinds, camera, gallery and upload
 * containers, two enclosing layouts, a back image and five text labels. The one-argument
 * constructor searches the activity's whole window; the two-argument one searches any given root
 * and does the per-view lookups. unbind nulls every field once and throws if it is called again,
 * using target to tell whether the bindings are still live.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class UploadPersonalDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind sets it to null, which marks the bindings
   * as cleared.
   */
  private UploadPersonalDocumentActivity target;

  @UiThread
  public UploadPersonalDocumentActivity_ViewBinding(UploadPersonalDocumentActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // can be found; setContentView must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPersonalDocumentActivity_ViewBinding(UploadPersonalDocumentActivity target,
      View source) {
    // Each lookup below throws with the quoted field name if its id is missing or the view is not
    // of the given class, so one absent view stops the whole binding.
    this.target = target;

    // The five front-side buttons come first, in the order voting card, PAN, Aadhaar, passport,
    // licence; the back-side buttons below use the same order.
    target.votting_card_id_button_front = Utils.findRequiredViewAsType(source, R.id.votting_card_id_button_front, "field 'votting_card_id_button_front'", Button.class);
    target.pan_card_id_button_front = Utils.findRequiredViewAsType(source, R.id.pan_card_id_button_front, "field 'pan_card_id_button_front'", Button.class);
    target.aadhar_card_id_button_front = Utils.findRequiredViewAsType(source, R.id.aadhar_card_id_button_front, "field 'aadhar_card_id_button_front'", Button.class);
    target.passport_id_button_front = Utils.findRequiredViewAsType(source, R.id.passport_id_button_front, "field 'passport_id_button_front'", Button.class);
    target.licence_id_button_front = Utils.findRequiredViewAsType(source, R.id.licence_id_button_front, "field 'licence_id_button_front'", Button.class);
    // Back-side buttons, one per document kind, matching the front-side ones above.
    target.votting_card_id_button_back = Utils.findRequiredViewAsType(source, R.id.votting_card_id_button_back, "field 'votting_card_id_button_back'", Button.class);
    target.pan_card_id_button_back = Utils.findRequiredViewAsType(source, R.id.pan_card_id_button_back, "field 'pan_card_id_button_back'", Button.class);
    target.aadhar_card_id_button_back = Utils.findRequiredViewAsType(source, R.id.aadhar_card_id_button_back, "field 'aadhar_card_id_button_back'", Button.class);
    target.passport_id_button_back = Utils.findRequiredViewAsType(source, R.id.passport_id_button_back, "field 'passport_id_button_back'", Button.class);
    target.licence_id_button_back = Utils.findRequiredViewAsType(source, R.id.licence_id_button_back, "field 'licence_id_button_back'", Button.class);
    // Here the field names differ from the ids (cameraLay from camera, galleryLay from gallery,
    // uploadLay from upload), so renaming a layout id means editing these lines as well.
    target.cameraLay = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraLay'", LinearLayout.class);
    target.galleryLay = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'galleryLay'", LinearLayout.class);
    target.uploadLay = Utils.findRequiredViewAsType(source, R.id.upload, "field 'uploadLay'", RelativeLayout.class);
    // parentLayout is the LinearLayout with id content_upload_personal_document, and
    // parentLayoutParent is the RelativeLayout whose id carries the _parent suffix; the two must
    // keep these view types.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.content_upload_personal_document, "field 'parentLayout'", LinearLayout.class);
    target.parentLayoutParent = Utils.findRequiredViewAsType(source, R.id.content_upload_personal_document_parent, "field 'parentLayoutParent'", RelativeLayout.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
    // One TextView label for each document kind, in the order licence, passport, Aadhaar, PAN,
    // voting.
    target.licencetxt = Utils.findRequiredViewAsType(source, R.id.licencetxt, "field 'licencetxt'", TextView.class);
    target.passporttxt = Utils.findRequiredViewAsType(source, R.id.passporttxt, "field 'passporttxt'", TextView.class);
    target.aadhartxt = Utils.findRequiredViewAsType(source, R.id.aadhartxt, "field 'aadhartxt'", TextView.class);
    target.pantxt = Utils.findRequiredViewAsType(source, R.id.pantxt, "field 'pantxt'", TextView.class);
    target.votingtxt = Utils.findRequiredViewAsType(source, R.id.votingtxt, "field 'votingtxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is nulled, so a repeated call sees null and
    // throws.
    UploadPersonalDocumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references once the bindings are
    // released.
    target.votting_card_id_button_front = null;
    target.pan_card_id_button_front = null;
    target.aadhar_card_id_button_front = null;
    target.passport_id_button_front = null;
    target.licence_id_button_front = null;
    target.votting_card_id_button_back = null;
    target.pan_card_id_button_back = null;
    target.aadhar_card_id_button_back = null;
    target.passport_id_button_back = null;
    target.licence_id_button_back = null;
    target.cameraLay = null;
    target.galleryLay = null;
    target.uploadLay = null;
    target.parentLayout = null;
    target.parentLayoutParent = null;
    target.back_id = null;
    target.licencetxt = null;
    target.passporttxt = null;
    target.aadhartxt = null;
    target.pantxt = null;
    target.votingtxt = null;
  }
}
