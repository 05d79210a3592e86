/*
 * Resets a password through the forgot-password screen. The mobile number requests a one-time
 * code, a wrong code is refused, and the right code opens a dialog asking for the new password
 * twice. A matching pair saves it, after which the old password is refused at sign-in and the new
 * one reaches the dashboard. The server is made to fail once at the start to check that the send
 * button is usable again after an error.
 */
package com.lanvovio.astrika.eventvisitorapp.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvovio.astrika.eventvisitorapp.AppTest;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgotPasswordTest extends AppTest {

    @Test
    public void resetsAForgottenPassword() throws Exception {
        LoginActivity login = signIn("9876543210", "");
        login.forgot_pass_text.performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        forgot.mobile_no.setText("9876543210");
        // After a 500 reply the send button must be enabled again. bringBackTheStandIn then
        // restores normal replies for the retry.
        serverAnswers(500, "Internal Server Error");
        forgot.sendPassword.performClick();
        waitForReplies();
        assertTrue(forgot.sendPassword.isEnabled());
        bringBackTheStandIn();
        forgot.sendPassword.performClick();
        waitForReplies();
        // The button label switches to Verify once the code has been sent.
        assertEquals("Verify", forgot.sendPassword.getText().toString());

        forgot.otp.setText("000000");
        forgot.sendPassword.performClick();
        waitForReplies();
        assertEquals("Invalid OTP", forgot.otp_text_edit_input.getError().toString());

        // server.otp reads the code the server issued for this number, so this attempt passes.
        forgot.otp.setText(server.otp("9876543210"));
        forgot.sendPassword.performClick();
        waitForReplies();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.passwordtxt)).setText("newpass1");
        ((EditText) dialog.findViewById(R.id.confirmpasswordtxt)).setText("newpass2");
        dialog.findViewById(R.id.submit).performClick();
        // The mismatch is caught in the dialog itself, which is why the error is read without
        // waiting for replies.
        assertEquals("Please enter correct password",
                ((TextInputLayout) dialog.findViewById(R.id.confirm_password_text_edit_input)).getError().toString());

        ((EditText) dialog.findViewById(R.id.confirmpasswordtxt)).setText("newpass1");
        dialog.findViewById(R.id.submit).performClick();
        waitForReplies();
        // A successful reset opens the dashboard, which is closed before signing in again with the
        // old and new passwords.
        next(forgot, VisitorActivity.class).finish();
        assertEquals("newpass1", storedMember().getPassword());

        signIn("9876543210", "visitor123");
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertEquals(VisitorActivity.class.getName(),
                shadowOf(signIn("9876543210", "newpass1")).getNextStartedActivity().getComponent().getClassName());
    }
}
