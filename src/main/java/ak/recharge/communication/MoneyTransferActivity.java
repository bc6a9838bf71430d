/*
 * Runs a bank money-transfer screen: it fetches a bank list and verification charge from the
 * server, lets the user pick a bank that fills the IFSC field, optionally verifies the account,
 * then sends the transfer. onCreate wires every listener and, 500 ms later, calls
 * beneficiary_Bank_list, which fills list, banknames and VerfyCharge. The verify and submit
 * buttons validate the form, ask for a 5-character PIN unless pindata is "1", show a confirmation,
 * then call verfytransfer or moneytransfer. The static fields are shared by every instance:
 * onCreate reads them to prefill a repeat, a successful verification sets verify_str, and the back
 * key or a confirmed successful transfer clears them.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.MoneyTransfer_VerifyPojo;
import ak.recharge.communication.pojo.NewMoneyTransferPojo;
import ak.recharge.communication.pojo.Pojo_Beneficiary_Bank_List;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Every server call takes the token stored under "token" in the "tokenvalue" preferences, read
 * fresh at each call.
 */
public class MoneyTransferActivity extends AppCompatActivity {

    SearchableSpinner ben_spinner;
    EditText accountnumber, ifccode, bankname, amunt, mobilenumber, Remark;
    /**
     * Read once in onCreate from the "pincheck" preferences; "1" (case-insensitive) skips the PIN
     * dialog and sends an empty PIN, and any other value, including "", asks for one.
     */
    String pindata = "";
    ArrayAdapter<String> spinerAdapter;
    ArrayList<String> banknames;
    Button submit, verify;
    /**
     * Replaced wholesale by the server list when it loads with ERROR "0", and may become null if
     * the server sends no list, in which case no adapter is set.
     */
    List<Pojo_Beneficiary_Bank_List.BANKLISTBean> list = new ArrayList<>();
    CheckBox c1;
    ImageView back;
    TextView textView;
    /**
     * Stays "" until the bank list loads with ERROR "0"; the verify confirmation puts it in its
     * title, and the no-PIN path parses it as a double.
     */
    String VerfyCharge = "";
    /**
     * Static, so the values outlive one screen and are seen by the next instance. onCreate uses
     * STATUSDATA, acno, holdername, ifccoderepet and amts to prefill, and moneytransfer sends
     * verify_str, which both confirmations display. The resets set verify_str to "" rather than
     * back to its starting text.
     */
    public static String STATUSDATA = "", ifccoderepet = "", holdername = "", acno = "", amts = "", verify_str = "NOT\u00A0VERIFIED";
    RelativeLayout animlayout;
    ImageView transIcon, transicon2;

