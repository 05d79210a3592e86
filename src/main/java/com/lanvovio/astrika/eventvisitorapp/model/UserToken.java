/*
 * Holds the signed-in member's profile as the server's sign-in reply carries it, with the session
 * token that later requests send. Fields are only read, through getters, and the no-argument
 * constructor lets the object be built empty and then filled field by field.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

/**
 * The member as the server returns it at sign-in, registration and password reset, with the session
 * token that later calls send.
 */
public class UserToken {
    /**
     * Boxed, so it stays null when no id is set.
     */
    private Long userId;
    private String firstName;
    private String lastName;
    private String emailId;
    private String mobile;
    private String loginId;
    private String profileImagePath;
    private String qrCode;
    /**
     * A primitive, so it reads false unless it is set to true.
     */
    private boolean agreedToTermsOfUse;
    private String token;

    public UserToken() {
    }

    public Long getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getQrCode() {
        return qrCode;
    }

    public boolean isAgreedToTermsOfUse() {
        return agreedToTermsOfUse;
    }

    public String getToken() {
        return token;
    }
}
