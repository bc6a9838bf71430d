/*
 * Shows company contact details fetched from the server and brings four contact panels onto the
 * screen one after another with a slide-up animation. onCreate starts the request through
 * contactdetaile, animates the first panel at once, and then chains postDelayed steps through
 * anim3, anim4 and textanim, 400 ms apart. The chain ends with a fade-in of the contact text. The
 * response fills the text views and stores the phone number in mobilenumberdata, which the call
 * view reads when tapped to open the dialer.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.ContactPojo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUs extends AppCompatActivity {
    private static final int STEP_ONE_COMPLETE = 0;
    private static final int STEP_TWO_COMPLETE = 1;
    TextView address,hangeoutid,supporttime,supportemaile,customersupport;
    ImageView logovalue,back;
    TextView calldata,companyname,contact_text;
    Animation bottomanim,fadeAnim;
    RelativeLayout hangout_Relativelayout1,hangout_Relativelayout2,hangout_Relativelayout3,hangout_Relativelayout4;

    /**
     * Static, so it keeps the last fetched number across instances. Until a response arrives it is
     * empty, and a tap then opens the dialer with no number.
     */
    private static String mobilenumberdata="";

    /**
     * Created while the activity is constructed on the main thread, so every posted step runs on
     * the UI thread.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);


        hangout_Relativelayout1=(RelativeLayout)findViewById(R.id.hangout_layout);
        hangout_Relativelayout2=(RelativeLayout)findViewById(R.id.hangout_layout2);
        hangout_Relativelayout3=(RelativeLayout)findViewById(R.id.hangout_layout3);
        hangout_Relativelayout4=(RelativeLayout)findViewById(R.id.hangout_layout4);
        contact_text=(TextView)findViewById(R.id.contacttext);

        hangeoutid=(TextView)findViewById(R.id.hangeoutid);
        companyname=(TextView)findViewById(R.id.companyname);
        address=(TextView)findViewById(R.id.address);
        supporttime=(TextView)findViewById(R.id.supporttime);
        supportemaile=(TextView)findViewById(R.id.supportemaile);
        customersupport=(TextView)findViewById(R.id.customersupport);
        calldata=(TextView)findViewById(R.id.calldata);
        calldata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts(
                        "tel", mobilenumberdata, null));
                startActivity(intent);
            }
        });
        logovalue=(ImageView)findViewById(R.id.logovalue);
        // The request runs while the panels animate; the two do not wait for each other.
        contactdetaile("");


        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        bottomanim= AnimationUtils.loadAnimation(this,R.anim.bottom_to_top);
        hangout_Relativelayout1.startAnimation(bottomanim);
        // INVISIBLE keeps each hidden panel's space in the layout, so the page does not shift as
        // panels appear.
        hangout_Relativelayout2.setVisibility(View.INVISIBLE);
        hangout_Relativelayout3.setVisibility(View.INVISIBLE);
        hangout_Relativelayout4.setVisibility(View.INVISIBLE);
        contact_text.setVisibility(View.INVISIBLE);

        // Timeline: panel 1 at 0 ms, panel 2 at 400, panel 3 at 800, panel 4 at 1200 and the text
        // fade at 1600. Each delay is posted only from inside the step before it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                hangout_Relativelayout2.setVisibility(View.VISIBLE);
                // A new Animation is loaded for each panel, so each panel runs its own instance;
                // bottomanim just holds the latest one.
                bottomanim= AnimationUtils.loadAnimation(ContactUs.this,R.anim.bottom_to_top);
                hangout_Relativelayout2.startAnimation(bottomanim);
                anim3();

            }
        },400);



    }

    private void anim3() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hangout_Relativelayout3.setVisibility(View.VISIBLE);
                bottomanim= AnimationUtils.loadAnimation(ContactUs.this,R.anim.bottom_to_top);
                hangout_Relativelayout3.startAnimation(bottomanim);
                anim4();

            }
        },400);
    }

    private void anim4() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                hangout_Relativelayout4.setVisibility(View.VISIBLE);
                bottomanim= AnimationUtils.loadAnimation(ContactUs.this,R.anim.bottom_to_top);
                hangout_Relativelayout4.startAnimation(bottomanim);
                textanim();

            }
        },400);
    }

    private void textanim() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeAnim = AnimationUtils.loadAnimation(ContactUs.this, R.anim.fade);
                contact_text.setVisibility(View.VISIBLE);
                // The fade is forced to 1000 ms whatever duration the resource sets.
                fadeAnim.setDuration(1000);
                contact_text.startAnimation(fadeAnim);
            }
        },400);

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The progress dialog is shown before the call is queued and dismissed in both callbacks.
     */
    private void contactdetaile(String id) {
        final ProgressDialog progressDialog= Dialogclass.dialog(ContactUs.this);
        progressDialog.show();

        final Call<ContactPojo> pojoOtpRequestCall = Api.getClint().contactdetail(id);
        pojoOtpRequestCall.enqueue(new Callback<ContactPojo>() {
            @Override
            public void onResponse(Call<ContactPojo> call, Response<ContactPojo> response)
            {
                progressDialog.dismiss();
                // A null body, as on a non-2xx response, leaves every view as laid out.
                if(response.body()!=null)
                {
                    if(response.body().getERROR().equals("0"))
                    {

                        // Each entry writes to the same views, so with several entries the last
                        // one is what shows. An empty list changes nothing.
                        for(int i=0;i<response.body().getDetails().size();i++)
                        {
                            String CompanyName=response.body().getDetails().get(i).getCompanyName();
                            String supportId=response.body().getDetails().get(i).getSupportId();
                            String phon=response.body().getDetails().get(i).getPhon();
                            String officeAddress=response.body().getDetails().get(i).getOfficeAddress();
                            String hangoutId=response.body().getDetails().get(i).getHangoutId();
                            response.body().getDetails().get(i).getImage();

                            // This is the number the call view later hands to the dialer.
                            mobilenumberdata=phon;
                            companyname.setText(CompanyName);
                            address.setText(officeAddress);
                            hangeoutid.setText(hangoutId);
                            customersupport.setText(phon);
                            supportemaile.setText(supportId);

                        }

                    }
                    else if(response.body().getERROR().equals("9"))
                    {
                        // ERROR "9" passes the server message and this activity to
                        // Dialogclass.authdialog.
                        Dialogclass.authdialog(ContactUs.this,response.body().getMESSAGE(),ContactUs.this);
                    }
                    else
                    {
                        Toast.makeText(ContactUs.this,response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }

                }


            }
            @Override
            public void onFailure(Call<ContactPojo> call, Throwable t) {
                // A failure only closes the dialog; no message is shown and the views keep their
                // layout text.
                progressDialog.dismiss();
            }
        });

    }
}
