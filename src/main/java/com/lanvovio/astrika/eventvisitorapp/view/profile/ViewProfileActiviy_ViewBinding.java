/*
 * Connects twenty view fields of ViewProfileActiviy to views found by id, under either the
 * activity's window decor view or a given root view, and sets the same twenty fields back to null
 * in unbind. Every field set in the constructor is cleared in unbind, so adding or removing a view
 * means changing both lists together.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewProfileActiviy_ViewBinding implements Unbinder {
  private ViewProfileActiviy target;

  @UiThread
  public ViewProfileActiviy_ViewBinding(ViewProfileActiviy target) {
    // Searching from the decor view covers the whole window, so this form only finds the views
    // once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewProfileActiviy_ViewBinding(ViewProfileActiviy target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or if the view is not of the named
    // class; for example, profile_image must be a CircleImageView. The quoted text names the field
    // in that error.
    target.changePasswordbtn = Utils.findRequiredViewAsType(source, R.id.change_password_button_id, "field 'changePasswordbtn'", Button.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    // parentLayout and parent_layout are separate fields: this one is a RelativeLayout found by
    // content_view_profile_activiy, and the other is a LinearLayout found by parent_layout.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.content_view_profile_activiy, "field 'parentLayout'", RelativeLayout.class);
    target.material_view_pager = Utils.findRequiredViewAsType(source, R.id.material_view_pager, "field 'material_view_pager'", ViewPager.class);
    target.cameraLay = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraLay'", LinearLayout.class);
    target.galleryLay = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'galleryLay'", LinearLayout.class);
    target.uploadLay = Utils.findRequiredViewAsType(source, R.id.upload, "field 'uploadLay'", RelativeLayout.class);
    target.empName = Utils.findRequiredViewAsType(source, R.id.emp_name_id, "field 'empName'", TextView.class);
    target.emp_email_id = Utils.findRequiredViewAsType(source, R.id.emp_email_id, "field 'emp_email_id'", TextView.class);
    target.emp_mobile_no = Utils.findRequiredViewAsType(source, R.id.emp_mobile_no, "field 'emp_mobile_no'", TextView.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
    target.basic_info_txt = Utils.findRequiredViewAsType(source, R.id.basic_info_txt, "field 'basic_info_txt'", TextView.class);
    target.document_id_txt = Utils.findRequiredViewAsType(source, R.id.document_id_txt, "field 'document_id_txt'", TextView.class);
    target.preference_id_txt = Utils.findRequiredViewAsType(source, R.id.preference_id_txt, "field 'preference_id_txt'", TextView.class);
    target.preference_id_layout = Utils.findRequiredViewAsType(source, R.id.preference_id_layout, "field 'preference_id_layout'", LinearLayout.class);
    target.basic_info_layout = Utils.findRequiredViewAsType(source, R.id.basic_info_layout, "field 'basic_info_layout'", LinearLayout.class);
    target.document_id_layout = Utils.findRequiredViewAsType(source, R.id.document_id_layout, "field 'document_id_layout'", LinearLayout.class);
    target.edit_profile_id = Utils.findRequiredViewAsType(source, R.id.edit_profile_id, "field 'edit_profile_id'", ImageView.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewProfileActiviy target = this.target;
    // target is cleared before the fields, so the binding can be undone only once and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are no longer held
    // after unbind.
    target.changePasswordbtn = null;
    target.profile_image = null;
    target.parentLayout = null;
    target.material_view_pager = null;
    target.cameraLay = null;
    target.galleryLay = null;
    target.uploadLay = null;
    target.empName = null;
    target.emp_email_id = null;
    target.emp_mobile_no = null;
    target.title_id = null;
    target.basic_info_txt = null;
    target.document_id_txt = null;
    target.preference_id_txt = null;
    target.preference_id_layout = null;
    target.basic_info_layout = null;
    target.document_id_layout = null;
    target.edit_profile_id = null;
    target.back_id = null;
    target.parent_layout = null;
  }
}
