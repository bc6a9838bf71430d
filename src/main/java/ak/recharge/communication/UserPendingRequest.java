/*
 * Fetches the signed-in user's requests from the server and lists only those whose status is
 * pending in a RecyclerView backed by FundRequsetAdapter. When the view is created it reads the
 * stored token, sets the adapter's static statustype to "pending", clears the shared row list and
 * picks one of two endpoints by the static title held on UserPaymentRequest. Both loaders show a
 * progress dialog and call asynchronously. On the reply, ERROR "9" opens a blocking dialog whose
 * button wipes the stored token and sends the user to LoginActivity, "0" fills the list, and any
 * other code shows the server message in a Snackbar.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.FundRequsetAdapter;
import ak.recharge.communication.model.FundRequsetPendingList;
import ak.recharge.communication.pojo.FundRequesPojo;
import ak.recharge.communication.pojo.UserpaymentrequestPojo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPendingRequest extends Fragment {

    RecyclerView recyclerView;
    FrameLayout frameLayout;
    SharedPreferences sharedPreferences;
    String token;
    /**
     * Rows handed to the adapter; both loaders append to this one list, and onCreateView empties
     * it before each load.
     */
    ArrayList<FundRequsetPendingList> trahislist = new ArrayList<>();

    /**
     * Filled in onCreateView from the installed package's versionCode.
     */
    String versionCode = "";
    PackageInfo pInfo = null;

    public UserPendingRequest() {


        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_user_pending_request, container, false);

        try {
            // Looks up this app's own package by its package name; flags 0 ask for no extra
            // detail.
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);


        frameLayout = (FrameLayout) view.findViewById(R.id.frameback);
        // The token comes from the "tokenvalue" preferences with a null default and is sent as-is
        // to whichever endpoint is called; the auth-error handlers clear this same file.
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);

        // This static field lives on the adapter class, so it is set before this fragment builds
        // any adapter.
        FundRequsetAdapter.statustype = "pending";
        // The fragment instance, and with it this list, can outlive its view, so clearing here
        // stops a recreated view from showing each row twice.
        trahislist.clear();
        // Only the exact title "PAYMENT STATUS" loads the fund request list; every other title
        // loads the wallet request list.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")){
            fundlist();
        }else {
            walletrequestlist();
        }


        return view;
    }

    /**
     * Loads fund requests, keeps the pending ones and binds them to the RecyclerView; the screen
     * is updated only from the async callback.
     */
    private void fundlist() {
        recyclerView.setVisibility(View.VISIBLE);
        // Grey background while loading; it is swapped for the empty-data drawable if the reply
        // carries no list.
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog;
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks back on the main thread, so they can touch views.
        Call<FundRequesPojo> money_trans_history = Api.getClint().fund_list_callback(token);
        money_trans_history.enqueue(new Callback<FundRequesPojo>() {
            @Override
            public void onResponse(Call<FundRequesPojo> call, Response<FundRequesPojo> response) {
                // A reply after the fragment has left its activity is dropped. Otherwise the
                // progress dialog closes on every response, including unsuccessful HTTP codes,
                // which add nothing else to the screen.
                if (getActivity() == null) return;
                dialog.dismiss();
                if (response.isSuccessful()) {
                    FundRequesPojo report = response.body();
                    // ERROR "9" is handled as a rejected login session.
                    if (report.getERROR().equals("9")){
                        // This Dialog shadows the outer progress dialog, which was already
                        // dismissed above.
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.auth_error);
                        // Neither an outside touch nor Back closes it, so the only way out is the
                        // button, which logs out.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        Button ok = (Button) dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Clears every entry in the "tokenvalue" file, so any later call
                                // here would send a null token.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                // Records "logout_success" under "value" in "login_store", a
                                // separate file from the token.
                                SharedPreferences prefs1 = getActivity().getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor11 = prefs1.edit();
                                editor11.putString("value", "logout_success");
                                editor11.commit();

                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                // Finishing the host activity keeps Back from returning to a
                                // screen whose token is gone.
                                getActivity().finish();
                            }
                        });
                        dialog.show();
                        // The window width is set after show(), so the dialog spans the full
                        // screen width.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    }
                    else if (report.getERROR().equals("0")) {
                        // A missing list hides the RecyclerView and shows the empty drawable; a
                        // present but empty list skips the loop, so no adapter is set and the grey
                        // background stays.
                        if (response.body().getFUNDLIST() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {
                            for (int i = 0; i < response.body().getFUNDLIST().size(); i++) {
                                String Txn_Date = response.body().getFUNDLIST().get(i).getRequest_time();
                                String value = String.valueOf(response.body().getFUNDLIST().get(i).getID());
                                String textPhone = response.body().getFUNDLIST().get(i).getMemberType();
                                String textAmount = String.valueOf(response.body().getFUNDLIST().get(i).getAmount());
                                String Opid = response.body().getFUNDLIST().get(i).getPaymentmode();
                                String textrefid = response.body().getFUNDLIST().get(i).getBank();
                                // Despite its name, status holds the reference number, which
                                // becomes the seventh constructor argument.
                                String status = response.body().getFUNDLIST().get(i).getReferenceno();

                                String txn_statuss = response.body().getFUNDLIST().get(i).getStatus_type();
                                // The match ignores case, so "Pending" or "pending" is kept too; a
                                // null status here would throw.
                                if (txn_statuss.equalsIgnoreCase("PENDING")) {
                                    // Fund rows carry member type and bank, leave the name and
                                    // both ids empty, and are tagged "pending".
                                    trahislist.add(new FundRequsetPendingList(Txn_Date, textPhone, textrefid, "", textAmount, Opid, status, "pending", "", ""));
                                }

                                // A new adapter is built and attached on every pass, including
                                // passes that add nothing, so after the last entry the view shows
                                // the full filtered list; if nothing is pending it shows an empty
                                // list.
                                FundRequsetAdapter creditHistoryAdapter = new FundRequsetAdapter(getActivity(), trahislist, getActivity());
                                recyclerView.setAdapter(creditHistoryAdapter);

                            }
                        }
                    } else {
                        // Any ERROR other than "0" or "9" shows the server's message over the
                        // frame.
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FundRequesPojo> call, Throwable t) {
                // Same guard as onResponse: a failure that arrives after the fragment has left its
                // activity is dropped.
                if (getActivity() == null) return;
                dialog.dismiss();
                // Every failure, whatever its cause, is reported to the user as a timeout.
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Same flow as fundlist but against the wallet request endpoint and its field names.
     */
    private void walletrequestlist() {
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog;
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<UserpaymentrequestPojo> money_trans_history = Api.getClint().userpaymentrequset(token);
        money_trans_history.enqueue(new Callback<UserpaymentrequestPojo>() {
            @Override
            public void onResponse(Call<UserpaymentrequestPojo> call, Response<UserpaymentrequestPojo> response) {
                if (getActivity() == null) return;
                dialog.dismiss();
                if (response.isSuccessful()) {
                    UserpaymentrequestPojo report = response.body();
                    if (report.getERROR().equals("9")){
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        Button ok = (Button) dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                SharedPreferences prefs1 = getActivity().getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor11 = prefs1.edit();
                                editor11.putString("value", "logout_success");
                                editor11.commit();

                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    }
                    else if (report.getERROR().equals("0")) {
                        // A null list shows the empty drawable, as in fundlist.
                        if (response.body().getWALRQLISTFORME() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {
                            for (int i = 0; i < response.body().getWALRQLISTFORME().size(); i++) {
                                String Txn_Date = response.body().getWALRQLISTFORME().get(i).getRequest_Time();
                                // Agent id and request id become the last two row arguments here,
                                // where fund rows pass empty strings.
                                String Userid = String.valueOf(response.body().getWALRQLISTFORME().get(i).getAgent_ID());
                                String requsetid = String.valueOf(response.body().getWALRQLISTFORME().get(i).getRequest_Id());
                                String textAmount = String.valueOf(response.body().getWALRQLISTFORME().get(i).getAmount());
                                String Opid = response.body().getWALRQLISTFORME().get(i).getPayment_Mode();
                                String by = response.body().getWALRQLISTFORME().get(i).getAgentName();
                                String status = response.body().getWALRQLISTFORME().get(i).getReference_No();
                                String txn_statuss = response.body().getWALRQLISTFORME().get(i).getWallet_Status();
                                if (txn_statuss.equalsIgnoreCase("PENDING")) {
                                    // Wallet rows leave member type and bank empty and put the
                                    // agent name in the fourth slot.
                                    trahislist.add(new FundRequsetPendingList(Txn_Date, "", "", by, textAmount, Opid, status,
                                            "pending", requsetid, Userid));
                                }

                                // As in fundlist, the adapter is rebuilt on every loop pass.
                                FundRequsetAdapter creditHistoryAdapter = new FundRequsetAdapter(getActivity(), trahislist, getActivity());
                                recyclerView.setAdapter(creditHistoryAdapter);
                            }

                        }
                    } else {
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserpaymentrequestPojo> call, Throwable t) {
                if (getActivity() == null) return;
                dialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

}
