/*
 * Shows the company's support contacts and lets the user dial the support number. onCreateView
 * binds the text views, wires the call view to a dial intent, and then requests contact details.
 * The callback fills the views and stores the phone number in a static field, and the dial handler
 * reads that field on each tap. Until a successful response arrives, the number is the field's
 * initial value.
 */
package ak.recharge.communication.frgaments;

import ak.recharge.communication.Api;
import ak.recharge.communication.Dialogclass;
import ak.recharge.communication.R;
import ak.recharge.communication.pojo.ContactPojo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Support extends Fragment {
    ImageView back, logovalue;
    TextView calldata, hangeoutid, companyname, address, supporttime, supportemaile, customersupport;
    /**
     * Because it is static, one number is shared by all Support instances and outlives any single
     * view. Only the contact-details callback writes it.
     */
    private static String mobilenumberdata = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.fragment_support, container, false);
        hangeoutid = (TextView) V.findViewById(R.id.hangeoutid);
        companyname = (TextView) V.findViewById(R.id.companyname);
        address = (TextView) V.findViewById(R.id.address);
        supporttime = (TextView) V.findViewById(R.id.supporttime);
        supportemaile = (TextView) V.findViewById(R.id.supportemaile);
        customersupport = (TextView) V.findViewById(R.id.customersupport);
        calldata = (TextView) V.findViewById(R.id.calldata);
        calldata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The number is read at tap time, so it reflects the latest response.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobilenumberdata, null));
                startActivity(intent);
            }
        });

        logovalue = (ImageView) V.findViewById(R.id.logovalue);
        String id = "";
        contactdetaile(id);
        return V;
    }


    /**
     * Requests contact details for id and, when ERROR is "0", copies each detail's company name,
     * address, hangout id, phone and support id into the views.
     */
    private void contactdetaile(String id) {
        ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<ContactPojo> pojoOtpRequestCall = Api.getClint().contactdetail(id);
        pojoOtpRequestCall.enqueue(new Callback<ContactPojo>() {
            @Override
            public void onResponse(Call<ContactPojo> call, Response<ContactPojo> response) {
                if (getActivity() == null) return;
                // The dialog is dismissed before any branch, so it closes on every response that
                // finds the fragment attached.
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Each entry overwrites the same views and the same number, so with
                        // several entries the last one stays shown and is the one dialed. An empty
                        // list leaves the views unchanged.
                        for (int i = 0; i < response.body().getDetails().size(); i++) {
                            String CompanyName = response.body().getDetails().get(i).getCompanyName();
                            String supportId = response.body().getDetails().get(i).getSupportId();
                            String phon = response.body().getDetails().get(i).getPhon();
                            String officeAddress = response.body().getDetails().get(i).getOfficeAddress();
                            String HangoutId = response.body().getDetails().get(i).getHangoutId();
                            response.body().getDetails().get(i).getImage();
                            mobilenumberdata = phon;
                            companyname.setText(CompanyName);
                            address.setText(officeAddress);
                            hangeoutid.setText(HangoutId);
                            customersupport.setText(phon);
                            supportemaile.setText(supportId);
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    } else {
                        Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // When the call fails, the dialog closes, the views stay as they were and the dial
            // number keeps its previous value.
            @Override
            public void onFailure(Call<ContactPojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
