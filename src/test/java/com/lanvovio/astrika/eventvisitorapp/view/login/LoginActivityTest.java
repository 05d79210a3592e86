/*
 * Checks the sign-in screen's first state: the mobile number field is shown, the button reads
 * Proceed, and the password field is invisible.
 */
package com.lanvovio.astrika.eventvisitorapp.view.login;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lanvovio.astrika.eventvisitorapp.AppTest;
import com.lanvovio.astrika.eventvisitorapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTest {

    @Test
    public void startsOnTheSignInForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_id).getVisibility());
        assertEquals("Proceed", activity.loginBuntton.getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.password_text_edit_input).getVisibility());
    }
}
