/*
 * Shows the signed-in user's money-transfer history in pages of item_count rows, using a token
 * read from shared preferences. moneyTransHistory loads the first page behind a blocking dialog
 * and resets the paging state. It runs at startup when the "All" radio button is checked, and
 * again from the "All" and date-range choices, swipe-to-refresh and the refresh button. The scroll
 * listener then calls performPaging for later pages, which appends rows to the current list. Both
 * requests read the shared fields token, startDate, endDate and page_number, and the search box
 * filters whichever adapter is current.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.MoneyTransferHistoryAdapter;
import ak.recharge.communication.pojo.MONEYHISREPORT;
import ak.recharge.communication.pojo.PojoMoneyTransHis;

import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferReport extends AppCompatActivity {

    RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView back;
    /**
     * Holds the most recent request; each load or page overwrites it before enqueueing.
     */
    Call<PojoMoneyTransHis> money_trans_history;
    RadioButton allradio, dateradio;
    LinearLayout frameLayout;
    SearchView serach;
    Button refresh;

    /**
     * moneyTransHistory replaces both this list and the adapter on each successful first-page
     * load, and performPaging appends to whichever list is current at that time.
     */
    ArrayList<MONEYHISREPORT> trahislist = new ArrayList<>();
    MoneyTransferHistoryAdapter moneyTransferHistoryAdapter = new MoneyTransferHistoryAdapter(this, trahislist);
    LinearLayoutManager linearLayoutManager;
    SharedPreferences sharedPreferences;
    AVLoadingIndicatorView pagingProgress;
    /**
     * Starting as true means the first downward scroll after a load only records how many rows
     * arrived, instead of requesting a page straight away.
     */
    boolean isLoading = true;
    int page_number = 1;
    /**
     * Rows per page, sent with every request; page_number counts from 1.
     */
    int item_count = 20;
    int previousTotal = 0;
    /**
     * How close to the end the last visible row must get before the next page is requested (see
     * the check in onScrolled).
     */
    int viewThrshold = 1;
    String token;
    /**
     * Scroll paging only sends a request while this is not "null". Picking a date range sets it to
     * "null", and "All" sets it back.
     */
    String con = "scroll";

    /**
     * Refreshed from the layout manager on every scroll event and used only by the paging check.
     */
    int visibleItem,totalItemCount,pastVisible;
    SwipeRefreshLayout refreshLayout;

    /**
     * These are sent as they are until a date range is picked; "All" empties them again.
     */
    String startDate = "" ;
    String endDate = "" ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_report);

        refresh = (Button)findViewById(R.id.refresh);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        serach = (SearchView)findViewById(R.id.serach);
        serach.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search view take all the width its parent allows.
        serach.setMaxWidth(Integer.MAX_VALUE);


        mSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipeToRefresh);
        pagingProgress = (AVLoadingIndicatorView)findViewById(R.id.pagingprogress);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        allradio = (RadioButton)findViewById(R.id.radioall);
        dateradio = (RadioButton)findViewById(R.id.radiodate);

        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        frameLayout = (LinearLayout)findViewById(R.id.frameLayout);

        sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // Null when no token has been saved; it is passed to every request as it is.
        token = sharedPreferences.getString("token",null);

        recyclerView = (RecyclerView)findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls can trigger paging; scrolling up never requests a page.
                if(dy > 0){
                    if(isLoading){
                        // The load lock clears only once the row count grows past the last
                        // recorded total, that is, once the previous page's rows are in. If a page
                        // adds nothing, the count stays the same and no further page is requested
                        // until moneyTransHistory resets the state.
                        if(totalItemCount>previousTotal){
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Threshold
                    if(!isLoading && (totalItemCount-visibleItem)<=(pastVisible+viewThrshold)){
                        // Example: after a first page of 20 rows, a downward scroll sees 20 > 0,
                        // clears isLoading and records 20. With 8 rows visible and the first
                        // visible at position 11, 20 - 8 = 12 <= 11 + 1 = 12, so page 2 is
                        // requested.
                        isLoading = true;
                        // The page number advances even when con is "null" and no request goes
                        // out.
                        page_number++;
                        if(!con.equals("null")){
                            performPaging();
                        }
                    }
                }

            }
        });

        allradio.isChecked();
        // At startup the list loads only if the "All" button is already checked when the screen
        // opens.
        if (allradio.isChecked()){
            moneyTransHistory();
        }

        allradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allradio.isChecked()){
                    // Clearing both dates makes the request carry no range again.
                    startDate = endDate = "";
                    con = "scroll";
                    moneyTransHistory();
                }
            }
        });

        dateradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SmoothDateRangePickerFragment smoothDateRangePickerFragment =
                        SmoothDateRangePickerFragment.newInstance(
                                new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                                    @Override
                                    public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                               int yearStart, int monthStart,
                                                               int dayStart, int yearEnd,
                                                               int monthEnd, int dayEnd) {

                                        // dates as month/day/year, month is zero-based
                                        startDate = String.valueOf(monthStart + 1)+"/"+String.valueOf(dayStart)+"/"+String.valueOf(yearStart);
                                        endDate = String.valueOf(monthEnd+1)+"/"+String.valueOf(dayEnd)+"/"+String.valueOf(yearEnd);
                                        con = "null";
                                        // moneyTransHistory restarts at page 1, so the picked
                                        // range replaces the current list.
                                        moneyTransHistory();
                                    }
                                });
                // Limits the picker so that no end date later than today can be chosen.
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                FragmentManager fm = getFragmentManager();
                smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");
            }
        });


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                moneyTransHistory();
                // The swipe spinner is stopped as soon as the request is queued; the dialog from
                // moneyTransHistory covers the wait instead.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyTransHistory();
            }
        });

        serach.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Before a report list has loaded, the adapter filters an empty list.
                moneyTransferHistoryAdapter.getFilter().filter(query);
                // Returning false keeps the SearchView's own submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filters again on every keystroke, against the adapter current at that moment.
                moneyTransferHistoryAdapter.getFilter().filter(query);
                return false;
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fetches page_number for the current date range and shows the inline spinner instead of a
     * dialog. A returned list is added below the rows already shown.
     */
    private void performPaging() {
        recyclerView.setVisibility(View.VISIBLE);
        // Replaces any empty-state drawable left by an earlier "no record" reply with the plain
        // background.
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        // Same endpoint and arguments as the first-page load; only page_number differs.
        money_trans_history = Api.getClint().money_transaction_history_callback(token,startDate,endDate,page_number,item_count);
        money_trans_history.enqueue(new Callback<PojoMoneyTransHis>() {
            @Override
            public void onResponse(Call<PojoMoneyTransHis> call, Response<PojoMoneyTransHis> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                // An unsuccessful HTTP response shows nothing; the spinner is already hidden at
                // this point.
                if (response.isSuccessful()){
                    PojoMoneyTransHis report = response.body();
                    // ERROR "9" hands the server message to Dialogclass.authdialog; "0" carries
                    // data; any other code is shown in a snackbar.
                    if (report.getERROR().equals("9")){

                        Dialogclass.authdialog(MoneyTransferReport.this,response.body().getMESSAGE(),MoneyTransferReport.this);

                    }else if (report.getERROR().equals("0")){
                        if (report.getREPORT() != null) {
                            trahislist.addAll(report.getREPORT());
                            moneyTransferHistoryAdapter.notifyDataSetChanged();
                        }else if (report.getMESSAGE().equals("No Record Availble")){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(MoneyTransferReport.this, R.drawable.empty_data_set));
                        }
                    }else {
                        Snackbar snackbar = Snackbar.make(mSwipeRefreshLayout,report.getMESSAGE(),Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoMoneyTransHis> call, Throwable t) {
                // isLoading stays true after a failure and the row count does not grow, so scroll
                // paging waits until moneyTransHistory resets it.
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(MoneyTransferReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Sends the same request as performPaging for the first page and replaces the list with it,
     * blocking the screen with a dialog. Scroll paging starts over as on a fresh screen.
     */
    private void moneyTransHistory(){
        // Resetting these three fields makes the scroll listener treat the next result as a fresh
        // first page.
        page_number = 1;
        previousTotal = 0;
        isLoading = true;

        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(MoneyTransferReport.this);
        dialog.setMessage("Please wait...");
        // Touches outside the dialog do not close it; it closes only when the request finishes or
        // fails.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        money_trans_history = Api.getClint().money_transaction_history_callback(token,startDate,endDate,page_number,item_count);
        money_trans_history.enqueue(new Callback<PojoMoneyTransHis>() {
            @Override
            public void onResponse(Call<PojoMoneyTransHis> call, Response<PojoMoneyTransHis> response) {
                dialog.dismiss();
                if (response.isSuccessful()){
                    PojoMoneyTransHis report = response.body();
                    if (report.getERROR().equals("9")){

                        Dialogclass.authdialog(MoneyTransferReport.this,response.body().getMESSAGE(),MoneyTransferReport.this);

                    }else if (report.getERROR().equals("0")){
                        // The server's list becomes the backing list, so later pages append to it;
                        // a null REPORT falls through to the "no record" check.
                        trahislist = report.getREPORT();
                        if (trahislist != null) {
                            // A new adapter is made for each load, so the search filter works on
                            // the new rows.
                            moneyTransferHistoryAdapter = new MoneyTransferHistoryAdapter(MoneyTransferReport.this,trahislist);
                            recyclerView.setAdapter(moneyTransferHistoryAdapter);
                        }else if (report.getMESSAGE().equals("No Record Availble")){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(MoneyTransferReport.this, R.drawable.empty_data_set));
                        }
                    }else {
                        Snackbar snackbar = Snackbar.make(mSwipeRefreshLayout,report.getMESSAGE(),Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoMoneyTransHis> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(MoneyTransferReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }
}
