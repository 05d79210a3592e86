/*
 * Shows a thank-you layout whose go-back button closes the screen.
 */
package com.lanvovio.astrika.eventvisitorapp.view.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

public class FeedbackThankYouActivity extends EVActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_feedback_thankyou);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The class declares no bound fields, so the go-back button is looked up directly with
        // findViewById.
        ButterKnife.bind(this);
        EventConstant.setStatusColor(this);
        findViewById(R.id.go_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish returns the user to the previous activity in the back stack.
                finish();
            }
        });
    }

}
