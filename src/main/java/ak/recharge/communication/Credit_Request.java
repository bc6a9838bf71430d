/*
 * Lets the user choose an agent from a server-filled spinner, enter an amount and send either a
 * credit or a debit request for that agent. Which request is sent, and the label on the first
 * radio button, depend on the static Credit.titlle_name. onCreateView starts meberList, whose
 * reply fills usersLists and the spinner adapter from the same list and installs the listener that
 * writes selecctagentid. The submit button later reads that id. Every call takes the token stored
 * under "token" in the "tokenvalue" preferences, and the result dialogs send the user back to
 * Dashboard.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.CreditrechargPojo;
import ak.recharge.communication.pojo.DebitPojo;
import ak.recharge.communication.pojo.UserListPojo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.content.Context.MODE_PRIVATE;

/**
 * The spinner adapter and usersLists are built from the same list in the same order, so a spinner
 * position is also an index into usersLists; selecctagentid depends on that match.
 */
public class Credit_Request extends Fragment {
    RadioButton creditRadio;
    Spinner spinner;
    /**
     * Written only by the spinner listener installed in meberList, and it holds the agent id at
     * the selected position; it stays empty until that listener has run.
     */
    java.lang.String selecctagentid = "";
    /**
     * Captured once in onCreateView, before the enqueued member list reply can have set an
     * adapter, so it reflects only what the spinner holds from the layout.
     */
    java.lang.String slectmode = null;
    TextView show;
    EditText current;
    String issue_cat;
    List<UserListPojo.MEMBERLISTBean> usersLists = new ArrayList<>();
    RadioButton wallet;
    /**
     * Both statics are shared by every instance of this fragment, and nothing in this class writes
     * them; status is read once when the view is created.
     */
    public static String id = "";
    public static String status = "";
    RadioButton walletRadio;
    Button proSwipeButton;
    EditText amount;

    FrameLayout layoutvalue;

    String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Allows vector drawables referenced by resources to load through the compat loader when
        // the layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        final View view = inflater.inflate(R.layout.fragment_credit__request, container, false);
        creditRadio = (RadioButton) view.findViewById(R.id.creditRadio);
        spinner = (Spinner) view.findViewById(R.id.spinner_search);
        show = (TextView) view.findViewById(R.id.show);
        layoutvalue = (FrameLayout) view.findViewById(R.id.layoutvalue);
        current = (EditText) view.findViewById(R.id.current);

        wallet = (RadioButton) view.findViewById(R.id.wallet);
        proSwipeButton = (Button) view.findViewById(R.id.swipe_button);
        amount = (EditText) view.findViewById(R.id.amount);
        // The comparison is exact and case-sensitive: only "CREDIT" gives the Credit label and the
        // credit call in the click handler, and any other value, including "credit", takes the
        // debit path.
        if (Credit.titlle_name.equals("CREDIT")) {
            creditRadio.setText("Credit");
        } else {
            creditRadio.setText("Debit");

        }



        // Resolves the same R.id.wallet view as wallet, so both fields refer to one radio button.
        walletRadio = (RadioButton) view.findViewById(R.id.wallet);
        if (status.equalsIgnoreCase("true")) {
            walletRadio.setChecked(true);

        }


        // A missing token yields "", which is still passed to the server unchanged.
        SharedPreferences pre = getActivity().getSharedPreferences("tokenvalue", MODE_PRIVATE);
        final String tokenvalue = pre.getString("token", "");

        // The call is asynchronous, so the spinner is still empty when onCreateView returns; it is
        // filled only when the reply arrives.
        meberList(tokenvalue);


        if (spinner != null) {

            if (spinner.getSelectedItem() != null) {
                slectmode = (String) spinner.getSelectedItem();
            }
        }


        proSwipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton mode_of_transaction = (RadioButton) view.findViewById(R.id.rBtnDigits);
                String amountdata = amount.getText().toString();

