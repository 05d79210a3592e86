/*
 * Walks the feedback flow for a past event. It opens the feedback form from the event detail
 * screen, rates the first question, and saves it to the server. It then passes the OK result back
 * to show the thank-you screen, and reopens the form to see the saved rating loaded again. The
 * intent captured from the detail screen is reused for both launches of the form, so both load the
 * same event.
 */
package com.lanvovio.astrika.eventvisitorapp.view.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.lanvovio.astrika.eventvisitorapp.AppTest;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.EventDetailActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.fragments.PastEventList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedbackTest extends AppTest {

    @Test
    public void savesTheRatingsThanksAndShowsThemAgain() throws Exception {
        VisitorActivity dashboard = openDashboard();
        EventDetailActivity detail = openEvent(dashboard, PastEventList.class, 0);
        detail.findViewById(R.id.feedback_layout_id).performClick();
        // Robolectric only records started activities in the shadow queue, so the form is built by
        // hand from the captured intent.
        Intent request = shadowOf(detail).getNextStartedActivity();
        FeedbackListActivity feedback = Robolectric.buildActivity(FeedbackListActivity.class, request).setup().get();
        waitForReplies();
        // Only the first question is shown for this event, so only the first rating bar is set.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.question_one).getVisibility());
        assertEquals(View.GONE, feedback.findViewById(R.id.question_two).getVisibility());

        ((RatingBar) feedback.findViewById(R.id.ratingBar_one)).setRating(4);
        feedback.findViewById(R.id.save_button).performClick();
        waitForReplies();
        assertTrue(feedback.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
        // The rating of 4 is stored on event 2 under question key 1 as the string 4.0, matching
        // the float the RatingBar holds.
        assertEquals("4.0", server.event("2").getAsJsonObject("feedbackAnswers").getAsJsonObject("1").get("field1Rating").getAsString());

        // The finished form's result is not delivered automatically, so RESULT_OK is fed back to
        // the detail screen by hand, which then opens the thank-you screen.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, null);
        FeedbackThankYouActivity thanks = next(detail, FeedbackThankYouActivity.class);
        thanks.findViewById(R.id.go_back_button).performClick();
        assertTrue(thanks.isFinishing());

        feedback = Robolectric.buildActivity(FeedbackListActivity.class, request).setup().get();
        waitForReplies();
        assertEquals(4.0f, ((RatingBar) feedback.findViewById(R.id.ratingBar_one)).getRating(), 0);
    }
}
