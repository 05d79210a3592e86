/*
 * Pairs each activatefieldN flag with the label fieldNLabel of the same number. The class has only
 * getters and the default constructor, so its values come from whatever fills the fields. An unset
 * flag reads false and an unset label reads null.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

/**
 * The feedback questions of an event: up to five labelled fields, each shown when activated.
 */
public class EventFeedback {
    private boolean activatefield1;
    private boolean activatefield2;
    private boolean activatefield3;
    private boolean activatefield4;
    private boolean activatefield5;
    /**
     * Label N belongs to activatefieldN. A label can be set while its flag is false.
     */
    private String field1Label;
    private String field2Label;
    private String field3Label;
    private String field4Label;
    private String field5Label;

    public boolean isActivatefield1() {
        return activatefield1;
    }

    public boolean isActivatefield2() {
        return activatefield2;
    }

    public boolean isActivatefield3() {
        return activatefield3;
    }

    public boolean isActivatefield4() {
        return activatefield4;
    }

    public boolean isActivatefield5() {
        return activatefield5;
    }

    public String getField1Label() {
        return field1Label;
    }

    public String getField2Label() {
        return field2Label;
    }

    public String getField3Label() {
        return field3Label;
    }

    public String getField4Label() {
        return field4Label;
    }

    public String getField5Label() {
        return field5Label;
    }
}
