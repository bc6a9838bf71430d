/*
 * Lets the user add a new bank account or edit an existing one in the same form. onCreate reads
 * the mode and the prefill values from the public static fields. A flag of "Update Bank" fills the
 * fields and routes submit to editbankdetaile with idvalue; any other flag clears them and routes
 * to addbankdata. Both calls send the saved token plus the four field values. On ERROR "0" they
 * show a success dialog whose OK button opens BankDetails and finishes this screen.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.AddbankPojo;
import ak.recharge.communication.pojo.UpdateBankPojo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBank extends AppCompatActivity {
     ImageView back;
     EditText bankname,accountnumber,accountholdername,ifccode;
     Button submit;
     TextView title;
     /**
      * These are static, so their values outlive each instance until something reassigns them.
      * flagevalue also becomes the title text in both modes.
      */
     public static String flagevalue="",banknamevalue="",idvalue="",accounnumbervalue="",holdernamevalue="",ifcecodevalue="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);

        back=findViewById(R.id.back);
        bankname=findViewById(R.id.bankname);
        title=findViewById(R.id.title);
        accountnumber=findViewById(R.id.accountnumber);
        accountholdername=findViewById(R.id.accountholdername);
        ifccode=findViewById(R.id.ifccode);
        submit=findViewById(R.id.submit);

        // The comparison ignores case, so "update bank" also selects edit mode. In add mode all
        // four fields are set to empty text.
        if(flagevalue.equalsIgnoreCase("Update Bank")){
            bankname.setText(banknamevalue);
            accountnumber.setText(accounnumbervalue);
            accountholdername.setText(holdernamevalue);
            ifccode.setText(ifcecodevalue);
            title.setText(flagevalue);
        }else {
            bankname.setText("");
            accountnumber.setText("");
            accountholdername.setText("");
            ifccode.setText("");
            title.setText(flagevalue);
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bnknamekdata=bankname.getText().toString();
                String accountnumberdata =accountnumber.getText().toString();
                String ifccodedata=ifccode.getText().toString();
                String acctholderdata=accountholdername.getText().toString();

                // Fields are checked in the order bank name, account number, IFSC, holder name.
                // Only the first empty field gets an error, and nothing is sent. The test is for
                // exact emptiness, so a value of only spaces passes.
                if(bnknamekdata.equalsIgnoreCase("")){
                    bankname.setError(" please enter Bank name");
                    accountnumber.requestFocus();
                }else if(accountnumberdata.equalsIgnoreCase("")){
                    accountnumber.setError(" please enter Account number");
                    ifccode.requestFocus();
                }else if(ifccodedata.equalsIgnoreCase("")){
                    ifccode.setError(" please enter IFSC code");
                    accountholdername.requestFocus();
                }
                else if(acctholderdata.equalsIgnoreCase("")){
                    accountholdername.setError(" please enter Account holder name ");
                }

                else {
                    // The token comes from the "tokenvalue" preferences file under key "token". It
                    // defaults to an empty string when none was saved.
                    String tokenvalue = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", "");
                    if(flagevalue.equalsIgnoreCase("Update Bank")) {
                        editbankdetaile(tokenvalue, bnknamekdata, accountnumberdata, ifccodedata, acctholderdata,idvalue);
                    }
                    else {
                        addbankdata(tokenvalue, bnknamekdata, accountnumberdata, ifccodedata, acctholderdata);
                        // In add mode the form is cleared right after the request is enqueued,
                        // before any reply arrives. A failed add therefore still leaves the fields
                        // empty.
                        bankname.setText("");
                        accountnumber.setText("");
                        ifccode.setText("");
                        accountholdername.setText("");
                    }
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends the new account together with the token. The progress dialog is dismissed first in
     * both callbacks, so it never stays up after a reply or a failure.
     */
    private void addbankdata(String tokenid,String bnkname,String AccountNumber,String IFSC,String AccountHolderName) {
        final ProgressDialog progressDialog = Dialogclass.dialog(AddBank.this);
        progressDialog.show();
        Call<AddbankPojo> pojoOtpRequestCall = Api.getClint().addbankdata(
                tokenid,
                bnkname,
                AccountNumber,
                IFSC,
                AccountHolderName

        );

        pojoOtpRequestCall.enqueue(new Callback<AddbankPojo>() {
            @Override
            public void onResponse(Call<AddbankPojo> call, Response<AddbankPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {

                    // ERROR "0" shows the server's MESSAGE as the success title. The dialog can
                    // also be cancelled by the back key or an outside touch; then the OK listener
                    // never runs and this screen stays open.
                    if (response.body().getERROR().equals("0")) {

                        String token=response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(AddBank.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(token);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // This is the dialog's confirm button, looked up by id after show. Setting
                        // its click listener replaces whatever it did before, so OK now dismisses,
                        // opens BankDetails and finishes this activity.
                        final Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                Intent it = new Intent(AddBank.this, BankDetails.class);
                                startActivity(it);
                                finish();
                            }
                        });
                    }

                    // Besides "0", only "9" is handled, passing the message to
                    // Dialogclass.authdialog. Any other code only closes the progress dialog.
                    if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(AddBank.this, response.body().getMESSAGE(), AddBank.this);
                    }

                } else {
                    // With no body, Retrofit's HTTP status message is shown as a toast.
                    Toast.makeText(AddBank.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<AddbankPojo> call, Throwable t) {
                // A network failure only closes the dialog; the user sees no message.
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Follows the same flow as addbankdata but also sends the record id and parses UpdateBankPojo.
     * Success likewise leads to BankDetails through the OK button. The form is not cleared in this
     * path.
     */
    private void editbankdetaile(String tokenid,String bnkname,String AccountNumber,String IFSC,String AccountHolderName,String id) {
        final ProgressDialog progressDialog = Dialogclass.dialog(AddBank.this);
        progressDialog.show();
        Call<UpdateBankPojo> pojoOtpRequestCall = Api.getClint().updatebankdata(
                tokenid,
                bnkname,
                AccountNumber,
                IFSC,
                AccountHolderName,
                id
        );

        pojoOtpRequestCall.enqueue(new Callback<UpdateBankPojo>() {
            @Override
            public void onResponse(Call<UpdateBankPojo> call, Response<UpdateBankPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {

                    if (response.body().getERROR().equals("0")) {

                        String token=response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(AddBank.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(token);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        final Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                Intent it = new Intent(AddBank.this, BankDetails.class);
                                startActivity(it);
                                finish();
                            }
                        });
                    }

                    if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(AddBank.this, response.body().getMESSAGE(), AddBank.this);
                    }

                } else {
                    Toast.makeText(AddBank.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<UpdateBankPojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }
}
