/*
 * Shows the retailer's dashboard: it fetches commission, balances, a notification line and today's
 * per-status totals, and opens a transaction report when a status tile is tapped. onCreateView
 * wires up the views, reads the saved token and starts the asynchronous dashbord request, whose
 * callback fills the views and saves the closing balance. The back key swaps in another fragment
 * chosen by the saved user type. While the fragment is resumed, a local "TAG_REFRESH" broadcast
 * detaches and reattaches it, so onCreateView runs again and fetches fresh data.
 */
package ak.recharge.communication;

import ak.recharge.communication.frgaments.Home_frgment;
import ak.recharge.communication.pojo.DashBordPojo;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Bottom_Home extends Fragment implements View.OnClickListener {
    /**
     * These views are filled only by the dashbord callback; until it succeeds they keep their
     * layout text.
     */
    TextView commission, balance, topup, marquee, success_Price, pending_Price, refund_Price, failed_Price;
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    /**
     * prefss and editor1 are assigned after dashbord is started, but the Retrofit callback is
     * posted to the main thread and runs only after onCreateView returns, so editor1 is set by the
     * time the callback uses it.
     */
    SharedPreferences prefss;
    SharedPreferences.Editor editor1;

    LinearLayout success_Layout,pending_Layout,refund_Layout,failed_Layout;

    /**
     * Holds the closing balance from the latest successful response and stays empty until one
     * arrives.
     */
    String ClosingBalance="";
    public Bottom_Home() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_bottom__home, container, false);

        commission = (TextView) view.findViewById(R.id.commission);
        balance = (TextView) view.findViewById(R.id.balance);
        topup = (TextView) view.findViewById(R.id.topup);
        marquee = (TextView) view.findViewById(R.id.marqueeText);

        success_Layout=(LinearLayout)view.findViewById(R.id.success_layout);
        pending_Layout=(LinearLayout)view.findViewById(R.id.pending_layout);
        refund_Layout=(LinearLayout)view.findViewById(R.id.refund_layout);
        failed_Layout=(LinearLayout)view.findViewById(R.id.failed_layout);

        success_Layout.setOnClickListener(this);
        pending_Layout.setOnClickListener(this);
        refund_Layout.setOnClickListener(this);
        failed_Layout.setOnClickListener(this);


        success_Price=(TextView)view.findViewById(R.id.successRs);
        pending_Price=(TextView)view.findViewById(R.id.pendingRs);
        refund_Price=(TextView)view.findViewById(R.id.refundRs);
        failed_Price=(TextView)view.findViewById(R.id.failedRs);

        // An absent token becomes an empty string and is still sent with the request.
        SharedPreferences prefs=getActivity().getSharedPreferences("tokenvalue",Context.MODE_PRIVATE);
        String tokenvalue=prefs.getString("token","");
        dashbord(tokenvalue);

        prefss = getActivity().getSharedPreferences("ammount", Context.MODE_PRIVATE);
        editor1 = prefss.edit();
        SharedPreferences pref = getActivity().getSharedPreferences("usertype", Context.MODE_PRIVATE);
        // Declared final so the key listener below can read it; it is fixed when the view is
        // created.
        final String type = pref.getString("user", null);

        //for back button
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the up event of a press acts, so one press replaces the fragment once.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    // Master and Distributor users go back to Home_frgment and all other users to
                    // Bottom_Recharge; both cases replace the R.id.frame container under tag "a".
                    if(type.equalsIgnoreCase("Master")||type.equalsIgnoreCase("Distributor")){
                        fragment = new Home_frgment();
                        fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame, fragment, "a");
                        fragmentTransaction.commit();
                    }else{
                        fragment = new Bottom_Recharge();
                        fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame, fragment, "a");
                        fragmentTransaction.commit();
                    }
                    // Returning true consumes the event, so the activity's own back handling does
                    // not also run.
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each tile stores its status in the report activity's static field before startActivity,
        // because that activity reads the field in onCreate rather than from the intent; only the
        // title travels as an extra.
        switch(v.getId()){
            case R.id.success_layout:
                intent=new Intent(getActivity(),Bottom_Home_Recharg_reportActivity.class);
                intent.putExtra("title","Success Txns");
                Bottom_Home_Recharg_reportActivity.status="success";
                startActivity(intent);
                break;
            case R.id.pending_layout:
                intent=new Intent(getActivity(),Bottom_Home_Recharg_reportActivity.class);
                intent.putExtra("title","Pending Txns");
                Bottom_Home_Recharg_reportActivity.status="Processing";
                startActivity(intent);
                break;
            case R.id.refund_layout:
                intent=new Intent(getActivity(),Bottom_Home_Recharg_reportActivity.class);
                intent.putExtra("title","Refund Txns");
                Bottom_Home_Recharg_reportActivity.status="Refund";
                startActivity(intent);
                break;
            case R.id.failed_layout:
                intent=new Intent(getActivity(),Bottom_Home_Recharg_reportActivity.class);
                intent.putExtra("title","Failed Txns");
                Bottom_Home_Recharg_reportActivity.status="Failed";
                startActivity(intent);
                break;
        }
    }

    private void dashbord(String tokenid) {
        // The dialog stays up until either callback dismisses it.
        ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<DashBordPojo> pojoOtpRequestCall = Api.getClint().dashbourdhome(tokenid);
        pojoOtpRequestCall.enqueue(new Callback<DashBordPojo>() {
            @Override
            public void onResponse(Call<DashBordPojo> call, Response<DashBordPojo> response) {
                progressDialog.dismiss();
                // A null body, for example after an HTTP error, leaves every view unchanged.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        String Commission = response.body().getCommission();
                        String OpeningBalance = response.body().getOpeningBalance();
                        ClosingBalance = response.body().getClosingBalance();
                        String Notification = response.body().getNotification();
                        String TopUpAmount = response.body().getTopUpAmount();

                        commission.setText("₹ " + Commission);
                        balance.setText("₹ " + OpeningBalance);
                        topup.setText("₹ " + TopUpAmount);
                        marquee.setText(Notification);

                        // A TextView scrolls its marquee only while selected, so this starts the
                        // notification text moving.
                        marquee.setSelected(true);

                        // Writes the closing balance into the Dashboard class's static
                        // main_balance view and saves it under "mmoount" in the "ammount"
                        // preferences, where commit writes synchronously.
                        Dashboard.main_balance.setText("Bal ₹ " + ClosingBalance);
                        editor1.putString("mmoount", ClosingBalance).commit();

                        // Each entry sets the tile for its status bucket, and PENDING, HOLD and
                        // PROCESSING share one tile, so a later entry overwrites an earlier one;
                        // entries PENDING 50 then HOLD 20 leave the pending tile showing "₹ 20".
                        if(response.body().getTodayData()!=null){
                            for (int i = 0; i < response.body().getTodayData().size(); i++) {
                                String status = response.body().getTodayData().get(i).getStatus();
                                String amt = String.valueOf(response.body().getTodayData().get(i).getAmt());

                                if (status.equalsIgnoreCase("SUCCESS")){
                                    success_Price.setText("₹ " + amt);

                                }
                                if (status.equalsIgnoreCase("FAILED")){
                                    failed_Price.setText("₹ " + amt);
                                }
                                if(status.equalsIgnoreCase("PENDING")||status.equalsIgnoreCase("HOLD")||status.equalsIgnoreCase("PROCESSING")){
                                    pending_Price.setText("₹ " + amt);
                                }
                                if(status.equalsIgnoreCase("REFUNDED")){
                                    refund_Price.setText("₹ " + amt);
                                }
                            }
                        }
                    }
                    // This check runs separately from the "0" branch and passes the server message
                    // to Dialogclass.authdialog.
                    if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    }
                }
            }
            @Override
            public void onFailure(Call<DashBordPojo> call, Throwable t) {
                // On a network failure only the dialog is closed and the previous values stay on
                // screen.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Detaching and reattaching destroys and rebuilds this fragment's view, so onCreateView runs
     * again and issues a new dashbord request.
     */
    public void refresh() {
        getFragmentManager()
                .beginTransaction()
                .detach(this)
                .attach(this)
                .commit();
        Log.i("Refresh", "YES");
    }

    /**
     * Any broadcast matching the filter registered in onResume triggers a full refresh.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    }

    /**
     * Replaced with a new instance on each onResume and unregistered in onPause, so refreshes
     * arrive only while the fragment is visible.
     */
    MyReceiver r;

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(r);
    }

    @Override
    public void onResume() {
        super.onResume();
        r = new MyReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(r,
                new IntentFilter("TAG_REFRESH"));
    }
}
