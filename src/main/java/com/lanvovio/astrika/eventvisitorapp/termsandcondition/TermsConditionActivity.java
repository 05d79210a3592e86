/*
 * Shows the terms screen and, when the caller asks for it, lets the user accept or reject the
 * terms. Intent extras decide whether the accept/reject buttons and the back button are shown and
 * which user id is sent. Back and Reject simply close the screen. Accept shows a progress dialog
 * and sends the id through Controller.saveTermsAccept. The TermsSaveServiceResponse callback then
 * dismisses the dialog and either opens VisitorActivity with the locally stored user or shows an
 * error toast.
 */
package com.lanvovio.astrika.eventvisitorapp.termsandcondition;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class TermsConditionActivity extends AppCompatActivity {
    @BindView(R.id.back_id)
    ImageView backButton;
    Controller mController;
    @BindView(R.id.accept_button)
    Button acceptButton;
    @BindView(R.id.reject_button)
    Button rejectButton;
    @BindView((R.id.accept_reject_button_layout))
    LinearLayout acceptRejectButtonsLayout;
    /**
     * Created only on the accept path; both callback methods dismiss it, so they assume accept ran
     * first.
     */
    ProgressDialog pd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_termscondition);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        mController = Controller.getInstance(this);

        // Without extras the buttons are hidden, the back button is shown and userId is 0, so a
        // plain launch works as a read-only page.
        boolean showAcceptReject = getIntent().getBooleanExtra(getString(R.string.show_accept_reject), false);
        boolean showBackButton = getIntent().getBooleanExtra(getString(R.string.show_back_button), true);
        final long userId = getIntent().getLongExtra(getString(R.string.user_id),0L);

        EventConstant.setStatusColor(this);

        if (showAcceptReject) {
            acceptRejectButtonsLayout.setVisibility(View.VISIBLE);


        } else {
            acceptRejectButtonsLayout.setVisibility(View.GONE);
        }
        if (showBackButton) {

            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is the default when the caller passed no user id, so no request is sent.
                if(userId==0){
                    Toast.makeText(TermsConditionActivity.this,"Could not process the request.Please Try again later",Toast.LENGTH_SHORT).show();
                }else{
                    pd = new ProgressDialog(TermsConditionActivity.this);
                    pd.setMessage("Saving...");
                    pd.setCanceledOnTouchOutside(false);
                    pd.show();
                    // The request completes later on the callback below; the dialog stays up until
                    // then.
                    mController.saveTermsAccept(userId, new TermsSaveServiceResponse());
                }

            }
        });


    }
    /**
     * Handles the reply to the terms-accept request, on success or on network failure.
     */
    private class TermsSaveServiceResponse implements retrofit2.Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The raw body is read as a string and logged before it is checked.
            String res = EventConstant.getStringResponseFromRaw(response);
            Log.d("Terms Save",res);
            // Success is decided by a substring match, so any body containing the text true
            // counts; for example a body of true passes and false fails.
            if(res.contains("true")) {

                Intent intent = new Intent(TermsConditionActivity.this, VisitorActivity.class);
                Bundle bundle = new Bundle();
                // The user is read from the local database, not from this screen's extras, and
                // handed to VisitorActivity under the key user.
                MemberDatabaseHandler memberDatabaseHandler = new MemberDatabaseHandler(TermsConditionActivity.this);
                User user = memberDatabaseHandler.getUser();
                bundle.putParcelable("user", user);
                intent.putExtras(bundle);
                pd.dismiss();
                startActivity(intent);
                // Finishing after the start removes the terms screen from the back stack, so Back
                // from VisitorActivity does not return here.
                finish();

            }else {
                pd.dismiss();
                Toast.makeText(TermsConditionActivity.this,"Could not process the request.Please Try again later",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Network or conversion errors end here; the dialog is closed and the user may tap
            // Accept again.
            pd.dismiss();
            Toast.makeText(TermsConditionActivity.this,"Could not process the request.Please Try again later",Toast.LENGTH_SHORT).show();
        }
    }

}
