/*
 * Maps the two notification kinds to a numeric id and a display name, and converts a stored id
 * back into its constant.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

public enum  NotificationType {
    NOTIFICATION(0,"Notification"),
    REMINDER(1,"Reminder");
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    private NotificationType(int id,String name){
        this.id = id;
        this.name = name;
    }

    /**
     * Only ids 0 and 1 are known, and any other value returns null, so callers must check the
     * result.
     */
    public static NotificationType fromInt(int id){
        switch (id){
            case 0:
                return NOTIFICATION;
            case 1:
                return REMINDER;
            default:
                return null;

        }
    }
}
