/*
 * Shows one day's totals for the stored token. onCreate first displays the static date set by the
 * caller, then daybook sends that date and the token from the "tokenvalue" preferences to the Api
 * client. On ERROR "0", the server's date replaces the shown one and the five amounts are shown
 * with a rupee sign. ERROR "9" raises the auth dialog, any other code or a missing body shows a
 * toast, and a network failure shows a timeout toast.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.UserdataPojo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Day book: the opening balance, credit, debit, recharge and closing totals of one day.
 */
public class UserDayBook extends AppCompatActivity {
    /**
     * Set by the caller before this activity starts, as M/d/yyyy (for example 3/7/2024).
     */
    public static String date;
    ImageView back;
    /**
     * Filled only from a successful response; until then they keep the layout's own text.
     */
    TextView datevalue, opening, credit, debit, recharge, closing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_day_book);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        datevalue = (TextView) findViewById(R.id.daybook_date);
        opening = (TextView) findViewById(R.id.daybook_opening);
        credit = (TextView) findViewById(R.id.daybook_credit);
        debit = (TextView) findViewById(R.id.daybook_debit);
        recharge = (TextView) findViewById(R.id.daybook_recharge);
        closing = (TextView) findViewById(R.id.daybook_closing);
        // Shows the requested date before the server answers; on success it is replaced by the
        // date the server returns.
        datevalue.setText(date);

        SharedPreferences prefs = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // An absent token is sent as an empty string.
        String tokenvalue = prefs.getString("token", "");
        daybook(tokenvalue);
    }

    private void daybook(String tokenid) {
        // Built by Dialogclass.dialog and dismissed in both callbacks.
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        // Reads the static date when the call is made, so the caller must set it before this
        // activity is created.
        Call<UserdataPojo> userdataPojoCall = Api.getClint().userdaybook(tokenid, date);
        userdataPojoCall.enqueue(new Callback<UserdataPojo>() {
            @Override
            public void onResponse(Call<UserdataPojo> call, Response<UserdataPojo> response) {
                progressDialog.dismiss();
                // Retrofit leaves the body null for non-2xx responses, so this test also catches
                // HTTP errors, which show the HTTP status message.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        datevalue.setText(response.body().getDate());
                        // Each amount is shown as the server's text with a "₹ " prefix and is not
                        // parsed; for example "250.00" becomes "₹ 250.00".
                        opening.setText("₹ " + response.body().getOpeningBalance());
                        credit.setText("₹ " + response.body().getCreditAmount());
                        debit.setText("₹ " + response.body().getDebitAmount());
                        recharge.setText("₹ " + response.body().getRechargeAmount());
                        closing.setText("₹ " + response.body().getClosingBalance());
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(UserDayBook.this, response.body().getMESSAGE(), UserDayBook.this);
                    } else {
                        Toast.makeText(UserDayBook.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UserDayBook.this, response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UserdataPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(UserDayBook.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
