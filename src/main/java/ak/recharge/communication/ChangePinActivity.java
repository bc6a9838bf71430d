/*
 * Lets a signed-in user change their PIN. onCreate wires three text fields, a submit button and a
 * back arrow. The submit handler checks the input locally, then passes the stored session token
 * with the old and new values to changepasswordvalue, which calls the server asynchronously. Eye
 * icons on the old and new fields call showPassword, which switches them between masked and plain
 * text through the shared setType flag. The server reply leads to a success dialog that opens
 * Dashboard, to the auth dialog for error code 9, or to a toast with the server message.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.ChangepasswordPojo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePinActivity extends AppCompatActivity {
    Button changepassword;
    ImageView back;
    EditText old_password,new_password,confirm_password;
    /**
     * Masking state shared by both toggleable fields: 1 means the next eye tap reveals the text, 0
     * means it masks it again. Because one flag serves both fields, a tap on either field acts on
     * whatever state the last toggle left.
     */
    int setType = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);


        old_password = (EditText) findViewById(R.id.old_password);
        new_password = (EditText) findViewById(R.id.new_password);
        confirm_password = (EditText) findViewById(R.id.con_password);


        changepassword=(Button)findViewById(R.id.changepassword);
        changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String current=old_password.getText().toString();
                String newpass=new_password.getText().toString();
                String retypepass=confirm_password.getText().toString();
              // Checks run in order, and only the first failure is reported. equalsIgnoreCase("")
              // matches only the empty string, so a value made of spaces passes.
              if(current.equalsIgnoreCase("")){
                  Toast.makeText(getApplicationContext(),"Please enter  Current  passsword",Toast.LENGTH_SHORT).show();
                  new_password.requestFocus();
              }else if(newpass.equalsIgnoreCase("")){
                  Toast.makeText(getApplicationContext(),"Please enter new   passsword",Toast.LENGTH_SHORT).show();
              }else if(new_password.getText().toString().length()<5){
                  Toast.makeText(getApplicationContext(),"Please enter 5 digit passsword",Toast.LENGTH_SHORT).show();
                  confirm_password.requestFocus();
              }
              else if(!retypepass.equals(newpass)){
                  Toast.makeText(getApplicationContext(),"Password Not matching",Toast.LENGTH_SHORT).show();
              }
                else{
                    // The session token saved under "tokenvalue"/"token" is read at submit time. A
                    // missing entry yields an empty string, which is still sent.
                    SharedPreferences userinfo=getSharedPreferences("tokenvalue",Context.MODE_PRIVATE);
                    String tokenvalue=userinfo.getString("token","");
                    // retypepass is sent as the new value. At this point it equals newpass because
                    // of the check above.
                    changepasswordvalue(tokenvalue,current,retypepass);
            }
            }
        });
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Puts the eye icon in the right-hand compound slot. showPassword measures that slot
        // (index 2) to decide whether a touch hit the icon.
        old_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        old_password.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
              showPassword(v,event,old_password);
                // Returning false leaves the event unconsumed, so the field still gets focus and
                // cursor placement from its normal touch handling.
                return false;
            }
        });
        new_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        new_password.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showPassword(v,event,new_password);
                return false;
            }
        });

    }

    /**
     * Acts only on the finger-up event, and only when its x coordinate lies within the right
     * drawable's width of the field's right edge. For a field whose right edge is 1000 with a
     * 60-wide icon, touches at x 940 or more count. An empty field is left unchanged, and the flag
     * is not flipped.
     */
    private void showPassword(View v, MotionEvent event,final EditText password) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[2].getBounds().width())) {
                if (setType == 1) {
                    if (password.getText().length() > 0) {
                        setType = 0;
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.password_transition,0);
                        // The plain text class drops the password variation, and
                        // HideReturnsTransformationMethod shows the characters instead of dots.
                        password.setInputType(InputType.TYPE_CLASS_TEXT);
                        password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                        // The cast relies on the compound drawable being a TransitionDrawable.
                        // startTransition fades to its second layer over 1000 ms.
                        TransitionDrawable transitionDrawable = (TransitionDrawable) password.getCompoundDrawables()[2];
                        transitionDrawable.startTransition(1000);
                    }
                } else if (setType == 0) {
                    if (password.getText().length() > 0) {
                        setType = 1;
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.password_transition_off,0);
                        // Restoring the password variation masks the text again, and the icon is
                        // switched to the "off" transition drawable.
                        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                        TransitionDrawable transitionDrawable = (TransitionDrawable) password.getCompoundDrawables()[2];
                        transitionDrawable.startTransition(1000);
                    }
                }
            }
        }
    }
        @Override
        public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Shows a progress dialog, then enqueues the changepin call so the network work runs off the
     * main thread. On Android, Retrofit delivers onResponse and onFailure on the main thread, and
     * both dismiss the dialog first.
     */
    private void changepasswordvalue(String tokenid, String oldpin, String Newpass) {

        final ProgressDialog progressDialog = Dialogclass.dialog(ChangePinActivity.this);
        progressDialog.show();
        Call<ChangepasswordPojo> pojoOtpRequestCall = Api.getClint().changepin(tokenid,oldpin,Newpass);
        pojoOtpRequestCall.enqueue(new Callback<ChangepasswordPojo>() {
            @Override
            public void onResponse(Call<ChangepasswordPojo> call, final Response<ChangepasswordPojo> response) {
                progressDialog.dismiss();
                // A null body, such as from a non-2xx status, falls through to a toast showing the
                // HTTP reason phrase.
                if (response.body() != null) {

                    // ERROR is a string code: "0" is success and "9" goes to the auth dialog. Any
                    // other code shows the server MESSAGE as a toast.
                    if(response.body().getERROR().equals("0")){
                        String token=response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(ChangePinActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        // The server MESSAGE becomes the dialog title, with fixed content text
                        // below it.
                        pDialog.setTitleText(token);
                        pDialog.setContentText("Password send");
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The dialog's confirm button is looked up after show() and given a new
                        // background and click listener. That listener replaces the default one,
                        // so tapping OK opens Dashboard and finishes this screen instead of only
                        // closing the dialog.
                        Button ok=(Button)pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(ChangePinActivity.this.getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                Intent it=new Intent(ChangePinActivity.this,Dashboard.class);
                                startActivity(it);
                                finish();
                            }
                        });

                    }else if(response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(ChangePinActivity.this,response.body().getMESSAGE(),ChangePinActivity.this);


                    } else{
                        Toast.makeText(ChangePinActivity.this,response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }


                } else{
                    Toast.makeText(ChangePinActivity.this,response.message(),Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<ChangepasswordPojo> call, Throwable t) {
                // A network or parsing failure only closes the progress dialog. No message is
                // shown, and the fields keep their contents.
                progressDialog.dismiss();

            }
        });
    }
}
