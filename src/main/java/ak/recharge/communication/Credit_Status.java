/*
 * Fragment that fetches the user's credit or debit report with the saved token, shows a progress
 * dialog during the call and renders the reply in a RecyclerView. Both fetch methods share
 * showprogress() to reset the view and showlist() to interpret the reply, so a single rendering
 * path serves both report kinds. The static statuss must be set before the view is created,
 * because onCreateView reads it straight away to choose the call.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.CreditRequestAdapter;
import ak.recharge.communication.model.CreditRequsetlist;
import ak.recharge.communication.pojo.DebitListPojo;
import ak.recharge.communication.pojo.PojoCreditList;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Credit or debit status report, placed in Credit's credit_frame. statuss picks the source:
 * "CREDIT" loads CreditList, anything else loads DebitList.
 */
public class Credit_Status extends Fragment {

    /**
     * Shared by every instance. statuss.equals is called on it, so it must not be null when the
     * fragment's view is built.
     */
    public static String statuss;
    RecyclerView recyclerView;
    FrameLayout frameLayout;
    SharedPreferences sharedPreferences;
    String token;
    /**
     * Reused across loads, and showlist clears it before refilling, so a second successful load
     * replaces the rows instead of appending to them.
     */
    ArrayList<CreditRequsetlist> trahislist = new ArrayList<>();

    public Credit_Status() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_status, container, false);

        frameLayout = (FrameLayout) view.findViewById(R.id.frameback);
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // A missing token is sent as an empty string; the server's reply then decides, for example
        // through ERROR "9".
        token = sharedPreferences.getString("token", "");
        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        // The list's size does not change the RecyclerView's own bounds, which lets layout skip
        // re-measuring when the adapter changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);

        if (statuss.equals("CREDIT")) {
            creditlist();
        } else {
            debitlist();
        }
        return view;
    }

    private void creditlist() {
        // The dialog is shown before the call is queued and dismissed first in both callbacks, so
        // it closes whatever the outcome.
        final ProgressDialog dialog = showprogress();
        Call<PojoCreditList> credit_history = Api.getClint().credit_list_callback(token);
        credit_history.enqueue(new Callback<PojoCreditList>() {
            @Override
            public void onResponse(Call<PojoCreditList> call, Response<PojoCreditList> response) {
                dialog.dismiss();
                // A non-2xx reply only closes the dialog and leaves the screen unchanged, with no
                // message shown.
                if (response.isSuccessful()) {
                    showlist(response.body());
                }
            }

            @Override
            public void onFailure(Call<PojoCreditList> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void debitlist() {
        final ProgressDialog dialog = showprogress();
        Call<DebitListPojo> debit_history = Api.getClint().debitlistdata(token);
        debit_history.enqueue(new Callback<DebitListPojo>() {
            @Override
            public void onResponse(Call<DebitListPojo> call, Response<DebitListPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // The debit reply goes through the same renderer because DebitListPojo is a
                    // subtype of PojoCreditList.
                    showlist(response.body());
                }
            }

            @Override
            public void onFailure(Call<DebitListPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private ProgressDialog showprogress() {
        // Undoes the empty-state look a previous load may have left, which hid the list and
        // replaced the background with a drawable.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * DebitListPojo extends PojoCreditList, so both replies are shown here. ERROR "9" opens the
     * auth dialog, "0" fills the list and any other code shows MESSAGE.
     */
    private void showlist(PojoCreditList report) {
        if (report.getERROR().equals("9")) {
            Dialogclass.authdialog(getActivity(), report.getMESSAGE(), getActivity());
        } else if (report.getERROR().equals("0")) {
            trahislist.clear();
            // A null REPORT is treated like an empty one. Three REPORT rows, for example, become
            // three CreditRequsetlist items in the adapter.
            if (report.getREPORT() != null) {
                for (int i = 0; i < report.getREPORT().size(); i++) {
                    PojoCreditList.REPORTBean bean = report.getREPORT().get(i);
                    trahislist.add(new CreditRequsetlist(bean.getDate(), bean.getStatus(), bean.getMobile(), bean.getTxnType(),
                            bean.getAmount(), bean.getBalance(), bean.getName()));
                }
            }

            // A new adapter is built on each non-empty load. If the list is empty and MESSAGE is
            // any other text, the view keeps whatever it showed before.
            if (!trahislist.isEmpty()) {
                CreditRequestAdapter creditRequestAdapter = new CreditRequestAdapter(getActivity(), trahislist);
                recyclerView.setAdapter(creditRequestAdapter);
            } else if (report.getMESSAGE().equals("No Record Availble")) {
                recyclerView.setVisibility(View.GONE);
                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
            }
        } else {
            Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
        }
    }
}
