/*
 * Shows the user's complaint list in a single-column list, fetched from the server one page at a
 * time with the saved login token. onCreate reads the token and calls complaintHistory, which
 * loads page 1 behind a modal progress dialog and replaces the contents of list. After that, the
 * scroll listener raises page_number and calls performPaging, which appends each later page to the
 * same list under an inline spinner. The listener and the callbacks share isLoading, previousTotal
 * and page_number, which hold off a new page request until the item count has grown. A server
 * ERROR of "9" from either load shows a dialog whose button clears the stored token and opens
 * LoginActivity.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.ComplentlistAdapter;
import ak.recharge.communication.model.Complentlistmenu;
import ak.recharge.communication.pojo.ComplentlistPojo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintReport extends AppCompatActivity {
    RecyclerView recyclerView;
    AVLoadingIndicatorView pagingProgress;
    String tokenvalue;
    /**
     * Starts true so that paging stays closed while the list is empty: with 0 items, 0 is not
     * greater than previousTotal 0, so the flag only opens once the first page is in the adapter.
     */
    boolean isLoading = true;
    LinearLayoutManager linearLayoutManager;
    public static String app = "/App/";
    public static String ur = "rechargeportal.example";
    int totalItemCount, visibleItem;
    int pastVisible;
    /**
     * page_number is the 1-based page sent to the server and item_count the page size.
     * viewThrshold is how close to the end, in rows, a scroll must come before the next page is
     * requested.
     */
    int page_number = 1, item_count = 10, previousTotal = 0, viewThrshold = 1;
    LinearLayout layoutvalue;
    /**
     * Paging runs only while this differs from the text "null".
     */
    String con = "scroll";
    TextView combalance;
    /**
     * Every row on screen lives here. complaintHistory clears it, performPaging appends to it, and
     * each new adapter is built over this same list.
     */
    ArrayList<Complentlistmenu> list = new ArrayList<Complentlistmenu>();
    /**
     * Holds the most recent request; each load overwrites it.
     */
    Call<ComplentlistPojo> recharge_history;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_report);

        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);
        layoutvalue = (LinearLayout) findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span of 1 lays rows out like a vertical list. Because it is a
        // LinearLayoutManager, the listener can call findFirstVisibleItemPosition on it.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Paging as in Recharge_Report: a downward scroll near the end asks for the next page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Read on every scroll event: attached child views, total adapter items and the
                // first visible position.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls can request a page; upward scrolls just refresh the
                // counters.
                if (dy > 0) {
                    if (isLoading) {
                        // A count larger than previousTotal means the page asked for last has
                        // arrived, so paging opens again and the new total is remembered.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: 10 items, 6 visible, first visible position 3. Then 10 - 6 = 4,
                    // which is at most 3 + 1 = 4, so page 2 is requested.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        // The page is advanced before the request is sent; onFailure steps it
                        // back.
                        page_number = page_number + 1;
                        if (!con.equals("null"))
                            performPaging();
                    }
                }
            }
        });

        // The token comes from the "tokenvalue" preferences, or is an empty string when none is
        // stored, and is sent with every request.
        SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        tokenvalue = prefs.getString("token", "");
        complaintHistory();

    }


    /**
     * Only delegates to the default; the back image at the top routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads the current page with the inline spinner instead of a modal dialog. Each response with
     * ERROR "0" adds its rows to list and attaches a new adapter, so earlier rows stay.
     */
    public void performPaging() {
        // Uses page_number after the scroll listener has already advanced it.
        recharge_history = Api.getClint().complentlistdata(tokenvalue, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new Callback<ComplentlistPojo>() {
            @Override
            public void onResponse(Call<ComplentlistPojo> call, Response<ComplentlistPojo> response) {
                // The spinner is hidden before anything else, so it goes away on every response,
                // unsuccessful ones included.
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                // A non-2xx response adds no rows and shows nothing, and isLoading stays true.
                if (response.isSuccessful()) {
                    ComplentlistPojo report = response.body();
                    // ERROR "9" opens an authentication-error dialog. It cannot be dismissed by
                    // Back or by a touch outside, so the OK button is its only way out.
                    if (report.getERROR().equals("9")) {
                        final Dialog dialog1 = new Dialog(ComplaintReport.this);
                        dialog1.setContentView(R.layout.auth_error);
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setCancelable(false);
                        TextView mess = (TextView) dialog1.findViewById(R.id.error);
                        Button ok = (Button) dialog1.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //Clear Preferences
                                SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                // Wipes every key in "tokenvalue", marks "login_store" as logged
                                // out, then opens LoginActivity and finishes so that Back does not
                                // return here.
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences prefs = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = prefs.edit();
                                editor1.putString("value", "logout_success");
                                editor1.commit();
                                Intent i=new Intent(ComplaintReport.this,LoginActivity.class);
                                startActivity(i);
                                finish();

                            }
                        });
                        dialog1.show();
                        // The window is widened to the screen width only after show(), once the
                        // dialog has a window to size.
                        dialog1.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    } else if (report.getERROR().equals("0")) {
                        // With ERROR "0" and a null REPORT, nothing is appended and the list stays
                        // as it was.
                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                // The local names differ from what they hold: type holds the date,
                                // provider the mobile number, date_time the status, request_time
                                // the remark and status the message. They are passed to the
                                // constructor in that order.
                                String type = response.body().getREPORT().get(i).getDate();
                                String number = String.valueOf(response.body().getREPORT().get(i).getTransactionID());
                                String number1 = String.valueOf(response.body().getREPORT().get(i).getComplainID());
                                String provider = response.body().getREPORT().get(i).getMobileNo();
                                String amount = String.valueOf(response.body().getREPORT().get(i).getAmount());
                                String request_time = response.body().getREPORT().get(i).getRemark();
                                String date_time = response.body().getREPORT().get(i).getStatus();
                                String status = response.body().getREPORT().get(i).getMassage();
                                String status1 = response.body().getREPORT().get(i).getComplainStatus();
                                list.add(new Complentlistmenu(number, amount, type, provider, date_time, number1,status1,request_time,status));
                            }

                            // A new adapter is attached over the whole list, and
                            // notifyItemRangeChanged covers every row from 0.
                            ComplentlistAdapter operatorAdapter = new ComplentlistAdapter(ComplaintReport.this, list);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyItemRangeChanged(0, list.size());
                        }
                    } else {
                        // Any other ERROR code shows the server's message in a Snackbar anchored
                        // to layoutvalue.
                        Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ComplentlistPojo> call, Throwable t) {
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                // The next scroll asks for the failed page again.
                page_number = page_number - 1;
                // Reopening the flag lets the next downward scroll retry at once, without waiting
                // for the count to grow.
                isLoading = false;
                Toast.makeText(ComplaintReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the first page behind a modal ProgressDialog and replaces the list. Unlike
     * performPaging, it also handles an empty result by showing the empty-data background.
     */
    private void complaintHistory() {

        recharge_history = Api.getClint().complentlistdata(tokenvalue, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);
        // A grey background is set before the request; an empty result later swaps it for the
        // empty-data drawable.
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        recharge_history.enqueue(new Callback<ComplentlistPojo>() {
            @Override
            public void onResponse(Call<ComplentlistPojo> call, Response<ComplentlistPojo> response) {
                // The dialog is dismissed on every response before the body is looked at.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    ComplentlistPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        final Dialog dialog1 = new Dialog(ComplaintReport.this);
                        dialog1.setContentView(R.layout.auth_error);
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setCancelable(false);
                        TextView mess = (TextView) dialog1.findViewById(R.id.error);
                        Button ok = (Button) dialog1.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //Clear Preferences
                                SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences prefs = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = prefs.edit();
                                editor1.putString("value", "logout_success");
                                editor1.commit();
                                Intent i=new Intent(ComplaintReport.this,LoginActivity.class);
                                startActivity(i);
                                finish();

                            }
                        });
                        dialog1.show();
                        dialog1.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    } else if (report.getERROR().equals("0")) {
                        if (response.body().getREPORT() != null) {
                            // Clearing first makes page 1 replace any rows already held instead of
                            // adding to them.
                            list.clear();
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String type = response.body().getREPORT().get(i).getDate();
                                String number = String.valueOf(response.body().getREPORT().get(i).getTransactionID());
                                String number1 = String.valueOf(response.body().getREPORT().get(i).getComplainID());
                                String provider = response.body().getREPORT().get(i).getMobileNo();
                                String amount = String.valueOf(response.body().getREPORT().get(i).getAmount());
                                String request_time = response.body().getREPORT().get(i).getRemark();
                                String date_time = response.body().getREPORT().get(i).getStatus();
                                String status = response.body().getREPORT().get(i).getMassage();
                                String status1 = response.body().getREPORT().get(i).getComplainStatus();
                                list.add(new Complentlistmenu(number, amount, type, provider, date_time, number1,status1,request_time,status));
                            }

                            ComplentlistAdapter operatorAdapter = new ComplentlistAdapter(ComplaintReport.this, list);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyItemRangeChanged(0, list.size());
                        } else {
                            // Only this exact message hides the list and shows the empty-data
                            // drawable. Any other message with a null REPORT leaves the screen
                            // unchanged.
                            if (report.getMESSAGE().equals("No Record Availble")) {
                                recyclerView.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(ComplaintReport.this, R.drawable.empty_data_set));
                            }
                        }
                    } else {
                        Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ComplentlistPojo> call, Throwable t) {
                // Only a toast is shown. page_number stays 1 and isLoading stays true, so with no
                // rows the scroll listener never requests a page.
                dialog.dismiss();
                Toast.makeText(ComplaintReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

}
