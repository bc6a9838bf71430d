/*
 * Fetches the bill for one customer and operator, and shows the reference number, customer name,
 * bill number, dates and due amount. Its inputs arrive through public static fields that the
 * calling screen sets before starting it, not through intent extras. A successful response also
 * saves the reference id, the API transaction id and the customer name into three separate
 * SharedPreferences files. It writes the due amount into the caller's static edit_amt box. The
 * toolbar back button copies that amount into Services.Dueamt before leaving.
 */
package ak.recharge.communication;

import ak.recharge.communication.frgaments.Services;
import ak.recharge.communication.pojo.BillFactchPojo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillInfoActivity extends AppCompatActivity {

    ImageView back;
    TextView page_title,refrencenumber,username,billnumber,
    billdate,duedate,dueammount;
    /**
     * DueAmt keeps the last fetched due amount; it stays null until a response with ERROR "0"
     * arrives.
     */
    String DueAmt,id="YOUR_API_ID",pass="YOUR_API_PASSWORD";
    public static String mobilenumber="";
    public static String opretorcode="";
    public static String custno="";
    public static String opcode1="";
    public static String opcode2="";
    /**
     * Static reference to an EditText owned by another screen. It must be assigned before a
     * successful response arrives, because the callback writes into it.
     */
    public static EditText edit_amt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_info);

        refrencenumber=(TextView)findViewById(R.id.refrencenumber);
        username=(TextView)findViewById(R.id.username);
        billnumber=(TextView)findViewById(R.id.billnumber);
        billdate=(TextView)findViewById(R.id.billdate);
        duedate=(TextView)findViewById(R.id.duedate);
        dueammount=(TextView)findViewById(R.id.dueammount);
        page_title=(TextView)findViewById(R.id.page_title);

        page_title.setText("Bill Info");

        back=(ImageView)findViewById(R.id.back);

      // The fetch is started before the back button is wired; the result arrives later on the main
      // thread through the callback.
      infocheck();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the toolbar back icon copies the amount; the system back key leaves this
                // screen without updating Services.Dueamt.
                Services.Dueamt=DueAmt;
                onBackPressed();
            }
        });
    }

    private void infocheck() {

        final ProgressDialog dialog = new ProgressDialog(BillInfoActivity.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        SharedPreferences prefase = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // If no token has been stored, the empty-string default is sent as is.
        String tokenvalue = prefase.getString("token", "");

        // The arguments go in this order: token, operator code, mobile number, customer number,
        // then the two extra operator codes.
        Call<BillFactchPojo> rofferCall = Api.getClint().billfatchdata(tokenvalue,opretorcode,mobilenumber,custno,opcode1,opcode2);
        rofferCall.enqueue(new Callback<BillFactchPojo>() {
            @Override
            public void onResponse(Call<BillFactchPojo> call, Response<BillFactchPojo> response) {
               dialog.dismiss();
                // Only a successful HTTP status is handled; any other status closes the dialog and
                // shows nothing.
                if (response.isSuccessful()) {
                    BillFactchPojo roffer = response.body();

                    if (roffer.getERROR().equals("0")) {

                        DueAmt = response.body().getBillFecth().getDueAmt();
                        String Duedate = response.body().getBillFecth().getDuedate();
                        String Customername = response.body().getBillFecth().getCustomername();
                        String Billno = response.body().getBillFecth().getBillno();
                        String Billdate = response.body().getBillFecth().getBilldate();
                        String Reference_id = response.body().getBillFecth().getReference_id();
                        String apiid=response.body().getBillFecth().getAPITXNID();

                        // Each value goes into its own preferences file under a single key. commit
                        // writes synchronously on the calling thread, so the value is stored
                        // before the views are filled.
                        SharedPreferences prefsss = getSharedPreferences("refid", MODE_PRIVATE);
                        SharedPreferences.Editor editorrr = prefsss.edit();
                        editorrr.putString("reiddd",Reference_id);
                        editorrr.commit();

                        SharedPreferences prefss = getSharedPreferences("apiid", MODE_PRIVATE);
                        SharedPreferences.Editor editorr = prefss.edit();
                        editorr.putString("apiiddd",apiid);
                        editorr.commit();


                        SharedPreferences prefssss = getSharedPreferences("Customer_Name", MODE_PRIVATE);
                        SharedPreferences.Editor editorrrr = prefssss.edit();
                        editorrrr.putString("Name",Customername);
                        editorrrr.commit();

                        username.setText(Customername);
                        refrencenumber.setText(Reference_id);
                        billnumber.setText(Billno);
                        billdate.setText(Billdate);
                        duedate.setText(Duedate);
                        // The label gets a rupee sign prefix, while the shared amount box receives
                        // the bare value so it can be edited or submitted as a number.
                        dueammount.setText("₹"+DueAmt);
                        edit_amt.setText(DueAmt);

                    }  else  if (response.body().getERROR().equals("1")) {
                        // ERROR "1" shows the server message as the title of a success-style
                        // SweetAlertDialog, which can be dismissed by touching outside it.
                        final SweetAlertDialog pDialog = new SweetAlertDialog(BillInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(BillInfoActivity.this, R.color.colorPrimary));
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        // Replaces the confirm button's click handler so that confirming both
                        // closes the dialog and leaves this screen.
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pDialog.dismiss();
                                onBackPressed();

                            }

                        });
                    }else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(BillInfoActivity.this, response.body().getMESSAGE(), BillInfoActivity.this);
                    }else{
                        // Codes other than "0", "1" and "9" show the server message in a short
                        // toast.
                        Toast.makeText(BillInfoActivity.this, roffer.getMESSAGE(), Toast.LENGTH_SHORT).show();

                    }


                }
            }

            @Override
            public void onFailure(Call<BillFactchPojo> call, Throwable t) {
                // On a network failure the dialog closes and a fixed timeout toast is shown,
                // whatever the actual cause.
                dialog.dismiss();
                Toast.makeText(BillInfoActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
