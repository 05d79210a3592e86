/*
 * Binds the event tabs fragment's ViewPager and TabLayout from the given layout when constructed,
 * and clears both fields on unbind.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanvovio.astrika.eventvisitorapp.R;

public class EventListFragWithTabs_ViewBinding implements Unbinder {
  private EventListFragWithTabs target;

  @UiThread
  public EventListFragWithTabs_ViewBinding(EventListFragWithTabs target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListFragWithTabs target = this.target;
    // Unbinding twice throws, because the first call sets target to null; both views are released
    // only by that first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tab_layout = null;
  }
}
