/*
 * Collects a mobile number, checks only its length and posts it to the forgot-password endpoint,
 * with a progress dialog up during the call. The server's ERROR code decides whether the screen
 * closes with a toast or stays open with an alert. Network failures only show a timeout toast.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.ForgotPasswordPojo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot-password screen. Tapping the layout sends the entered mobile number to ForgotPass and
 * shows the server's MESSAGE.
 */
public class ForgotActivity extends AppCompatActivity {

    ImageView back;
    RelativeLayout relativeLayout;
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_send);

        back = (ImageView)findViewById(R.id.back);
        relativeLayout = (RelativeLayout)findViewById(R.id.anim_layout);
        editText = (EditText)findViewById(R.id.mobile_number);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The whole animated layout acts as the send button; no separate button is used.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs shorter than 10 characters get a toast; any other input is sent.
                if (editText.getText().length() < 10 ){
                    Toast.makeText(getApplicationContext(),"Please Enter 10 digit Numbers",Toast.LENGTH_SHORT).show();
                }
                else {
                    forgotpassword(editText.getText().toString());
                }
            }
        });
    }

    /**
     * ERROR "0" shows MESSAGE in a toast and closes this screen; any other code shows MESSAGE in
     * an alert.
     */
    private void forgotpassword(String mobileno) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<ForgotPasswordPojo> forgotPasswordPojoCall = Api.getClint().forgetpasswordvalue(mobileno);
        forgotPasswordPojoCall.enqueue(new Callback<ForgotPasswordPojo>() {
            @Override
            public void onResponse(Call<ForgotPasswordPojo> call, Response<ForgotPasswordPojo> response) {
                progressDialog.dismiss();
                // Retrofit leaves body null for non-2xx replies, and that case shows the HTTP
                // status text from response.message() instead of MESSAGE.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        Toast.makeText(ForgotActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        // Closing the activity returns the user to whichever screen opened it.
                        finish();
                    } else {
                        Dialogclass.warning(ForgotActivity.this, response.body().getMESSAGE());
                    }
                } else {
                    Toast.makeText(ForgotActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordPojo> call, Throwable t) {
                // Any transport error, not only a timeout, produces this same toast.
                progressDialog.dismiss();
                Toast.makeText(ForgotActivity.this, "Connection Time OUT!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only delegates to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
