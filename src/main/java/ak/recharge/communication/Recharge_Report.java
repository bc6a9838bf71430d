/*
 * Shows a recharge report as a scrolling list fetched from the server with the stored token, in
 * one of three modes picked by radio buttons: every record page by page, records for a typed
 * number, or records for a number within a picked date range. Each mode stores its Retrofit call
 * in recharge_history and hands it to rechargeHistory(), which shows a blocking progress dialog
 * and puts the first result page into a new adapter. While con is "scroll", the scroll listener
 * watches item counts and calls performPaging() near the end of the list; that method requests the
 * next page of all records and appends it to the same adapter. The search modes set con to "null",
 * which stops that paging. Both request paths answer server ERROR "9" with a dialog whose button
 * clears the stored token, records a logout and opens LoginActivity.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.RechargreportAdapter;
import ak.recharge.communication.pojo.REPORT;
import ak.recharge.communication.pojo.RechargReportPojo;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class Recharge_Report extends AppCompatActivity {

    AVLoadingIndicatorView pagingProgress;
    RecyclerView recycleview;
    RechargreportAdapter rechargeHistoryAdapter;
    ImageView back;
    /**
     * The pending request for rechargeHistory(): each mode assigns its own query here just before
     * calling it, and performPaging() overwrites it with its own page request.
     */
    Call<RechargReportPojo> recharge_history;
    public static String status = "";
    String thisDate;
    /**
     * Month first with zero-padded month and day; thisDate is formatted with it once in onCreate.
     */
    SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
    RadioButton allradio, searchradio, dateradio;
    LinearLayout serchdata, layoutvalue;
    EditText searchNumber;
    /**
     * startDate and endDate are built by the picker callback as month/day/year without zero
     * padding, unlike the MM/dd/yyyy pattern above, and are reused when the search icon is tapped
     * in date mode.
     */
    String number, startDate, endDate;
    LinearLayout textLayout;
    TextView from, to;
    LinearLayoutManager linearLayoutManager;
    /**
     * Starts true so the first downward scroll treats the first page as just arrived: it clears
     * the flag once the item count is greater than previousTotal.
     */
    boolean isLoading = true;
    /**
     * One-based page index sent with each paged request; the scroll listener raises it before each
     * paging call.
     */
    int page_number = 1;
    public static TextView title;
    /**
     * Page size sent with the all-records and number-search requests.
     */
    int item_count = 10;
    /**
     * "scroll" lets the scroll listener fetch further pages; "null" blocks the fetch, although
     * page_number is still raised.
     */
    String con = "scroll";
    String title_Name;
    String tokenvalue;
    /**
     * Holds only the most recent page returned, not the whole list shown; each response replaces
     * it.
     */
    ArrayList<REPORT> list = new ArrayList<>();

    //paging variable
    int previousTotal = 0;
    int visibleItem;
    int totalItemCount;
    int pastVisible;
    /**
     * How close to the end the first visible item may get before the next page is requested.
     */
    int viewThrshold = 1;
    TextView textAmount, amount;
    /**
     * Static, so the amount of the first item in the most recent page outlives this screen
     * instance.
     */
    static String last_recharge;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge__report);
        title = findViewById(R.id.title);
        searchNumber = findViewById(R.id.searchNumber);
        allradio = findViewById(R.id.radioall);
        searchradio = findViewById(R.id.radiosearch);
        dateradio = findViewById(R.id.radiodate);
        textLayout = findViewById(R.id.text_layout);
        from = findViewById(R.id.from_text);
        to = findViewById(R.id.to_text);
        serchdata = findViewById(R.id.serchdata);
        pagingProgress = findViewById(R.id.pagingprogress);
        layoutvalue = findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        searchNumber.setVisibility(View.GONE);

        back = findViewById(R.id.back);
        recycleview = findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        // A one-span GridLayoutManager lays items out as a single column; it is held as a
        // LinearLayoutManager, its superclass, which still gives the scroll listener
        // findFirstVisibleItemPosition().
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        // Token sent with every request; an empty string if nothing has been stored under "token".
        tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");

        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);

        // Treats a finger lifted over the field's right-hand compound drawable, index 2 of
        // getCompoundDrawables(), as a tap on a search icon; returning true consumes that touch,
        // and false leaves every other touch to normal text editing.
        searchNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    if (motionEvent.getRawX() >= (searchNumber.getRight() - searchNumber.getCompoundDrawables()[2].getBounds().width())) {
                        if (searchradio.isChecked()) {

                            // Turns off scroll paging so later scrolls do not fetch all-records
                            // pages on top of search results.
                            con = "null";
                            if (searchNumber.getText().toString().equals("")) {
                                Snackbar snackbar = Snackbar.make(layoutvalue, "Enter a valid number!", Snackbar.LENGTH_LONG);
                                snackbar.show();
                            } else {
                                number = searchNumber.getText().toString();
                                // A new search starts at its first page, whatever page scrolling
                                // has reached.
                                page_number = 1;
                                recharge_history = Api.getClint().search_recharge_callback(tokenvalue, number, page_number, item_count);
                                rechargeHistory();
                            }

                        } else if (dateradio.isChecked()) {
                            number = searchNumber.getText().toString();
                            // Date mode reruns the range query with the dates from the last picker
                            // selection and whatever number is typed now.
                            recharge_history = Api.getClint().search_recharge_date_callback(tokenvalue, number, startDate, endDate);
                            rechargeHistory();

                        }
                        return true;
                    }
                return false;
            }
        });


        allradio.isChecked();
        // The first load happens only if the layout starts with the all-records radio checked.
        if (allradio.isChecked()) {
            recharge_history = Api.getClint().rechargreportdata(tokenvalue, page_number, item_count);
            rechargeHistory();
        }

        allradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allradio.isChecked()) {
                    // Starts at the first page, whatever page scrolling has reached, and scroll
                    // paging starts over as on a fresh screen.
                    page_number = 1;
                    previousTotal = 0;
                    isLoading = true;
                    con = "scroll";
                    recharge_history = Api.getClint().rechargreportdata(tokenvalue, page_number, item_count);
                    rechargeHistory();
                }
            }
        });

        // Only shows the number field; nothing is fetched until the search icon is tapped.
        searchradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNumber.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.GONE);
            }
        });

        // Shows the number field and opens a range picker; choosing a range fills the from/to
        // labels and fetches at once.
        dateradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNumber.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.GONE);
                SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment
                        .newInstance(new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                            @Override
                            public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                       int yearStart, int monthStart,
                                                       int dayStart, int yearEnd,
                                                       int monthEnd, int dayEnd) {
                                // The +1 turns the picker's zero-based month into a calendar
                                // month, so a month value of 0 is written as 1.
                                startDate = String.valueOf(monthStart + 1) + "/" + String.valueOf(dayStart) + "/" + String.valueOf(yearStart);
                                endDate = String.valueOf(monthEnd + 1) + "/" + String.valueOf(dayEnd) + "/" + String.valueOf(yearEnd);
                                number = searchNumber.getText().toString();
                                recharge_history = Api.getClint().search_recharge_date_callback(tokenvalue, number, startDate, endDate);
                                from.setText(startDate);
                                to.setText(endDate);
                                textLayout.setVisibility(View.VISIBLE);
                                rechargeHistory();
                                // Set after the request is enqueued; the response arrives later,
                                // and this already blocks further scroll paging.
                                con = "null";
                            }
                        });
                // Today is the latest date that can be picked, so a range cannot reach into the
                // future.
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                FragmentManager fm = getFragmentManager();
                smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");

            }
        });

        //paging
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count. Example: after the first page loads, a scroll with
                // 10 items and previousTotal 0 clears isLoading and sets previousTotal to 10; if 6
                // children are laid out and the first visible position is 3, then 10 - 6 = 4 is at
                // most 3 + 1, so page 2 is requested.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();
                if (dy > 0) {
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // isLoading goes back to true here and is cleared again only after the item
                    // count grows or a paging request fails, so one pass near the end asks for at
                    // most one page.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        page_number = page_number + 1;
                        if (!con.equals("null"))
                            performPaging();
                    }

                }


            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The title comes from the launching Intent's "title" extra and fills the static title
        // view.
        title_Name = getIntent().getExtras().getString("title");
        title.setText(title_Name);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Always asks for the all-records list at the current page_number, shows the small bottom
     * spinner instead of a dialog, and appends results through rechargeHistoryAdapter, which
     * rechargeHistory() created from the first page.
     */
    public void performPaging() {

        recharge_history = Api.getClint().rechargreportdata(tokenvalue, page_number, item_count);
        recycleview.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new retrofit2.Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {


                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);


                // A non-2xx response only hides the spinner: no message is shown, and isLoading
                // stays true.
                if (response.isSuccessful()) {
                    RechargReportPojo report = response.body();
                    // ERROR "9" gets a dialog that cannot be dismissed except through its button,
                    // which empties the "tokenvalue" preferences, sets "value" to "logout_success"
                    // in "login_store", opens LoginActivity and finishes this screen.
                    if (report.getERROR().equals("9")) {
                        final Dialog dialog = new Dialog(Recharge_Report.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = dialog.findViewById(R.id.error);
                        Button ok = dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences pref = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences prefs1 = getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor11 = prefs1.edit();
                                editor11.putString("value", "logout_success");
                                editor11.commit();
                                Intent intent = new Intent(Recharge_Report.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    } else if (report.getERROR().equals("0")) {

                        list = report.getREPORT();
                        if (list != null) {
                            // Overwritten on every successful page, so it tracks the first item of
                            // the latest page, not of the whole list.
                            last_recharge=list.get(0).getAmount();
                            rechargeHistoryAdapter.loadData(list);
                        }
                    } else {
                        Snackbar snackbar = Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }

                }
            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {

                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                // The next scroll asks for the failed page again.
                page_number = page_number - 1;
                // Clearing the flag lets the next downward scroll near the end retry at once,
                // without waiting for the item count to grow.
                isLoading = false;
                Toast.makeText(Recharge_Report.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });

    }


    /**
     * Runs whatever call is in recharge_history under a progress dialog that cannot be dismissed
     * by a touch outside it, and shows its result as a fresh list, replacing anything shown
     * before; the same ERROR codes are handled as in performPaging().
     */
    private void rechargeHistory() {


        recycleview.setVisibility(View.VISIBLE);
        // Restores the grey background, since an earlier empty result may have replaced it with
        // the empty-data image.
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        recharge_history.enqueue(new retrofit2.Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {

                dialog.dismiss();

                if (response.isSuccessful()) {
                    RechargReportPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        // A separate auth-error dialog; the progress dialog of the same name was
                        // already dismissed above.
                        final Dialog dialog = new Dialog(Recharge_Report.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        Button ok = (Button) dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences pref = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences prefs1 = getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor11 = prefs1.edit();
                                editor11.putString("value", "logout_success");
                                editor11.commit();
                                Intent intent = new Intent(Recharge_Report.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    } else if (report.getERROR().equals("0")) {


                        list = report.getREPORT();
                        if (list != null) {
                            last_recharge=list.get(0).getAmount();
                            // A new adapter drops earlier pages; later scroll pages are appended
                            // to this one by performPaging().
                            rechargeHistoryAdapter = new RechargreportAdapter(Recharge_Report.this, list);
                            rechargeHistoryAdapter.notifyDataSetChanged();
                            recycleview.setAdapter(rechargeHistoryAdapter);
                        } else {

                            // The empty-state image appears only for this exact message text; a
                            // null list with any other message leaves the current list in place.
                            if (report.getMESSAGE().equals("No Record Availble")) {
                                recycleview.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(Recharge_Report.this, R.drawable.empty_data_set));

                            }

                        }

                    } else {
                        Snackbar snackbar = Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }

                }
            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {

                dialog.dismiss();
                // A network failure shows the Throwable's own string rather than a fixed message.
                Toast.makeText(Recharge_Report.this, String.valueOf(t), Toast.LENGTH_LONG).show();

            }
        });

    }


}
