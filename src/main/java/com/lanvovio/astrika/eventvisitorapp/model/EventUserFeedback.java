/*
 * Plain holder for one feedback record: a nullable boxed id and five rating values kept as
 * strings, read and written only through getters and setters.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

public class EventUserFeedback {

    /**
     * Boxed Long, so the id stays null until it is set.
     */
    private Long eventUserFeedbackId;

    /**
     * Ratings are stored as the strings given; this class does no parsing or range checks on them.
     */
    private String field1Rating;
    private String field2Rating;
    private String field3Rating;
    private String field4Rating;
    private String field5Rating;


    public Long getEventUserFeedbackId() {
        return eventUserFeedbackId;
    }

    public void setEventUserFeedbackId(Long eventUserFeedbackId) {
        this.eventUserFeedbackId = eventUserFeedbackId;
    }

    public String getField1Rating() {
        return field1Rating;
    }

    public void setField1Rating(String field1Rating) {
        this.field1Rating = field1Rating;
    }

    public String getField2Rating() {
        return field2Rating;
    }

    public void setField2Rating(String field2Rating) {
        this.field2Rating = field2Rating;
    }

    public String getField3Rating() {
        return field3Rating;
    }

    public void setField3Rating(String field3Rating) {
        this.field3Rating = field3Rating;
    }

    public String getField4Rating() {
        return field4Rating;
    }

    public void setField4Rating(String field4Rating) {
        this.field4Rating = field4Rating;
    }

    public String getField5Rating() {
        return field5Rating;
    }

    public void setField5Rating(String field5Rating) {
        this.field5Rating = field5Rating;
    }
}
