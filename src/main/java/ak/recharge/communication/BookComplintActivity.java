/*
 * Shows the details of one recharge transaction, passed in as Intent extras, and lets the user
 * file a complaint about it with a remark. onCreate reads the stored token and the extras and
 * wires the buttons; the submit button calls bookComplaint only when the remark is non-empty.
 * bookComplaint sends the token, transaction id and remark through Api.getClint() asynchronously,
 * and its callback picks one outcome from the response's MESSAGE, ERROR and STATUSCODE fields.
 * token and txnId are set in onCreate and must be in place before bookComplaint runs.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.BookComplentPojo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookComplintActivity extends AppCompatActivity {
    TextView com_date,com_txnid,com_mobile,com_amount,com_rechargeid,com_operatorid,com_medium,com_status,com_operator;
    EditText remark;
    Button com_Submit;
    Animation down;
    View v;
    ImageView exit,query;
    SharedPreferences sharedPreferences;
    /**
     * token comes from the tokenvalue preferences and txnId from the launching Intent; both are
     * read once in onCreate and sent with every complaint request.
     */
    String token,txnId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_complint);
        com_date=(TextView) findViewById(R.id.com_date);
        com_txnid=(TextView)findViewById(R.id.com_txn);
        com_mobile=(TextView)findViewById(R.id.com_mobile);
        com_amount=(TextView)findViewById(R.id.com_amount);
        com_rechargeid=(TextView)findViewById(R.id.com_recharge);
        com_operatorid=(TextView)findViewById(R.id.com_operatorid);
        com_operator=(TextView)findViewById(R.id.com_operator);
        com_medium=(TextView)findViewById(R.id.com_medium);
        com_status=(TextView)findViewById(R.id.com_status);
        remark=(EditText)findViewById(R.id.com_edit);
        com_Submit=(Button)findViewById(R.id.com_subbutton);
        exit=(ImageView)findViewById(R.id.close);
        query=(ImageView)findViewById(R.id.query);

        sharedPreferences=getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // A missing token is read as null and is not rejected here; it is passed as is to the
        // complaint call.
        token=sharedPreferences.getString("token",null);

        down= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_to_down);

        // RESTART only has an effect if the top_to_down resource sets a repeat count; otherwise
        // the query icon animates once.
        down.setRepeatMode(Animation.RESTART);

        query.startAnimation(down);
        // getExtras() must not be null, so the launching Intent has to carry a Bundle with txnid,
        // date, mobile, amount, rechid, operaid, medium, status and opera; txnId is also kept for
        // the request.
        txnId=getIntent().getExtras().getString("txnid");
        com_date.setText(getIntent().getExtras().getString("date"));
        com_txnid.setText(txnId);
        com_mobile.setText(getIntent().getExtras().getString("mobile"));
        // The rupee sign is prefixed to the raw extra, so an amount extra of "50" shows as "₹ 50"
        // and a missing one as "₹ null".
        com_amount.setText("₹ "+getIntent().getExtras().getString("amount"));
        com_rechargeid.setText(getIntent().getExtras().getString("rechid"));
        com_operatorid.setText(getIntent().getExtras().getString("operaid"));
        com_medium.setText(getIntent().getExtras().getString("medium"));
        com_status.setText(getIntent().getExtras().getString("status"));
        com_operator.setText(getIntent().getExtras().getString("opera"));

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close icon leaves the screen the same way as the system back key.
                onBackPressed();
            }
        });

        com_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty remark is rejected; a remark of only spaces passes and is
                // sent.
                if (remark.getText().toString().equals("")){
                    Snackbar snackbar= Snackbar.make(v,"Please give remark!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }else {
                    bookComplaint();
                }
            }
        });
    }
    private void bookComplaint(){

        // The remark is read again at tap time, so the text sent is what the field holds when
        // submit is pressed.
        String edit_complaint=remark.getText().toString();
        final ProgressDialog dialog=new ProgressDialog(BookComplintActivity.this);
        dialog.setMessage("Please wait...");
        // Touches outside cannot dismiss the progress dialog; both callback paths dismiss it
        // first, so it stays up until the request ends.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<BookComplentPojo>complaint_callback= Api.getClint().complaint_callback(token,txnId,edit_complaint);
            // Retrofit on Android delivers onResponse and onFailure on the main thread, so the
            // callbacks below can touch views and show dialogs directly.
            complaint_callback.enqueue(new Callback<BookComplentPojo>() {
                @Override
                public void onResponse(Call<BookComplentPojo> call, Response<BookComplentPojo> response) {
                    dialog.dismiss();
                    // A non-2xx response only closes the progress dialog and shows nothing; for a
                    // 2xx response the body is used without a null check.
                    if (response.isSuccessful()){
                        BookComplentPojo report=response.body();

                        // Branches are tried in order, so the exact "Already complain done"
                        // message wins: a response with that message and ERROR 9 still gets this
                        // plain alert, not the logout dialog.
                        if(report.getMESSAGE().equals("Already complain done")){
                            final AlertDialog alert=new AlertDialog.Builder(BookComplintActivity.this).create();
                            alert.setTitle("Message !");
                            alert.setMessage(report.getMESSAGE());
                            alert.setIcon(R.drawable.success);
                            alert.setCancelable(false);
                            alert.setCanceledOnTouchOutside(false);
                            alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                            alert.show();

                            // The alert has no buttons and cannot be cancelled, so this call after
                            // 1500 ms is what leaves the screen.
                            Handler handler=new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();

                                }
                            },1500);
                        }
                        else if (response.body().getERROR().equalsIgnoreCase("9")){
                            // This Dialog shadows the progress dialog of the same name, which was
                            // already dismissed above.
                            final Dialog dialog= new Dialog(BookComplintActivity.this);
                            dialog.setContentView(R.layout.auth_error);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            TextView mess=(TextView)dialog.findViewById(R.id.error);
                            Button ok=(Button)dialog.findViewById(R.id.error_button);
                            mess.setText(response.body().getMESSAGE().toString());
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // OK wipes every key in tokenvalue, stores logout_success
                                    // under value in login_store, then opens LoginActivity and
                                    // finishes this activity so back does not return here.
                                    sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.clear();
                                    editor.apply();
                                    editor.commit();

                                    SharedPreferences prefs1 = getSharedPreferences("login_store", MODE_PRIVATE);
                                    SharedPreferences.Editor editor11 = prefs1.edit();
                                    editor11.putString("value", "logout_success");
                                    editor11.commit();

                                    Intent intent= new Intent(BookComplintActivity.this,LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            dialog.show();

                            // setLayout is applied after show so the dialog window spans the full
                            // screen width.
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        }
                        else if(report.getSTATUSCODE().equals("1")){
                            final AlertDialog alert=new AlertDialog.Builder(BookComplintActivity.this).create();
                            alert.setTitle("Message !");
                            alert.setMessage(report.getMESSAGE());
                            alert.setIcon(R.drawable.success);
                            alert.setCancelable(false);
                            alert.setCanceledOnTouchOutside(false);
                            alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                            alert.show();

                            Handler handler=new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();

                                }
                            },1500);

                        }
                        else if (report.getSTATUSCODE().equals("3")){
                            final AlertDialog alert=new AlertDialog.Builder(BookComplintActivity.this).create();
                            alert.setTitle("Message !");
                            alert.setMessage(report.getMESSAGE());
                            alert.setIcon(R.drawable.success);
                            alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                            alert.show();
                        }else {
                            // Any other status shows the server's MESSAGE in a Snackbar anchored
                            // to the submit button, and the screen stays open.
                            Snackbar snackbar= Snackbar.make(com_Submit,report.getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<BookComplentPojo> call, Throwable t) {
                    // Every transport or conversion failure ends here, and all of them show the
                    // same toast text.
                    dialog.dismiss();

                    Toast.makeText(BookComplintActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            });

    }

    /**
     * Delegates to the default, which finishes this activity; the close icon and both delayed
     * handlers depend on that.
     */
    @Override
    public void onBackPressed() {
    super.onBackPressed();
    }
}
