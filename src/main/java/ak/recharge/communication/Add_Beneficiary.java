/*
 * Screen that adds a money-transfer beneficiary from a mobile number, a name, an account number
 * and a bank picked in a searchable spinner. onCreate wires the views, reads the saved token, and
 * after 500 ms requests the bank list. That response fills both `list` and the spinner's names in
 * the same order, so a spinner position indexes straight into `list`. The selection listener
 * copies the chosen bank's IFSC code into `ifsc_code`, which the submit request sends later. In
 * both network callbacks, ERROR "9" goes to Dialogclass.authdialog, "0" is success, and any other
 * code shows the server's MESSAGE in a Snackbar.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.Pojo_AddBeneficiary;
import ak.recharge.communication.pojo.Pojo_Beneficiary_Bank_List;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Add_Beneficiary extends AppCompatActivity {
    EditText mobile,name, account_number;
    /**
     * These strings are filled at different times: `token` in onCreate, `ifsc_code` by the spinner
     * listener, and the rest from the form when submit is pressed.
     */
    String mobileno, beneficiaryname, account_no, ifsc_code,token;
    ImageView back;
    SearchableSpinner ben_spinner;
    Button add_submit;
    ArrayAdapter<String> spinerAdapter;
    SharedPreferences sharedPreferences;

    public static String plan = "planapi.in/";
    /**
     * Starts empty and is replaced as a whole by the server's bank list; index i here matches
     * spinner row i because the row names are built from this list in order.
     */
    List<Pojo_Beneficiary_Bank_List.BANKLISTBean> list = new ArrayList<>();
    ArrayList<String> banknames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__beneficiary);
        add_submit = (Button) findViewById(R.id.add_submit);
        ben_spinner = (SearchableSpinner) findViewById(R.id.ben_spinner);
        name = (EditText) findViewById(R.id.add_name);
        mobile = (EditText) findViewById(R.id.add_mobile);
        account_number = (EditText) findViewById(R.id.add_account);
        back = (ImageView) findViewById(R.id.back);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        ben_spinner.setTitle("Select a bank");
        // `token` is null when nothing was saved under "token"; that value goes unchanged into
        // both requests.
        sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);

        // The Handler is created on the main thread, so the bank-list request and its progress
        // dialog start 500 ms later, after onCreate has returned.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                beneficiary_Bank_list();
            }
        },500);



        add_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                beneficiaryAdd();
            }
        });

        ben_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // This relies on the spinner rows lining up with `list`; for example, picking row
                // 2 takes list.get(2)'s IFSC code. String.valueOf turns a null code into the text
                // "null".
                Pojo_Beneficiary_Bank_List.BANKLISTBean spinBanklist = list.get(position);
                 ifsc_code = String.valueOf(spinBanklist.getIFSCCode());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reads the three text fields and, only if none is empty, posts them with the token,
     * MoneyTransferProfile.remitterID and the IFSC code stored by the last spinner selection.
     */
    private void beneficiaryAdd() {

        mobileno=mobile.getText().toString();
        beneficiaryname=name.getText().toString();
        account_no=account_number.getText().toString();


        // Only the three text fields are checked; the bank is not, so whatever `ifsc_code` holds
        // at this moment is sent.
        if (!mobile.getText().toString().equals("") && !name.getText().toString().equals("") && !account_number.getText().toString().equals("")) {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The arguments go in this order: token, mobile, name, account number, remitter id,
            // IFSC.
            Call<Pojo_AddBeneficiary> addBeneficiaryCall = Api.getClint().add_Beneficiary(token, mobileno, beneficiaryname, account_no,MoneyTransferProfile.remitterID, ifsc_code);
            addBeneficiaryCall.enqueue(new Callback<Pojo_AddBeneficiary>() {
                @Override
                public void onResponse(Call<Pojo_AddBeneficiary> call, Response<Pojo_AddBeneficiary> response) {
                    dialog.dismiss();
                    // A response whose HTTP status is not successful only closes the progress
                    // dialog and shows nothing else.
                    if (response.isSuccessful()){


                        Pojo_AddBeneficiary report = response.body();

                        if(report.getERROR().equals("9"))
                        {
                            Dialogclass.authdialog(Add_Beneficiary.this,response.body().getMESSAGE(),Add_Beneficiary.this);

                        }
                        else if(report.getERROR().equals("0")){


                            dialog.dismiss();

                            // On success the server's MESSAGE becomes the title of a success
                            // dialog.
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Add_Beneficiary.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(response.body().getMESSAGE());
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            // The library's confirm button is restyled and rewired, so pressing OK
                            // closes the dialog and then leaves the screen.
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    onBackPressed();

                                }
                            });



                        }
                        else {

                            dialog.dismiss();

                            Snackbar snackbar=Snackbar.make(ben_spinner,report.getMESSAGE(),Snackbar.LENGTH_SHORT);
                            snackbar.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Pojo_AddBeneficiary> call, Throwable t) {
                    dialog.dismiss();
                    // Every failure shows the same timeout text, whatever the Throwable was.
                    Toast.makeText(Add_Beneficiary.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            });
        }

        else {
            Snackbar snackbar=Snackbar.make(ben_spinner,"Please fill all details!",Snackbar.LENGTH_SHORT);
            snackbar.show();
        }



    }

    /**
     * Loads the bank list with the token and binds the bank names to the spinner; the list and the
     * names are always built together, so their indexes stay aligned.
     */
    private void beneficiary_Bank_list() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<Pojo_Beneficiary_Bank_List> pojo_beneficiary_bank_listCall = Api.getClint().beneficary_bank_list(token);
        pojo_beneficiary_bank_listCall.enqueue(new Callback<Pojo_Beneficiary_Bank_List>() {
            @Override
            public void onResponse(Call<Pojo_Beneficiary_Bank_List> call, Response<Pojo_Beneficiary_Bank_List> response) {
               dialog.dismiss();
               if(response.isSuccessful()) {
                   Pojo_Beneficiary_Bank_List report=response.body();
                   if(report.getERROR().equals("9"))
                   {
                       Dialogclass.authdialog(Add_Beneficiary.this,response.body().getMESSAGE(),Add_Beneficiary.this);

                   }
                   else if(report.getERROR().equals("0")){


                       // The whole list is replaced, and `banknames` is rebuilt from scratch, so a
                       // repeated load cannot leave stale rows.
                       list = report.getBANKLIST();
                       banknames = new ArrayList<>();
                       dialog.dismiss();
                       // If the server sends a null list, no adapter is set and the spinner stays
                       // empty.
                       if (list != null) {
                           for (int i = 0; i < list.size(); i++) {

                               Pojo_Beneficiary_Bank_List.BANKLISTBean spinBanklist = list.get(i);
                               banknames.add(spinBanklist.getBank_Name());

                           }
                           spinerAdapter = new ArrayAdapter<>(Add_Beneficiary.this, android.R.layout.simple_list_item_1, banknames);
                           ben_spinner.setAdapter(spinerAdapter);
                           // The first bank starts out selected; the selection listener is what
                           // fills `ifsc_code`.
                           ben_spinner.setSelection(0);

                       }



                   }
                   else {
                       dialog.dismiss();
                       Snackbar snackbar=Snackbar.make(ben_spinner,report.getMESSAGE(),Snackbar.LENGTH_SHORT);
                       snackbar.show();
                   }
               }
            }

            @Override
            public void onFailure(Call<Pojo_Beneficiary_Bank_List> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(Add_Beneficiary.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
