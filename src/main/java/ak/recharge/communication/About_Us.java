/*
 * Shows an about screen. onCreate binds the views and writes the installed app's version name onto
 * the login button, then calls contactdetaile. That method fetches company details asynchronously
 * behind a progress dialog and fills the title and about text from the reply. The back image only
 * delegates to onBackPressed.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.AboutUsPojo;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class About_Us extends AppCompatActivity {
 ImageView back,logovalue;
 TextView aboutusdata,titlevalue;
 TextView version;
 Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about__us);

        version=findViewById(R.id.ver);
        back=findViewById(R.id.back);
        logovalue=findViewById(R.id.logovalue);

        titlevalue=findViewById(R.id.titlevalue);
        aboutusdata=findViewById(R.id.aboutusdata);
        login=findViewById(R.id.login);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            onBackPressed();
            }
        });

        // The version name is read from the package info for the app's own package name. A
        // NameNotFoundException is only logged, so the button keeps its layout text.
        try {
            String vname="";
            vname = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            login.setText("version code  "+vname);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        contactdetaile("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    private void contactdetaile(String id) {
        // The dialog is shown before the call is enqueued and is dismissed first in both
        // callbacks. It therefore closes on success, on an error code and on a network failure
        // alike.
        final ProgressDialog progressDialog = Dialogclass.dialog(About_Us.this);
        progressDialog.show();
        Call<AboutUsPojo> pojoOtpRequestCall = Api.getClint().aboutusdetail(
                id
        );

        pojoOtpRequestCall.enqueue(new Callback<AboutUsPojo>() {
            @Override
            public void onResponse(Call<AboutUsPojo> call, Response<AboutUsPojo> response) {
                progressDialog.dismiss();
                // A null body, which Retrofit gives for a non-2xx reply, is ignored apart from
                // closing the dialog.
                if (response.body() != null) {

                    if (response.body().getERROR().equals("0")) {
                        // Each entry overwrites the same two TextViews, so with several details
                        // the last entry's name and text stay visible. With an empty list the
                        // views keep their layout text.
                        for(int i=0;i<response.body().getDetails().size();i++){
                        String CompanyName= response.body().getDetails().get(i).getCompanyName();
                        String Aboutus= response.body().getDetails().get(i).getAboutus();
                        String Image= response.body().getDetails().get(i).getLogo();

                            titlevalue.setText(CompanyName);
                            aboutusdata.setText(Aboutus);
                            String.valueOf(Image);
                        }

                    }
                    else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(About_Us.this, response.body().getMESSAGE(), About_Us.this);
                    }
                    else {
                        Toast.makeText(About_Us.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<AboutUsPojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }
}
