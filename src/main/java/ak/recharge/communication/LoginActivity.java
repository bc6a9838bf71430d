/*
 * Runs the sign-in screen: it checks that the phone and password fields are not blank, sends them
 * to the login endpoint, and then either opens an OTP dialog or stores the returned session data.
 * The login path and the OTP path share one success routine. Each writes a token, a user type and
 * a login flag into separate SharedPreferences files, then saves or clears the remembered phone
 * number according to the checkbox, and calls pincheck. pincheck fetches service lists, replaces
 * three local database tables with the entries whose status is "0", and opens Dashboard unless the
 * returned status is "3". mobilenumber is set from the login response and read by the OTP dialog's
 * button, so an OTP request depends on an earlier login response.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.LogInPojo;
import ak.recharge.communication.pojo.OtpVerify;
import ak.recharge.communication.pojo.PinCheckPojo;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    /**
     * Built once in onCreate and reused. It is shown when the login response has OTPCheck "false",
     * and it is dismissed only after a successful OTP verification, so a wrong code leaves it open
     * for another try.
     */
    Dialog open_dialog;
    Button register;
    EditText name;
    /**
     * Preferences file that holds the remembered phone number under PREF_UNAME. preferenceclear
     * wipes every key in this file, not just the phone number.
     */
    private static final String PREFS_NAME = "preferences";
    private static final String PREF_UNAME = "Username";
    /**
     * In this class this key is only ever removed, in savePreferences; nothing writes it.
     */
    private static final String PREF_PASSWORD = "Password";
    SharedPreferences settings;
    DatabaseHelper databaseHelper;
    private String UnameValue;
    CheckBox checkbox;
    /**
     * Password visibility state for the eye toggle: 1 is the starting masked state and 0 means the
     * text is shown. The touch listener flips it.
     */
    int setType = 1;
    Button login;
    ImageView ezyImg;
    EditText phone,password;
    /**
     * Set from the login response when ERROR is "0", and passed to otpcheck by the dialog's
     * register button. It stays empty until such a response arrives.
     */
    String mobilenumber="";
    /**
     * These three lists are rebuilt by pincheck from the rows it inserts. Each row is added at
     * index 0, so a list ends up in reverse server order; for example, enabled items A, B, C
     * become C, B, A.
     */
    ArrayList<PinCheckPojo.RechargeBean> servicespBeans = new ArrayList<>();
    ArrayList<PinCheckPojo.BillPaymentBean> billPaymentBeans = new ArrayList<>();
    ArrayList<PinCheckPojo.DMTBean> dmtBeans = new ArrayList<>();
    /**
     * After a successful login or OTP check, this points at the "tokenvalue" file.
     */
    SharedPreferences sharedPreferences;

    Animation leftanim,rightanim,fade;
    TextView welcome,forgot,signup;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView, so the layout is inflated without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        phone=(EditText)findViewById(R.id.phone);
        databaseHelper = new DatabaseHelper(this);
        checkbox=(CheckBox)findViewById(R.id.checkbox);
        forgot=(TextView)findViewById(R.id.forgot);
        password=(EditText)findViewById(R.id.password);
        welcome=(TextView)findViewById(R.id.wel);
        ezyImg  = (ImageView)findViewById(R.id.ezyImg);
        login=(Button)findViewById(R.id.login);
        signup=(TextView) findViewById(R.id.signup);

        // Runtime permission requests exist only on API 23 and later; earlier versions grant
        // manifest permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.CALL_PHONE
            }, REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
        settings=getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // A non-null value means an earlier successful login saved the phone number with the
        // checkbox ticked. The box is then re-ticked and loadPreferences puts the number back into
        // the phone field.
        UnameValue=settings.getString(PREF_UNAME, null);
        if(UnameValue != null)
        {
            checkbox.setChecked(true);
            if(checkbox.isChecked()==true){
                loadPreferences();
            }
            else {
                preferenceclear();

            }

        }
        checkbox.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {

            }
        }
        );

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate(phone) runs first, and && short-circuits. If both fields are blank,
                // only the phone field gets the error and focus, and no request is sent.
                if (validate(phone) && validate(password)) {
                    signIn();
                }
            }
            // Returns true when the text has any character left after trimming. Input such as "
            // " fails: an error message is set on the field and focus moves to it.
            private boolean validate(EditText editText) {
                if (editText.getText().toString().trim().length() > 0) {
                    return true;
                } else {
                    editText.setError("please fill the details...");
                    editText.requestFocus();
                }
                return false;
            }

        });

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(LoginActivity.this, SignUp.class);
                // Scene transition animations need API 21. Older devices start SignUp without the
                // options bundle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent1,ActivityOptions.makeSceneTransitionAnimation(LoginActivity.this).toBundle());
                }
                else {
                    startActivity(intent1);
                }
            }
        });

        leftanim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        rightanim = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        fade = AnimationUtils.loadAnimation(this,R.anim.fade);
        // AnimationSet(false) lets each child keep its own interpolator. The welcome text slides
        // left while fading, and the image slides right while fading, both at the same time.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(leftanim);
        set.addAnimation(fade);
        AnimationSet set2 = new AnimationSet(false);
        set2.addAnimation(rightanim);
        set2.addAnimation(fade);
        welcome.startAnimation(set);
        ezyImg.startAnimation(set2);
        // The right-hand drawable must be a TransitionDrawable, because the touch handler below
        // casts it to one.
        password.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.password_transition, 0);
        // Tapping the right-hand drawable toggles password visibility
        password.setOnTouchListener(new View.OnTouchListener() {
                                        @Override public boolean onTouch(View v, MotionEvent event) {
                                            // Index 2 of getCompoundDrawables is the right
                                            // drawable, since the array order is left, top, right,
                                            // bottom.
                                            final int DRAWABLE_RIGHT = 2;
                                            if(event.getAction() == MotionEvent.ACTION_UP) {
                                                // A touch counts as hitting the icon when its raw x
                                                // is within one drawable width of the field's right
                                                // edge. For example, with getRight 1000 and a
                                                // drawable 60 wide, a release at x 950 toggles and
                                                // one at x 900 does not.
                                                if(event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                                                    // With an empty field nothing changes, but true is
                                                    // still returned below, so the tap on the icon is
                                                    // consumed.
                                                    if (setType == 1) {
                                                        if (password.getText().length() > 0) {
                                                            setType = 0;
                                                            password.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.password_transition, 0);
                                                            // Input type 1 is TYPE_CLASS_TEXT with no password
                                                            // variation. Together with
                                                            // HideReturnsTransformationMethod, it shows the
                                                            // characters.
                                                            password.setInputType( 1);
                                                            password.setTransformationMethod( HideReturnsTransformationMethod.getInstance());
                                                            // The drawable is set again just above, so the cast
                                                            // and the 1000 ms startTransition act on that new
                                                            // drawable instance.
                                                            TransitionDrawable drawable = (TransitionDrawable) password.getCompoundDrawables()[DRAWABLE_RIGHT];
                                                            drawable.startTransition( 1000); }
                                                    } else if (setType == 0) {
                                                        if (password.getText().length() > 0) {
                                                            setType = 1;
                                                            password.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.password_transition_off, 0);
                                                            // Restores masked password input, so setType 1 again
                                                            // matches a hidden field.
                                                            password.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                                            TransitionDrawable drawable = (TransitionDrawable) password.getCompoundDrawables()[DRAWABLE_RIGHT];
                                                            drawable.startTransition( 1000); } }
                                                    return true;
                                                }
                                            }
                                            // Touches away from the icon, and any action other
                                            // than ACTION_UP, return false so the EditText handles
                                            // them normally.
                                            return false;
                                        }
                                    }
        );

        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgotActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(LoginActivity.this).toBundle());
                }
                else {
                    startActivity(intent);
                }

            }
        });

        // The OTP dialog. The EditText held in name receives the OTP code, and register submits
        // it.
        open_dialog = new Dialog(LoginActivity.this);
        open_dialog.setContentView(R.layout.customerverifyed);
        name = (EditText) open_dialog.findViewById(R.id.cus_name);
        register = (Button) open_dialog.findViewById(R.id.register_button);
        open_dialog.setCanceledOnTouchOutside(true);
        // The window animations style must be set on the dialog's window attributes before the
        // dialog is shown to take effect.
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the empty string is rejected here. Any other text, including spaces, is
                // sent to otpcheck along with mobilenumber.
                if(name.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar.make(name, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }else {
                    otpcheck(mobilenumber,name.getText().toString());
                }

            }
        });
        // The width is set after setContentView so the dialog spans the screen width and wraps its
        // content height.
        open_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Shows a progress dialog and enqueues the login call asynchronously. Retrofit on Android
     * delivers these callbacks on the main thread, which is why they update views directly.
     */
    private void signIn() {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Call<LogInPojo> logInPojoCall = Api.getClint().loginrequest(phone.getText().toString(),password.getText().toString());
        logInPojoCall.enqueue(new Callback<LogInPojo>() {
            @Override
            public void onResponse(Call<LogInPojo> call, Response<LogInPojo> response) {
                // A null body happens on a non-success HTTP response or an empty body. In that
                // case the HTTP status message is shown instead.
                if (response.body() != null) {
                    // ERROR "0" is success, "4" is reported in a snackbar, and any other code is
                    // reported in a one-button alert dialog.
                    if (response.body().getERROR().equals("0")) {
                        mobilenumber=response.body().getMOBILENUMBER();
                        // An OTPCheck of "false" (in any case) opens the OTP dialog and stores
                        // nothing yet; the flow continues in otpcheck. Any other value logs in
                        // directly.
                        if(response.body().getOTPCheck().equalsIgnoreCase("false")){
                            open_dialog.show();
                            progressDialog.dismiss();
                        }
                        else {
                            // The profile fields go to "User_Detail" on this path only; otpcheck
                            // does not write them.
                            SharedPreferences details = getSharedPreferences("User_Detail", MODE_PRIVATE);
                            SharedPreferences.Editor details_editorrr = details.edit();
                            details_editorrr.putString("SHOPNAME",response.body().getUSERNAME());
                            details_editorrr.putString("MOBILENUMBER",response.body().getMOBILENUMBER());
                            details_editorrr.putString("EMAIL",response.body().getEMAIL());
                            details_editorrr.putString("USERTYPE",response.body().getUSERTYPE());
                            details_editorrr.commit();
                            String usertype = response.body().getUSERTYPE();
                            // The token is stored in "tokenvalue" and any "password" key there is
                            // dropped. commit writes synchronously, so these values are on disk
                            // before pincheck and Dashboard run.
                            sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                            SharedPreferences.Editor editor4 = sharedPreferences.edit();
                            editor4.remove("password");
                            editor4.putString("token", response.body().getTOKENID());
                            editor4.commit();
                            SharedPreferences prefss = getSharedPreferences("usertype", MODE_PRIVATE);
                            SharedPreferences.Editor editorr = prefss.edit();
                            editorr.putString("user", usertype);
                            editorr.commit();

                            // Marks a completed login in "login_store" with the value
                            // "login_success".
                            SharedPreferences prefsss = getSharedPreferences("login_store", MODE_PRIVATE);
                            SharedPreferences.Editor editorrr = prefsss.edit();
                            editorrr.putString("value","login_success");
                            editorrr.commit();
                            // This must run before phone.setText("") below, because
                            // savePreferences reads the current phone field. If the order were
                            // swapped, an empty number would be remembered.
                            if(checkbox.isChecked()==true){
                                savePreferences();
                            }
                            else {
                                preferenceclear();
                            }

                            progressDialog.dismiss();
                            password.setText("");
                            phone.setText("");
                            // The login path passes "c" as the pincheck argument, while the OTP
                            // path passes "".
                            pincheck("c");
                            Toast.makeText(LoginActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                        }

                    } else if (response.body().getERROR().equals("4")) {
                        progressDialog.dismiss();
                        // The snackbar is anchored on the checkbox, which serves only to locate a
                        // parent view to show it in.
                        Snackbar snackbar = Snackbar.make(checkbox,  response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {
                        progressDialog.dismiss();
                        // The server's message is shown in a warning alert whose single "yes"
                        // button just closes it.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                LoginActivity.this);
                        alertDialogBuilder.setIcon(R.drawable.warning);
                        alertDialogBuilder
                                .setMessage(response.body().getMESSAGE());
                        alertDialogBuilder.setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface arg0, int arg1) {
                                        arg0.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                    }
                } else {
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(checkbox, response.message(), Snackbar.LENGTH_LONG);
                    snackbar.show();
                }


            }

            // Any network or conversion failure ends up here and shows the same text, whatever the
            // throwable.
            @Override
            public void onFailure(Call<LogInPojo> call, Throwable t) {
                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(checkbox, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });
    }

    /**
     * Stores whatever is currently in the phone field as the remembered number and removes any
     * PREF_PASSWORD entry. It must run before the fields are cleared.
     */
    private void savePreferences()
    {
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor=settings.edit();
        UnameValue=phone.getText().toString();
        editor.putString(PREF_UNAME, UnameValue);
        editor.remove(PREF_PASSWORD);
        editor.commit();
    }
    /**
     * If no number was saved, UnameValue is null and setText(null) leaves the phone field empty.
     */
    private void loadPreferences()
    {
        settings=getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        UnameValue=settings.getString(PREF_UNAME, null);
        phone.setText(UnameValue);
    }
    /**
     * Clears every key in the "preferences" file, which removes the remembered phone number.
     */
    public void preferenceclear() {
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Sends the mobile number and the entered OTP. Its success branch repeats signIn's token, user
     * type, login flag and remember-me steps, but it does not write User_Detail.
     */
    private void otpcheck(String mobilevalue, String passwordvalue) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Call<OtpVerify> logInPojoCall = Api.getClint().otpverify(mobilevalue,passwordvalue);
        logInPojoCall.enqueue(new Callback<OtpVerify>() {
            @Override
            public void onResponse(Call<OtpVerify> call, Response<OtpVerify> response) {
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        String usertype = response.body().getUSERTYPE();
                        String token = response.body().getTOKENID();
                        sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.remove("password");
                        editor.putString("token", token);
                        editor.commit();
                        SharedPreferences prefss = getSharedPreferences("usertype", MODE_PRIVATE);
                        SharedPreferences.Editor editorr = prefss.edit();
                        editorr.putString("user", usertype);
                        editorr.commit();

                        SharedPreferences prefsss = getSharedPreferences("login_store", MODE_PRIVATE);
                        SharedPreferences.Editor editorrr = prefsss.edit();
                        editorrr.putString("value", "login_success");
                        editorrr.commit();
                        if (checkbox.isChecked() == true) {
                            savePreferences();
                        } else {
                            preferenceclear();
                        }

                        progressDialog.dismiss();
                        // The OTP dialog is closed only here, on ERROR "0". Error replies keep it
                        // open so the code can be re-entered.
                        open_dialog.dismiss();
                        password.setText("");
                        // The fields are cleared before pincheck. If pincheck later fails, the
                        // user stays on this screen with empty fields.
                        phone.setText("");
                        pincheck("");
                        Toast.makeText(LoginActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                    } else if (response.body().getERROR().equals("4")) {
                        progressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(checkbox, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {
                        progressDialog.dismiss();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                LoginActivity.this);
                        alertDialogBuilder.setIcon(R.drawable.warning);
                        alertDialogBuilder
                                .setMessage(response.body().getMESSAGE());
                        alertDialogBuilder.setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface arg0, int arg1) {
                                        arg0.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                    }
                } else {
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(checkbox, response.message(), Snackbar.LENGTH_LONG);
                    snackbar.show();
                }


            }

            @Override
            public void onFailure(Call<OtpVerify> call, Throwable t) {
                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(checkbox, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }


        });
    }
    /**
     * Requests PIN and service data, then prepares local tables and lists for Dashboard. It runs
     * only after a successful login or OTP check.
     */
    private void pincheck(String tokenid) {
        Call<PinCheckPojo> pojoOtpRequestCall = Api.getClint().pinchek(tokenid);
        final ProgressDialog progressBar = new ProgressDialog(LoginActivity.this);
        progressBar.setTitle("Please wait ....");
        progressBar.show();
        pojoOtpRequestCall.enqueue(new Callback<PinCheckPojo>() {
                                       @Override
                                       public void onResponse(Call<PinCheckPojo> call, Response<PinCheckPojo> response) {
                                           // The progress dialog is dismissed first, so it closes
                                           // whatever the outcome.
                                           progressBar.dismiss();
                                           // If the body is null or the error code is not "0",
                                           // nothing happens beyond dismissing the progress
                                           // dialog, and the user stays on the login screen.
                                           if (response.body() != null && "0".equalsIgnoreCase(response.body().getErrorCode())) {
                                               // Status "3" hands the message to
                                               // Dialogclass.authdialog and skips both storage and
                                               // navigation to Dashboard.
                                               if ("3".equalsIgnoreCase(response.body().getStatus())) {
                                                   Dialogclass.authdialog(LoginActivity.this, response.body().getMessage(), LoginActivity.this);} else {
                                                   String pincheck = response.body().getStatus();
                                                   String passwordcheck = response.body().getPasswordCheck();
                                                   // The status goes to "pincheck" under "pindata", and
                                                   // the password-check flag goes to "passwordcheck"
                                                   // under "passworddata".
                                                   SharedPreferences prefss = getSharedPreferences("pincheck", MODE_PRIVATE);
                                                   SharedPreferences.Editor editorr = prefss.edit();
                                                   editorr.putString("pindata", pincheck);
                                                   editorr.commit();
                                                   SharedPreferences prefsss = getSharedPreferences("passwordcheck", MODE_PRIVATE);
                                                   SharedPreferences.Editor editorrrr = prefsss.edit();
                                                   editorrrr.putString("passworddata", passwordcheck);
                                                   editorrrr.commit();
                                                   // All three tables are emptied before any insert, so
                                                   // each pincheck replaces the earlier rows instead of
                                                   // adding to them.
                                                   databaseHelper.getWritableDatabase().execSQL("delete from "+ DatabaseHelper.TABLE);
                                                   databaseHelper.getWritableDatabase().execSQL("delete from "+ DatabaseHelper.TABLE2);
                                                   databaseHelper.getWritableDatabase().execSQL("delete from "+ DatabaseHelper.TABLE3);
                                                   servicespBeans.clear();
                                                   for (int i = 0; i < response.body().getRecharge().size(); i++) {
                                                       String name = response.body().getRecharge().get(i).getName();
                                                       String status = response.body().getRecharge().get(i).getStatus();
                                                       String img = response.body().getRecharge().get(i).getIMG();
                                                       // A missing status is treated as "1", and only
                                                       // entries with status "0" are stored. For example,
                                                       // statuses "0", null and "1" store just the first
                                                       // entry.
                                                       if (status == null) {
                                                           status = "1"; }
                                                       if (status.equalsIgnoreCase("0")) {
                                                           // The inserted row is read back by its returned id.
                                                           // The list gets the database's copy, and a null read
                                                           // result is skipped.
                                                           long idd = databaseHelper.insertdata(img, status, name);
                                                            PinCheckPojo.RechargeBean ns = databaseHelper.getallservice(idd);
                                                            if (ns != null)
                                                               servicespBeans.add(0, ns);  } }
                                                   billPaymentBeans.clear();
                                                   // The bill-payment loop follows the same null-to-"1"
                                                   // and only-"0" rules as the recharge loop, using the
                                                   // bill insert and read methods.
                                                   for (int j = 0; j < response.body().getBillPayment().size(); j++) {
                                                       String namess = response.body().getBillPayment().get(j).getName();
                                                       String statusss = response.body().getBillPayment().get(j).getStatus();
                                                       String imgss = response.body().getBillPayment().get(j).getIMG();
                                                       if (statusss == null) {
                                                           statusss = "1";
                                                       }
                                                       if (statusss.equalsIgnoreCase("0")) {
                                                           long idds = databaseHelper.insertbilldata(imgss, statusss, namess);
                                                            PinCheckPojo.BillPaymentBean nss = databaseHelper.getallbill_service(idds);
                                                            if (nss != null)
                                                               billPaymentBeans.add(0, nss);
                                                       }
                                                   }
                                                   dmtBeans.clear();
                                                   // The DMT loop applies the same status rules as the
                                                   // two loops above, using the DMT table methods.
                                                   for (int i = 0; i < response.body().getDMT().size(); i++) {
                                                       String namess = response.body().getDMT().get(i).getName();
                                                       String statusss = response.body().getDMT().get(i).getStatus();
                                                       String imgss = response.body().getDMT().get(i).getIMG();
                                                       if (statusss == null) {
                                                           statusss = "1";
                                                       }
                                                       if (statusss.equalsIgnoreCase("0")) {
                                                           long iddss = databaseHelper.insertdmtdata(imgss, statusss, namess);
                                                           PinCheckPojo.DMTBean nsss = databaseHelper.getalldmt_service(iddss);
                                                           if (nsss != null)
                                                               dmtBeans.add(0, nsss);
                                                       }
                                                   }
                                                   // Dashboard opens only after all three tables are
                                                   // rewritten. finish removes the login screen from
                                                   // the back stack, so Back does not return to it.
                                                   Intent intent = new Intent(LoginActivity.this, Dashboard.class);
                                                   startActivity(intent);
                                                   finish(); }
                                           }
                                       }
                                       @Override
                                       public void onFailure(Call<PinCheckPojo> call, Throwable t) {
                                           progressBar.dismiss();
                                       }
                                   }
        );
    }
}
