/*
 * Final sign-up step: takes an OTP and sends it together with the mobile, email, name, password
 * and date of birth that SignUp left in its statics. A progress dialog covers the call. On ERROR
 * "0" the flow moves to login and this screen closes; otherwise the user stays here to retry.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.PojoOtpRequest;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second sign-up step: takes the OTP and registers the user with the details SignUp kept in its
 * static fields.
 */
public class OTPsubmit extends AppCompatActivity {
    ImageView back;
    EditText otp;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpsubmit);

        back = (ImageView) findViewById(R.id.back);
        otp = (EditText) findViewById(R.id.otp);
        submit = (Button) findViewById(R.id.submit);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; any non-empty text, whatever its length, is
                // sent as the OTP.
                if (otp.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar.make(otp, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    registeruser(otp.getText().toString());
                }
            }
        });
    }

    /**
     * ERROR "0" shows MESSAGE and opens LoginActivity; any other code shows MESSAGE in an alert.
     */
    private void registeruser(String otpvalue) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        // The SignUp statics must still hold the first step's values; the order is mobile, email,
        // name, password, dob, then the OTP.
        Call<PojoOtpRequest> pojoOtpRequestCall = Api.getClint().register(SignUp.mobile, SignUp.email, SignUp.name, SignUp.password, SignUp.dob, otpvalue);
        pojoOtpRequestCall.enqueue(new Callback<PojoOtpRequest>() {
            @Override
            public void onResponse(Call<PojoOtpRequest> call, Response<PojoOtpRequest> response) {
                progressDialog.dismiss();
                // A null body means a non-2xx reply, shown with the HTTP status text.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        Toast.makeText(OTPsubmit.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(OTPsubmit.this, LoginActivity.class);
                        startActivity(intent);
                        // Finishing after starting the login screen removes this step from the
                        // back stack.
                        finish();
                    } else {
                        Dialogclass.warning(OTPsubmit.this, response.body().getMESSAGE());
                    }
                } else {
                    Toast.makeText(OTPsubmit.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PojoOtpRequest> call, Throwable t) {
                progressDialog.dismiss();
                // Any transport error shows this same toast, and the OTP can be resubmitted.
                Toast.makeText(OTPsubmit.this, "Connection Time OUT!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
