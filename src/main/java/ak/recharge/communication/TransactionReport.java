/*
 * Shows the wallet transaction history for the stored token. onCreate reads the screen title from
 * the "title" extra and the token from the "tokenvalue" preferences, sets up a vertical
 * RecyclerView, then calls transection once. transection shows a progress dialog and asks the Api
 * client for page page_number with item_count rows. The Retrofit callback dismisses the dialog
 * and, by the server's ERROR code, raises the auth dialog, fills trahislist and binds a
 * TransectionAdapter, shows the empty-state background, or shows the server message in a Snackbar.
 * A network failure ends in a toast.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.TransectionAdapter;
import ak.recharge.communication.model.Transection;
import ak.recharge.communication.pojo.TransectionPojo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the first page of wallet transactions (opening and closing balance, credit, debit, id,
 * date and type) for the stored token.
 */
public class TransactionReport extends AppCompatActivity {
    LinearLayout frameLayout;
    ImageView back;
    TextView title;
    RecyclerView recyclerView;
    /**
     * Shared with the adapter and cleared at the start of each ERROR "0" response, so rows from an
     * earlier call are replaced, not appended.
     */
    ArrayList<Transection> trahislist = new ArrayList<Transection>();
    String token;
    SharedPreferences sharedPreferences;
    /**
     * Paging is fixed: page 1 with up to 50 rows is requested, and no shown code changes either
     * value.
     */
    int page_number = 1;
    int item_count = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_report);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title = (TextView) findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));

        frameLayout = (LinearLayout) findViewById(R.id.layoutvalue);
        sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // An absent token is read as an empty string and still sent with the request.
        token = sharedPreferences.getString("token", "");

        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        // Tells RecyclerView that item changes do not alter the list's own size, so it can skip
        // remeasuring itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Runs after the layout manager is set, because the response binds an adapter to this
        // RecyclerView.
        transection();
    }

    private void transection() {
        // Resets the list to visible on the plain grey background, which undoes the empty-state
        // look set by an earlier response.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Sends the token, page and page size. enqueue runs the request off the main thread, and
        // Retrofit on Android delivers the callbacks on the main thread, so views can be changed
        // there.
        Call<TransectionPojo> transection_history = Api.getClint().transectiondata(token, page_number, item_count);
        transection_history.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                // Dismissed before any branch, so the dialog closes whatever the outcome.
                dialog.dismiss();
                // Only a successful HTTP response is examined; for any other response only the
                // dialog is dismissed.
                if (response.isSuccessful()) {
                    TransectionPojo report = response.body();
                    // ERROR "9" is handled as an authentication failure and passed to
                    // Dialogclass.authdialog with the server message. "0" means success, and any
                    // other code shows MESSAGE in a Snackbar.
                    if (report.getERROR().equals("9")) {
                        Dialogclass.authdialog(TransactionReport.this, report.getMESSAGE(), TransactionReport.this);
                    } else if (report.getERROR().equals("0")) {
                        trahislist.clear();
                        // A null REPORT gives zero rows, which falls through to the empty-state
                        // check below.
                        if (report.getREPORT() != null) {
                            for (int i = 0; i < report.getREPORT().size(); i++) {
                                TransectionPojo.REPORTBean bean = report.getREPORT().get(i);
                                // Copies each bean in the Transection constructor's order:
                                // opening, closing, credit, debit, transaction id, date and type.
                                trahislist.add(new Transection(bean.getOpeningBalance(), bean.getClosingBalance(), bean.getCreditAmount(),
                                        bean.getDebitAmount(), bean.getTxnID(), bean.getDate(), bean.getType()));
                            }
                        }

                        // The empty-state background appears only for this exact server message.
                        if (!trahislist.isEmpty()) {
                            // A new adapter is built for each response over the same trahislist.
                            TransectionAdapter transectionAdapter = new TransectionAdapter(TransactionReport.this, trahislist);
                            recyclerView.setAdapter(transectionAdapter);
                        } else if (report.getMESSAGE().equals("No Record Availble")) {
                            // Hiding the list lets the empty_data_set drawable on the parent
                            // layout show through.
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(TransactionReport.this, R.drawable.empty_data_set));
                        }
                    } else {
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                // Retrofit reports connection errors, timeouts and response conversion errors
                // here, and all of them show the same toast.
                dialog.dismiss();
                Toast.makeText(TransactionReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
