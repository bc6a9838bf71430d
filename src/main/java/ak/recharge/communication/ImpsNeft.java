/*
 * Searches a remitter by a 10-character mobile number and, depending on the server's ERROR code,
 * either opens MoneyTransferProfile or reveals registration fields. On success, search and
 * registration both fill the statics that later transfer screens read (ImpsNeft.phone and
 * MoneyTransferProfile's remitter id and name) before starting the profile screen. Every request
 * carries the token saved under "tokenvalue".
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.Pojo_Register;
import ak.recharge.communication.pojo.Pojo_Search_No;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Remitter step of the money transfer. The number is searched with Searchno: ERROR "0" means the
 * remitter is known and opens MoneyTransferProfile, ERROR "1" means not registered and shows the
 * registration fields, which register through Registercustomer.
 */
public class ImpsNeft extends AppCompatActivity {

    /**
     * The remitter's mobile, read by the beneficiary screens. Set only once the remitter is known
     * or registered.
     */
    public static String phone;

    EditText mobile, fname, lname, pincode;
    Button search, register;
    LinearLayout register_layout;
    ImageView back;
    SharedPreferences sharedPreferences;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_neft);

        sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // Defaults to null when no token is stored, unlike the empty-string default Credit_Status
        // uses.
        token = sharedPreferences.getString("token", null);

        mobile = (EditText) findViewById(R.id.imps_mobile);
        fname = (EditText) findViewById(R.id.imps_fname);
        lname = (EditText) findViewById(R.id.imps_lname);
        pincode = (EditText) findViewById(R.id.imps_pincode);
        search = (Button) findViewById(R.id.imps_search);
        register = (Button) findViewById(R.id.imps_register);
        register_layout = (LinearLayout) findViewById(R.id.register_layout);
        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mob = mobile.getText().toString();
                // The length must be exactly 10 characters; 9 or 11 both set the field error.
                // Digits are not checked here.
                if (mob.length() != 10) {
                    mobile.setError(" please enter valid Mobile Number");
                } else {
                    searchRemitter(mob);
                }
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mob = mobile.getText().toString();
                if (mob.length() != 10) {
                    mobile.setError(" please enter valid Mobile Number");
                } else if (fname.getText().toString().equals("") || lname.getText().toString().equals("") || pincode.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar.make(register_layout, "Please fill all details!", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else {
                    // The argument order is mobile, first name, pincode, last name, matching
                    // registerRemitter and register_callback.
                    registerRemitter(mob, fname.getText().toString(), pincode.getText().toString(), lname.getText().toString());
                }
            }
        });
    }

    private void searchRemitter(final String mob) {
        final ProgressDialog dialog = Dialogclass.dialog(this);
        dialog.show();

        Call<Pojo_Search_No> search_call = Api.getClint().search_callback(token, mob);
        search_call.enqueue(new Callback<Pojo_Search_No>() {
            @Override
            public void onResponse(Call<Pojo_Search_No> call, Response<Pojo_Search_No> response) {
                dialog.dismiss();
                // Non-2xx replies only close the dialog, without any message.
                if (response.isSuccessful()) {
                    Pojo_Search_No report = response.body();

                    if (report.getERROR().equals("9")) {
                        Dialogclass.authdialog(ImpsNeft.this, report.getMESSAGE(), ImpsNeft.this);
                    } else if (report.getERROR().equals("0")) {
                        // The statics are written before startActivity because
                        // MoneyTransferProfile reads them in its onCreate.
                        phone = mob;
                        MoneyTransferProfile.remitterID = report.getRESPONSE().getREMITTER_ID();
                        MoneyTransferProfile.remitterName = report.getRESPONSE().getName();
                        Intent intent = new Intent(ImpsNeft.this, MoneyTransferProfile.class);
                        startActivity(intent);
                    } else {
                        // "1" is an unregistered remitter: the registration fields are shown.
                        if (report.getERROR().equals("1")) {
                            register_layout.setVisibility(View.VISIBLE);
                        }
                        Snackbar snackbar = Snackbar.make(mobile, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Pojo_Search_No> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ImpsNeft.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The parameters follow the request order, with the pincode placed between the first and last
     * names.
     */
    private void registerRemitter(final String mob, final String first, String pin, final String last) {
        final ProgressDialog dialog = Dialogclass.dialog(this);
        dialog.show();

        Call<Pojo_Register> register_call = Api.getClint().register_callback(token, mob, first, pin, last);
        register_call.enqueue(new Callback<Pojo_Register>() {
            @Override
            public void onResponse(Call<Pojo_Register> call, Response<Pojo_Register> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    Pojo_Register report = response.body();

                    if (report.getERROR().equals("9")) {
                        Dialogclass.authdialog(ImpsNeft.this, report.getMESSAGE(), ImpsNeft.this);
                    } else if (report.getERROR().equals("0")) {
                        phone = mob;
                        // The id comes from the register reply. The name is rebuilt locally as
                        // first and last joined by one space, so "A" and "B" give "A B".
                        MoneyTransferProfile.remitterID = report.getREMITTERID();
                        MoneyTransferProfile.remitterName = first + " " + last;
                        // Hiding the fields means that returning from the profile shows the plain
                        // search form again.
                        register_layout.setVisibility(View.GONE);
                        Intent intent = new Intent(ImpsNeft.this, MoneyTransferProfile.class);
                        startActivity(intent);
                    } else {
                        Snackbar snackbar = Snackbar.make(register_layout, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Pojo_Register> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ImpsNeft.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
