/*
 * Shows account details for one DTH number by calling Api.getRoffer().infodata as soon as the
 * screen is created. The request uses the static mobilenumber and opretorcode, so these must be
 * set before the activity starts; left unset, they go out as empty strings. Error 0 with DATA
 * fills the text views, and error 9 opens the logout dialog from Dialogclass. Error 1, error 0
 * without DATA and any other code show the server message as a toast.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.InfoDthPojo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DthActivity extends AppCompatActivity implements RofferInterface {

    /**
     * Targets for the DATA fields of a successful reply.
     */
    TextView pincode, username, vc, rmn, mobilenumber1, rcdate, monthlyammount, balnce, addresss, distric, city, satte;

    /**
     * Sent as the first two arguments of infodata with every request.
     */
    String id = "YOUR_API_ID";
    String pass = "YOUR_API_PASSWORD";
    /**
     * Public statics set by the screen that opens this one; being static, they keep their last
     * value across instances of this activity.
     */
    public static String mobilenumber = "";
    public static String opretorcode = "";
    public static int operator_postion;
    TextView page_title;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth);

        pincode = (TextView) findViewById(R.id.pincode);
        username = (TextView) findViewById(R.id.username);
        vc = (TextView) findViewById(R.id.vc);
        rmn = (TextView) findViewById(R.id.rmn);
        mobilenumber1 = (TextView) findViewById(R.id.mobilenumber);
        rcdate = (TextView) findViewById(R.id.rcdate);
        monthlyammount = (TextView) findViewById(R.id.monthlyammount);
        balnce = (TextView) findViewById(R.id.balnce);
        addresss = (TextView) findViewById(R.id.addresss);
        distric = (TextView) findViewById(R.id.distric);
        city = (TextView) findViewById(R.id.city);
        satte = (TextView) findViewById(R.id.satte);
        page_title = (TextView) findViewById(R.id.page_title);

        page_title.setText("DTH");
        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Starts the request only after every view is bound, because the callback writes into
        // these fields.
        infocheck();

    }


    private void infocheck() {
        // Unlike Dialogclass.dialog, this dialog is left cancellable by the back key, so the user
        // can close it while the request runs.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<InfoDthPojo> rofferCall = Api.getRoffer().infodata(id, pass, opretorcode, mobilenumber);
        rofferCall.enqueue(new Callback<InfoDthPojo>() {
            @Override
            public void onResponse(Call<InfoDthPojo> call, Response<InfoDthPojo> response) {

                dialog.dismiss();
                // An unsuccessful HTTP status only dismisses the dialog; nothing is shown to the
                // user.
                if (response.isSuccessful()) {
                    InfoDthPojo roffer = response.body();
                    // Codes are compared as strings, for example "0" rather than 0, and the reply
                    // must carry an error field for these equals calls.
                    if (roffer.getError().equals("1")) {
                        Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (roffer.getError().equals("0")) {
                        // Error 0 without DATA is handled like a failure: only the message is
                        // shown.
                        if (response.body().getDATA() == null) {
                            Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            String name = response.body().getDATA().getName();
                            String VC = response.body().getDATA().getVC();
                            String rmnn = response.body().getDATA().getRmn();
                            String Balance = response.body().getDATA().getBalance();
                            String monthly = response.body().getDATA().getMonthly();
                            String nrd = response.body().getDATA().get_$NextRechargeDate174();
                            String addresssss = response.body().getDATA().getAddress();
                            String dis = response.body().getDATA().getDistrict();
                            String citys = response.body().getDATA().getCity();
                            String sate = response.body().getDATA().getState();
                            String pin = response.body().getDATA().get_$PINCode35();

                            username.setText(name);
                            vc.setText(VC);
                            rmn.setText(rmnn);
                            rcdate.setText(nrd);
                            monthlyammount.setText(monthly);
                            balnce.setText(Balance);
                            addresss.setText(addresssss);
                            distric.setText(dis);
                            city.setText(citys);
                            satte.setText(sate);
                            pincode.setText(pin);
                        }

                    } else if(response.body().getError().equals("9")){
                        // Code 9 hands over to the shared logout dialog, which clears the stored
                        // token and returns to LoginActivity.
                        Dialogclass.authdialog(DthActivity.this, response.body().getMessage(),DthActivity.this);
                    }else {
                        Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<InfoDthPojo> call, Throwable t) {
                // Any network or conversion failure lands here and is reported as a timeout,
                // whatever the actual cause.
                Toast.makeText(DthActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }


    @Override
    public void price(String price) {

    }
}
