/*
 * Shows the remitter's saved beneficiaries in a swipe-to-refresh list and carries out the action
 * each row asks for: open a transfer form, resend a verification OTP, delete after confirmation,
 * or verify the account through a money-transfer call. beneficiary_list fetches the rows with the
 * stored token and ImpsNeft.phone, then hands them and the money_tranfer callback to
 * BeneficeryListAdapter. That callback stores the row's id in beneficiary_ID, which reSendOtp and
 * beneficiaryDelete read, so those two methods must run only after a row action. The transfer form
 * is a fragment shown in money_Frame while the list is hidden, and onBackPressed swaps the two
 * back.
 */
package ak.recharge.communication.pojo;

import ak.recharge.communication.Api;
import ak.recharge.communication.ApiInterface;
import ak.recharge.communication.Beneficiary_Otp;
import ak.recharge.communication.Dashboard;
import ak.recharge.communication.Dialogclass;
import ak.recharge.communication.ImpsNeft;
import ak.recharge.communication.MoneyTransferProfile;
import ak.recharge.communication.R;
import ak.recharge.communication.Real_Money_Transfer;
import ak.recharge.communication.adapters.BeneficeryListAdapter;
import ak.recharge.communication.money;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficeryList extends AppCompatActivity implements money {

    RecyclerView recyclerView;
    public static TextView tool_tittle;
    FrameLayout money_Frame;
    SwipeRefreshLayout refreshLayout;
    SharedPreferences sharedPreferences;
    String token;
    /**
     * Starts as an empty list, and each load whose ERROR is "0" replaces it with the server's
     * beneficiary list. That server value may be null.
     */
    List<Pojo_Search_No.RESPONSEBean.BeneficiaryBean> list=new ArrayList<>();
    money money_tranfer;
    /**
     * Stays null until the first "Verified" row is tapped. onBackPressed uses that null to fall
     * through to normal back handling.
     */
    FragmentManager fragmentManager;
    ImageView back;
    /**
     * Holds the id of the row whose action fired last. transfer assigns it before anything else,
     * so the resend and delete requests go for that same row.
     */
    String beneficiary_ID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficery_list);

        // Reads the token from the "tokenvalue" preferences under "token", defaulting to null.
        // Every request in this screen sends it as the first argument.
        sharedPreferences=getSharedPreferences("tokenvalue",MODE_PRIVATE);
        token =sharedPreferences.getString("token",null);

        recyclerView=findViewById(R.id.credit_recycle);
        money_Frame=findViewById(R.id.money_frame);
        tool_tittle=findViewById(R.id.tool_tittle);

        // Fixed size and a vertical linear layout. The adapter itself is attached only when a load
        // succeeds.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        refreshLayout=findViewById(R.id.rech_his_fresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A swipe re-runs the whole load. beneficiary_list clears the spinner on both response and
        // failure.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                beneficiary_list();
            }
        });

        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Initial load. Each call opens its own blocking progress dialog.
        beneficiary_list();

        // Handles the actions triggered from a beneficiary row, keyed by status
        money_tranfer=new money() {
            // Matches status exactly and case-sensitively against four values. "Verified" opens
            // the transfer form, "Not Verify" resends the OTP, "delete" asks for confirmation, and
            // "verify" calls moneyTransfer. Any other string does nothing, and "Verify" would not
            // match "verify".
            @Override
            public void transfer(int pos ,String status, final String ben_id, final String name, final String ben_mobile, final String account_no, final String ifsc, final String bnkname) {

                beneficiary_ID=ben_id;
                if(status.equals("Verified")) {
                    // Hides the list and shows the fragment container. onBackPressed reverses this
                    // when it pops the fragment.
                    refreshLayout.setVisibility(View.GONE);
                    money_Frame.setVisibility(View.VISIBLE);

                    // Passes the row's fields under the keys "ben_id", "name", "ben_mobile",
                    // "account_no", "ifsc" and "bankname". Note that bnkname is stored as
                    // "bankname".
                    Fragment realmoney = new Real_Money_Transfer();
                    Bundle b=new Bundle();
                    b.putString("ben_id",ben_id);
                    b.putString("name",name);
                    b.putString("ben_mobile",ben_mobile);
                    b.putString("account_no",account_no);
                    b.putString("ifsc",ifsc);
                    b.putString("bankname",bnkname);
                    realmoney.setArguments(b);
                    fragmentManager=getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                    // Adding to the back stack lets onBackPressed see a count above zero and pop
                    // the form instead of leaving the activity.
                    fragmentTransaction.replace(R.id.money_frame,realmoney,"h").addToBackStack(null);
                    fragmentTransaction.commit();
                }
                else if(status.equals("Not Verify")){
                    // reSendOtp opens the OTP screen once the server has sent the code.
                    reSendOtp();
                }
                else if(status.equals("delete")){
                    // Only "Yes" sends the delete request. "No", "Cancel" and a touch outside
                    // close the dialog without calling the server.
                    final AlertDialog.Builder alert=new AlertDialog.Builder(BeneficeryList.this);
                    alert.create();
                    alert.setTitle("Delete Beneficiary");
                    alert.setIcon(R.drawable.warning);
                    alert.setMessage("Are you sure?");
                    alert.setCancelable(true);
                    alert.setNegativeButton("No",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alert.setCancelable(true);
                        }
                    });
                    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            beneficiaryDelete();
                        }
                    });
                    alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alert.setCancelable(true);
                        }
                    });
                    alert.show();
                }

                else if(status.equals("verify")){
                    // The progress dialog cannot be dismissed by an outside touch. It is closed in
                    // both onResponse and onFailure.
                    final ProgressDialog dialog=new ProgressDialog(BeneficeryList.this);
                    dialog.setMessage("Please wait...");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                    ApiInterface clint= Api.getClint();
                    // Arguments go in this order: token, ImpsNeft.phone, the row's id, name,
                    // mobile, account and IFSC, the fixed literals "1", "", "0" and "103", and
                    // then the bank name.
                    Call<NewMoneyTransferPojo> money_transferCall=clint.moneyTransfer(token,
                            ImpsNeft.phone,          ben_id,name,ben_mobile, account_no,ifsc,"1","","0","103",bnkname);
                    money_transferCall.enqueue(new Callback<NewMoneyTransferPojo>() {
                        @Override
                        public void onResponse(Call<NewMoneyTransferPojo> call, Response<NewMoneyTransferPojo> response) {
                            dialog.dismiss();
                            // A response that is not successful only dismisses the progress dialog
                            // and shows nothing.
                            NewMoneyTransferPojo report=response.body();

                            if (response.isSuccessful()) {
                                // ERROR "9" passes the server message to Dialogclass.authdialog,
                                // and the other codes are not checked.
                                if (report.getERROR().equals("9")) {

                                    Dialogclass.authdialog(BeneficeryList.this, response.body().getMESSAGE(), BeneficeryList.this);
                                }
                                else
                                if (report.getERROR().equals("0")) {
                                    dialog.dismiss();
                                    // ERROR "0": the OK button opens Dashboard and finishes this
                                    // screen.
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(BeneficeryList.this, SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(response.body().getMESSAGE());
                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();
                                    Button ok = pDialog.findViewById(R.id.confirm_button);
                                    // The confirm button is looked up by id after show() and given
                                    // its own background and click handler. That handler replaces
                                    // the dialog's default OK action.
                                    ok.setBackgroundDrawable(ContextCompat.getDrawable(BeneficeryList.this, R.drawable.sweetbuttonshape));
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            pDialog.dismiss();

                                            Intent i=new Intent(BeneficeryList.this,Dashboard.class);
                                            startActivity(i);
                                            finish();

                                        }
                                    });


                                }
                                else {
                                    dialog.dismiss();

                                    // Any other ERROR code shows the same success-type dialog
                                    // carrying the server message. Here OK only closes it and the
                                    // user stays on the list.
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(BeneficeryList.this, SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(response.body().getMESSAGE());
                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();
                                    Button ok = pDialog.findViewById(R.id.confirm_button);
                                    ok.setBackgroundDrawable(ContextCompat.getDrawable(BeneficeryList.this, R.drawable.sweetbuttonshape));
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            pDialog.dismiss();

                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<NewMoneyTransferPojo> call, Throwable t) {
                            // Every kind of failure shows the same timeout toast, whatever the
                            // Throwable is.
                            dialog.dismiss();
                            Toast.makeText(BeneficeryList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        };
    }

    /**
     * Loads the beneficiaries for ImpsNeft.phone and rebuilds the adapter. The callback in
     * onCreate then acts on the row data handed to that adapter.
     */
    private void beneficiary_list() {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<Pojo_Search_No> beneficiarylist_call = Api.getClint().beneficiarylist_call(token, ImpsNeft.phone);
        beneficiarylist_call.enqueue(new Callback<Pojo_Search_No>() {
            @Override
            public void onResponse(Call<Pojo_Search_No> call, Response<Pojo_Search_No> response) {
                dialog.dismiss();
                // Stops the swipe spinner even for an error response, so the gesture can be
                // repeated.
                refreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    Pojo_Search_No report = response.body();

                    // ERROR "9" goes to Dialogclass.authdialog, "0" fills the list, and any other
                    // code shows the server message in a Snackbar.
                    if (report.getERROR().equals("9")) {

                        Dialogclass.authdialog(BeneficeryList.this, response.body().getMESSAGE(), BeneficeryList.this);
                    }
                    else
                    if(report.getERROR().equals("0")){
                        Pojo_Search_No.RESPONSEBean data=response.body().getRESPONSE();
                        // When the server returns a null beneficiary list, no adapter is set, so
                        // any previous adapter stays on screen.
                        list=data.getBeneficiary();
                        if(list!=null){
                            // A new adapter is created on every successful load rather than
                            // updating the old one.
                            BeneficeryListAdapter listAdapter=new BeneficeryListAdapter(BeneficeryList.this,list,money_tranfer);
                            recyclerView.setAdapter(listAdapter);
                        }
                    }
                    else{
                        // The Snackbar is anchored to refreshLayout, which is visible while the
                        // list is shown.
                        Snackbar snackbar=Snackbar.make(refreshLayout,report.getMESSAGE(),Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Pojo_Search_No> call, Throwable t) {
                // Stops both the spinner and the progress dialog so the screen is not left
                // blocked.
                refreshLayout.setRefreshing(false);
                dialog.dismiss();
                Toast.makeText(BeneficeryList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void transfer(int pos ,String status, String ben_id, String name, String ben_mobile, String account_no, String ifsc, String bnkname) {

    }

    @Override
    public void onBackPressed() {
        // Example: after a "Verified" tap the back stack holds 1 entry, so back pops the form and
        // shows the list again. The next back sees 0 entries and leaves the activity.
        if (fragmentManager != null) {

            if (fragmentManager.getBackStackEntryCount() > 0) {

                // Pops synchronously so the visibility swap below happens after the fragment has
                // been removed.
                fragmentManager.popBackStackImmediate();
                refreshLayout.setVisibility(View.VISIBLE);
                money_Frame.setVisibility(View.GONE);

            } else {

                super.onBackPressed();
            }
        }
        else{
            super.onBackPressed();
        }
    }

    /**
     * Requests a new verification OTP for beneficiary_ID under MoneyTransferProfile.remitterID.
     * Once it is sent, opens Beneficiary_Otp with "addbeneficiary" and finishes this screen.
     */
    private void reSendOtp() {

        final ProgressDialog dialog=new ProgressDialog(BeneficeryList.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // beneficiary_ID comes from the last row action, and remitterID from the static
        // MoneyTransferProfile field.
        Call<Pojo_AddBeneficiary> reSendVerifyOtp = Api.getClint().reSendverify_Otp(
                token,
                beneficiary_ID,
                MoneyTransferProfile.remitterID);

        reSendVerifyOtp.enqueue(new Callback<Pojo_AddBeneficiary>() {
            @Override
            public void onResponse(Call<Pojo_AddBeneficiary> call, Response<Pojo_AddBeneficiary> response) {
                dialog.dismiss();
                // A response that is not successful only dismisses the dialog.
                if (response.isSuccessful()) {
                    Pojo_AddBeneficiary report = response.body();

                    if(report.getERROR().equals("9")){

                        Dialogclass.authdialog(BeneficeryList.this,response.body().getMESSAGE(),BeneficeryList.this);
                    }

                   else if (report.getERROR().equals("0") || report.getSTATUSCODE().equals("1")) {
                        dialog.dismiss();
                        // Reached when ERROR is "0", or else when STATUSCODE is "1". Either one is
                        // enough to move to the OTP screen.
                        Snackbar snackbar=Snackbar.make(money_Frame,"OTP Successfully Send !",Snackbar.LENGTH_LONG);
                        snackbar.show();
                        Intent b=new Intent(BeneficeryList.this,Beneficiary_Otp.class);
                        b.putExtra("number", ImpsNeft.phone);
                        b.putExtra("rem_id", MoneyTransferProfile.remitterID);
                        b.putExtra("ben_id",beneficiary_ID);
                        b.putExtra("addbeneficiary","addbeneficiary");
                        startActivity(b);
                        overridePendingTransition(R.anim.slide_up,R.anim.slide_up);
                        // Finishing this screen means a fresh list load happens if it is opened
                        // again.
                        finish();
                    }
                    else
                    {
                        dialog.dismiss();
                        Snackbar snackbar=Snackbar.make(money_Frame,report.getMESSAGE(),Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Pojo_AddBeneficiary> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(BeneficeryList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Runs only from the "Yes" button of the delete dialog. It sends beneficiary_ID and
     * remitterID, and on ERROR "0" it goes to Beneficiary_Otp instead of updating the list here.
     */
    private void beneficiaryDelete() {

        final ProgressDialog dialog = new ProgressDialog(BeneficeryList.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<DeletBenficiaryPojo> delete_verify_otp = Api.getClint().delete_verify_Otp(
                 token,
                beneficiary_ID,
                MoneyTransferProfile.remitterID);

        delete_verify_otp.enqueue(new Callback<DeletBenficiaryPojo>() {
            @Override
            public void onResponse(Call<DeletBenficiaryPojo> call, Response<DeletBenficiaryPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    DeletBenficiaryPojo report = response.body();

                    // The same three-way ERROR handling as the other requests: "9" to authdialog,
                    // "0" onward, and anything else as a Snackbar.
                    if(report.getERROR().equals("9")){
                        Dialogclass.authdialog(BeneficeryList.this,response.body().getMESSAGE(),BeneficeryList.this);
                    }
                    else
                    if (report.getERROR().equals("0")) {
                        dialog.dismiss();
                        Intent b=new Intent(BeneficeryList.this,Beneficiary_Otp.class);
                        b.putExtra("number", ImpsNeft.phone);
                        b.putExtra("rem_id", MoneyTransferProfile.remitterID);
                        b.putExtra("ben_id",beneficiary_ID);
                        // The extra's key stays "addbeneficiary". Its value "deletebeneficiary" is
                        // what separates this flow from the resend flow, which sends
                        // "addbeneficiary".
                        b.putExtra("addbeneficiary","deletebeneficiary");
                        startActivity(b);
                        overridePendingTransition(R.anim.slide_up,R.anim.slide_up);
                        finish();

                    }
                    else
                    {
                        dialog.dismiss();

                        Snackbar snackbar=Snackbar.make(money_Frame,report.getMESSAGE(),Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeletBenficiaryPojo> call, Throwable t) {
                dialog.dismiss();
                // Any failure closes the progress dialog and shows the same timeout toast.
                Toast.makeText(BeneficeryList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }


}
