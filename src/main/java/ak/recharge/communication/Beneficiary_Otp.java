/*
 * Collects a six-digit verification code typed one digit per box and submits it to the server as a
 * "DEL" request for a beneficiary. The intent extras supply the mobile number, remitter id,
 * beneficiary id and an action string, and the token comes from the "tokenvalue" preferences. The
 * activity acts as both the TextWatcher and the key listener for all six boxes: typing moves focus
 * forward and the delete key moves it back. Tapping animLayout joins the digits and calls
 * otpcheck, and a success opens BeneficeryList. The resend icon calls reSendOtp. Any back action
 * returns to MoneyTransferProfile.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.BeneficeryList;
import ak.recharge.communication.pojo.PojoRemitterValidate;
import ak.recharge.communication.pojo.Pojo_AddBeneficiary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Beneficiary_Otp extends AppCompatActivity implements TextWatcher, View.OnKeyListener {

    /**
     * The six single-digit boxes; their trimmed contents, joined in order, form the code.
     */
    EditText otpE1, otpE2, otpE3, otpE4, otpE5, otpE6;
    TextView subtittle, resendText;

    ImageView reSend;
    ImageView back_Exit;
    ImageView back_Code;

    String mob;
    String remid;
    String benid;
    /**
     * Holds the most recently assembled six-digit code.
     */
    String value;
    String token;
    String action;

    RelativeLayout animLayout;

    SharedPreferences sharedPreferences;
    /**
     * Call built and enqueued by verifyOtp; it is assigned only when the action is the deletion
     * action.
     */
    Call<PojoRemitterValidate> verifyOtp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary__otp);

        mob=getIntent().getStringExtra("number");
        remid=getIntent().getStringExtra("rem_id");
        benid=getIntent().getStringExtra("ben_id");
        action=getIntent().getStringExtra("addbeneficiary");

        sharedPreferences=getSharedPreferences("tokenvalue",MODE_PRIVATE);
        token= sharedPreferences.getString("token",null);

        back_Code=(ImageView)findViewById(R.id.back);
        back_Code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        otpE1 = (EditText) findViewById(R.id.otp_edit1);
        otpE2 = (EditText) findViewById(R.id.otp_edit2);
        otpE3 = (EditText) findViewById(R.id.otp_edit3);
        otpE4 = (EditText) findViewById(R.id.otp_edit4);
        otpE5 = (EditText) findViewById(R.id.otp_edit5);
        otpE6 = (EditText) findViewById(R.id.otp_edit6);
        subtittle = (TextView) findViewById(R.id.sub_tittle);
        back_Exit = (ImageView) findViewById(R.id.exit_otp);
        reSend = (ImageView) findViewById(R.id.resend_img);
        resendText = (TextView) findViewById(R.id.resend);

        // action comes from the "addbeneficiary" extra and is dereferenced directly, so the
        // launching intent must supply it. For the deletion action, the resend icon and its label
        // are hidden.
        if (action.equals("deletebeneficiary"))
        {
            reSend.setVisibility(View.GONE);
            resendText.setVisibility(View.GONE);
        }

        // The number shown comes from the static ImpsNeft.phone, not from the mob extra.
        subtittle.setText("Please type the  verification code sent to +91-" + ImpsNeft.phone);
        animLayout = (RelativeLayout) findViewById(R.id.anim_layout);

        // Starts the cursor in the first box so that the text watcher can advance focus from
        // there.
        otpE1.requestFocus();
        otpE1.addTextChangedListener(this);
        otpE2.addTextChangedListener(this);
        otpE3.addTextChangedListener(this);
        otpE4.addTextChangedListener(this);
        otpE5.addTextChangedListener(this);
        otpE6.addTextChangedListener(this);

        otpE1.setOnKeyListener(this);
        otpE2.setOnKeyListener(this);
        otpE3.setOnKeyListener(this);
        otpE4.setOnKeyListener(this);
        otpE5.setOnKeyListener(this);
        otpE6.setOnKeyListener(this);


        back_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Resend asks the server for a new code.
        reSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps in the processing icon before the request; every outcome of reSendOtp sets
                // this same drawable again.
                reSend.setImageResource(R.drawable.processing);
                reSendOtp();

            }
        });

       animLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // All six boxes must be non-empty. For example, digits in boxes one to five with
               // box six empty shows the snackbar and sends no request.
               if (!(otpE1.getText().toString().equals("")) &&
                       !(otpE2.getText().toString().equals("")) && !(otpE3.getText().toString().equals("")) &&
                       !(otpE4.getText().toString().equals("")) && !(otpE5.getText().toString().equals("")) &&
                       !(otpE6.getText().toString().equals(""))) {

                   // Each box is trimmed, then the boxes are concatenated, so
                   // "1","2","3","4","5","6" becomes "123456".
                   value = otpE1.getText().toString().trim()
                           + otpE2.getText().toString().trim()
                           + otpE3.getText().toString().trim()
                           + otpE4.getText().toString().trim()
                           + otpE5.getText().toString().trim()
                           + otpE6.getText().toString().trim();
                   // The request type passed here is the literal "DEL", whatever action the intent
                   // carried.
                   otpcheck(token, mob, remid, "DEL", benid, value);

               } else {
                   Snackbar snackbar = Snackbar.make(animLayout, "Enter a valid verification code!", Snackbar.LENGTH_LONG);
                   snackbar.show();
               }
           }
       });
    }

    private void reSendOtp() {

        // Asks for a new code using the token, beneficiary id and remitter id read in onCreate.
        Call<Pojo_AddBeneficiary> reSendVerifyOtp = Api.getClint().reSendverify_Otp(token, benid, remid);

        reSendVerifyOtp.enqueue(new Callback<Pojo_AddBeneficiary>() {
            @Override
            public void onResponse(Call<Pojo_AddBeneficiary> call, Response<Pojo_AddBeneficiary> response) {

                // Only a successful HTTP response is handled; any other status produces no
                // feedback, and the icon keeps the state set on click.
                if (response.isSuccessful())
                {
                    final Pojo_AddBeneficiary report = response.body();

                    if (!(report.getERROR().equals("9")))
                    {
                       // Either ERROR "0" or STATUSCODE "1" counts as sent. Any other non-"9"
                       // result shows the server's message instead.
                       if (report.getERROR().equals("0") || report.getSTATUSCODE().equals("1") ){

                           reSend.setImageResource(R.drawable.processing);
                           Snackbar snackbar = Snackbar.make(animLayout, "OTP Successfully Send !", Snackbar.LENGTH_LONG);
                           snackbar.show();

                       }else {

                           reSend.setImageResource(R.drawable.processing);
                           Snackbar snackbar = Snackbar.make(animLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                           snackbar.show();
                       }

                    }else{
                        // ERROR "9" passes the server message to Dialogclass.authdialog instead of
                        // showing a snackbar.
                        Dialogclass.authdialog(Beneficiary_Otp.this, response.body().getMESSAGE(), Beneficiary_Otp.this);

                    }
                }

            }

            @Override
            public void onFailure(Call<Pojo_AddBeneficiary> call, Throwable t) {

                // A network failure shows a fixed timeout toast, whatever the actual cause.
                reSend.setImageResource(R.drawable.processing);
                Toast.makeText(Beneficiary_Otp.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Shows a progress dialog that ignores outside touches, then enqueues the verifyOtp field. The
     * field is built here as a "DEL" validation only when action equals "deletebeneficiary".
     */
    private void verifyOtp(){

        final ProgressDialog dialog = new ProgressDialog(Beneficiary_Otp.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        if (!action.equals("addbeneficiary") && action.equals("deletebeneficiary"))
        {
            verifyOtp = Api.getClint().otpvalidate(token,mob, remid,"DEL",benid,value);
        }

        verifyOtp.enqueue(new Callback<PojoRemitterValidate>() {
            @Override
            public void onResponse(Call<PojoRemitterValidate> call, Response<PojoRemitterValidate> response) {
                dialog.dismiss();

                final PojoRemitterValidate report = response.body();

                if (response.isSuccessful())
                {
                    if (!(report.getERROR().equals("9")))
                    {
                        // ERROR "0" opens BeneficeryList and closes this screen. ERROR "3" and
                        // every other code other than "9" show the server message in a snackbar.
                        if (report.getERROR().equals("0"))
                        {
                            dialog.dismiss();
                            Intent intent = new Intent(Beneficiary_Otp.this, BeneficeryList.class);
                            startActivity(intent);
                            finish();

                        }else if (report.getERROR().equals("3")){

                            dialog.dismiss();
                            Snackbar snackbar = Snackbar.make(animLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();

                        }else{

                            dialog.dismiss();
                            Snackbar snackbar = Snackbar.make(animLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();

                        }




                    }else {
                        Dialogclass.authdialog(Beneficiary_Otp.this, response.body().getMESSAGE(), Beneficiary_Otp.this);
                    }

                }
            }

            @Override
            public void onFailure(Call<PojoRemitterValidate> call, Throwable t) {

                dialog.dismiss();

                Toast.makeText(Beneficiary_Otp.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });

    }


    /**
     * Returns true for a box with non-blank text. Otherwise it focuses that box and returns false,
     * so a short-circuit && chain of calls leaves focus on the first empty box.
     */
    private boolean validate(EditText editText) {
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        } else {
            editText.requestFocus();
            return false;
        }

    }




    /**
     * Does not call super; it always starts MoneyTransferProfile with slide_down for both the
     * enter and exit animations, then finishes. This means both on-screen back icons and the
     * system back key land on the profile screen.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(Beneficiary_Otp.this, MoneyTransferProfile.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_down, R.anim.slide_down);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Moves focus to the first empty OTP field
        if (validate(otpE1) && validate(otpE2) && validate(otpE3) && validate(otpE4) && validate(otpE5)) {
            validate(otpE6);
        }

        if (validate(otpE1) && validate(otpE2) && validate(otpE3) && validate(otpE4) && validate(otpE5) && validate(otpE6)) {

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * On the delete key, back() is run over the boxes in order and stops at the first box that
     * does not hold exactly one character. Each full box before it takes focus in turn. For
     * example, with boxes 1 to 3 full and box 4 empty, focus ends on box 3. Returning false lets
     * the EditText still handle the key itself.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (back(otpE1) && back(otpE2) && back(otpE3) && back(otpE4) && back(otpE5) && back(otpE6)) {

            }
        }


        return false;
    }

    /**
     * Focuses the box and reports true only when it holds exactly one trimmed character.
     */
    private boolean back(EditText editText) {
        if (editText.getText().toString().trim().length() == 1) {
            editText.requestFocus();
            return true;
        } else {
            return false;
        }

    }

    /**
     * Sends the code with the token, phone, remitter id, request type and beneficiary id. Unlike
     * verifyOtp, its progress dialog keeps the default touch-outside behaviour.
     */
    private void otpcheck(String tokendata , String phonvalue , String id , String request , String bid , String otp) {

        final ProgressDialog dialog = new ProgressDialog(Beneficiary_Otp.this);
        dialog.setMessage("Please wait...");
        dialog.show();

        Call<PojoRemitterValidate> search_call = Api.getClint().otpvalidate(tokendata, phonvalue, id, request,bid,otp);

        search_call.enqueue(new Callback<PojoRemitterValidate>() {


            @Override
            public void onResponse(Call<PojoRemitterValidate> call, Response<PojoRemitterValidate> response) {

                dialog.dismiss();

                // A null body shows the HTTP status message. ERROR "0" opens BeneficeryList and
                // finishes, "9" goes to Dialogclass.authdialog, and "1" or any other code shows
                // the server message in a snackbar.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        Intent intent = new Intent(Beneficiary_Otp.this, BeneficeryList.class);
                        startActivity(intent);
                        finish();
                    }
                    else  if (response.body().getERROR().equals("1")) {
                       Snackbar snackbar = Snackbar.make(animLayout,response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Beneficiary_Otp.this, response.body().getMESSAGE(), Beneficiary_Otp.this);
                    }
                    else {
                        Snackbar snackbar = Snackbar.make(animLayout,response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                        }
                    } else {
                        Toast.makeText(Beneficiary_Otp.this, response.message(), Toast.LENGTH_LONG).show();
                    }
            }

            @Override
            public void onFailure(Call<PojoRemitterValidate> call, Throwable t) {

                dialog.dismiss();
                // The toast shows the throwable's toString, meaning its class name plus any
                // message.
                Toast.makeText(Beneficiary_Otp.this, String.valueOf(t), Toast.LENGTH_LONG).show();
            }
        });
    }

}