                // Only an empty field is rejected here, and any other text is sent to the server
                // exactly as typed.
                if (amountdata.equalsIgnoreCase("")) {
                    Snackbar snackbar = Snackbar.make(layoutvalue, "please enter amount", Snackbar.LENGTH_SHORT);
                    snackbar.show();

                } else if (spinner.getSelectedItem() == null) {
                    Snackbar snackbar = Snackbar.make(layoutvalue, "please select Agent Id ", Snackbar.LENGTH_SHORT);
                    snackbar.show();

                } else if (Credit.titlle_name.equals("CREDIT")) {


                    // The token is read again at click time rather than reused from onCreateView,
                    // so a value cleared by the logout dialog in the meantime is seen as "".
                    SharedPreferences pre = getActivity().getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    final String tokenvalue = pre.getString("token", "");
                    creditrequest(tokenvalue, selecctagentid, amountdata, "wallet");

                } else {


                    SharedPreferences pre = getActivity().getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    final String tokenvalue = pre.getString("token", "");
                    debitrequest(tokenvalue, selecctagentid, amountdata, "wallet");
                    // Only the debit branch clears the amount, and it does so right after
                    // enqueueing, before any reply; the credit branch leaves the typed amount in
                    // place.
                    amount.setText("");
                }

            }
        });
        return view;
    }

    /**
     * Loads the agents for the spinner. ERROR "9" forces a logout, "0" fills the list, and any
     * other code shows the server message. The progress dialog is dismissed before any branch runs
     * and also on failure. A reply after the fragment has left its activity is dropped.
     */
    private void meberList(String token) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<UserListPojo> viewMember_callback = Api.getClint().userlistdata(token);
        viewMember_callback.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, final Response<UserListPojo> response) {
                if (getActivity() == null) return;
                dialog.dismiss();
                if (response.isSuccessful()) {
                    UserListPojo report = response.body();
                    // ERROR is compared as a string, so a null ERROR in a successful body would
                    // throw here before any branch is chosen.
                    if (report.getERROR().equals("9")) {

                        // This local dialog shadows the outer progress dialog, which was already
                        // dismissed above.
                        final Dialog dialog = new Dialog(Credit_Request.this.getActivity());
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        final Button ok = (Button) dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clearing the whole "tokenvalue" file removes the token, so any
                                // later read returns the "" default.
                                SharedPreferences pre = getActivity().getSharedPreferences("tokenvalue", MODE_PRIVATE);

                                SharedPreferences.Editor pref = pre.edit();
                                pref.clear();
                                pref.apply();
                                pref.commit();

                                // Marks the stored login state as "logout_success" in a separate
                                // preferences file from the token.
                                SharedPreferences prefs1 = getActivity().getSharedPreferences("login_store", MODE_PRIVATE);

                                SharedPreferences.Editor pref1 = prefs1.edit();
                                pref1.putString("value", "logout_success");
                                pref1.commit();


                                // LoginActivity is started without finishing the current activity,
                                // so the user can still navigate back to it.
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                    } else if (report.getERROR().equals("0")) {

                        // The previous list is replaced, not merged, so spinner positions always
                        // refer to the latest reply.
                        usersLists = report.getMEMBERLIST();

                        ArrayList<String> name = new ArrayList<>();

                        if (usersLists != null) {
                            for (int i = 0; i < usersLists.size(); i++) {

                                UserListPojo.MEMBERLISTBean spinBanklist = usersLists.get(i);
                                // Each label is the agent id, name and registered mobile joined by
                                // single spaces, for example id 12, name Alpha and mobile 555 give
                                // "12 Alpha 555".
                                name.add(spinBanklist.getAgent_id() + " " + spinBanklist.getAgent_name() + " " + spinBanklist.getAgent_regmobile());
                            }
                            if (usersLists != null) {
                                ArrayAdapter<String> requestAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, name);
                                spinner.setAdapter(requestAdapter);

                                // Selecting position 0 gives any non-empty list a selection, so
                                // the null check in the click handler passes as soon as the list
                                // has loaded.
                                spinner.setSelection(0);
                            }
                        }

                        // The listener is installed only after a successful load, so
                        // selecctagentid cannot change before usersLists holds the matching
                        // entries.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                                // Position i indexes usersLists directly, and that works because
                                // the adapter labels were built from this list in the same order.
                                selecctagentid = String.valueOf(usersLists.get(i).getAgent_id());

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });


                    } else {
                        // The snackbar is anchored on the spinner and shows the server's MESSAGE
                        // text for any ERROR other than "0" or "9".
                        Snackbar snackbar = Snackbar.make(spinner, report.getMESSAGE(),
                                Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                if (getActivity() == null) return;
                dialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Sends the token, agent id and amount to the credit endpoint and decides the outcome in
     * onResponse. ERROR "0" shows a SweetAlertDialog whose type depends on the message text, "9"
     * hands the message to Dialogclass.authdialog, and any other code shows it as a toast. A null
     * body, which Retrofit gives for non-2xx replies, only dismisses the progress dialog.
     */
    private void creditrequest(String tokenid, String agentid, String amount, final String trnsfertype) {
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<CreditrechargPojo> pojoOtpRequestCall = Api.getClint().creditreportrequest(tokenid, agentid, amount);
        pojoOtpRequestCall.enqueue(new Callback<CreditrechargPojo>() {
            @Override
            public void onResponse(Call<CreditrechargPojo> call, Response<CreditrechargPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        String token = response.body().getMESSAGE();
                        // ERROR "0" alone does not mean success: a message equal to "insufficient
                        // Balance!", ignoring case, switches to an error-type alert with the same
                        // follow-up.
                        if (token.equalsIgnoreCase("insufficient Balance!")) {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Credit_Request.this.getActivity(), SweetAlertDialog.ERROR_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);

                            pDialog.setTitleText(token);


                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);


                            pDialog.show();
                            // The confirm button is looked up after show(), once the dialog's
                            // content view has been created.
                            final Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sweetbuttonshape));

                            // This listener replaces the dialog's own confirm handling: it
                            // dismisses the dialog, opens Dashboard and finishes the host
                            // activity, so the form is not returned to.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    Intent intent = new Intent(Credit_Request.this.getActivity(), Dashboard.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });
                        } else {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Credit_Request.this.getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);

                            pDialog.setTitleText(token);


                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);


                            pDialog.show();
                            final Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sweetbuttonshape));

                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    Intent intent = new Intent(Credit_Request.this.getActivity(), Dashboard.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });
                        }


                    } else if(response.body().getERROR().equals("9")){

                        // The server message and the activity are handed to
                        // Dialogclass.authdialog, which handles ERROR "9" in the credit path.
                        Dialogclass.authdialog(getActivity(),response.body().getMESSAGE(),getActivity());

                    }else {
                        Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CreditrechargPojo> call, Throwable t) {
                // On a network failure the progress dialog is only dismissed and no message is
                // shown, unlike meberList, which shows a timeout toast.
                progressDialog.dismiss();

            }
        });

    }

    /**
     * Follows the same flow and the same branches on ERROR and message text as creditrequest, but
     * calls the debit endpoint and parses the reply as DebitPojo.
     */
    private void debitrequest(String tokenid, String agentid, String amount, final String trnsfertype) {
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<DebitPojo> pojoOtpRequestCall = Api.getClint().debitrequest(tokenid, agentid, amount);
        pojoOtpRequestCall.enqueue(new Callback<DebitPojo>() {
            @Override
            public void onResponse(Call<DebitPojo> call, Response<DebitPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        String token = response.body().getMESSAGE();
                        // The same case-insensitive message check as in the credit path separates
                        // the insufficient-balance alert from the success alert.
                        if (token.equalsIgnoreCase("insufficient Balance!")) {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Credit_Request.this.getActivity(), SweetAlertDialog.ERROR_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);

                            pDialog.setTitleText(token);


                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);


                            pDialog.show();
                            final Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sweetbuttonshape));

                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    Intent intent = new Intent(Credit_Request.this.getActivity(), Dashboard.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });
                        } else {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Credit_Request.this.getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);

                            pDialog.setTitleText(token);


                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);


                            pDialog.show();
                            final Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sweetbuttonshape));

                            // Confirming either alert returns to Dashboard and finishes the host
                            // activity, just as after a credit request.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    Intent intent = new Intent(Credit_Request.this.getActivity(), Dashboard.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });
                        }


                    } else if (response.body().getERROR().equals("9")) {

                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());

                    } else {
                        Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DebitPojo> call, Throwable t) {
                // As with credit, a failed debit call leaves no message for the user beyond the
                // progress dialog closing.
                progressDialog.dismiss();

            }
        });

    }

}
