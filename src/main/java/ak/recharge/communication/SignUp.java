/*
 * Collects mobile number, email, name, password and date of birth, checks them locally, then asks
 * the server to send an OTP. A click on the register button runs the checks in order and calls
 * userRegister only if all pass. userRegister copies the inputs into public static fields and
 * enqueues a Retrofit call that sends only the mobile number and email. A response with ERROR "0"
 * clears the form, opens OTPsubmit and finishes this screen. Any other ERROR shows the server
 * message in a dialog.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.PojoOtpRequest;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp extends AppCompatActivity {
    TextView welcome;
    EditText medit,emailEdit,nameEdit,passEdit,dobEdit;
    ImageView ezyImg,back;
    Button register;
    Animation leftanim,rightanim,fade;
    /**
     * Set in userRegister on each attempt. They keep name, password and date of birth, which the
     * OTP request itself does not send.
     */
    public static String mobile;
    public static String email;
    public static String name;
    public static String password;
    public static String dob;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content transitions must be requested before setContentView, otherwise the window
        // throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        setContentView(R.layout.activity_sign_up);

        welcome=(TextView)findViewById(R.id.wel);
        ezyImg=(ImageView)findViewById(R.id.ezyImg);
        back=(ImageView)findViewById(R.id.back);



        register=(Button) findViewById(R.id.reset);
        medit=(EditText) findViewById(R.id.mobile_number);
        emailEdit=(EditText) findViewById(R.id.email);
        nameEdit=(EditText) findViewById(R.id.name);
        passEdit=(EditText) findViewById(R.id.password);
        dobEdit=(EditText) findViewById(R.id.dob);





        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Every field must be non-empty; the text is not trimmed, so a field holding only
                // spaces passes this check.
                if(!medit.getText().toString().equals("")&&!emailEdit.getText().toString().equals("")&&!nameEdit.getText().toString().equals("")&&!passEdit.getText().toString().equals("")&&!dobEdit.getText().toString().equals(""))
                {
                    if(!Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString()).matches())
                    {
                        Toast.makeText(getApplicationContext(),"Please fill all the details !",Toast.LENGTH_SHORT).show();
                    }
                    else if(medit.getText().toString().length()<10||medit.getText().toString().length()>10)
                    {
                        Toast.makeText(getApplicationContext(),"Please enter 10 digit number",Toast.LENGTH_SHORT).show();
                    }
                    else if(passEdit.getText().toString().length()<6)
                    {
                        Toast.makeText(getApplicationContext(),"Please enter 4 digit passsword",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        userRegister();
                    }

                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Please fill all the details !",Toast.LENGTH_SHORT).show();
                }


            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // Sets the window enter and return fades, then slides the welcome text and logo in from
        // opposite sides while they fade.
        setupWindowAnimations();
        leftanim= AnimationUtils.loadAnimation(this,R.anim.slide_left);
        rightanim= AnimationUtils.loadAnimation(this,R.anim.slide_right);
        fade=AnimationUtils.loadAnimation(this,R.anim.fade);

        // With false, each animation in the set keeps its own interpolator, and the slide and fade
        // run together.
        AnimationSet as = new AnimationSet(false);
        as.addAnimation(leftanim);
        as.addAnimation(fade);

        AnimationSet rs = new AnimationSet(false);
        rs.addAnimation(rightanim);
        rs.addAnimation(fade);




        welcome.startAnimation(as);
        ezyImg.startAnimation(rs);



    }

    private void userRegister() {

        // Only the mobile number is trimmed; the other fields are stored exactly as typed.
        mobile=medit.getText().toString().trim();
        email=emailEdit.getText().toString();
        name=nameEdit.getText().toString();
        password=passEdit.getText().toString();
        dob=dobEdit.getText().toString();


        final ProgressDialog progressDialog=Dialogclass.dialog(this);
        progressDialog.show();
        // Only mobile and email go to otpRequest; enqueue runs asynchronously and Retrofit
        // delivers the callbacks on the Android main thread.
        final Call<PojoOtpRequest> pojoOtpRequestCall= Api.getClint().otpRequest(mobile,email);
        pojoOtpRequestCall.enqueue(new Callback<PojoOtpRequest>() {
            @Override
            public void onResponse(Call<PojoOtpRequest> call, Response<PojoOtpRequest> response) {

                progressDialog.dismiss();
                // A null body, e.g. for an unsuccessful HTTP response, only closes the progress
                // dialog.
                if(response.body()!=null) {
                    // ERROR "0" means the OTP request was accepted.
                    if (response.body().getERROR().equals("0")) {
                        medit.setText("");
                        emailEdit.setText("");
                        nameEdit.setText("");
                        passEdit.setText("");
                        dobEdit.setText("");

                        Intent intent=new Intent(getApplicationContext(),OTPsubmit.class);

                        startActivity(intent);
                        finish();



                        Toast.makeText(SignUp.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                    } else {

                        // Any non-zero ERROR keeps the form filled in and shows the server
                        // message, with one button that only closes the dialog.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((SignUp.this));
                        alertDialogBuilder.setIcon(R.drawable.warning);
                        alertDialogBuilder.setMessage(response.body().getMESSAGE());


                        alertDialogBuilder.setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {

                                        arg0.dismiss();
                                    }
                                });



                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }


            }



            @Override
            public void onFailure(Call<PojoOtpRequest> call, Throwable t) {
                // A network or conversion failure just closes the progress dialog.
                progressDialog.dismiss();
            }


        });
    }

    private void setupWindowAnimations() {
        // The Fade window transitions need API 21 or later, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(1000);
            getWindow().setEnterTransition(fade);

            Fade slide = new Fade();
            slide.setDuration(1000);
            getWindow().setReturnTransition(slide);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