    /**
     * super.onBackPressed finishes the screen first; clearing the statics afterwards means the
     * next instance opens blank, and re-enabling the fields undoes any lock from a repeat or a
     * verification.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        STATUSDATA = "";
        ifccoderepet = "";
        holdername = "";
        acno = "";
        amts = "";
        verify_str = "";
        ifccode.setEnabled(true);
        accountnumber.setEnabled(true);
        bankname.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);

        verify = (Button) findViewById(R.id.verify);
        textView = (TextView) findViewById(R.id.myText);
        mobilenumber = (EditText) findViewById(R.id.mobilenumber);
        mobilenumber.requestFocus();
        c1 = (CheckBox) findViewById(R.id.c1);
        textView.setLinkTextColor(Color.BLUE);
        ClickableSpan normalLinkClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(MoneyTransferActivity.this, TermsandConditionActivity.class);
                startActivity(it);
            }
        };
        // Makes the text "Terms and Condition" inside the myText view open
        // TermsandConditionActivity; makeLinks needs that exact text to be present in the view.
        makeLinks(textView, new String[]{
                "Terms and Condition",
        }, new ClickableSpan[]{
                normalLinkClickSpan,
        });
        transIcon = (ImageView) findViewById(R.id.trans_icon);
        transicon2 = (ImageView) findViewById(R.id.trans_icon2);
        animlayout = (RelativeLayout) findViewById(R.id.animlayout);
        ben_spinner = (SearchableSpinner) findViewById(R.id.ben_spinner);

        // The two loaded animations run once on the two icons at start and do not interact with
        // the form.
        Animation leftanim = AnimationUtils.loadAnimation(this, R.anim.curved);
        Animation rightanim = AnimationUtils.loadAnimation(this, R.anim.curvedagain);


        transIcon.startAnimation(leftanim);
        transicon2.startAnimation(rightanim);
        back = (ImageView) findViewById(R.id.back);
        bankname = (EditText) findViewById(R.id.bankname);
        accountnumber = (EditText) findViewById(R.id.accountnumber);
        Remark = (EditText) findViewById(R.id.Remark);
        ifccode = (EditText) findViewById(R.id.ifccode);
        amunt = (EditText) findViewById(R.id.amunt);
        // A repeat arrives with STATUSDATA "FALSE" (any case). The holder name goes into the
        // bankname field, which the submit check treats as the account holder's name. The three
        // fields are disabled so that neither the spinner listener nor the user can change them.
        if (STATUSDATA.equalsIgnoreCase("FALSE")) {
            accountnumber.setText(acno);
            bankname.setText(holdername);
            ifccode.setText(ifccoderepet);
            amunt.setText(amts);
            ifccode.setEnabled(false);
            accountnumber.setEnabled(false);
            bankname.setEnabled(false);
        }
        // Posts to the main thread, so the bank list request starts about 500 ms after onCreate,
        // on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                beneficiary_Bank_list();
            }
        }, 500);


        // position indexes both the spinner adapter and list. That holds only because banknames is
        // built from list in the same order. Any selection overwrites the IFSC field, including
        // one the user typed, unless a repeat or a verification has locked it; the loaded list
        // first selects a repeat's own bank.
        ben_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Pojo_Beneficiary_Bank_List.BANKLISTBean ifscNumber = list.get(position);
                String ifsc_code = String.valueOf(ifscNumber.getIFSCCode());
                if (ifccode.isEnabled()) ifccode.setText(ifsc_code);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submit = (Button) findViewById(R.id.submit);
        // Read only here, so a change to "pindata" while this screen is open has no effect until
        // it is created again.
        SharedPreferences sharedPreferencespin = getSharedPreferences("pincheck", Context.MODE_PRIVATE);
        pindata = sharedPreferencespin.getString("pindata", "");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is captured as finals at click time, so the confirmation and the
                // request use these values even if the fields change while a dialog is open.
                final String bnknamekdata = bankname.getText().toString();
                final String accountnumberdata = accountnumber.getText().toString();
                final String ifccodedata = ifccode.getText().toString();
                final String rem = Remark.getText().toString();
                final String amt = amunt.getText().toString();
                final String phonstr = mobilenumber.getText().toString();

                // The checks run in order and stop at the first failure. The mobile check tests
                // only length, so any 10 or more characters pass. If the IFSC is empty while a
                // bank is selected, the click does nothing at all.
                if (phonstr.length() < 10) {
                    mobilenumber.setError(" please enter valid Mobile Number");
                    bankname.requestFocus();
                } else if (bnknamekdata.equalsIgnoreCase("")) {
                    bankname.setError(" please enter Name of Bank Account");
                    accountnumber.requestFocus();
                } else if (accountnumberdata.equalsIgnoreCase("")) {
                    accountnumber.setError(" please enter Account number");
                    ifccode.requestFocus();
                } else if (ifccodedata.equalsIgnoreCase("")) {
                    // The IFSC error appears only when the spinner has no selection, which is the
                    // case before the bank list has loaded.
                    if (ben_spinner.getSelectedItem() == null) {
                        ifccode.setError("please  select bank and enter IFSC code");
                        amunt.requestFocus();
                    }
                } else if (amt.equalsIgnoreCase("")) {
                    amunt.setError(" please enter Amount ");
                } else if (!c1.isChecked()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MoneyTransferActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage("Please accept our terms & condition");
                    builder.setNegativeButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else if (pindata.equalsIgnoreCase("1")) {

                    SharedPreferences sharedPreferences1 = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    final String tokenvalue = sharedPreferences1.getString("token", "");
                    AlertDialog.Builder builder = new AlertDialog.Builder(MoneyTransferActivity.this);
                    // verify_str is read when the dialog is built, so it shows the result of the
                    // last verification, or "" after a reset.
                    builder.setMessage("Verification Type: " + verify_str + "\nAmount : " + amt + " Holder: " + bnknamekdata + "\nAc no. :" + accountnumberdata).setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // "84" is passed as the operator code unchanged, and the PIN
                                    // is empty on this path. The fields are cleared right after
                                    // the request is queued, not after the reply. The request
                                    // already holds the captured values, so clearing is safe.
                                    // Mobile number and remark are kept.
                                    moneytransfer(tokenvalue, "84", amt, accountnumberdata, bnknamekdata, ifccodedata, rem, "", getLocalIpAddress(), phonstr);
                                    amunt.setText("");
                                    ifccode.setText("");
                                    accountnumber.setText("");
                                    bankname.setText("");

                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle("Money Transfer");
                    alert.show();


                } else {
                    final String accountnumberdata1 = accountnumberdata;
                    final String ifccodedata1 = ifccodedata;
                    // The PIN dialog reuses the customerverifyed layout, relabelled for a PIN.
                    // Touching outside it cancels the whole submit without a request.
                    final Dialog open_dialog = new Dialog(MoneyTransferActivity.this);
                    open_dialog.setContentView(R.layout.customerverifyed);
                    final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                    TextView text = (TextView) open_dialog.findViewById(R.id.statetmnet);
                    text.setText("Please Enter Pin !!!");
                    name.setHint("PIN");
                    Button register = (Button) open_dialog.findViewById(R.id.register_button);
                    register.setText("Submit");
                    open_dialog.setCanceledOnTouchOutside(true);
                    open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                    open_dialog.show();
                    // Called after show, it widens the dialog to the full screen width while its
                    // height still follows its content.
                    open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    register.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Only the length is checked, so any 5 characters pass, digits or not.
                            // For example, "12a45" is accepted, and "1234" gets the 5-digit error.
                            if (name.getText().toString().equals("")) {
                                name.setError("Please enter vaild pin");
                            } else if (name.getText().length() != 5) {
                                name.setError("Please enter vaild  5  digit pin");
                            } else {
                                open_dialog.dismiss();
                                SharedPreferences sharedPreferences1 = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                final String tokenvalue = sharedPreferences1.getString("token", "");
                                AlertDialog.Builder builder = new AlertDialog.Builder(MoneyTransferActivity.this);
                                builder.setMessage("Verification Type: " + verify_str + "\nAmount : " + amt + " Holder: " + bnknamekdata + "\nAc no. :" + accountnumberdata1).setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                // The PIN is read from the dialog's field when the
                                                // user confirms; the dialog has been dismissed by
                                                // then, but its EditText still holds the entered
                                                // text.
                                                moneytransfer(tokenvalue, "84", amt, accountnumberdata1, bnknamekdata, ifccodedata1, rem, name.getText().toString(), getLocalIpAddress(), phonstr);
                                                amunt.setText("");
                                                ifccode.setText("");
                                                accountnumber.setText("");
                                                bankname.setText("");

                                            }
                                        })
                                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.setTitle("Money Transfer");
                                alert.show();
                            }
                        }
                    });
                }
            }
        });

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String accountnumberdata = accountnumber.getText().toString();
                final String ifccodedata = ifccode.getText().toString();
                final String phonstr = mobilenumber.getText().toString();


                // Verification needs only mobile, account number and IFSC; holder name, amount and
                // the terms checkbox are not checked here.
                if (phonstr.length() < 10) {
                    mobilenumber.setError(" please enter Mobile Number");
                    accountnumber.requestFocus();
                } else if (accountnumberdata.equalsIgnoreCase("")) {
                    accountnumber.setError(" please enter Account number");
                    ifccode.requestFocus();
                } else if (ifccodedata.equalsIgnoreCase("")) {
                    ifccode.setError(" please enter IFSC code");
                    amunt.requestFocus();
                } else if (pindata.equalsIgnoreCase("1")) {


                    SharedPreferences sharedPreferences1 = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    final String tokenvalue = sharedPreferences1.getString("token", "");

                    // VerfyCharge is filled by beneficiary_Bank_list. While it is still the initial
                    // "", the title shows no sum, as the PIN path shows no charge. For example, a
                    // charge of "2" gives 3.0, and the title reads "₹ 1+ ₹ 2 = ₹3.0", because
                    // String.valueOf on a double always keeps a decimal part.
                    String final_cahrge = VerfyCharge.equals("") ? "" : String.valueOf(Double.parseDouble(VerfyCharge) + 1);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MoneyTransferActivity.this);
                    builder.setMessage("Verification Type: " + verify_str + "\nAc no. : " + accountnumberdata + " IFSC Code: " + ifccodedata + "\nMobile no. :" + phonstr).setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // "85" is the operator code for this request, sent with an
                                    // empty PIN as on the submit no-PIN path.
                                    verfytransfer(tokenvalue, "85", accountnumberdata, ifccodedata, "", getLocalIpAddress(), phonstr);


                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle("Verify Charges : ₹ 1+ ₹ " + VerfyCharge + " = ₹" + final_cahrge);
                    alert.show();


                } else {
                    final Dialog open_dialog = new Dialog(MoneyTransferActivity.this);
                    open_dialog.setContentView(R.layout.customerverifyed);
                    final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                    TextView text = (TextView) open_dialog.findViewById(R.id.statetmnet);
                    text.setText("Please Enter Pin !!!");
                    name.setHint("PIN");
                    Button register = (Button) open_dialog.findViewById(R.id.register_button);
                    register.setText("Submit");
                    open_dialog.setCanceledOnTouchOutside(true);
                    open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                    open_dialog.show();
                    open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    register.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (name.getText().toString().equals("")) {
                                name.setError("Please enter vaild pin");
                            } else if (name.getText().length() != 5) {
                                name.setError("Please enter vaild  5  digit pin");
                            } else {
                                open_dialog.dismiss();
                                SharedPreferences sharedPreferences1 = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                final String tokenvalue = sharedPreferences1.getString("token", "");

                                AlertDialog.Builder builder = new AlertDialog.Builder(MoneyTransferActivity.this);
                                builder.setMessage("Verification Type: " + verify_str + "\nAc no. : " + accountnumberdata + " IFSC Code: " + ifccodedata + "\nMobile no. :" + phonstr).setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                verfytransfer(tokenvalue, "85", accountnumberdata, ifccodedata, name.getText().toString(), getLocalIpAddress(), phonstr);

                                            }
                                        })
                                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                // Unlike the no-PIN path, this title shows the raw charge with no
                                // added sum; before the list loads it reads just "Verify Charges :
                                // ₹".
                                alert.setTitle("Verify Charges : ₹" + VerfyCharge);
                                alert.show();
                            }
                        }
                    });
                }
            }
        });
        // The back icon acts like the back key, and onBackPressed already finishes the screen and
        // clears the same state.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                STATUSDATA = "";
                ifccoderepet = "";
                holdername = "";
                acno = "";
                amts = "";
                verify_str = "";
                ifccode.setEnabled(true);
                accountnumber.setEnabled(true);
                bankname.setEnabled(true);
            }
        });
    }

    /**
     * The PIN is the eighth parameter here, but the Api call receives ip before pinvalue.
     * verify_str is not a parameter: the static is read when the call is built. The progress
     * dialog stays up until onResponse or onFailure runs.
     */
    private void moneytransfer(String tokenid, String Operatorcode, String amounts, String number, String name, String ifcecode, String remark, String pinvalue,
                               String ip, String CustomerNo) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<NewMoneyTransferPojo> pojoOtpRequestCall = Api.getClint().moneytransfer(tokenid, Operatorcode, amounts, number, name, ifcecode, remark, ip, pinvalue, CustomerNo,verify_str);
        pojoOtpRequestCall.enqueue(new Callback<NewMoneyTransferPojo>() {
            @Override
            public void onResponse(Call<NewMoneyTransferPojo> call, retrofit2.Response<NewMoneyTransferPojo> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for non-2xx replies, so those land in the "no data"
                // toast and not in the ERROR checks.
                if (response.body() != null) {
                    // ERROR "0" shows the success dialog, "9" Dialogclass.authdialog, and any other
                    // code the server's message in a toast.
                    if (response.body().getERROR().equals("0")) {
                        final String token = response.body().getMESSAGE();
                        progressDialog.dismiss();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(MoneyTransferActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(token);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // confirm_button is the SweetAlert dialog's own button, looked up after
                        // show. Tapping it finishes the screen and resets the shared state.
                        // Closing the dialog by touching outside or pressing back leaves the
                        // screen open with the cleared fields.
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                onBackPressed();
                                STATUSDATA = "";
                                ifccoderepet = "";
                                holdername = "";
                                acno = "";
                                amts = "";
                                verify_str = "";
                                ifccode.setEnabled(true);
                                accountnumber.setEnabled(true);
                                bankname.setEnabled(true);

                            }
                        });

                    } else if(response.body().getERROR().equals("9")){

                        Dialogclass.authdialog(MoneyTransferActivity.this, response.body().getMESSAGE(),MoneyTransferActivity.this);
                    } else {
                        Toast.makeText(MoneyTransferActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(MoneyTransferActivity.this, "no data", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<NewMoneyTransferPojo> call, Throwable t) {
                // Concatenating with "" turns a null exception message into the text "null" rather
                // than passing null to the toast.
                Toast.makeText(MoneyTransferActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * As in moneytransfer, the Api call receives ip before pinvalue, and a progress dialog covers
     * the screen until the reply or the failure.
     */
    private void verfytransfer(String tokenid, String Operatorcode, String number, String ifcecode, String pinvalue
            , String ip, String CustomerNo) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<MoneyTransfer_VerifyPojo> pojoOtpRequestCall = Api.getClint().verifytransfer(tokenid, Operatorcode, number, ifcecode, ip, pinvalue, CustomerNo);
        pojoOtpRequestCall.enqueue(new Callback<MoneyTransfer_VerifyPojo>() {
            @Override
            public void onResponse(Call<MoneyTransfer_VerifyPojo> call, retrofit2.Response<MoneyTransfer_VerifyPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        final String token = response.body().getMESSAGE();
                        // STATUS "0" is the verified case: the server's beneficiary name replaces
                        // the holder field, verify_str takes the server's value, and the three
                        // account fields are locked so the transfer uses exactly what was
                        // verified.
                        if (response.body().getSTATUS().equalsIgnoreCase("0")) {

                            bankname.setText(response.body().getAccountBeneficaryName());
                            verify_str = response.body().getVerfy();
                            ifccode.setEnabled(false);
                            accountnumber.setEnabled(false);
                            bankname.setEnabled(false);
                            final SweetAlertDialog pDialog = new SweetAlertDialog(MoneyTransferActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(token);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();

                                }
                            });
                        } else {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(MoneyTransferActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(token);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();

                                }
                            });

                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(MoneyTransferActivity.this, response.body().getMESSAGE(),MoneyTransferActivity.this);
                    } else {
                        Toast.makeText(MoneyTransferActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MoneyTransferActivity.this, "no data", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<MoneyTransfer_VerifyPojo> call, Throwable t) {
                Toast.makeText(MoneyTransferActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Walks every network interface and every address in it, and returns the first address that is
     * not loopback, IPv4 or IPv6 alike. It returns null when there is none or when listing the
     * interfaces throws SocketException, and that null then goes to the server as the ip argument.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // first non-loopback address, formatted from its hash code as dotted IPv4
                        String ip = Formatter.formatIpAddress(inetAddress.hashCode());
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;

    }

    private void beneficiary_Bank_list() {
        // This screen builds its own ProgressDialog rather than using Dialogclass.dialog. An
        // outside touch cannot dismiss it, but the back key can.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        SharedPreferences sharedPreferences1 = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        final String tokenvalue = sharedPreferences1.getString("token", "");
        Call<Pojo_Beneficiary_Bank_List> pojo_beneficiary_bank_listCall = Api.getClint().beneficary_bank_list(tokenvalue);
        pojo_beneficiary_bank_listCall.enqueue(new retrofit2.Callback<Pojo_Beneficiary_Bank_List>() {
            @Override
            public void onResponse(Call<Pojo_Beneficiary_Bank_List> call, retrofit2.Response<Pojo_Beneficiary_Bank_List> response) {
                dialog.dismiss();
                // A non-2xx reply dismisses the dialog and shows nothing, leaving the spinner
                // empty.
                if (response.isSuccessful()) {
                    Pojo_Beneficiary_Bank_List report = response.body();
                    if(report.getERROR().equals("9")){
                        Dialogclass.authdialog(MoneyTransferActivity.this, response.body().getMESSAGE(),MoneyTransferActivity.this);
                    }else if (report.getERROR().equals("0")) {
                        // The charge and the list are stored only for ERROR "0", so an error reply
                        // keeps VerfyCharge at "".
                        VerfyCharge = response.body().getVerfyCharge();
                        list = report.getBANKLIST();
                        banknames = new ArrayList<String>();
                        dialog.dismiss();
                        if (list != null) {
                            int restored = 0;
                            for (int i = 0; i < list.size(); i++) {
                                Pojo_Beneficiary_Bank_List.BANKLISTBean spinBanklist = list.get(i);
                                banknames.add(spinBanklist.getBank_Name());
                                // restored ends on the last bank whose IFSC matches the repeat's.
                                // For example, IFSCs [A, B, A] with ifccoderepet A give 2. With no
                                // match it stays 0, the first bank.
                                if (String.valueOf(spinBanklist.getIFSCCode()).equals(ifccoderepet)) restored = i;
                            }

                            // banknames is built in the same order as list, which the spinner
                            // listener needs to map a position back to its bank.
                            spinerAdapter = new ArrayAdapter<String>(MoneyTransferActivity.this, android.R.layout.simple_list_item_1, banknames);
                            ben_spinner.setAdapter(spinerAdapter);
                            // Selects the repeated transfer's bank, else the first bank, so the
                            // spinner has a starting item. Its IFSC then comes through the listener.
                            ben_spinner.setSelection(restored);

                        }

                    } else {
                        dialog.dismiss();
                        // Any ERROR other than "0" or "9" shows the server message in a long
                        // Snackbar anchored on the spinner.
                        Snackbar snackbar = Snackbar.make(ben_spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<Pojo_Beneficiary_Bank_List> call, Throwable t) {
                dialog.dismiss();
                // Every failure, whatever its cause, shows the same timeout text.
                Toast.makeText(MoneyTransferActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Pairs links[i] with clickableSpans[i], so clickableSpans must be at least as long as links.
     * Each span covers only the first occurrence of its text. If the text is absent, indexOf gives
     * -1 and setSpan throws. Without LinkMovementMethod the spans would not receive clicks, and
     * the transparent highlight hides the press colour.
     */
    public void makeLinks(TextView textView, String[] links, ClickableSpan[] clickableSpans) {
        SpannableString spannableString = new SpannableString(textView.getText());
        for (int i = 0; i < links.length; i++) {
            ClickableSpan clickableSpan = clickableSpans[i];
            String link = links[i];
            int startIndexOfLink = textView.getText().toString().indexOf(link);
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

}
