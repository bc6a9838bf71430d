/*
 * Creates a package: the user types a name and picks a user type from a spinner. Submit sends the
 * saved token, the name, a numeric type code and the device's local IP through adduserdetaile.
 * onCreate fills the spinner according to the stored user type, so the choices depend on that
 * value. getLocalIpAddress supplies the address at submit time. A success reply shows a dialog
 * whose OK button leaves the screen.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.PakagePojo;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPakage extends AppCompatActivity {
    /**
     * The first entry of each array is a placeholder that submit rejects. name3 drops
     * "Distributor" from the choices.
     */
    String[] name={"User Select","Distributor","retailer"};
    String[] name3={"User Select","retailer"};
    ImageView back;
    EditText name2;
    Button submit;

    Spinner useSpinner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pakage);
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        name2=findViewById(R.id.name);

        submit=findViewById(R.id.submit);
        useSpinner=findViewById(R.id.user_spinner2);
        // Both handlers are empty; the selection is read only when submit is pressed.
        useSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked before the type, so an empty name is reported first even
                // while the placeholder is still selected.
                String slectmode=useSpinner.getSelectedItem().toString();
                String namedata=name2.getText().toString();
                if(namedata.equalsIgnoreCase("")){
                    Snackbar snackbar = Snackbar
                            .make( useSpinner, "Please enter pacakge name!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                else if(slectmode.equalsIgnoreCase("User Select")){
                    Snackbar snackbar = Snackbar
                            .make( useSpinner, "Please select type!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                else {
                    // This reads key "user" from the preferences file named "", which is a
                    // different file from the "usertype" file used for the spinner choices below.
                    String type=getSharedPreferences("", Context.MODE_PRIVATE).getString("user","");
                    // Code "3" is sent when either the spinner shows exactly "retailer" or the
                    // stored type is "retailer"; otherwise "4" is sent. For example, picking
                    // "Distributor" while the stored type is "retailer" still sends "3".
                    if(slectmode.equals("retailer") || type.equals("retailer")){
                        String tokenvalue = getSharedPreferences( "tokenvalue", Context.MODE_PRIVATE).getString("token", "");
                        // getLocalIpAddress can return null, and that null is passed on as the ip
                        // argument.
                        adduserdetaile(tokenvalue,namedata,"3",getLocalIpAddress());
                    }

                    else {
                            String tokenvalue = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", "");
                            adduserdetaile(tokenvalue, namedata, "4",getLocalIpAddress());
                        }

                }

            }
        });

        // A stored "distributor" (any case) gets name3, so only "User Select" and "retailer" are
        // offered. Any other value, including the empty default, gets the full list.
        String namehint=getSharedPreferences("usertype", Context.MODE_PRIVATE).getString("user","");
        if(namehint.equalsIgnoreCase("distributor")){
            spinMethode(name3);
        }else {
            spinMethode(name);
        }
    }

    /**
     * The progress dialog closes first in both callbacks. ERROR "0" shows a success dialog, "9"
     * goes to Dialogclass.authdialog and other codes show MESSAGE as a toast. A null body or a
     * failure shows nothing.
     */
    private void adduserdetaile(String token,String name,String PackageType,String ip) {
        final ProgressDialog progressDialog = Dialogclass.dialog(AddPakage.this);
        progressDialog.show();
        Call<PakagePojo> pojoOtpRequestCall = Api.getClint().addpakage(
                token,
                name,
                PackageType,ip
        );
        pojoOtpRequestCall.enqueue(new Callback<PakagePojo>() {
            @Override
            public void onResponse(Call<PakagePojo> call, Response<PakagePojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                            String token=response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(AddPakage.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(token);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The OK listener dismisses the dialog, goes back, then clears the name
                        // field. Cancelling with the back key or an outside touch leaves the
                        // screen and its text as they are.
                        final Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                onBackPressed();
                                name2.setText("");
                            }
                        });
                        }

                    else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(AddPakage.this, response.body().getMESSAGE(), AddPakage.this);
                    }
                    else {
                        Toast.makeText(AddPakage.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<PakagePojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    private void spinMethode(String[] name) {
        // Each item inflates adapter_layout and puts its text in text4. Selection is reset to 0,
        // so the placeholder shows until the user picks a type.
        ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.adapter_layout,R.id.text4, name);
        useSpinner.setAdapter(adapter);
        useSpinner.setSelection(0);
    }
    /**
     * Returns the first non-loopback address of the first interface that has one, as the text
     * InetAddress.getHostAddress gives. Returns null when there is no such address or when
     * listing interfaces throws.
     */
    public String getLocalIpAddress() {
        try {
            // Interfaces are scanned in enumeration order, and the method returns the first
            // non-loopback address it meets. That address may be IPv4 or IPv6, depending on the
            // order in which the addresses are listed.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }


}
