/*
 * Shows the chosen beneficiary's details, takes an amount and an IMPS/NEFT choice, optionally asks
 * for a 5-character PIN, confirms in an alert, then posts the transfer with the saved token. The
 * flow runs in order: submit click, then the PIN dialog unless pindata is "1", then confirm(),
 * then moneyTransfer(). On success, the OK button pops the form back to BeneficeryList.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.BeneficeryList;
import ak.recharge.communication.pojo.NewMoneyTransferPojo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.content.Context.MODE_PRIVATE;

/**
 * Transfer form for one verified beneficiary, shown in BeneficeryList's money_frame. The
 * beneficiary comes in the argument Bundle; the remitter is ImpsNeft.phone. Sends MoneyCall with
 * MODE IMPS or NEFT, asking for the PIN unless the stored pindata is "1".
 */
public class Real_Money_Transfer extends Fragment {

    TextView name, account, bank, ifsc;
    EditText amount;
    RadioButton imps;
    Button submit;
    String ben_name, ben_mobile, account_no, ifsc_code, bankname;
    /**
     * Starts empty and is replaced in onCreateView by the stored "pindata" value.
     */
    String pindata = "";

    public Real_Money_Transfer() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_real_money_transfer, container, false);

        // The caller must supply an argument Bundle; a missing key leaves that field null.
        Bundle b = getArguments();
        ben_name = b.getString("name");
        ben_mobile = b.getString("ben_mobile");
        account_no = b.getString("account_no");
        ifsc_code = b.getString("ifsc");
        bankname = b.getString("bankname");

        name = (TextView) view.findViewById(R.id.rmt_name);
        account = (TextView) view.findViewById(R.id.rmt_account);
        bank = (TextView) view.findViewById(R.id.rmt_bank);
        ifsc = (TextView) view.findViewById(R.id.rmt_ifsc);
        amount = (EditText) view.findViewById(R.id.rmt_amount);
        imps = (RadioButton) view.findViewById(R.id.rmt_imps);
        submit = (Button) view.findViewById(R.id.rmt_submit);

        name.setText(ben_name);
        account.setText(account_no);
        bank.setText(bankname);
        ifsc.setText(ifsc_code);
        // Changes the host activity's static title view; onDestroyView puts the list title back.
        BeneficeryList.tool_tittle.setText("Money Transfer");

        SharedPreferences sharedPreferencespin = getActivity().getSharedPreferences("pincheck", MODE_PRIVATE);
        // When the key is missing the value is "", which is not "1", so the PIN dialog is shown.
        pindata = sharedPreferencespin.getString("pindata", "");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String amt = amount.getText().toString();
                // If the IMPS button is not checked, including when neither button is, the mode is
                // NEFT.
                final String mode = imps.isChecked() ? "IMPS" : "NEFT";

                // Only emptiness is checked; the amount is sent as typed, without parsing.
                if (amt.equalsIgnoreCase("")) {
                    amount.setError(" please enter Amount ");
                } else if (pindata.equalsIgnoreCase("1")) {
                    // No PIN is requested, so an empty string goes out as the PIN.
                    confirm(amt, mode, "");
                } else {
                    // The dialog reuses a layout whose text, hint and button label are overwritten
                    // here for PIN entry.
                    final Dialog open_dialog = new Dialog(getActivity());
                    open_dialog.setContentView(R.layout.customerverifyed);
                    final EditText pin = (EditText) open_dialog.findViewById(R.id.cus_name);
                    TextView text = (TextView) open_dialog.findViewById(R.id.statetmnet);
                    text.setText("Please Enter Pin !!!");
                    pin.setHint("PIN");
                    Button register = (Button) open_dialog.findViewById(R.id.register_button);
                    register.setText("Submit");
                    // Tapping outside closes the dialog without sending anything.
                    open_dialog.setCanceledOnTouchOutside(true);
                    open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                    open_dialog.show();
                    // The width is set after show() so the dialog spans the screen.
                    open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    register.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Empty input is checked first, then the length must be exactly 5:
                            // "1234" sets an error, while "12345" closes the dialog and moves on
                            // to the confirmation.
                            if (pin.getText().toString().equals("")) {
                                pin.setError("Please enter vaild pin");
                            } else if (pin.getText().length() != 5) {
                                pin.setError("Please enter vaild  5  digit pin");
                            } else {
                                open_dialog.dismiss();
                                confirm(amt, mode, pin.getText().toString());
                            }
                        }
                    });
                }
            }
        });

        return view;
    }

    /**
     * Restores the list's title when the form is popped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BeneficeryList.tool_tittle.setText("Beneficiary List");
    }

    /**
     * Only "Yes" sends the request; "No" just closes the alert.
     */
    private void confirm(final String amt, final String mode, final String pin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // setCancelable(false) makes the alert ignore the back key. For IMPS and an amount of 500,
        // the message begins "Mode: IMPS" and has "Amount : 500" on the next line.
        builder.setMessage("Mode: " + mode + "\nAmount : " + amt + " Holder: " + ben_name + "\nAc no. :" + account_no).setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        moneyTransfer(amt, mode, pin);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("Money Transfer");
        alert.show();
    }

    /**
     * BankID goes out empty: the beneficiary rows carry no bank id, the server knows the
     * beneficiary by CustomerNo and AccountNo.
     */
    private void moneyTransfer(String amt, String mode, String pin) {
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        SharedPreferences pre = getActivity().getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // Defaults to null when no token is stored.
        String token = pre.getString("token", null);

        // The remitter is ImpsNeft.phone. The fixed "84" and the empty BankID follow the mode, and
        // then come the bank name and the PIN.
        Call<NewMoneyTransferPojo> transferCall = Api.getClint().moneyTransfer2(token, ImpsNeft.phone, ben_name, ben_mobile,
                account_no, ifsc_code, amt, mode, "84", "", bankname, pin);
        transferCall.enqueue(new Callback<NewMoneyTransferPojo>() {
            @Override
            public void onResponse(Call<NewMoneyTransferPojo> call, Response<NewMoneyTransferPojo> response) {
                progressDialog.dismiss();
                // Non-2xx replies only close the progress dialog.
                if (response.isSuccessful()) {
                    NewMoneyTransferPojo report = response.body();

                    if (report.getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), report.getMESSAGE(), getActivity());
                    } else if (report.getERROR().equals("0")) {
                        final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(report.getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // Replacing the confirm button's listener means this code both dismisses
                        // the dialog and triggers the back navigation.
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                // BeneficeryList pops this form and shows the list again.
                                getActivity().onBackPressed();
                            }
                        });
                    } else {
                        // The snackbar is anchored to the amount field, so the user can correct
                        // the amount and submit again.
                        Snackbar snackbar = Snackbar.make(amount, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NewMoneyTransferPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
