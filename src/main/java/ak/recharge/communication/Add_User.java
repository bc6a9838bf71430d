/*
 * Screen that registers a new member and then confirms the registration with an OTP. Pressing
 * submit checks the form fields in a fixed order and sends them, together with a shop name, a PAN
 * field and the device's first non-loopback IP, through adduserdetaile. If that call succeeds with
 * the exact message "Register Successfully !", a success dialog opens, and its OK button opens the
 * OTP dialog built in onCreate. The OTP dialog's button sends the phone number and the code
 * through otpcheck. A saved preference can hide the password field, and then an empty password is
 * sent. The saved token is read again each time a request is about to be sent.
 */
package ak.recharge.communication;

import ak.recharge.communication.model.BankDetaleMenu;
import ak.recharge.communication.pojo.AddMemberPojo;
import ak.recharge.communication.pojo.AddmemberOtp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Add_User extends AppCompatActivity {
    Spinner useSpinner, selcetbank, mode;
    String namedata, phondata, emailedata, passworddata;
    EditText namee, phone, emaile, password;
    Button submit;
    EditText shopname, pencardnumber;
    String penstr, shopstr;
    Dialog open_dialog;
    Button register;
    EditText name_opendilog;
    ImageView back;
    /**
     * These are the rows of `useSpinner`; row 0 is a prompt, not a role.
     */
    String[] name = {"User Select", "Distributor", "Retailer"};
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    public static String htt = "http://";
    LinearLayout passwordlayout;
    /**
     * Loaded in onCreate; the value "1" hides the password row and makes submit send an empty
     * password.
     */
    String passwordcheck = "";
    String selecctbankid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, or it throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_add__user);

        shopname = (EditText) findViewById(R.id.shopname);
        pencardnumber = (EditText) findViewById(R.id.pencardnumber);
        useSpinner = (Spinner) findViewById(R.id.user_spinner);
        passwordlayout = (LinearLayout) findViewById(R.id.passwordlayout);
        selcetbank = (Spinner) findViewById(R.id.selcetbank);
        namee = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        emaile = (EditText) findViewById(R.id.emaile);
        password = (EditText) findViewById(R.id.password);
        submit = (Button) findViewById(R.id.submit);

        SharedPreferences sharedPreferences = getSharedPreferences("passwordcheck", MODE_PRIVATE);
        passwordcheck = sharedPreferences.getString("passworddata", "");

        // The comparison ignores case, but for "1" that makes no difference; any other stored
        // value, including the "" default, shows the password row.
        if (passwordcheck.equalsIgnoreCase("1")) {
            passwordlayout.setVisibility(View.GONE);
        } else {
            passwordlayout.setVisibility(View.VISIBLE);
        }

        SharedPreferences sharedPreferences1 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
         String   newgetToken = sharedPreferences1.getString("token", "");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All six fields are captured when the click happens; adduserdetaile later reads
                // `shopstr` and `penstr` from these fields rather than from its parameters.
                namedata = namee.getText().toString();
                phondata = phone.getText().toString();
                emailedata = emaile.getText().toString();
                passworddata = password.getText().toString();
                penstr = pencardnumber.getText().toString();
                shopstr = shopname.getText().toString();
                // Checks run in this order: name empty, phone empty, phone length, email empty,
                // email pattern, then password unless it is hidden. Only the first failing check
                // sets an error.
                if (namedata.equalsIgnoreCase("")) {
                    namee.setError("Please enter your name");
                } else if (phondata.equalsIgnoreCase("")) {
                    phone.setError("plaese enter your valid mobile number");

                } else if (phondata.length() >= 10 && phondata.length() <= 10) {
                    if (emailedata.equalsIgnoreCase("")) {
                        emaile.setError("please enter your valid email id");
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(emaile.getText().toString()).matches()) {
                        emaile.setError("please enter your valid email id");
                    } else {
                        // The default here is "", so a missing token is sent as an empty string.
                        SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                        String getToken = sharedPreferences.getString("token", "");

                        if (passwordcheck.equalsIgnoreCase("1")) {

                            // With the password row hidden, the password argument is an empty
                            // string.
                            adduserdetaile(getToken, namedata, phondata, emailedata, "", getLocalIpAddress());

                        } else {
                            if (passworddata.equalsIgnoreCase("")) {
                                password.setError("please  enter your password ");
                            } else if (password.getText().toString().length() < 6) {
                                password.setError("Please enter  min  6 digit passsword ");
                            } else {
                                adduserdetaile(getToken, namedata, phondata, emailedata, passworddata, getLocalIpAddress());
                            }
                        }

                    }
                } else {
                    phone.setError("please enter your valid mobile number");
                }


            }
        });

        // The OTP dialog is built once here and reused; it is shown only from the OK button of the
        // registration success dialog.
        open_dialog = new Dialog(this);
        open_dialog.setContentView(R.layout.customerverifyed);

        name_opendilog = (EditText) open_dialog.findViewById(R.id.cus_name);
        register = (Button) open_dialog.findViewById(R.id.register_button);

        open_dialog.setCanceledOnTouchOutside(true);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        // The window is widened to full screen width with a height that wraps its content; the
        // style sets the enter and exit animation.
        open_dialog.getWindow().setLayout(android.app.ActionBar.LayoutParams.MATCH_PARENT, android.app.ActionBar.LayoutParams.WRAP_CONTENT);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty OTP only shows a Snackbar; a non-empty one is sent as typed.
                if (name_opendilog.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar.make(name_opendilog, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else {
                    SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String getToken = sharedPreferences.getString("token", "");
                    // The phone number is read again from the field at click time, not taken from
                    // `phondata` captured on submit.
                    otpcheck(getToken, phone.getText().toString(), name_opendilog.getText().toString());

                }

            }
        });

        spinMethode(name);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        useSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Binds the given strings to `useSpinner`, with single-choice rows in the dropdown, and
     * selects the prompt row.
     */
    private void spinMethode(String[] nam) {

        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, nam);
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        useSpinner.setAdapter(adapter);
        useSpinner.setSelection(0);
    }

    /**
     * Posts the member data; `shopstr` and `penstr` must already be set by the submit click before
     * this runs.
     */
    private void adduserdetaile(String token, String name, String mobilenumber, String emailevalue, String password, String ip) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<AddMemberPojo> pojoOtpRequestCall = Api.getClint().addmemberdata(token, name, mobilenumber, emailevalue, password, ip, shopstr, penstr);
        pojoOtpRequestCall.enqueue(new Callback<AddMemberPojo>() {
            @Override
            public void onResponse(Call<AddMemberPojo> call, Response<AddMemberPojo> response) {
                progressDialog.dismiss();
                // A null body, as with a non-2xx response, only closes the progress dialog.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // The server message becomes the dialog title.
                        final   String message = response.body().getMESSAGE();


                        // Even when ERROR is "0", only this exact message, compared ignoring case,
                        // leads on to the OTP step; any other message is just shown as a toast.
                        if (response.body().getMESSAGE().equalsIgnoreCase("Register Successfully !")){

                            final SweetAlertDialog pDialog = new SweetAlertDialog(Add_User.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    // Pressing OK replaces the success dialog with the OTP entry
                                    // dialog.
                                    open_dialog.show();


                                }
                            });


                        }
                        else{
                            Toast toast = Toast.makeText(getApplicationContext(), response.body().getMESSAGE(), Toast.LENGTH_SHORT);
                            toast.show();

                        }



                    } else if (response.body().getERROR().equals("9")) {

                        Dialogclass.authdialog(Add_User.this,response.body().getMESSAGE(),Add_User.this);
                    }
                    else {
                        Toast toast = Toast.makeText(Add_User.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT);
                        toast.show();
                    }

                }
            }

            @Override
            public void onFailure(Call<AddMemberPojo> call, Throwable t) {
                // A network failure closes the progress dialog and shows no message.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the token, mobile number and OTP; only ERROR "0" ends the flow.
     */
    private void otpcheck(String tokenid, String mobilenumber, String otp) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<AddmemberOtp> pojoOtpRequestCall = Api.getClint().otpcheckto(tokenid, mobilenumber, otp);
        pojoOtpRequestCall.enqueue(new Callback<AddmemberOtp>() {
            @Override
            public void onResponse(Call<AddmemberOtp> call, Response<AddmemberOtp> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // After a good OTP the screen is left and four fields are cleared; the
                        // shop name and PAN fields keep their text.
                        onBackPressed();

                        namee.setText("");
                        phone.setText("");
                        emaile.setText("");
                        password.setText("");
                    }

                    else if (response.body().getERROR().equals("9")) {

                        Dialogclass.authdialog(Add_User.this,response.body().getMESSAGE(),Add_User.this);
                    }

                    else {
                        Toast toast = Toast.makeText(Add_User.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT);
                        toast.show();
                    }

                }
            }

            @Override
            public void onFailure(Call<AddmemberOtp> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    // Returns the first non-loopback address of any network interface, or null if none is found.
    public String getLocalIpAddress() {
        try {
            // The outer loop walks the interfaces in the order the platform lists them and the
            // inner loop walks each interface's addresses, so the result can be IPv4 or IPv6.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipString = inetAddress.getHostAddress();
                        return ipString;
                    }
                }
            }
        } catch (SocketException ex) {
        }
        // A SocketException, or finding only loopback addresses, ends here, and adduserdetaile
        // then sends null as the IP.
        return null;
    }


}
