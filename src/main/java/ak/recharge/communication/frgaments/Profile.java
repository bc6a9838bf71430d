/*
 * Shows and edits the signed-in user's profile through two asynchronous Retrofit calls that follow
 * one pattern. Each call shows a progress dialog, enqueues the request with the stored token, and
 * branches on the response's ERROR code. On view creation the token from the tokenvalue
 * preferences fetches the mobile number, email and name into the views, while the user type comes
 * straight from the usertype preferences. The save button sends the name field to the server; on
 * success the returned name is recorded in the User_Detail preferences and the app moves to
 * Dashboard. ERROR "9" hands the message to the auth dialog, and any other code is shown as a
 * toast.
 */
package ak.recharge.communication.frgaments;

import ak.recharge.communication.Api;
import ak.recharge.communication.Dashboard;
import ak.recharge.communication.Dialogclass;
import ak.recharge.communication.R;
import ak.recharge.communication.pojo.UpdateUserProfilePojo;
import ak.recharge.communication.pojo.UserProfilePojo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Profile extends Fragment {
    TextView mobilenumber,emaileid,usertype;
    EditText name,dob;
    Button savedata;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        savedata=(Button)v.findViewById(R.id.savedata);
        mobilenumber=(TextView)v.findViewById(R.id.mobilenumber);
        emaileid=(TextView)v.findViewById(R.id.emaileid);
        name=(EditText) v.findViewById(R.id.name);
        // A missing token is read as an empty string and passed on unchanged.
        SharedPreferences preferances = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        String tokenvalue = preferances.getString("token","");
        // The request runs asynchronously. Its callback writes only to mobilenumber, emaileid and
        // name, and all three are bound above this call.
        userdata(tokenvalue);

        SharedPreferences details_preferences  = getActivity().getSharedPreferences("usertype", Context.MODE_PRIVATE);
        String type = details_preferences.getString("user","");
        usertype=(TextView)v.findViewById(R.id.usertype);
        usertype.setText(type);
        savedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is read again at click time, so a token stored after the view was
                // created is still the one sent.
                SharedPreferences preferances = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                String tokenvalue = preferances.getString("token","");
                // The name field's text is sent as the username.
                String namevalue= name.getText().toString();
                updateuserdata(tokenvalue, namevalue);
            }
        });


        return v;
    }

    /**
     * Fetches the profile for tokenid and fills the mobile, email and name views when ERROR is
     * "0". A null body or a failed call leaves the views as they were and only closes the dialog.
     */
    private void userdata(String tokenid) {
        ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<UserProfilePojo> pojoOtpRequestCall = Api.getClint().userprofiledata(tokenid);
        pojoOtpRequestCall.enqueue(new Callback<UserProfilePojo>() {
            @Override
            public void onResponse(Call<UserProfilePojo> call, Response<UserProfilePojo> response) {
                // Callbacks can arrive after the fragment has left its activity. getActivity()
                // then returns null, and the handler returns before it touches views or context.
                if (getActivity() == null) return;
                // The dialog is dismissed before any branch, so it closes on every response that
                // finds the fragment attached.
                progressDialog.dismiss();
                if (response.body()!=null) {
                    if (response.body().getERROR().equals("0")) {
                        String MOBILENUMBER = response.body().getMOBILENUMBER();
                        String EMAIL = response.body().getEMAIL();
                        String USERNAME = response.body().getUSERNAME();
                        response.body().getDOB();
                        mobilenumber.setText(MOBILENUMBER);
                        emaileid.setText(EMAIL);
                        name.setText(USERNAME);
                    }
                    else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    } else {
                        Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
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
     * Sends the new username with the token and follows the same ERROR-code branches as userdata.
     * Only ERROR "0" changes stored data or navigation.
     */
    private void updateuserdata(String tokenid,String username) {
        ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<UpdateUserProfilePojo> pojoOtpRequestCall = Api.getClint().updateuserprofile(tokenid,username);
        pojoOtpRequestCall.enqueue(new Callback<UpdateUserProfilePojo>() {
            @Override
            public void onResponse(Call<UpdateUserProfilePojo> call, Response<UpdateUserProfilePojo> response) {
               if (getActivity() == null) return;
               progressDialog.dismiss();
                if (response.body()!=null){
                    if (response.body().getERROR().equals("0")) {
                        SharedPreferences detils = getActivity().getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                        SharedPreferences.Editor details_editorrr = detils.edit();
                        // The USERNAME returned by the server, not the typed text, is stored,
                        // under the key SHOPNAME.
                        details_editorrr.putString("SHOPNAME",  response.body().getUSERNAME());
                        details_editorrr.apply();
                        // Starts Dashboard and finishes the current activity, so Back does not
                        // return to it.
                        Intent it=new Intent(getActivity(),Dashboard.class);
                        startActivity(it);
                        getActivity().finish();
                        Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    } else {
                        Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }

                }
            }
            // When the call fails, the dialog closes and no message is shown.
            @Override
            public void onFailure(Call<UpdateUserProfilePojo> call, Throwable t) {
               progressDialog.dismiss();
            }
        });
    }

}
