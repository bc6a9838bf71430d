/*
 * Fetches offers for one mobile number and operator code as soon as the screen opens, and lists
 * them through PlansAdapter. Both values are read from static fields, so they must be set before
 * the activity starts. Picking an offer rounds its price, passes number, operator and amount to
 * Prepaid_Recharges through that class's static fields, and closes this screen. The call and its
 * progress dialog are kept in fields so onDestroy() can cancel and close them.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.PlansAdapter;
import ak.recharge.communication.pojo.PojoRoffer;
import ak.recharge.communication.pojo.RDATum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The price() implemented by this class does nothing; offer picks go to an anonymous
 * RofferInterface built in roffer().
 */
public class RofferActivity extends AppCompatActivity implements RofferInterface {

    RecyclerView recyclerView;
    PlansAdapter plansAdapter;
    ArrayList<RDATum> list = new ArrayList<>();
    String id = "YOUR_ID";
    String pass = "YOUR_PASSWORD";
    String mobile_number;
    /**
     * Read by roffer() during onCreate, so they must hold the number and operator before the
     * activity is launched.
     */
    public static String opretorcode = "";
    public static String mobilenumber = "";
    public static String mode = "";
    Fragment fragment;
    TextView page_title;
    ImageView back;
    String operatorCode;
    public static int operator_postion;
    ProgressDialog dialog;
    Call<PojoRoffer> rofferCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roffer);
        page_title = findViewById(R.id.page_title);
        page_title.setText("Roffer");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);

        //set layout for recycle
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        //set Itemanimator
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        roffer();

    }

    private void roffer() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The number goes first and the operator code second.
        rofferCall = Api.getClint().getOffer(mobilenumber, opretorcode);
        rofferCall.enqueue(new retrofit2.Callback<PojoRoffer>() {
            @Override
            public void onResponse(Call<PojoRoffer> call, Response<PojoRoffer> response) {

                dialog.dismiss();
                if (response.isSuccessful()) {
                    PojoRoffer roffer = response.body();
                    // STATUS "1" means offers were returned; any other value shows the server's
                    // MESSAGE.
                    if (roffer.getSTATUS().equals("1")) {
                        list = roffer.getRDATA();
                        RofferInterface rofferInterface = new RofferInterface() {
                            @Override
                            public void price(String value) {
                                // The price text is parsed as a float and rounded half up to a
                                // whole amount: "199.5" gives 200 and "149.4" gives 149.
                                int val = Math.round(Float.parseFloat(value));
                                Intent it = new Intent(RofferActivity.this, Prepaid_Recharges.class);
                                it.putExtra("title","PREPAID");
                                // Only the title travels in the Intent; number, operator and
                                // amount reach the next screen through its static fields.
                                Prepaid_Recharges.mobiledata = mobilenumber;
                                Prepaid_Recharges.opretorcode = opretorcode;
                                Prepaid_Recharges.ammount = String.valueOf(val);
                                startActivity(it);
                                finish();
                            }

                        };
                        // Only the offer list and the listener are filled; the other eight list
                        // and listener slots are passed as null.
                        plansAdapter = new PlansAdapter(RofferActivity.this, list, rofferInterface, null,null,null,null,null,null,null,null);
                        recyclerView.setAdapter(plansAdapter);


                    } else {

                        Toast.makeText(RofferActivity.this, roffer.getMESSAGE(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // A non-2xx response shows the HTTP reason phrase from the response.
                    Toast.makeText(RofferActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<PojoRoffer> call, Throwable t) {
                // A call cancelled at onDestroy has no screen left to tell.
                if (call.isCanceled()) return;
                dialog.dismiss();
                Toast.makeText(RofferActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();


            }
        });

    }


    /**
     * Leaving the screen, or rotating it, stops the offer request and closes its dialog.
     */
    @Override
    protected void onDestroy() {
        rofferCall.cancel();
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Empty on purpose of the class contract; PlansAdapter here receives a different
     * RofferInterface.
     */
    @Override
    public void price(String value) {

    }
}
