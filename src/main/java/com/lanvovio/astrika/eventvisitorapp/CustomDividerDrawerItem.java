package com.lanvovio.astrika.eventvisitorapp;

import com.mikepenz.materialdrawer.model.DividerDrawerItem;

/**
 * The thin line between the drawer's entries; it can be neither selected nor clicked.
 */
public class CustomDividerDrawerItem extends DividerDrawerItem {
}
