/*
 * Wires the upload button, the document list and the empty-state label from an inflated layout
 * into a DocumentInfoFragment, and clears them on unbind. Each lookup fails if its id is missing
 * or belongs to another view type. unbind may run once; a second call throws
 * IllegalStateException, and afterwards the fragment must not use these fields.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class DocumentInfoFragment_ViewBinding implements Unbinder {
  private DocumentInfoFragment target;

  @UiThread
  public DocumentInfoFragment_ViewBinding(DocumentInfoFragment target, View source) {
    this.target = target;

    target.upload_doc = Utils.findRequiredViewAsType(source, R.id.upload_doc, "field 'upload_doc'", Button.class);
    target.recycler_view_doc_id = Utils.findRequiredViewAsType(source, R.id.recycler_view_doc_id, "field 'recycler_view_doc_id'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload_doc = null;
    target.recycler_view_doc_id = null;
    target.no_data = null;
  }
}
