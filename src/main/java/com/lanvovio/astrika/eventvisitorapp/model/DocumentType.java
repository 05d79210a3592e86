/*
 * Lists the document kinds, each with a numeric id and a display name. Each id equals the
 * constant's position in the list.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

public enum DocumentType {
    VOTER_ID(0, "Voting Card"),
    PAN_CARD(1, "PAN Card"),
    AADHAR_CARD(2, "Aadhar Card"),
    PASSPORT(3, "Passport"),
    DRIVING_LICENCE(4, "Driving Licence");
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    private DocumentType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Maps an id back to its constant. For example, fromInt(3) gives PASSPORT, while any id
     * outside 0 to 4 gives null, which callers must check.
     */
    public static DocumentType fromInt(int id) {
        switch (id) {
            case 0:
                return VOTER_ID;
            case 1:
                return PAN_CARD;
            case 2:
                return AADHAR_CARD;
            case 3:
                return PASSPORT;
            case 4:
                return DRIVING_LICENCE;
            default:
                return null;
        }
    }
}
