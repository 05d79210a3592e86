package com.lanvovio.astrika.eventvisitorapp.view.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.lanvovio.astrika.eventvisitorapp.AppTest;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;
import com.lanvovio.astrika.eventvisitorapp.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {

    private RegisterUser verifyMobile(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        VerifyMobileOTPActivity verify = next(login, VerifyMobileOTPActivity.class);
        verify.mobile_no.setText(mobile);
        verify.submit.performClick();
        waitForReplies();
        assertEquals("", verify.otp.getText().toString());
        verify.otp.setText(server.otp(mobile));
        verify.verify.performClick();
        waitForReplies();
        return next(verify, RegisterUser.class);
    }

    private void fill(RegisterUser register, String password, String confirm, boolean terms) {
        register.password.setText(password);
        register.comfirm_password.setText(confirm);
        register.chkAcceptTerms.setChecked(terms);
        register.register.performClick();
    }

    @Test
    public void registersAMemberWhoThenSignsInWithThePassword() throws Exception {
        RegisterUser register = verifyMobile("9123456780");
        assertEquals("ravi.kumar@example.com", register.email_id.getText().toString());
        register.f_name_id.setText("Ravindra");
        fill(register, "ravi2027", "ravi2027", true);
        waitForReplies();
        VisitorActivity dashboard = next(register, VisitorActivity.class);
        assertEquals("Ravindra", storedMember().getFirstName());
        assertEquals("ravi2027", server.member("mobile", "9123456780").get("password").getAsString());
        dashboard.finish();

        assertEquals(VisitorActivity.class.getName(),
                shadowOf(signIn("9123456780", "ravi2027")).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesRegisteredMobilesAndBadPasswordsAndUntickedTerms() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        VerifyMobileOTPActivity verify = next(login, VerifyMobileOTPActivity.class);
        verify.mobile_no.setText("9876543210");
        verify.submit.performClick();
        waitForReplies();
        assertEquals("Mobile number is already registered", verify.mobile_no_text_input.getError().toString());
        serverAnswers(500, "Internal Server Error");
        verify.submit.performClick();
        waitForReplies();
        assertTrue(verify.submit.isEnabled());
        assertTrue(verify.mobile_no.isEnabled());
        bringBackTheStandIn();

        RegisterUser register = verifyMobile("9123456780");
        fill(register, "ravi2027", "ravi2028", true);
        assertEquals("Password match failed!", register.confirm_password_text_edit_input.getError().toString());
        fill(register, "ravi", "ravi", true);
        assertEquals("Password should not be less than 6 characters", register.password_text_edit_input.getError().toString());
        fill(register, "ravi2027", "ravi2027", false);
        assertEquals("Please accept the terms & condition", ShadowToast.getTextOfLatestToast());
        waitForReplies();
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(server.member("mobile", "9123456780").has("password"));

        serverAnswers(500, "Internal Server Error");
        fill(register, "ravi2027", "ravi2027", true);
        waitForReplies();
        assertEquals("Registration failed, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
