/*
 * Shows the logged-in user's profile and lets them change their name. onCreate reads the user type
 * and token from preferences, shows the type, and calls userdata to fill the date, mobile, email
 * and name fields from the server. Tapping savedata sends the edited name through updateuserdata.
 * On success this stores the returned name locally and moves to the Dashboard. Both calls use
 * Dialogclass for a progress dialog and for the handling of code "9".
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.UpdateUserProfilePojo;
import ak.recharge.communication.pojo.UserProfilePojo;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

public class Profile extends AppCompatActivity {
    TextView usertype,date;
    ImageView back;
    EditText dob,name;
    LinearLayout lay;
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog datePickerDialog;
    Calendar c;
    TextView savedata,mobilenumber,emaileid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        back=(ImageView) findViewById(R.id.back);
        savedata=(TextView)findViewById(R.id.savedata);
        mobilenumber=(TextView)findViewById(R.id.mobilenumber);
        emaileid=(TextView)findViewById(R.id.emaileid);
        name=(EditText)findViewById(R.id.name);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The user type comes from local preferences, not from the profile call, so it shows even
        // if that call fails.
        SharedPreferences usertype_name = getSharedPreferences("usertype", MODE_PRIVATE);
        String  type = usertype_name.getString("user","");

        usertype=(TextView)findViewById(R.id.usertype);
        usertype.setText(type);
        initView();
        dateFormatter = new SimpleDateFormat("yyyy-mm-dd");
        // The token is read once here for the initial load and again in the save handler.
        SharedPreferences app1 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String token = app1.getString("token", "");
        userdata(token);
        savedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences app1 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                String token = app1.getString("token", "");
                // Only the name is sent; the date, mobile number and email shown on screen are not
                // part of the update.
                String namevalue = name.getText().toString();
                updateuserdata(token,namevalue);
            }
        });
    }

        @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void initView() {
        date = (TextView) findViewById(R.id.date);
        lay = (LinearLayout) findViewById(R.id.lay);
        Calendar calendar = Calendar.getInstance();

        // TYPE_NULL keeps the soft keyboard from opening for the date field.
        date.setInputType(InputType.TYPE_NULL);
        date.requestFocus();
    }

    private void userdata(String tokenid){
        // Shown before the call is queued and dismissed in both onResponse and onFailure.
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<UserProfilePojo> pojoOtpRequestCall = Api.getClint().userprofiledata(tokenid);
        pojoOtpRequestCall.enqueue(new retrofit2.Callback<UserProfilePojo>() {
            @Override
            public void onResponse(Call<UserProfilePojo> call, Response<UserProfilePojo> response) {
                progressDialog.dismiss();
                // A reply with no body leaves the fields as they were.
                if (response.body() != null) {
                    // On code "0" all four fields are overwritten from the reply, including any
                    // name the user had started typing.
                    if (response.body().getERROR().equals("0")) {
                        String MOBILENUMBER = response.body().getMOBILENUMBER();
                        String EMAIL = response.body().getEMAIL();
                        String USERNAME = response.body().getUSERNAME();
                        String DOB = response.body().getDOB();
                        date.setText(DOB);
                        mobilenumber.setText(MOBILENUMBER);
                        emaileid.setText(EMAIL);
                        name.setText(USERNAME);
                    }else if (response.body().getERROR().equals("9")) {
                        // Code "9" goes to Dialogclass.authdialog with the server message; any
                        // other code shows that message in a toast.
                        Dialogclass.authdialog(Profile.this, response.body().getMESSAGE(), Profile.this);
                    }
                    else {
                        Toast.makeText(Profile.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<UserProfilePojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * The username argument is sent as the new name, and the server's reply supplies the name that
     * gets stored.
     */
    private void updateuserdata(String tokenid,String username){
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<UpdateUserProfilePojo> pojoOtpRequestCall = Api.getClint().updateuserprofile(tokenid,username);
        pojoOtpRequestCall.enqueue(new retrofit2.Callback<UpdateUserProfilePojo>() {
            @Override
            public void onResponse(Call<UpdateUserProfilePojo> call, Response<UpdateUserProfilePojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // The name from the reply is stored under "SHOPNAME" in "User_Detail",
                        // where other screens can read the updated value.
                        SharedPreferences detils = getSharedPreferences("User_Detail", MODE_PRIVATE);
                        SharedPreferences.Editor details_editorrr = detils.edit();
                        details_editorrr.putString("SHOPNAME", response.body().getUSERNAME());
                        details_editorrr.apply();
                        // Opens Dashboard and finishes this activity, so going back from Dashboard
                        // does not return to this form.
                        Intent it = new Intent(Profile.this, Dashboard.class);
                        startActivity(it);
                        finish();
                        Toast.makeText(Profile.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Profile.this, response.body().getMESSAGE(), Profile.this);
                    }
                    else {
                        Toast.makeText(Profile.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<UpdateUserProfilePojo> call, Throwable t) {
                // A failure only closes the progress dialog; no message is shown and the edited
                // name stays in the field.
                progressDialog.dismiss();
            }
        });
    }
}
