/*
 * Connects FeedbackListActivity's view fields to the views in its layout and later releases them.
 * The one-argument constructor searches from the window's decor view, and the two-argument one
 * searches under the given source view. Each field is filled through Utils.findRequiredViewAsType,
 * which fails when a view is missing or has the wrong type. unbind clears the target and every
 * field, and it throws on a second call.
 */
package com.lanvovio.astrika.eventvisitorapp.view.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class FeedbackListActivity_ViewBinding implements Unbinder {
    private FeedbackListActivity target;

    @UiThread
    public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
        // The decor view is the root of the whole window, so setContentView must already have run
        // for the ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackListActivity_ViewBinding(FeedbackListActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error that is raised when the id is missing or
        // the view is not an ImageView.
        target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
        target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
        target.question_one = Utils.findRequiredViewAsType(source, R.id.question_one, "field 'question_one'", TextView.class);
        target.question_two = Utils.findRequiredViewAsType(source, R.id.question_two, "field 'question_two'", TextView.class);
        target.question_three = Utils.findRequiredViewAsType(source, R.id.question_three, "field 'question_three'", TextView.class);
        target.question_four = Utils.findRequiredViewAsType(source, R.id.question_four, "field 'question_four'", TextView.class);
        target.question_five = Utils.findRequiredViewAsType(source, R.id.question_five, "field 'question_five'", TextView.class);
        target.ratingBar_one = Utils.findRequiredViewAsType(source, R.id.ratingBar_one, "field 'ratingBar_one'", RatingBar.class);
        target.ratingBar_two = Utils.findRequiredViewAsType(source, R.id.ratingBar_two, "field 'ratingBar_two'", RatingBar.class);
        target.ratingBar_three = Utils.findRequiredViewAsType(source, R.id.ratingBar_three, "field 'ratingBar_three'", RatingBar.class);
        target.ratingBar_four = Utils.findRequiredViewAsType(source, R.id.ratingBar_four, "field 'ratingBar_four'", RatingBar.class);
        target.ratingBar_five = Utils.findRequiredViewAsType(source, R.id.ratingBar_five, "field 'ratingBar_five'", RatingBar.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and this.target cleared, so a second unbind call finds null and throws
        // instead of clearing twice.
        FeedbackListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to the views that were bound.
        target.back_id = null;
        target.title_id = null;
        target.question_one = null;
        target.question_two = null;
        target.question_three = null;
        target.question_four = null;
        target.question_five = null;
        target.ratingBar_one = null;
        target.ratingBar_two = null;
        target.ratingBar_three = null;
        target.ratingBar_four = null;
        target.ratingBar_five = null;
        target.noData = null;
        target.saveButton = null;
    }
}
