/*
 * Changes the account password. On submit, onCreate checks three fields, then passes the stored
 * token and the new value to changepasswordvalue, which calls the server asynchronously. The
 * current value entered is checked for emptiness but is not sent. Eye icons on the old and new
 * fields call showPassword, which toggles masking through the shared setType flag. On success, a
 * dialog marks the login store as logged out and leads to LoginActivity. Error code 9 goes to the
 * auth dialog, and other codes go to a toast.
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

public class Change_Password extends AppCompatActivity {
    Button changepassword;
    ImageView back;
    EditText old_password,new_password,confirm_password;
    /**
     * Masking state shared by both toggleable fields: 1 means the next eye tap reveals the text, 0
     * means it masks it again. One flag serves both fields, so a tap on either acts on whatever
     * state the last toggle left.
     */
    int setType = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change__password);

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
              // Checks run in order, and only the first failure shows a toast.
              // equalsIgnoreCase("") matches only the empty string, so spaces count as input.
              if(current.equalsIgnoreCase("")){
                  Toast.makeText(getApplicationContext(),"Please enter  Current  passsword",Toast.LENGTH_SHORT).show();
                  new_password.requestFocus();
              }else if(newpass.equalsIgnoreCase("")){
                  Toast.makeText(getApplicationContext(),"Please enter new   passsword",Toast.LENGTH_SHORT).show();
              }else if(new_password.getText().toString().length()<6){
                  Toast.makeText(getApplicationContext(),"Please enter 6 digit passsword",Toast.LENGTH_SHORT).show();
                  confirm_password.requestFocus();
              }
              else if(!retypepass.equals(newpass)){
                  Toast.makeText(getApplicationContext(),"Password Not matching",Toast.LENGTH_SHORT).show();
              }
                else{
                    // The token stored under "tokenvalue"/"token" is read on each submit. A
                    // missing entry becomes an empty string and is still sent.
                    SharedPreferences userinfo=getSharedPreferences("tokenvalue",Context.MODE_PRIVATE);
                    String tokenvalue=userinfo.getString("token","");
                    // Only the token and the confirmed new value reach the server. The current
                    // value is used only by the emptiness check above.
                    changepasswordvalue(tokenvalue,retypepass);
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

        // Puts the eye icon in the right-hand compound slot. showPassword reads slot index 2 to
        // measure the icon and test whether a touch landed on it.
        old_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        old_password.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
              showPassword(v,event,old_password);
                // Returning false lets the field's own touch handling continue, so focus and
                // cursor placement still work.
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
     * Reacts only to finger-up events whose x coordinate falls within the right drawable's width
     * of the field's right edge. For example, with a right edge of 1000 and a 60-wide icon, x at
     * 940 or more toggles. Empty fields are never toggled, and setType stays as it was.
     */
    private void showPassword(View v, MotionEvent event,final EditText password) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[2].getBounds().width())) {
                if (setType == 1) {
                    if (password.getText().length() > 0) {
                        setType = 0;
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.password_transition,0);
                        // The plain text class without the password variation, together with
                        // HideReturnsTransformationMethod, shows the typed characters.
                        password.setInputType(InputType.TYPE_CLASS_TEXT);
                        password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                        // The cast requires the right drawable to be a TransitionDrawable. The
                        // 1000 ms transition animates the icon change.
                        TransitionDrawable transitionDrawable = (TransitionDrawable) password.getCompoundDrawables()[2];
                        transitionDrawable.startTransition(1000);
                    }
                } else if (setType == 0) {
                    if (password.getText().length() > 0) {
                        setType = 1;
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.password_transition_off,0);
                        // Adding the password variation back masks the text, and the icon switches
                        // to the "off" transition drawable.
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
     * Opens a progress dialog, then enqueues changepassworddata with the token and new value.
     * Retrofit runs the request in the background and calls back on the main thread, where each
     * outcome dismisses the dialog before anything else.
     */
    private void changepasswordvalue(String tokenid, String Newpass) {

        final ProgressDialog progressDialog = Dialogclass.dialog(Change_Password.this);
        progressDialog.show();
        Call<ChangepasswordPojo> pojoOtpRequestCall = Api.getClint().changepassworddata(tokenid,Newpass);
        pojoOtpRequestCall.enqueue(new Callback<ChangepasswordPojo>() {
            @Override
            public void onResponse(Call<ChangepasswordPojo> call, final Response<ChangepasswordPojo> response) {
                progressDialog.dismiss();
                // A null body, such as from an unsuccessful HTTP status, shows the HTTP reason
                // phrase as a toast.
                if (response.body() != null) {

                    // "0" is success and "9" is routed to the auth dialog. Every other code shows
                    // the server MESSAGE.
                    if(response.body().getERROR().equals("0")){
                        String token=response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(Change_Password.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        // The server MESSAGE is used as the success dialog's title.
                        pDialog.setTitleText(token);
                        pDialog.setContentText("Password send");
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The confirm button is fetched after show() and given its own background
                        // and click listener. This replaces the dialog's default OK behaviour,
                        // which would only close it.
                        Button ok=(Button)pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(Change_Password.this.getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                // commit() writes synchronously, so "logout_success" is stored
                                // under "value" in "login_store" before LoginActivity is launched.
                                // The "tokenvalue" entries are not cleared here.
                                SharedPreferences prefs1 = getSharedPreferences("login_store",Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor11 = prefs1.edit();
                                editor11.putString("value","logout_success");
                                editor11.commit();
                                Intent it=new Intent(Change_Password.this,LoginActivity.class);
                                startActivity(it);
                                // finish() removes this screen, so going back from the login
                                // screen does not return here.
                                finish();
                            }
                        });

                    }else if(response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(Change_Password.this,response.body().getMESSAGE(),Change_Password.this);


                    } else{
                        Toast.makeText(Change_Password.this,response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }


                } else{
                    Toast.makeText(Change_Password.this,response.message(),Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<ChangepasswordPojo> call, Throwable t) {
                // Any network or conversion failure just closes the progress dialog, without a
                // message.
                progressDialog.dismiss();

            }
        });
    }
}
