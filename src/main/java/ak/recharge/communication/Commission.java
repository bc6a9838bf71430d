/*
 * Shows the user's commission rates per operator. onCreate reads the session token, sets up the
 * list and calls commison, which fetches the rates asynchronously. A reply with code 0 is copied
 * into trahislist and displayed through CommissionAdapter. An empty list with the server's
 * no-record message swaps in an empty-state background instead. Code 9 opens a blocking dialog
 * that logs the user out, other codes appear in a Snackbar, and a failed request shows a toast.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.CommissionAdapter;
import ak.recharge.communication.model.Commisionmenu;
import ak.recharge.communication.pojo.CommissionPojo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Commission extends AppCompatActivity {
    LinearLayout frameLayout;
    ImageView back;
    RecyclerView recyclerView;
    /**
     * Backing list for the adapter. It is cleared before each refill, so repeated fetches do not
     * duplicate rows.
     */
    ArrayList<Commisionmenu> trahislist=new ArrayList<Commisionmenu>();
    String token;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick (View v){

                onBackPressed();
            }
        });

        frameLayout=(LinearLayout)findViewById(R.id.frameback);
        sharedPreferences=getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // The token defaults to null when no session is stored, and is passed to the request
        // unchanged.
        token=sharedPreferences.getString("token",null);

      recyclerView=(RecyclerView)findViewById(R.id.credit_recycle);
        // Declares that item changes do not alter the list's own size, so RecyclerView can skip
        // relayout of its container.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        commison();
    }

    private void commison()  {
        // Resets to the list state first, replacing any empty-state background an earlier fetch
        // may have set.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog=new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        // Touching outside does not close the progress dialog. The response and failure callbacks
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<CommissionPojo> money_trans_history= Api.getClint().commisiondeata(token);
        money_trans_history.enqueue(new Callback<CommissionPojo>() {
            @Override
            public void onResponse(Call<CommissionPojo> call, Response<CommissionPojo> response) {
                dialog.dismiss();
                // A non-2xx response only closes the progress dialog and shows nothing else.
                if (response.isSuccessful()) {

                    CommissionPojo report = response.body();

                    // Code "9" means the session is no longer accepted.
                    if (report.getERROR().equals("9")) {
                        final Dialog dialog1 = new Dialog(Commission.this);
                        dialog1.setContentView(R.layout.auth_error);
                        dialog1.setCanceledOnTouchOutside(false);
                        // The dialog cannot be cancelled, so the only way out is the OK button,
                        // which logs out.
                        dialog1.setCancelable(false);
                        TextView mess = (TextView) dialog1.findViewById(R.id.error);
                        Button ok=(Button)dialog1.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clears every entry in "tokenvalue", including the session token,
                                // and marks "login_store" with "logout_success". It then opens
                                // LoginActivity and finishes this screen.
                                sharedPreferences=getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor=sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences prefs1 = getSharedPreferences("login_store",Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor11 = prefs1.edit();
                                editor11.putString("value","logout_success");
                                editor11.commit();
                                Intent intent=new Intent(Commission.this,LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog1.show();
                        // Stretches the shown dialog to full width, with its height fitted to the
                        // content.
                        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                    } else if (report.getERROR().equals("0")) {

                        // Each server entry becomes a Commisionmenu holding an empty first field,
                        // the commission value, operator name, type, margin type and image. The
                        // non-string values are converted with String.valueOf.
                        trahislist.clear();
                        for (int i = 0; i < response.body().getCommissionlist().size(); i++) {
                            String operatorname=response.body().getCommissionlist().get(i).getOperatorname();
                            String type= response.body().getCommissionlist().get(i).getType();
                            String margintype= String.valueOf(response.body().getCommissionlist().get(i).getMargintype());

                            String packcomm_comm= String.valueOf(response.body().getCommissionlist().get(i).getPackcomm_comm());

                            String image=String.valueOf(response.body().getCommissionlist().get(i).getImages());
                            Commisionmenu commisionmenu=new Commisionmenu("",packcomm_comm,operatorname,type,margintype,image);

                            trahislist.add(commisionmenu);
                        }

                        // A new adapter is built from the refilled list after each successful
                        // fetch.
                        if (!trahislist.isEmpty()) {
                            //set recyclerview adapter
                            CommissionAdapter creditHistoryAdapter = new CommissionAdapter(getApplicationContext(), trahislist);
                            recyclerView.setAdapter(creditHistoryAdapter);
                        } else if((report.getMESSAGE().equals("No Record Availble"))){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(Commission.this,R.drawable.empty_data_set));
                        }
                    } else {
                        // Any other code shows the server MESSAGE in a long Snackbar anchored to
                        // the root layout.
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<CommissionPojo> call, Throwable t) {
                // Every failure, not only a timeout, closes the dialog and shows this same toast.
                dialog.dismiss();

                Toast.makeText(Commission.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Defers to the default back handling. The toolbar back arrow reaches the same path.
        super.onBackPressed();
    }
}
