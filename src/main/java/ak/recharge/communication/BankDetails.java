/*
 * Fetches the user's saved bank account records from the server and shows them in a scrolling
 * list. onCreate sets up the RecyclerView, reads the session token from the "tokenvalue"
 * preferences and starts the request. The asynchronous callback either refills bankDetaleMenus and
 * attaches a new BankdetaileAdapter over it, or hides the list and puts an empty-state background
 * on the container. The list field is shared by the activity and the adapter it creates.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.BankdetaileAdapter;
import ak.recharge.communication.model.BankDetaleMenu;
import ak.recharge.communication.pojo.BankDetalePojo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetails extends AppCompatActivity {


    RecyclerView recyclerView;

    ImageView back;

    LinearLayout frmlayout;

    /**
     * Backing list for the adapter; it is cleared before each refill, so running the request again
     * replaces the rows rather than appending to them.
     */
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);

        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        frmlayout = (LinearLayout) findViewById(R.id.frmlayout);
        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip
        // re-measuring on updates.
        recyclerView.setHasFixedSize(true);

        // A GridLayoutManager with a span count of 1 lays items out as a single vertical column.
        // It is a subclass of LinearLayoutManager, which is why it can be assigned to that type.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String tokenvalue = prefs.getString("token", "");

        SharedPreferences prefss = getSharedPreferences("usertype", MODE_PRIVATE);
        String operator_code = prefss.getString("user", "");

        bankdetails(tokenvalue);

        back=(ImageView)findViewById(R.id.back);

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

    private void bankdetails(String tokenid) {

        // The dialog from Dialogclass.dialog is dismissed first thing in both callbacks, so it
        // closes whether the call succeeds or fails.
        final ProgressDialog progressDialog = Dialogclass.dialog(BankDetails.this);
        progressDialog.show();
        Call<BankDetalePojo> pojoOtpRequestCall = Api.getClint().bankdetailedata(tokenid);
        pojoOtpRequestCall.enqueue(new Callback<BankDetalePojo>() {
            @Override
            public void onResponse(Call<BankDetalePojo> call, Response<BankDetalePojo> response) {
                progressDialog.dismiss();
                // A null body falls through to a toast showing the HTTP status message. Within the
                // body, only ERROR "0" fills the list, "9" passes the message to
                // Dialogclass.authdialog, and any other code shows nothing.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        bankDetaleMenus.clear();
                        if (response.body().getBANKLIST() != null) {
                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {
                                // The bank id is converted with String.valueOf because
                                // BankDetaleMenu takes strings. Note that the constructor order is
                                // id, bank name, account number, IFSC, holder name, which differs
                                // from the order the values are read here.
                                String id = String.valueOf(response.body().getBANKLIST().get(i).getBankid());
                                String bankname = response.body().getBANKLIST().get(i).getBank_name();
                                String holdername = response.body().getBANKLIST().get(i).getHolder_name();
                                String ifcecode = response.body().getBANKLIST().get(i).getIFSC();
                                String accountnumber = response.body().getBANKLIST().get(i).getAccount_id();
                                bankDetaleMenus.add(new BankDetaleMenu(id, bankname, accountnumber, ifcecode, holdername));

                            }
                            // A fresh adapter is created on every successful response and given
                            // the activity both as its context and as its third argument.
                            BankdetaileAdapter operatorAdapter = new BankdetaileAdapter(BankDetails.this, bankDetaleMenus, BankDetails.this);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        } else {

                            // With no BANKLIST in the response, the list is hidden and the
                            // container shows the empty_data_set drawable instead.
                            recyclerView.setVisibility(View.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankDetails.this, R.drawable.empty_data_set));
                        }
                        // This check runs after the list branch and independently of it, so this
                        // exact message hides the list even when BANKLIST was present.
                        if (response.body().getMESSAGE().equals("No Record Availble")) {

                            recyclerView.setVisibility(View.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankDetails.this, R.drawable.empty_data_set));
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(BankDetails.this, response.body().getMESSAGE(), BankDetails.this);
                    }
                } else {
                    Toast.makeText(BankDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BankDetalePojo> call, Throwable t) {
                // On a network failure only the progress dialog is closed; the user sees no
                // message.
                progressDialog.dismiss();

            }
        });

    }
}
