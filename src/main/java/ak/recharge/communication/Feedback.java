/*
 * Collects a feedback category from a spinner and a free-text description, then posts both with
 * the stored token to Api.getClint().addfeedbackdata. Submit validates the spinner text and the
 * description itself and clears the text box. feedbackdata restores the text when the reply has no
 * body or the call fails. Error 0 returns to Dashboard and closes this screen, error 9 opens the
 * logout dialog, and other codes only show the message, leaving the box cleared.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.FeedbackAddPojo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Feedback extends AppCompatActivity {
    Spinner spinner;
    ImageView back;
    Button submit;
    EditText feeddes;
    /**
     * Entry 0 is a prompt, not a category; the selection listener and submit both compare against
     * its exact text, so rewording it means changing those checks too.
     */
    String[] issues = {
            "Select Feedback",
            "App takes long to load",
            "App hang",
            "App is working very slowly",
            "App need more improvement",
            "Recharge Problem",
            "Service Problem",
            "Other"
    };
    /**
     * Set by the selection listener to the chosen category, or to null for the prompt; submit
     * reads the spinner again and does not use this field.
     */
    String issue_cat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        spinner = (Spinner) findViewById(R.id.feed_spin);
        back = (ImageView) findViewById(R.id.back);
        submit = (Button) findViewById(R.id.submit);
        feeddes = (EditText) findViewById(R.id.feeddes);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.adapter_layout, R.id.text4, issues);
        spinner.setAdapter(adapter);
        // Starting on the prompt means the listener can fire for position 0 when the spinner is
        // first laid out, showing the category snackbar before any tap.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String category = spinner.getSelectedItem().toString();
                if (category.equals("Select Feedback")) {
                    issue_cat = null;
                    Snackbar snackbar = Snackbar.make(spinner, "Please select a Feedback Category!", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else {
                    issue_cat = category;
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String slectfeedback = spinner.getSelectedItem().toString();
                String feedbackdec = feeddes.getText().toString();

                // Only the exact empty string counts as missing, so a description made of spaces
                // is sent.
                if (slectfeedback.equalsIgnoreCase("Select Feedback")) {
                    Snackbar snackbar = Snackbar.make(spinner, "Please select a Feedback Category!", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else if (feedbackdec.equalsIgnoreCase("")) {
                    Snackbar snackbar = Snackbar.make(spinner, "Please Enter Feedback !", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else {

                    // The token is read from key token in tokenvalue, the store
                    // Dialogclass.authdialog clears on logout; when nothing is stored, the default
                    // passed here is sent.
                    SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String tokenvalue = prefs.getString("token", "");
                    feedbackdata(tokenvalue, slectfeedback, feedbackdec);
                    // The box is cleared before the reply arrives; feedbackdata keeps the text in
                    // feedbackdec so it can be put back.
                    feeddes.setText("");

                }


            }
        });


    }


    private void feedbackdata(String tokenvalue, String slectfeedback, String feedbackdec) {
        // Uses the non-cancellable shared dialog, so it stays up until one of the callbacks
        // dismisses it.
        final ProgressDialog progressDialog = Dialogclass.dialog(Feedback.this);
        progressDialog.show();
        Call<FeedbackAddPojo> pojoOtpRequestCall = Api.getClint().addfeedbackdata(tokenvalue, slectfeedback, feedbackdec);
        pojoOtpRequestCall.enqueue(new Callback<FeedbackAddPojo>() {
            @Override
            public void onResponse(Call<FeedbackAddPojo> call, Response<FeedbackAddPojo> response) {
                progressDialog.dismiss();
                // A null body covers HTTP errors; response.message() then shows the status text
                // and the description is restored.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // On success, Dashboard is opened and this activity finished; the server
                        // message toast is still made afterwards.
                        Intent it = new Intent(Feedback.this, Dashboard.class);
                        startActivity(it);
                        finish();
                        Toast.makeText(Feedback.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                    } else if(response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(Feedback.this, response.body().getMESSAGE(), Feedback.this);
                    }else {
                        Toast.makeText(Feedback.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Feedback.this, response.message(), Toast.LENGTH_SHORT).show();
                    feeddes.setText(feedbackdec);
                }
            }

            @Override
            public void onFailure(Call<FeedbackAddPojo> call, Throwable t) {
                // On failure, the spinner is dismissed, a message is shown and the text already
                // cleared is restored.
                progressDialog.dismiss();
                Toast.makeText(Feedback.this, "Connection Time OUT!", Toast.LENGTH_SHORT).show();
                feeddes.setText(feedbackdec);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
