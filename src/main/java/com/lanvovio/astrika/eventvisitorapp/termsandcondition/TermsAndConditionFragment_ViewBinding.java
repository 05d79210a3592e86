/*
 * Binds the terms-and-conditions fragment's WebView from the given layout when constructed, and
 * clears that field again on unbind.
 */
package com.lanvovio.astrika.eventvisitorapp.termsandcondition;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class TermsAndConditionFragment_ViewBinding implements Unbinder {
  private TermsAndConditionFragment target;

  @UiThread
  public TermsAndConditionFragment_ViewBinding(TermsAndConditionFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.terms_condition_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditionFragment target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
