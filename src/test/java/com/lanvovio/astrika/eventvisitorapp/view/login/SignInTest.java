/*
 * Covers signing in by password, by one-time code, and silently from a stored member, plus the
 * refusals for bad input. It also checks the terms screen, which is read-only when opened from
 * sign-in or the drawer. For a member who has not agreed, the terms screen asks to accept or
 * reject instead. Logout clears the stored member and preferences and removes the device key on
 * the server, and it still signs out locally when the server is down. Each test reads results from
 * the member database, toasts, error fields and the started-activity queue.
 */
package com.lanvovio.astrika.eventvisitorapp.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvovio.astrika.eventvisitorapp.AppTest;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.termsandcondition.TermsConditionActivity;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.register.RegisterUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    @Test
    public void signsInWithPasswordAndStoresTheMember() throws Exception {
        VisitorActivity dashboard = openDashboard();
        assertEquals("DASHBOARD", ((TextView) dashboard.findViewById(R.id.title_id)).getText().toString());
        User stored = storedMember();
        assertEquals("visitor123", stored.getPassword());
        // Member 1 is stored with the password typed and a token from the server.
        assertEquals(Long.valueOf(1), stored.getUserId());
        assertNotNull(stored.getToken());
    }

    @Test
    public void startSignsAStoredMemberInSilently() throws Exception {
        signIn("9876543210", "visitor123");
        // With a stored member, a fresh LoginActivity must go straight to the dashboard, passing
        // the member as the user parcelable.
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForReplies();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(VisitorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Asha", ((User) next.getExtras().getParcelable("user")).getFirstName());
    }

    @Test
    public void refusesWrongPasswordsUnknownAndShortMobiles() throws Exception {
        LoginActivity activity = signIn("9876543210", "wrong-pass");
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        // A wrong password starts nothing and stores no member.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(storedMember());

        // A ten-digit number the server does not know gets its own error on the number field, and
        // the password field stays hidden.
        activity = signIn("9000099999", "");
        assertEquals("Mobile number does not exists", activity.login_id_text_edit_input.getError().toString());
        assertEquals(View.INVISIBLE, activity.password_text_edit_input.getVisibility());

        // Five digits and an empty field each give a different error from an unknown number.
        activity = signIn("98765", "");
        assertEquals("Please Enter Valid Mobile Number", activity.login_id_text_edit_input.getError().toString());
        assertEquals(View.INVISIBLE, activity.password_text_edit_input.getVisibility());
        activity = signIn("", "");
        assertEquals("Please Enter Mobile Number", activity.login_id_text_edit_input.getError().toString());
    }

    @Test
    public void signsInWithAOneTimeCode() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.loginIdEditTxt.setText("9123456780");
        activity.loginBuntton.performClick();
        waitForReplies();
        // For this number Proceed leads to the code path, turning the button into Verify OTP and
        // showing the resend link.
        assertEquals("Verify OTP", activity.loginBuntton.getText().toString());
        assertEquals(View.VISIBLE, activity.resendOtpText.getVisibility());

        String first = server.otp("9123456780");
        // Resend must issue a new code, so the first code no longer matches the latest.
        activity.resendOtpText.performClick();
        waitForReplies();
        assertNotEquals(first, server.otp("9123456780"));

        activity.passwordEditTxt.setText("000000");
        activity.loginBuntton.performClick();
        waitForReplies();
        assertEquals("Invalid OTP", activity.password_text_edit_input.getError().toString());

        activity.passwordEditTxt.setText(server.otp("9123456780"));
        activity.loginBuntton.performClick();
        waitForReplies();
        // A correct code opens RegisterUser with name, email and number filled in from the
        // server's record.
        RegisterUser register = next(activity, RegisterUser.class);
        assertEquals("Ravi", ((TextView) register.findViewById(R.id.f_name_id)).getText().toString());
        assertEquals("ravi.kumar@example.com", ((TextView) register.findViewById(R.id.email_id)).getText().toString());
        assertEquals("9123456780", ((TextView) register.findViewById(R.id.mob_id)).getText().toString());
    }

    @Test
    public void withoutAConnectionProceedAndVerifyGiveTheFormBack() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.loginIdEditTxt.setText("9123456780");
        activity.loginBuntton.performClick();
        waitForReplies();
        // The connection drops after the code was sent, so Verify fails, and the button and code
        // field must be enabled again.
        goOffline();
        activity.passwordEditTxt.setText("123456");
        activity.loginBuntton.performClick();
        assertTrue(activity.loginBuntton.isEnabled());
        assertTrue(activity.passwordEditTxt.isEnabled());

        // A second screen checks the same at the first step: Proceed while offline leaves the form
        // usable and its label unchanged.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.loginIdEditTxt.setText("9876543210");
        activity.loginBuntton.performClick();
        assertTrue(activity.loginBuntton.isEnabled());
        assertTrue(activity.loginIdEditTxt.isEnabled());
        assertEquals("Proceed", activity.loginBuntton.getText().toString());
    }

    @Test
    public void readsTheTermsFromTheSignInScreenAndTheDrawer() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.txt_terms_condition.performClick();
        TermsConditionActivity terms = next(activity, TermsConditionActivity.class);
        // When opened from the sign-in screen, the accept and reject buttons are hidden.
        assertEquals(View.GONE, terms.findViewById(R.id.accept_reject_button_layout).getVisibility());
        // Both the terms screen and the dashboard's drawer item must load this same page under
        // EventConstant.SERVER_VAL.
        String page = EventConstant.SERVER_VAL + "resources/termsandcondition.html";
        assertEquals(page, shadowOf((WebView) terms.findViewById(R.id.terms_condition_webview)).getLastLoadedUrl());

        VisitorActivity dashboard = openDashboard();
        clickDrawerItem(dashboard, EventConstant.TERMS_CONDITION);
        assertEquals(page, shadowOf((WebView) dashboard.findViewById(R.id.terms_condition_webview)).getLastLoadedUrl());
    }

    @Test
    public void acceptingTheTermsOpensTheDashboardAndIsKept() throws Exception {
        // This member has not agreed to the terms, so password sign-in leads to the terms screen
        // with the buttons shown.
        TermsConditionActivity terms = next(signIn("9988776655", "meera2024"), TermsConditionActivity.class);
        assertEquals(View.VISIBLE, terms.findViewById(R.id.accept_reject_button_layout).getVisibility());
        terms.findViewById(R.id.accept_button).performClick();
        waitForReplies();
        assertEquals(VisitorActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());
        // Accepting sets agreedToTermsOfUse on the server, so the next sign-in goes straight to
        // the dashboard.
        assertTrue(server.member("mobile", "9988776655").get("agreedToTermsOfUse").getAsBoolean());

        Intent again = shadowOf(signIn("9988776655", "meera2024")).getNextStartedActivity();
        assertEquals(VisitorActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void rejectingTheTermsClosesThem() throws Exception {
        TermsConditionActivity terms = next(signIn("9988776655", "meera2024"), TermsConditionActivity.class);
        terms.findViewById(R.id.reject_button).performClick();
        assertTrue(terms.isFinishing());
        // Rejecting only closes the screen, and the server flag stays false.
        assertFalse(server.member("mobile", "9988776655").get("agreedToTermsOfUse").getAsBoolean());
    }

    @Test
    public void logoutSignsTheMemberOutHereAndOnTheServer() throws Exception {
        VisitorActivity dashboard = openDashboard();
        clickDrawerItem(dashboard, EventConstant.LOGOUT_FRAGMENT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNotNull(storedMember());

        clickDrawerItem(dashboard, EventConstant.LOGOUT_FRAGMENT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForReplies();
        assertNull(storedMember());
        // Confirming logout clears the member row, all shared preferences and the server's
        // deviceKey, then returns to LoginActivity.
        assertTrue(EventConstant.getSharedPreferences(dashboard).getAll().isEmpty());
        assertFalse(server.member("mobile", "9876543210").has("deviceKey"));
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // With nothing stored, a new LoginActivity starts no other screen.
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForReplies();
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void logoutSignsOutHereEvenWhenTheServerCannotBeReached() throws Exception {
        VisitorActivity dashboard = openDashboard();
        // Stopping the server makes the logout request fail. The finally block restarts it on the
        // port StandInServer.port() gives, even if a step inside throws.
        server.stop();
        try {
            clickDrawerItem(dashboard, EventConstant.LOGOUT_FRAGMENT);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitForReplies();
        } finally {
            server.listen(standin.StandInServer.port());
        }
        // Even with the server unreachable, the member is removed locally and LoginActivity is
        // started.
        assertNull(storedMember());
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
