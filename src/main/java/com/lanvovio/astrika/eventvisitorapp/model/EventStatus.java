/*
 * Names the three states an event can report.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

public enum EventStatus {
    UPCOMING,
    ONGOING,
    COMPLETED
}
