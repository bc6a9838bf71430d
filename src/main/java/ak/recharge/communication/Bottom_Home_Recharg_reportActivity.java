/*
 * Lists today's recharge transactions for one status, chosen through the static status field that
 * the caller sets before starting the activity. onCreate builds the list, reads the token, formats
 * today's date and calls ststusdata, passing that date as both the start and the end of the range.
 * The callback turns each report entry into a REPORT, shows the list through RechargreportAdapter,
 * or shows an empty-state background when the server reports no records. A scroll listener tracks
 * paging counters as the user scrolls down.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.RechargreportAdapter;
import ak.recharge.communication.pojo.REPORT;
import ak.recharge.communication.pojo.RechargReportPojo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Bottom_Home_Recharg_reportActivity extends AppCompatActivity {
    String tokenvalue, thisDate, title_Name;
    RecyclerView recycleview;
    TextView amount, textAmount;
    ImageView back;
    LinearLayout layoutvalue;

    LinearLayoutManager linearLayoutManager;
    int totalItemCount;
    public static TextView title;

    /**
     * isLoading starts true so the first downward scroll only records the current item count in
     * previousTotal before any paging check runs.
     */
    boolean isLoading = true;
    int pastVisible, visibleItem;
    int page_number = 1;
    int item_count = 10;
    AVLoadingIndicatorView pagingProgress;
    int previousTotal = 0;
    /**
     * viewThrshold is how many items from the end the last visible row may be before page_number
     * advances.
     */
    int viewThrshold = 1;
    String con = "scroll";
    /**
     * Formats as month/day/year; the same string is sent as both range ends, so only today's
     * records are requested.
     */
    SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");

    ArrayList<REPORT> rechargreportmenus = new ArrayList<>();
    /**
     * Must be set before the activity starts; it is read once, in onCreate, and keeps its last
     * value across launches.
     */
    public static String status = "";

    Call<RechargReportPojo> pojoOtpRequestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom__home__recharg_report);

        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);
        layoutvalue = (LinearLayout) findViewById(R.id.layoutvalue);
        title = (TextView) findViewById(R.id.title);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");

        back = (ImageView) findViewById(R.id.back);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        // A GridLayoutManager with one span lays the items out as a single column, and it can be
        // held as a LinearLayoutManager because it extends that class.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());

        SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        tokenvalue = prefs.getString("token", "");

        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Requires a "title" extra; Bottom_Home supplies one for each status tile.
        title_Name = getIntent().getExtras().getString("title");
        title.setText(title_Name);

        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With 10 items, 6 attached children and first visible position 4, the check is 10
                // − 6 = 4 ≤ 4 + 1 = 5, so page_number advances.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls (dy > 0) are counted; isLoading turns off once the item
                // count grows past previousTotal, and turns on again when page_number advances.
                if(dy > 0) {
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }

                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        page_number++;
                        if (con.equals("null")) {
                        } else {
                        }
                    }
                }
            }
        });

        ststusdata(tokenvalue, status, thisDate, thisDate);
    }

    private void ststusdata(final String tokenid, String status, String Formdate, String todate) {
        final ProgressDialog progressDialog = Dialogclass.dialog(Bottom_Home_Recharg_reportActivity.this);
        progressDialog.show();
        // Kept in a field so the in-flight call stays reachable from the activity.
        pojoOtpRequestCall = Api.getClint().successrechargreport(tokenid, status, Formdate, todate);
        pojoOtpRequestCall.enqueue(new Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // The list is cleared before it is refilled, so a repeated response
                        // replaces the rows instead of duplicating them.
                        rechargreportmenus.clear();
                        // The empty case is recognised only by this exact message (case ignored),
                        // which hides the list and shows the empty-data drawable as the layout
                        // background.
                        if (response.body().getMESSAGE().equalsIgnoreCase("No Record Availble")) {
                            recycleview.setVisibility(View.GONE);
                            layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(Bottom_Home_Recharg_reportActivity.this, R.drawable.empty_data_set));
                        } else {
                            // Numeric IDs are turned into strings with String.valueOf, and the
                            // recharge ID stays an int, to fit the REPORT constructor.
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {

                                String Date = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String ammount = response.body().getREPORT().get(i).getAmount();
                                String optype = response.body().getREPORT().get(i).getOperator();
                                String mobilenumber = response.body().getREPORT().get(i).getMobileNO();
                                String satus = response.body().getREPORT().get(i).getStatus();
                                String mediam = response.body().getREPORT().get(i).getMedium();
                                int rechargid = response.body().getREPORT().get(i).getRechargeID();
                                String opretoroid = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());

                                REPORT report;
                                report = new REPORT(Date, TranscationID, mobilenumber, rechargid, opretoroid, optype, ammount, satus, mediam);
                                rechargreportmenus.add(report);
                            }
                            // A new adapter is built on each successful response rather than
                            // updating an existing one.
                            RechargreportAdapter operatorAdapter = new RechargreportAdapter(Bottom_Home_Recharg_reportActivity.this, rechargreportmenus);
                            recycleview.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Bottom_Home_Recharg_reportActivity.this, response.body().getMESSAGE(), Bottom_Home_Recharg_reportActivity.this);
                    } else {
                        Toast.makeText(Bottom_Home_Recharg_reportActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                // A network failure only closes the dialog and leaves the list as it was.
                progressDialog.dismiss();
            }
        });
    }
}
