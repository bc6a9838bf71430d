/*
 * Sends a wallet payment request and loads the user's bank list to pick from. onCreate reads the
 * saved token from the "tokenvalue" preferences, starts bankdetails to fill the bank spinner and
 * fills the transfer-type spinner from a fixed array. The submit button checks the form and calls
 * paymentrequestshow, which posts the request and shows the server's answer. The two spinner
 * choices are read through shared state: bankDetaleMenus backs the bank spinner, and its listener
 * copies the chosen entry into selecctbankid, which submit then sends.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.SpinnerAdapter;
import ak.recharge.communication.model.BankDetaleMenu;
import ak.recharge.communication.pojo.BankDetalePojo;
import ak.recharge.communication.pojo.PaymentRequestPojo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentRequest extends AppCompatActivity {
    Animation leftanim, rightanim;
    ImageView back;
    Spinner mode;
    EditText ammount,refrence;
    Button submit;
    Spinner selcetbank;
    /**
     * Starts empty and changes only when the bank spinner reports a selection, so a submit before
     * any bank is selected sends "".
     */
    String selecctbankid="";
    /**
     * The same list instance is handed to the bank spinner's adapter, so a spinner position
     * indexes straight into it; bankdetails clears and refills it in place.
     */
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    String issue_cat;
    /**
     * Index 0 is a placeholder entry; submit rejects it by comparing the selected text with this
     * same string, so both must stay in step.
     */
    String name[] = {"Select Transfer type","CASH", "IMPS", "NEFT", "RTGS","Same Bank Transfer"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);


        back = (ImageView) findViewById(R.id.back);
        ammount = (EditText) findViewById(R.id.ammount);
        refrence = (EditText) findViewById(R.id.refrence);
        submit = (Button) findViewById(R.id.submit);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mode = (Spinner) findViewById(R.id.mode);
        selcetbank=(Spinner)findViewById(R.id.selcetbank);

        leftanim = AnimationUtils.loadAnimation(PaymentRequest.this,
                R.anim.slide_left);
        rightanim = AnimationUtils.loadAnimation(PaymentRequest.this,
                R.anim.slide_right);
        selcetbank
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        // Stores the getBankname() value of the chosen entry, not its id, and this
                        // value is what paymentrequestshow later sends as bank_idd.
                        selecctbankid  = bankDetaleMenus.get(position).getBankname();
                    }
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // A missing token yields "", which is still sent to the server; the server's answer
        // decides what happens next.
        SharedPreferences shoparray =getSharedPreferences("tokenvalue",MODE_PRIVATE);
        String tokenvalue = shoparray.getString("token","");
        SharedPreferences shopaaray =getSharedPreferences("usertype",MODE_PRIVATE);
        String user = shopaaray.getString("user","");
        // Runs asynchronously, so the bank spinner can stay empty for a while after the screen
        // appears.
        bankdetails(tokenvalue);
        mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
            // Position 0 is selected so the form starts on the placeholder transfer type.
            spinMethode(name);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer type is read at submit time rather than tracked by a listener,
                // because the mode listener above does nothing.
                String slectmode = mode.getSelectedItem().toString();
                String ammounttt = ammount.getText().toString();
                String ref = refrence.getText().toString();
                // Checks run in a fixed order: amount, then transfer type, then reference. Text
                // equal to the label "Amount" is rejected like an empty field.
                if (ammounttt.equalsIgnoreCase("") || ammounttt.equalsIgnoreCase("Amount")){
                    Snackbar snackbar = Snackbar.make(refrence, "Please Enter Amount !", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                else {

                    // Matches the placeholder at index 0 of name.
                    if (slectmode.equalsIgnoreCase("Select Transfer type")){
                        Snackbar snackbar = Snackbar.make(mode, "Please select Transfer type!", Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }
                   else if (slectmode.equalsIgnoreCase("CASH")){
                        // CASH skips the reference check and sends "" as request_to with the fixed
                        // reference "1233" instead of the typed one.
                        SharedPreferences shoparray =getSharedPreferences("tokenvalue",MODE_PRIVATE);
                        String tokenvalue = shoparray.getString("token","");
                        paymentrequestshow(tokenvalue,"",ammounttt,slectmode,selecctbankid,"1233");
                    }

                    else if (ref.equalsIgnoreCase("") ||ref.equalsIgnoreCase("Reference No.")){
                        // Reached only for non-CASH modes with an empty reference or one equal to
                        // the label; e.g. mode "IMPS", amount "500", reference "" ends here.
                        Snackbar snackbar = Snackbar.make(mode, "Please enter Reference No. ", Snackbar.LENGTH_LONG);
                        snackbar.show();
                   }

                    else {
                        // The token is read again here so the value current at submit time is
                        // used.
                        SharedPreferences shoparray =getSharedPreferences("tokenvalue",MODE_PRIVATE);
                        String tokenvalue = shoparray.getString("token","");
                        paymentrequestshow(tokenvalue," ",ammounttt,slectmode,selecctbankid,ref);
                        // Fields are cleared right after the request is queued, before the reply
                        // comes back, and only in this non-CASH path.
                        ammount.setText("");
                        refrence.setText("");
                    }
                }
            }
        });

    }
    private void spinMethode(String[] nam) {
        // The adapter is built over the given array, so the spinner text matches the strings that
        // submit compares against.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.adapter_layout, R.id.text4, nam);
        mode.setAdapter(adapter);
        mode.setSelection(0);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void bankdetails(String tokenid){
        // The token is the only argument; the reply carries an ERROR code, a MESSAGE and an
        // optional BANKLIST.
        Call<BankDetalePojo> pojoOtpRequestCall = Api.getClint().bankdetailedata(tokenid);
        pojoOtpRequestCall.enqueue(new retrofit2.Callback<BankDetalePojo>() {
            @Override
            public void onResponse(Call<BankDetalePojo> call, Response<BankDetalePojo> response) {
                // A reply with no body, or a network failure, changes nothing on screen.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // The list is cleared before rebuilding so a repeated load does not
                        // duplicate entries.
                        bankDetaleMenus.clear();
                        // A null BANKLIST leaves the list empty and shows a snackbar instead of
                        // setting an adapter.
                        if (response.body().getBANKLIST()!=null){
                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {
                                String id = String.valueOf(response.body().getBANKLIST().get(i).getBankid());
                                String bankname = response.body().getBANKLIST().get(i).getBank_name();
                                response.body().getBANKLIST().get(i).getHolder_name();
                                response.body().getBANKLIST().get(i).getIFSC();
                                response.body().getBANKLIST().get(i).getAccount_id();
                                // Only id and bank name are kept; the other three fields are
                                // stored as "".
                                bankDetaleMenus.add(new BankDetaleMenu(id, bankname, "", "", ""));
                            }
                            // The adapter gets the shared bankDetaleMenus list, which keeps
                            // positions aligned with the selection listener's lookup.
                            SpinnerAdapter adapter = new SpinnerAdapter(PaymentRequest.this, bankDetaleMenus);
                            selcetbank.setAdapter(adapter);
                            selcetbank.setSelection(0);
                        }else {
                            Snackbar.make(mode, "Bank Name Not Available Please Add bank ", Snackbar.LENGTH_LONG).show();
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        // Code "9" is passed to Dialogclass.authdialog together with the server
                        // message.
                        Dialogclass.authdialog(PaymentRequest.this,response.body().getMESSAGE(),PaymentRequest.this);
                    }
                    else {
                        // Any code other than "0" or "9" just shows the server message.
                        Toast.makeText(PaymentRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<BankDetalePojo> call, Throwable t) {

            }
        });
    }

    /**
     * The six strings are passed unchanged to wallet_reqSubmit_callback in this order: token,
     * request_to, amount, mode, bank value, reference.
     */
    public void paymentrequestshow(String token, String request_to, String final_amount, String mode, String bank_idd,String final_reference) {
        // The progress dialog cannot be dismissed by touching outside it, which blocks a second
        // submit until the call ends.
        final ProgressDialog dialog = new ProgressDialog(PaymentRequest.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<PaymentRequestPojo> walletReqSubmitCall = Api.getClint().wallet_reqSubmit_callback(token, request_to, final_amount, mode, bank_idd,final_reference );
        walletReqSubmitCall.enqueue(new retrofit2.Callback<PaymentRequestPojo>() {
            @Override
            public void onResponse(Call<PaymentRequestPojo> call, Response<PaymentRequestPojo> response) {
                // Dismissed first on every reply, successful or not, and also in onFailure, so it
                // never stays on screen.
                dialog.dismiss();
                // A non-2xx reply shows nothing else to the user.
                if (response.isSuccessful()) {
                    PaymentRequestPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        // This Dialog reuses the name dialog inside this block; the progress
                        // dialog above is already dismissed.
                        final Dialog dialog = new Dialog(PaymentRequest.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        Button ok = (Button) dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clears every key in the "tokenvalue" preferences before opening
                                // LoginActivity, so the next screen starts without a token.
                                SharedPreferences shoparray = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor editor = shoparray.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                // Records "logout_success" under "value" in the "login_store"
                                // preferences.
                                SharedPreferences prefs = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor editor11 = prefs.edit();
                                editor11.putString("value", "logout_success");
                                editor11.commit();
                                Intent intent = new Intent(PaymentRequest.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else if (report.getERROR().equals("0")) {
                        // Code "0" shows a success alert whose title is the server message.
                        final SweetAlertDialog pDialog = new SweetAlertDialog(PaymentRequest.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(report.getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The confirm button is looked up after show(), once the alert's layout
                        // exists, so it can be restyled and given its own click handler.
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the alert and leaves this screen.
                                pDialog.dismiss();
                                onBackPressed();
                            }
                        });

                    }
                    else {

                        // Any other code shows the server message anchored to the bank spinner.
                        Snackbar snackbar = Snackbar.make(selcetbank, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentRequestPojo> call, Throwable t) {
                // Every transport failure shows the same timeout text, whatever the Throwable's
                // cause.
                dialog.dismiss();
                Toast.makeText(PaymentRequest.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }
}
