/*
 * Shows the logged-in user's cancelled requests in a list, from either the fund request call or
 * the wallet request call. When the view is built, it reads the saved token, sets up the
 * RecyclerView, clears the field list, and picks the source from the static title in
 * UserPaymentRequest. Each call is enqueued through Retrofit behind a progress dialog. The reply
 * then does one of three things: forces a logout, fills trahislist with rows whose status is
 * CANCEL, or shows the server message. For both sources, a null list swaps the recycler for an
 * empty-data drawable.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.UserCancleAdapter;
import ak.recharge.communication.model.FundRequsetPendingList;
import ak.recharge.communication.pojo.FundRequesPojo;
import ak.recharge.communication.pojo.UserpaymentrequestPojo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

import static android.content.Context.MODE_PRIVATE;

/**
 * The fields are set in onCreateView and read later by the async callbacks, so onCreateView must
 * have run before any reply is handled.
 */
public class UserCancelRequest extends Fragment {
    RecyclerView recyclerView;
    SharedPreferences sharedPreferences;
    FrameLayout frameLayout;
    /**
     * Saved session token, or null when the "token" key is missing. It is sent to both calls
     * unchanged.
     */
    String token;
    /**
     * Row list shared by both loaders and by each adapter built from it. It outlives the view,
     * which is why it is cleared in onCreateView.
     */
    ArrayList<FundRequsetPendingList> trahislist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_cancel_request, container, false);
        frameLayout = (FrameLayout) view.findViewById(R.id.frameback);
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // A missing key yields null here rather than an exception.
        token = sharedPreferences.getString("token", null);
        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Cleared so that a rebuilt view does not add the same rows a second time.
        trahislist.clear();
        // The title held by UserPaymentRequest at this moment decides the source. Exactly "PAYMENT
        // STATUS" selects fund requests; anything else selects wallet requests.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")) {
            fundlist();
        } else {
            walletrequestlist();
        }
        return view;
    }

    /**
     * Loads fund requests and keeps those whose Status_type matches CANCEL in any letter case.
     */
    private void fundlist() {
        // Restores the list state, a visible recycler on a grey background, before the call
        // starts.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        // Modal spinner that ignores taps outside it and stays until a callback dismisses it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The call runs off the main thread. Retrofit calls back on the main thread after this
        // method has returned.
        Call<FundRequesPojo> money_trans_history = Api.getClint().fund_list_callback(token);
        money_trans_history.enqueue(new Callback<FundRequesPojo>() {
            @Override
            public void onResponse(Call<FundRequesPojo> call, Response<FundRequesPojo> response) {
                // A reply after the fragment has left its activity is dropped. Otherwise the spinner
                // is dismissed before branching, and a non-2xx reply shows nothing further.
                if (getActivity() == null) return;
                dialog.dismiss();
                if (response.isSuccessful()) {
                    FundRequesPojo report = response.body();
                    // ERROR "9" opens a dialog that cannot be cancelled, and its only button logs
                    // the user out.
                    if (report.getERROR().equals("9")) {
                        // The new Dialog takes the name of the spinner, which has already been
                        // dismissed above.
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
                                // Wipes the "tokenvalue" store, then writes "logout_success" under
                                // "value" in "login_store". It then starts LoginActivity and
                                // finishes the host activity.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences prefs1 = getActivity().getSharedPreferences(
                                        "login_store", MODE_PRIVATE);
                                SharedPreferences.Editor editor11 = prefs1.edit();
                                editor11.putString("value", "logout_success");
                                editor11.commit();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                        dialog.show();
                        // Sizing is applied after show(), with full screen width and a
                        // content-fitted height.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else if (report.getERROR().equals("0")) {
                        // A null FUNDLIST hides the recycler and paints the frame with the
                        // empty_data_set drawable.
                        if (response.body().getFUNDLIST() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {
                            // Example: entries with Status_type "CANCEL", "APPROVE" and "cancel"
                            // add two rows, because the comparison ignores case.
                            for (int i = 0; i < response.body().getFUNDLIST().size(); i++) {
                                String Txn_Date = response.body().getFUNDLIST().get(i).getRequest_time();
                                String Userid = String.valueOf(response.body().getFUNDLIST().get(i).getID());
                                String MemberType = response.body().getFUNDLIST().get(i).getMemberType();
                                String amount = String.valueOf(response.body().getFUNDLIST().get(i).getAmount());
                                String paymentmode = response.body().getFUNDLIST().get(i).getPaymentmode();
                                String Bank = response.body().getFUNDLIST().get(i).getBank();
                                String Referenceno = response.body().getFUNDLIST().get(i).getReferenceno();
                                if (response.body().getFUNDLIST().get(i).getStatus_type().equalsIgnoreCase("CANCEL")){
                                    // Fund rows fill member type and bank. The agent name, request
                                    // id and user id slots stay empty.
                                    trahislist.add(new FundRequsetPendingList(Txn_Date, MemberType, Bank, "",
                                            amount, paymentmode, Referenceno, "CANCEL", "", ""));
                                }
                                // The adapter is rebuilt on each pass of the loop, so after the
                                // last pass it shows every cancelled row found. A list of size
                                // zero skips the loop, so no adapter is set.
                                UserCancleAdapter creditHistoryAdapter = new UserCancleAdapter(getActivity(), trahislist);
                                recyclerView.setAdapter(creditHistoryAdapter);
                                creditHistoryAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Any other ERROR code shows the server MESSAGE in a long Snackbar.
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FundRequesPojo> call, Throwable t) {
                // A late failure after detaching is dropped. Otherwise the spinner closes and a
                // long toast is shown.
                if (getActivity() == null) return;
                dialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads wallet requests and keeps those whose Wallet_Status matches CANCEL in any case.
     */
    private void walletrequestlist() {
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        // The same non-dismissable spinner as the fund path.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<UserpaymentrequestPojo> money_trans_history = Api.getClint().userpaymentrequset(token);
        money_trans_history.enqueue(new Callback<UserpaymentrequestPojo>() {
            @Override
            public void onResponse(Call<UserpaymentrequestPojo> call, Response<UserpaymentrequestPojo> response) {
                if (getActivity() == null) return;
                // The spinner closes on every reply to an attached fragment before the ERROR code
                // is checked.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    UserpaymentrequestPojo report = response.body();
                    // ERROR "9" uses the same forced-logout dialog as the fund list.
                    if (report.getERROR().equals("9")) {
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
                                // Same logout sequence as the fund path: the token store is
                                // cleared, the logout flag is stored, and login replaces this
                                // activity.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences prefs1 = getActivity().getSharedPreferences(
                                        "login_store", MODE_PRIVATE);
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
                    } else if (report.getERROR().equals("0")) {
                        // Only a null list shows the empty drawable. A list with no CANCEL entry
                        // leaves the recycler visible but empty.
                        if (response.body().getWALRQLISTFORME() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {
                            for (int i = 0; i < response.body().getWALRQLISTFORME().size(); i++) {
                                String Txn_Date = response.body().getWALRQLISTFORME().get(i).getRequest_Time();
                                // Agent and request ids become strings through String.valueOf
                                // before they go into the row.
                                String Userid = String.valueOf(response.body().getWALRQLISTFORME().get(i).getAgent_ID());
                                String requsetid = String.valueOf(response.body().getWALRQLISTFORME().get(i).getRequest_Id());
                                String amount = String.valueOf(response.body().getWALRQLISTFORME().get(i).getAmount());
                                String paymentmode = response.body().getWALRQLISTFORME().get(i).getPayment_Mode();
                                String by = response.body().getWALRQLISTFORME().get(i).getAgentName();
                                String Referenceno = response.body().getWALRQLISTFORME().get(i).getReference_No();
                                if (response.body().getWALRQLISTFORME().get(i).getWallet_Status().equalsIgnoreCase("CANCEL")) {
                                    // Wallet rows leave member type and bank empty. They put the
                                    // agent name, request id and agent id in the last slots and
                                    // give the status column "CANCEL".
                                    trahislist.add(new FundRequsetPendingList(Txn_Date, "", "", by,
                                            amount, paymentmode, Referenceno, "CANCEL", requsetid,
                                            Userid));
                                }
                                // As in the fund path, the adapter is replaced on every pass, so
                                // the final pass leaves it holding all rows added so far.
                                UserCancleAdapter creditHistoryAdapter = new UserCancleAdapter(getActivity(), trahislist);
                                recyclerView.setAdapter(creditHistoryAdapter);
                                creditHistoryAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // For any other ERROR code, the server MESSAGE is shown in a long
                        // Snackbar.
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserpaymentrequestPojo> call, Throwable t) {
                // A failure that arrives after detaching is dropped. Otherwise the spinner is
                // dismissed and the toast is shown.
                if (getActivity() == null) return;
                dialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

}
