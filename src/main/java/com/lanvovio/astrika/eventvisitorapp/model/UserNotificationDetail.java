package com.lanvovio.astrika.eventvisitorapp.model;

import java.util.Date;

/**
 * One notification sent to the member, as the server lists it.
 */
public class UserNotificationDetail {
    /**
     * There are no setters, so these fields hold only what was set when the object was built from
     * the server reply.
     */
    private String notificationMessage;
    private Date createdOn;
    private NotificationType type;
    private EventMaster event;

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public NotificationType getType() {
        return type;
    }

    public EventMaster getEvent() {
        return event;
    }
}
