/*
 * Runs one payment screen for mobile prepaid and postpaid, DTH and bill payments (electricity,
 * gas, landline, broadband, water), with its mode taken from the "title" intent extra. onCreate
 * loads the operators for that mode into a spinner. Picking a real operator for a bill type
 * fetches that bill's field rules, and a 10-character prepaid or postpaid number starts an
 * operator lookup that reloads the list at the matched position. The main button validates the
 * inputs, may ask for a 5-character PIN and a confirmation, then sends a recharge or bill request
 * and reports the reply in dialogs. Public static fields carry the number, amount, operator code
 * and spinner position between instances and other screens.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.SpinnerAdap;
import ak.recharge.communication.pojo.BillInfoPojo;
import ak.recharge.communication.pojo.OpretorFatchPojo;
import ak.recharge.communication.pojo.OpretorsPojo;
import ak.recharge.communication.pojo.PojoStateList;
import ak.recharge.communication.pojo.RechargPojo;
import ak.recharge.communication.pojo.StateData;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Listens to its own phone and amount fields as a TextWatcher. The two text callbacks tell the
 * fields apart by comparing the edited text's hashCode with each field's Editable hashCode.
 */
public class Prepaid_Recharges extends AppCompatActivity implements TextWatcher {

    /**
     * Filled from the "bitmap" intent extra in onCreate, but the operator image is then set again
     * from OperatorAdapter.bitmap, so this field is not what the image finally shows.
     */
    Bitmap bitmap;
    /**
     * Static so other screens can reach it: the bill-info path hands this EditText itself to
     * BillInfoActivity.edit_amt. Being static, it refers to the field of the most recently created
     * instance of this screen.
     */
    public static EditText amount;
    /**
     * op1 and op2 are the optional second and third bill inputs. billinfodata shows, hides and
     * hints them from the server's parameter list, and the bill branch of the main button
     * validates them only while they are visible.
     */
    EditText phone, op1, op2;
    ImageView op_img, back;
    /**
     * What roffer does on click depends on its label: "Info" for DTH, "View Bill Info" for bill
     * types, or the layout's own label for the offer lookup. bplan opens the state picker and is
     * hidden for DTH and bill types.
     */
    Button proSwipeButton, roffer, bplan;
    ListView listView;
    /**
     * valid is a hint view that validate() shows while the phone number has the wrong length for
     * the current title.
     */
    TextView main_balance, page_Title, valid;
    Spinner spinner;
    LinearLayout layoutvalue, customnumberdata;
    EditText customernumber;
    /**
     * Operator name of the current spinner choice. The placeholder's name "Select Operator" is the
     * value every submit and lookup path tests to reject a missing operator.
     */
    String opname = "";
    /**
     * Operator code sent with every request. It is set from the chosen spinner entry, so it is "0"
     * while the placeholder is selected. It is copied into other screens' static fields before
     * they start.
     */
    public static String opretorcode = "";
    /**
     * mobiledata and ammount are copied into the phone and amount fields in onCreate, so a value
     * stored here prefills the form. Both back paths reset them to empty.
     */
    public static String mobiledata = "";
    public static String ammount = "";

    /**
     * Static operator list backing the spinner. operatorList clears and refills it with the
     * placeholder at index 0, so spinner positions and spinner_postion index straight into it.
     */
    public static ArrayList<OpretorsPojo.OperatorBean> spinnerlist4 = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to recognise a contact-picker result.
     */
    private static final int PICK_CONTACT = 1;
    /**
     * Set to the chosen state's code in the state dialog. It stays "0" until a state is picked.
     */
    public static String stateCode = "0";
    /**
     * Read once in onCreate from the "pincheck" preferences. The value "1" lets every submit path
     * skip the PIN dialog. Any other value, including the empty default, makes the user enter a
     * 5-character PIN first.
     */
    String pindata = "";
    /**
     * Spinner index that operatorList reselects after each reload. The operator lookup writes it
     * before reloading, the selection listener keeps it in step with the user's choice, and back
     * navigation and a successful payment reset it to 0.
     */
    public static int spinner_postion = 0;
    /**
     * statedialog holds the state list and is shown only once statelist's reply arrives.
     * open_dialog is the PIN dialog; a new one replaces it on each submit that needs a PIN.
     */
    Dialog statedialog, open_dialog;

    /**
     * Length bounds for phone, op1 and op2, parsed by billinfodata from the first three bill
     * parameters. They stay at Java's default of 0 until a reply sets them, and the bill branch of
     * the main button compares against whatever values they hold at click time.
     */
    int minlength, maxlength, minlength1, maxlength1, minlength2, maxlength2;
    /**
     * title is the "title" intent extra that picks the screen mode. tokenvalue is the stored
     * "token" read in onCreate; the operator lookup reuses it when it reloads the list.
     */
    String title = "", tokenvalue = "";
    /**
     * Fixed value sent as the first argument of the operator lookup, together with
     * BrowserFrag.pass.
     */
    String id = "3107";

    /**
     * Wires the screen in a fixed order: views and stored values first, then the click handlers,
     * then the operator list request and the per-title setup, and the text listeners last. Because
     * the listeners come last, restoring mobiledata and ammount into the fields triggers neither
     * validation nor an operator lookup. A missing "title" extra leaves title null, and the first
     * equalsIgnoreCase call on it throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this call must stay above it.
        this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_operator__recharges);
        spinner = (Spinner) findViewById(R.id.spinner);
        op1 = (EditText) findViewById(R.id.op1);
        op2 = (EditText) findViewById(R.id.op2);
        title = getIntent().getStringExtra("title");
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        layoutvalue = (LinearLayout) findViewById(R.id.layoutvalue);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        roffer = (Button) findViewById(R.id.roffer);
        phone = (EditText) findViewById(R.id.phone);
        amount = (EditText) findViewById(R.id.amount);
        op_img = (ImageView) findViewById(R.id.operator_img);
        proSwipeButton = (Button) findViewById(R.id.swipe_button);
        back = (ImageView) findViewById(R.id.back);
        // Clears the fields and the shared static values, then leaves through onBackPressed.
        // onBackPressed repeats the same reset, so both ways out leave the next visit blank.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone.setText("");
                amount.setText("");
                mobiledata = "";
                ammount = "";
                spinner_postion = 0;
                onBackPressed();
            }
        });
        customnumberdata = (LinearLayout) findViewById(R.id.customnumberdata);
        customernumber = (EditText) findViewById(R.id.customernumber);
        // Restores values another screen may have put in the static fields. No text listener is
        // attached yet, so this causes no validation.
        phone.setText(mobiledata);
        amount.setText(ammount);

        bplan = (Button) findViewById(R.id.bplan);

        // "pincheck" holds the flag that decides whether a PIN is asked. "tokenvalue" holds the
        // session token that is sent with every server call.
        SharedPreferences prefss = getSharedPreferences("pincheck", MODE_PRIVATE);
        SharedPreferences sharedPref1212 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        tokenvalue = sharedPref1212.getString("token", "");
        pindata = prefss.getString("pindata", "");

        // For bill types this setting is overridden further down, where bplan is hidden again;
        // POSTPAID hides it there as well.
        if (title.equalsIgnoreCase("DTH")) {
            bplan.setVisibility(View.GONE);
        } else {
            bplan.setVisibility(View.VISIBLE);
        }
        // Opens the state picker for browsing plans. The two length bounds together accept exactly
        // 10 characters, and an operator must be chosen. The dialog is only built here; statelist
        // fills its list and shows it once the server answers.
        bplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phondata = phone.getText().toString();
                String amountdata = amount.getText().toString();
                if (phone.length() >= 10 && phone.length() <= 10) {
                    if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar1 = Snackbar
                                .make(layoutvalue, "Please select  opretor", Snackbar.LENGTH_SHORT);

                        snackbar1.show();
                    } else {
                        // A new dialog is made on every click. statelist later writes into
                        // listView and shows statedialog, so both fields must be set before
                        // statelist runs.
                        statedialog = new Dialog(Prepaid_Recharges.this);
                        statedialog.setContentView(R.layout.statelayout);
                        listView = (ListView) statedialog.findViewById(R.id.statelist);
                        statelist();
                        Window window = statedialog.getWindow();
                        // The window size is set before the dialog is shown, so it fills the
                        // screen when statelist calls show.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                } else {
                    phone.setError("Please enter mobile number");
                }

            }
        });
        // Branches on the button's current label, which onCreate sets per title. Changing a label
        // there also changes which flow this handler runs.
        roffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String buttonText = roffer.getText().toString();

                // DTH flow: a non-empty number and a chosen operator are required, then
                // DthActivity opens with that number and the operator code.
                if (buttonText.equalsIgnoreCase("Info")) {
                    String phondata = phone.getText().toString();
                    String amountdata = amount.getText().toString();
                    if (phondata.equalsIgnoreCase("")) {

                        Snackbar snackbar1 = Snackbar
                                .make(layoutvalue, "please enter your  valid DTH number!", Snackbar.LENGTH_SHORT);
                        snackbar1.show();

                    } else if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar1 = Snackbar
                                .make(layoutvalue, "Please select  opretor", Snackbar.LENGTH_SHORT);
                        snackbar1.show();
                    } else {
                        // The static fields are assigned after startActivity, but the new activity
                        // is created only after this click handler returns, so it sees these
                        // values.
                        Intent it = new Intent(Prepaid_Recharges.this, DthActivity.class);
                        startActivity(it);
                        DthActivity.mobilenumber = phondata;
                        DthActivity.opretorcode = opretorcode;

                    }

                } else if (buttonText.equalsIgnoreCase("View Bill Info")) {
                    // Bill flow: a number, an operator and a customer number are required before
                    // BillInfoActivity opens with those values.
                    String phondata = phone.getText().toString();
                    String amountdata = amount.getText().toString();
                    String custno = customernumber.getText().toString();
                    if (phondata.equalsIgnoreCase("")) {

                        Snackbar snackbar1 = Snackbar
                                .make(customernumber, "please enter your  valid  number!", Snackbar.LENGTH_SHORT);
                        snackbar1.show();

                    } else if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar1 = Snackbar
                                .make(layoutvalue, "Please select opretor", Snackbar.LENGTH_SHORT);
                        snackbar1.show();
                    } else {
                        // The two bounds accept only a length of exactly 10. For example, "98765"
                        // fails and puts an error on the customer number field.
                        if (custno.length() >= 10 && custno.length() <= 10) {
                            BillInfoActivity.mobilenumber = phondata;
                            BillInfoActivity.opretorcode = opretorcode;
                            BillInfoActivity.custno = custno;
                            // Passes the amount field itself to the next screen through a static
                            // field, not a copy of its text.
                            BillInfoActivity.edit_amt = amount;
                            Intent it = new Intent(Prepaid_Recharges.this, BillInfoActivity.class);
                            startActivity(it);
                        } else {
                            customernumber.setError("Please Enter Customer Number");
                        }
                    }

                } else {
                    // Offer lookup for any other label. After the number and operator checks, only
                    // operator codes "2", "6" and "23" go on to RofferActivity; any other code
                    // gets a not-available snackbar.
                    String phondata = phone.getText().toString();
                    String amountdata = amount.getText().toString();
                    if (phondata.equalsIgnoreCase("")) {

                        Snackbar snackbar1 = Snackbar
                                .make(layoutvalue, "please enter your  valid mobile number!", Snackbar.LENGTH_SHORT);
                        snackbar1.show();

                    } else if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar1 = Snackbar
                                .make(layoutvalue, "Please select  opretor", Snackbar.LENGTH_SHORT);
                        snackbar1.show();
                    } else {

                        if (opretorcode.equals("2") || opretorcode.equals("6") || opretorcode.equals("23")) {
                            RofferActivity.mobilenumber = phondata;
                            RofferActivity.opretorcode = opretorcode;
                            Intent it = new Intent(Prepaid_Recharges.this, RofferActivity.class);
                            startActivity(it);
                        } else {
                            Snackbar snackbar = Snackbar
                                    .make(phone, "This service not available for this operator!", Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    }
                }
            }
        });
        // Main submit handler, split by title into DTH, bill payment and all remaining modes. Each
        // branch validates its inputs, then either submits directly or goes through the PIN dialog
        // and, where used, a confirmation, depending on pindata.
        proSwipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phondata = phone.getText().toString();
                // Values are read once at click time and captured by the dialog callbacks below.
                // Editing the fields while a dialog is open does not change what gets sent.
                final String amountdata = amount.getText().toString();
                String op1_str = op1.getText().toString();
                String op2_str = op2.getText().toString();
                final String custno = customernumber.getText().toString();
                // DTH requires a number, an operator and an amount, then always shows a
                // confirmation before rechargcall. When a PIN is needed, the confirmation comes
                // after the PIN dialog.
                if (title.equalsIgnoreCase("DTH")) {
                    if (phondata.equalsIgnoreCase("")) {

                        Snackbar snackbar1 = Snackbar
                                .make(layoutvalue, "please enter your valid DTH number!", Snackbar.LENGTH_SHORT);
                        snackbar1.show();

                    } else if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar1 = Snackbar
                                .make(layoutvalue, "Please select  opretor", Snackbar.LENGTH_SHORT);
                        snackbar1.show();
                    } else if (amountdata.equalsIgnoreCase("")) {

                        Snackbar snackbar1 = Snackbar
                                .make(layoutvalue, "please enter amount", Snackbar.LENGTH_SHORT);
                        snackbar1.show();

                    } else {
                        // The token is read from preferences again at submit time rather than
                        // taken from the field loaded in onCreate.
                        SharedPreferences sharedPref1212 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                        final String tokenvalue = sharedPref1212.getString("token", "");
                        if (pindata.equalsIgnoreCase("1")) {
                            // The later setPositiveButton and setNegativeButton calls replace the
                            // first ones, which had null listeners. OK therefore runs the recharge
                            // and Cancel only dismisses. setCancelable(false) means a back press
                            // cannot close the dialog without a choice.
                            new AlertDialog.Builder(Prepaid_Recharges.this).setIcon(R.drawable.warning).setTitle("Your No. :- " + phondata + "\nAmount :- ₹" + amountdata).setCancelable(false).setMessage("Are you sure you want to Recharge ?").setPositiveButton("OK", null).
                                    setNegativeButton("Cancel", null)
                                    .setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int whichButton) {
                                                    // A circle of "21" and a second amount of "0" are
                                                    // sent with each recharge from this screen. The
                                                    // empty pin value marks the path without a PIN.
                                                    rechargcall(tokenvalue, opretorcode, amountdata, phondata, "21", "0", "", getLocalIpAddress());
                                                    // The fields are cleared as soon as the request is
                                                    // queued, before its reply arrives.
                                                    amount.setText("");
                                                    phone.setText("");
                                                }
                                            })
                                    .setNegativeButton("Cancel",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int whichButton) {
                                                    dialog.dismiss();
                                                }
                                            }).show();

                        } else {
                            // PIN dialog: reuses the customer-verification layout, relabelled for
                            // PIN entry. Tapping outside cancels it without submitting anything.
                            open_dialog = new Dialog(Prepaid_Recharges.this);
                            open_dialog.setContentView(R.layout.customerverifyed);

                            final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                            TextView statemnt = (TextView) open_dialog.findViewById(R.id.statetmnet);
                            statemnt.setText("Please Enter Pin !!!");
                            name.setHint("PIN");
                            Button register = (Button) open_dialog.findViewById(R.id.register_button);
                            register.setText("Submit");
                            open_dialog.setCanceledOnTouchOutside(true);
                            // The animation style is set on the window's attributes. setLayout
                            // follows show, widening the shown window to the screen width while
                            // its height wraps the content.
                            open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                            open_dialog.show();
                            open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            register.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Accepts exactly 5 characters only. An empty field and, for
                                    // example, "1234" both get an error and the dialog stays open;
                                    // "12345" closes it and opens the confirmation.
                                    if (name.getText().toString().equals("")) {
                                        name.setError("Please enter vaild 5 digit  pin");
                                    } else {
                                        if (name.getText().length() != 5) {
                                            name.setError("Please enter vaild  5  digit pin");
                                        } else {
                                            open_dialog.dismiss();
                                            new AlertDialog.Builder(Prepaid_Recharges.this).setIcon(R.drawable.warning).setTitle("Your No. :- " + phondata + "\nAmount :- ₹" + amountdata).setCancelable(false).setMessage("Are you sure you want to Recharge ?").setPositiveButton("OK", null).
                                                    setNegativeButton("Cancel", null)
                                                    .setPositiveButton("OK",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog,
                                                                                    int whichButton) {
                                                                    // The typed PIN is sent as pinvalue. The field is
                                                                    // read again at confirmation time, after the PIN
                                                                    // dialog was dismissed; dismissing does not clear
                                                                    // its text.
                                                                    rechargcall(tokenvalue, opretorcode, amountdata, phondata, "21", "0", name.getText().toString(), getLocalIpAddress());
                                                                    amount.setText("");
                                                                    phone.setText("");
                                                                }
                                                            })
                                                    .setNegativeButton("Cancel",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog,
                                                                                    int whichButton) {
                                                                    dialog.dismiss();
                                                                }
                                                            }).show();
                                        }
                                    }

                                }
                            });

                        }
                    }
                } else if (title.equalsIgnoreCase("ELECTRICITY") || title.equalsIgnoreCase("Gas") || title.equalsIgnoreCase("Landline") || title.equalsIgnoreCase("BROADBAND") || title.equalsIgnoreCase("WATER")) {
                    // Bill types: the main number must fit the bounds from billinfodata. For
                    // example, with min 10 and max 12, an 11-character number passes, while a
                    // 9-character one shows the hint together with both bounds.
                    if (phone.length() >= minlength && phone.length() <= maxlength) {
                        if (opname.equalsIgnoreCase("Select Operator")) {
                            Snackbar.make(layoutvalue, "Please select  opretor", Snackbar.LENGTH_SHORT).show();
                        } else {
                            if (amountdata.equalsIgnoreCase("")) {
                                Snackbar.make(phone, "please enter amount", Snackbar.LENGTH_SHORT).show();
                            } else {
                                // Which extra fields are checked follows the visibility
                                // billinfodata set: only op1 visible, both op1 and op2 visible, or
                                // neither.
                                SharedPreferences sharedPref1212 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                final String tokenvalue = sharedPref1212.getString("token", "");


                                // Two parameters: op1 is shown and op2 hidden, so only op1 is
                                // checked and sent, and op2's slot gets an empty string.
                                if (op1.getVisibility() == View.VISIBLE && op2.getVisibility() != View.VISIBLE) {
                                    if (op1.length() >= minlength1 && op1.length() <= maxlength1) {
                                        if (pindata.equalsIgnoreCase("1")) {
                                            new AlertDialog.Builder(Prepaid_Recharges.this)
                                                    .setIcon(R.drawable.warning)
                                                    .setTitle("Your No. :- " + phondata + "\nAmount :- ₹" + amountdata)
                                                    .setCancelable(false)
                                                    .setMessage("Are you sure you want to Bill Pay ?")
                                                    .setPositiveButton("OK", null).
                                                    setNegativeButton("Cancel", null)
                                                    .setPositiveButton("OK",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog,
                                                                                    int whichButton) {
                                                                    // The argument order differs from rechargcall:
                                                                    // number, customer number, amount, then the PIN (""
                                                                    // here), the IP, an empty customer name and the two
                                                                    // extra field values.
                                                                    billsubmitrequestdata(tokenvalue, opretorcode, phondata, custno, amountdata, "", getLocalIpAddress(), "", op1_str, "");
                                                                    amount.setText("");
                                                                    phone.setText("");
                                                                    op1.setText("");
                                                                    customernumber.setText("");
                                                                }
                                                            })
                                                    .setNegativeButton("Cancel",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog,
                                                                                    int whichButton) {
                                                                    dialog.dismiss();
                                                                }
                                                            }).show();
                                        } else {
                                            // Same PIN flow as in the DTH branch, but a valid PIN
                                            // leads to a bill-pay confirmation.
                                            open_dialog = new Dialog(Prepaid_Recharges.this);
                                            open_dialog.setContentView(R.layout.customerverifyed);

                                            final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                                            TextView statemnt = (TextView) open_dialog.findViewById(R.id.statetmnet);
                                            statemnt.setText("Please Enter Pin !!!");
                                            name.setHint("PIN");
                                            Button register = (Button) open_dialog.findViewById(R.id.register_button);
                                            register.setText("Submit");
                                            open_dialog.setCanceledOnTouchOutside(true);
                                            open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                                            open_dialog.show();
                                            open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                            register.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (name.getText().toString().equals("")) {
                                                        name.setError("Please enter vaild pin");
                                                    } else {
                                                        if (name.getText().length() != 5) {
                                                            name.setError("Please enter vaild  5  digit pin");
                                                        } else {
                                                            open_dialog.dismiss();
                                                            new AlertDialog.Builder(Prepaid_Recharges.this)
                                                                    .setIcon(R.drawable.warning)
                                                                    .setTitle("Your No. :- " + phondata + "\nAmount :- ₹" + amountdata)
                                                                    .setCancelable(false)
                                                                    .setMessage("Are you sure you want to Bill Pay ?")
                                                                    .setPositiveButton("OK", null).
                                                                    setNegativeButton("Cancel", null)
                                                                    .setPositiveButton("OK",
                                                                            new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog,
                                                                                                    int whichButton) {
                                                                                    billsubmitrequestdata(tokenvalue, opretorcode, phondata, custno, amountdata, name.getText().toString(), getLocalIpAddress(), "", op1_str, "");
                                                                                    amount.setText("");
                                                                                    phone.setText("");
                                                                                    op1.setText("");
                                                                                    customernumber.setText("");
                                                                                }
                                                                            })
                                                                    .setNegativeButton("Cancel",
                                                                            new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog,
                                                                                                    int whichButton) {
                                                                                    dialog.dismiss();
                                                                                }
                                                                            }).show();
                                                        }
                                                    }

                                                }
                                            });

                                        }
                                    } else {
                                        // op1's hint, set from the server's placeholder name,
                                        // labels the message alongside its bounds.
                                        Snackbar.make(op1, "enter " + op1.getHint().toString() + " Min no. " + minlength1 + " Max no. " + maxlength1, Snackbar.LENGTH_SHORT).show();
                                    }
                                } else if (op2.getVisibility() == View.VISIBLE) {
                                    if (op1.length() >= minlength1 && op1.length() <= maxlength1) {
                                        if (op2.length() >= minlength2 && op2.length() <= maxlength2) {
                                            if (pindata.equalsIgnoreCase("1")) {
                                                new AlertDialog.Builder(Prepaid_Recharges.this)
                                                        .setIcon(R.drawable.warning)
                                                        .setTitle("Your No. :- " + phondata + "\nAmount :- ₹" + amountdata)
                                                        .setCancelable(false)
                                                        .setMessage("Are you sure you want to Bill Pay ?")
                                                        .setPositiveButton("OK", null).
                                                        setNegativeButton("Cancel", null)
                                                        .setPositiveButton("OK",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog,
                                                                                        int whichButton) {
                                                                        // Both extra field values are sent, and every input
                                                                        // field is cleared once the request is queued.
                                                                        billsubmitrequestdata(tokenvalue, opretorcode, phondata, custno, amountdata, "", getLocalIpAddress(), "", op1_str, op2_str);
                                                                        amount.setText("");
                                                                        phone.setText("");
                                                                        op1.setText("");
                                                                        op2.setText("");
                                                                        customernumber.setText("");
                                                                    }
                                                                })
                                                        .setNegativeButton("Cancel",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog,
                                                                                        int whichButton) {
                                                                        dialog.dismiss();
                                                                    }
                                                                }).show();

                                            } else {
                                                open_dialog = new Dialog(Prepaid_Recharges.this);
                                                open_dialog.setContentView(R.layout.customerverifyed);

                                                final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                                                TextView statemnt = (TextView) open_dialog.findViewById(R.id.statetmnet);
                                                statemnt.setText("Please Enter Pin !!!");
                                                name.setHint("PIN");
                                                Button register = (Button) open_dialog.findViewById(R.id.register_button);
                                                register.setText("Submit");
                                                open_dialog.setCanceledOnTouchOutside(true);
                                                open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                                                open_dialog.show();
                                                open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                                register.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (name.getText().toString().equals("")) {
                                                            name.setError("Please enter vaild pin");
                                                        } else {
                                                            if (name.getText().length() != 5) {
                                                                name.setError("Please enter vaild  5  digit pin");
                                                            } else {
                                                                open_dialog.dismiss();
                                                                new AlertDialog.Builder(Prepaid_Recharges.this)
                                                                        .setIcon(R.drawable.warning)
                                                                        .setTitle("Your No. :- " + phondata + "\nAmount :- ₹" + amountdata)
                                                                        .setCancelable(false)
                                                                        .setMessage("Are you sure you want to Bill Pay ?")
                                                                        .setPositiveButton("OK", null).
                                                                        setNegativeButton("Cancel", null)
                                                                        .setPositiveButton("OK",
                                                                                new DialogInterface.OnClickListener() {
                                                                                    public void onClick(DialogInterface dialog,
                                                                                                        int whichButton) {
                                                                                        billsubmitrequestdata(tokenvalue, opretorcode, phondata, custno, amountdata, name.getText().toString(), getLocalIpAddress(), "", op1_str, op2_str);
                                                                                        amount.setText("");
                                                                                        phone.setText("");
                                                                                        op1.setText("");
                                                                                        op2.setText("");
                                                                                        customernumber.setText("");
                                                                                    }
                                                                                })
                                                                        .setNegativeButton("Cancel",
                                                                                new DialogInterface.OnClickListener() {
                                                                                    public void onClick(DialogInterface dialog,
                                                                                                        int whichButton) {
                                                                                        dialog.dismiss();
                                                                                    }
                                                                                }).show();
                                                            }
                                                        }

                                                    }
                                                });

                                            }
                                        } else {
                                            // Names the field by its server-provided hint. For
                                            // example, bounds 4 and 8 give "enter <hint> Min no. 4
                                            // Max no. 8".
                                            Snackbar.make(op2, "enter " + op2.getHint().toString() + " Min no. " + minlength2 + " Max no. " + maxlength2, Snackbar.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Snackbar.make(op1, "enter " + op1.getHint().toString() + " Min no. " + minlength1 + " Max no. " + maxlength1, Snackbar.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // One parameter or none: neither extra field is visible, so
                                    // only the main number was checked and empty strings fill both
                                    // extra slots.
                                    if (pindata.equalsIgnoreCase("1")) {
                                        new AlertDialog.Builder(Prepaid_Recharges.this)
                                                .setIcon(R.drawable.warning)
                                                .setTitle("Your No. :- " + phondata + "\nAmount :- ₹" + amountdata)
                                                .setCancelable(false)
                                                .setMessage("Are you sure you want to Bill Pay ?")
                                                .setPositiveButton("OK", null).
                                                setNegativeButton("Cancel", null)
                                                .setPositiveButton("OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog,
                                                                                int whichButton) {
                                                                billsubmitrequestdata(tokenvalue, opretorcode, phondata, custno, amountdata, "", getLocalIpAddress(), "", "", "");
                                                                amount.setText("");
                                                                phone.setText("");
                                                                customernumber.setText("");
                                                            }
                                                        })
                                                .setNegativeButton("Cancel",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog,
                                                                                int whichButton) {
                                                                dialog.dismiss();
                                                            }
                                                        }).show();

                                    } else {
                                        open_dialog = new Dialog(Prepaid_Recharges.this);
                                        open_dialog.setContentView(R.layout.customerverifyed);

                                        final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                                        TextView statemnt = (TextView) open_dialog.findViewById(R.id.statetmnet);
                                        statemnt.setText("Please Enter Pin !!!");
                                        name.setHint("PIN");
                                        Button register = (Button) open_dialog.findViewById(R.id.register_button);
                                        register.setText("Submit");
                                        open_dialog.setCanceledOnTouchOutside(true);
                                        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                                        open_dialog.show();
                                        open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                        register.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (name.getText().toString().equals("")) {
                                                    name.setError("Please enter vaild pin");
                                                } else {
                                                    if (name.getText().length() != 5) {
                                                        name.setError("Please enter vaild  5  digit pin");
                                                    } else {
                                                        open_dialog.dismiss();
                                                        new AlertDialog.Builder(Prepaid_Recharges.this)
                                                                .setIcon(R.drawable.warning)
                                                                .setTitle("Your No. :- " + phondata + "\nAmount :- ₹" + amountdata)
                                                                .setCancelable(false)
                                                                .setMessage("Are you sure you want to Bill Pay ?")
                                                                .setPositiveButton("OK", null).
                                                                setNegativeButton("Cancel", null)
                                                                .setPositiveButton("OK",
                                                                        new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog,
                                                                                                int whichButton) {
                                                                                billsubmitrequestdata(tokenvalue, opretorcode, phondata, custno, amountdata, name.getText().toString(), getLocalIpAddress(), "", "", "");
                                                                                amount.setText("");
                                                                                phone.setText("");
                                                                                customernumber.setText("");
                                                                            }
                                                                        })
                                                                .setNegativeButton("Cancel",
                                                                        new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog,
                                                                                                int whichButton) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        }).show();
                                                    }
                                                }

                                            }
                                        });

                                    }
                                }


                            }
                        }
                    } else {
                        // phone's hint is the first parameter's placeholder once billinfodata has
                        // run; before that it is the title-based hint set in onCreate.
                        Snackbar.make(phone, "enter " + phone.getHint().toString() + " Min no. " + minlength + " Max no. " + maxlength, Snackbar.LENGTH_SHORT).show();
                    }


                } else {
                    // Prepaid, postpaid and any other title: number, operator and amount must be
                    // filled. There is no length check here; length only drives validate()'s hint
                    // and the input filters set in onCreate.
                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter your valid Mobile number!", Snackbar.LENGTH_SHORT).show();
                    } else if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar.make(layoutvalue, "Please select  opretor", Snackbar.LENGTH_SHORT).show();
                    } else if (amountdata.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter ammount", Snackbar.LENGTH_SHORT).show();
                    } else {
                        // Unlike the DTH and bill branches, this path shows no confirmation. With
                        // pindata "1" the recharge is sent at once; otherwise it is sent right
                        // after a valid PIN.
                        if (pindata.equalsIgnoreCase("1")) {
                            final SharedPreferences sharedPref1212 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                            final String tokenvalue = sharedPref1212.getString("token", "");
                            rechargcall(tokenvalue, opretorcode, amountdata, phondata, "21", "0", "", getLocalIpAddress());
                            amount.setText("");
                            phone.setText("");
                        } else {
                            open_dialog = new Dialog(Prepaid_Recharges.this);
                            open_dialog.setContentView(R.layout.customerverifyed);

                            final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                            TextView statemnt = (TextView) open_dialog.findViewById(R.id.statetmnet);
                            statemnt.setText("Please Enter Pin !!!");
                            name.setHint("PIN");
                            Button register = (Button) open_dialog.findViewById(R.id.register_button);
                            register.setText("Submit");
                            open_dialog.setCanceledOnTouchOutside(true);
                            open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                            open_dialog.show();
                            open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            register.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (name.getText().toString().equals("")) {
                                        name.setError("Please enter vaild 5 digit  pin");
                                    } else {
                                        if (name.getText().length() != 5) {
                                            name.setError("Please enter vaild  5  digit pin");
                                        } else {
                                            open_dialog.dismiss();
                                            // The token is read again inside the PIN callback, at
                                            // the moment the PIN is accepted.
                                            final SharedPreferences sharedPref1212 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                            String tokenvalue = sharedPref1212.getString("token", "");
                                            rechargcall(tokenvalue, opretorcode, amountdata, phondata, "21", "0", name.getText().toString(), getLocalIpAddress());
                                            amount.setText("");
                                            phone.setText("");
                                        }
                                    }

                                }
                            });

                        }
                    }
                }


            }
        });
        // The second setImageBitmap replaces the first, so the operator image shows
        // OperatorAdapter.bitmap.
        bitmap = getIntent().getParcelableExtra("bitmap");
        op_img.setImageBitmap(bitmap);
        op_img.setImageBitmap(OperatorAdapter.bitmap);
        main_balance = (TextView) findViewById(R.id.main_balance);
        page_Title = (TextView) findViewById(R.id.page_title);
        valid = (TextView) findViewById(R.id.valid);
        page_Title.setText(title);


        // The operator list request starts here, before the per-title setup below. Its reply
        // arrives later, through Retrofit's callback, and fills the spinner.
        SharedPreferences sharedPref121212 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String tokenvalues = sharedPref121212.getString("token", "");
        operatorList(tokenvalues, title);
        // Per-title setup: DTH numbers may be up to 13 characters; prepaid and postpaid numbers
        // are capped at 10 with a numeric keyboard; bill types show the customer number row and
        // relabel roffer as "View Bill Info". A title matching none of these keeps the layout's
        // defaults.
        if (title.equalsIgnoreCase("DTH")) {
            int maxLengthofEditText = 13;
            phone.setHint("DTH Number");
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthofEditText)});

            // This label selects the DTH branch of the roffer click handler.
            roffer.setText("Info");
        } else if (title.equalsIgnoreCase("ELECTRICITY")) {
            SharedPreferences sharedPref12121 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
            String tokenvalues1 = sharedPref12121.getString("token", "");
            phone.setHint("ELECTRICITY Number");
            customernumber.setVisibility(View.VISIBLE);
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.VISIBLE);
            // This label selects the bill-info branch of the roffer click handler.
            roffer.setText("View Bill Info");
            customnumberdata.setVisibility(View.VISIBLE);
        } else if (title.equalsIgnoreCase("Gas")) {
            SharedPreferences sharedPref12122 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
            String tokenvalues1 = sharedPref12122.getString("token", "");
            phone.setHint("Gas Number");
            customernumber.setVisibility(View.VISIBLE);
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.VISIBLE);
            roffer.setText("View Bill Info");
            customnumberdata.setVisibility(View.VISIBLE);
        } else if (title.equalsIgnoreCase("POSTPAID")) {
            int maxLengthofEditText = 10;
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthofEditText)});
            // Numeric keyboard with sign and decimal flags; the 10-character LengthFilter above
            // caps the length.
            phone.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase("prepaid")) {
            int maxLengthofEditText = 10;
            phone.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthofEditText)});
        } else if (title.equalsIgnoreCase("Landline")) {
            SharedPreferences sharedPref12123 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
            String tokenvalues1 = sharedPref12123.getString("token", "");
            phone.setHint("Landline Number");
            customernumber.setVisibility(View.VISIBLE);
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.VISIBLE);
            roffer.setText("View Bill Info");
            customnumberdata.setVisibility(View.VISIBLE);
        } else if (title.equalsIgnoreCase("BROADBAND")) {
            SharedPreferences sharedPref12123 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
            String tokenvalues1 = sharedPref12123.getString("token", "");
            phone.setHint("BROADBAND Number");
            customernumber.setVisibility(View.VISIBLE);
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.VISIBLE);
            roffer.setText("View Bill Info");
            customnumberdata.setVisibility(View.VISIBLE);
        } else if (title.equalsIgnoreCase("WATER")) {
            SharedPreferences sharedPref12123 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
            String tokenvalues1 = sharedPref12123.getString("token", "");
            phone.setHint("WATER Number");
            customernumber.setVisibility(View.VISIBLE);
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.VISIBLE);
            roffer.setText("View Bill Info");
            customnumberdata.setVisibility(View.VISIBLE);
        }

        // The balance shown is whatever string is stored under "amt". The empty default shows just
        // the prefix.
        SharedPreferences ammshared = getSharedPreferences("amount", MODE_PRIVATE);
        String ammountvaluedata = ammshared.getString("amt", "");

        main_balance.setText("Bal ₹ " + ammountvaluedata);
        // The listeners are attached last so that the text restored above does not fire them.
        phone.addTextChangedListener(this);
        amount.addTextChangedListener(this);
    }

    /**
     * Called on every phone edit. For DTH, lengths from 6 to 13 hide the hint. For prepaid and
     * postpaid, the hint hides only at exactly 10 characters, and an operator lookup starts, so
     * each edit that leaves 10 characters sends a new lookup. Any other length shows the hint and
     * moves the spinner to the placeholder. Other titles never show the hint.
     */
    private void validate() {

        if (title.equalsIgnoreCase("DTH")) {

            if (phone.getText().length() <= 13 && phone.getText().length() >= 6) {
                valid.setVisibility(View.GONE);

            } else {

                valid.setVisibility(View.VISIBLE);
            }

        } else if (title.equalsIgnoreCase("PREPAID") || title.equalsIgnoreCase("POSTPAID")) {
            if (phone.getText().length() == 10) {
                opretorfactch(phone.getText().toString());
                valid.setVisibility(View.GONE);
            } else {
                valid.setVisibility(View.VISIBLE);
                // Once the list has loaded, selecting index 0 lets the spinner listener set opname
                // to "Select Operator" and the operator code to "0", so a shortened number does
                // not keep the earlier operator.
                spinner.setSelection(0);
            }
        } else {
            valid.setVisibility(View.GONE);
        }


    }

    /**
     * Handles the contact picker. It takes the picked contact's _ID, queries that contact's phone
     * rows and puts the first row's number into the phone field, which then runs validate through
     * the text listener. A null result, for example after a cancelled pick, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_CONTACT) {
            if (data != null) {
                Uri contactData = data.getData();
                // The contact's _ID read from this cursor is then placed into the selection string
                // of the phone query.
                Cursor ca = managedQuery(contactData, null, null, null, null);
                if (ca.moveToFirst()) {
                    String id = ca
                            .getString(ca.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    Cursor phones = getContentResolver()
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                            + " = " + id,
                                    null,
                                    null);
                    // Only the first phone row is used when a contact has several numbers.
                    phones.moveToFirst();
                    String cNumber = phones
                            .getString(phones
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phone.setText(cNumber);

                }

            }
        }


    }


    /**
     * Left empty; TextWatcher requires it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Compares hash codes, not references, to tell which field is being edited. Amount edits fall
     * through here and are handled after the change.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only edits of the phone field trigger validation
        if (phone.getText().hashCode() == s.hashCode()) {
            validate();
        }
    }

    /**
     * Clears the amount when its whole text is exactly "0", so typing 0 into an empty field leaves
     * it empty, while "10" stays. Only the full text is compared, so a pasted "05" is kept.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (amount.getText().hashCode() == s.hashCode()) {
            if (amount.getText().toString().equals("0")) {
                amount.getText().clear();
            }

        }
    }

    /**
     * Resets the shared static values so that reopening the screen starts with empty fields and
     * the placeholder operator, then leaves as usual.
     */
    @Override
    public void onBackPressed() {
        phone.setText("");
        amount.setText("");
        mobiledata = "";
        ammount = "";
        spinner_postion = 0;
        super.onBackPressed();
    }

    /**
     * Sends a recharge and shows a progress dialog until the reply. ERROR "0" shows a success
     * dialog whose OK resets spinner_postion and replaces this screen with Dashboard. "9" goes to
     * Dialogclass.authdialog, and any other code shows the server message as an error. A reply
     * with no body shows "Server Down", and a network failure shows "Connection Time Out".
     */
    private void rechargcall(String tokenid, String Operatorcode, String amounts, String number, final String circle, String RCSecondAmount, String pinvalue, String ip) {

        // Dialogclass.dialog builds the progress dialog; both callbacks dismiss it.
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();


        Call<RechargPojo> pojoOtpRequestCall = Api.getClint().recharg(
                tokenid, Operatorcode, amounts, number, circle, RCSecondAmount, pinvalue, ip);
        // Retrofit on Android runs the call in the background and delivers both callbacks on the
        // main thread, so dialogs and fields are touched directly inside them.
        pojoOtpRequestCall.enqueue(new retrofit2.Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, Response<RechargPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // The server's MESSAGE is the dialog title in both the success and the
                        // error case.
                        String token = response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(token);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The confirm button is looked up in the shown dialog and restyled.
                        // Setting its click listener replaces the dialog's own handling, so
                        // dismissing and navigating happen here.
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(Prepaid_Recharges.this, R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                spinner_postion = 0;
                                // finish after startActivity removes this screen, so going back
                                // from Dashboard does not return to the finished form.
                                Intent it = new Intent(Prepaid_Recharges.this, Dashboard.class);
                                startActivity(it);
                                finish();

                            }
                        });
                    } else if (response.body().getERROR().equals("9")) {
                        // Code "9" is passed to the shared auth dialog with the server message;
                        // the other calls in this screen handle "9" the same way.
                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                    } else {

                        String token = response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.ERROR_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(token);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(Prepaid_Recharges.this, R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();

                            }
                        });

                    }
                } else {
                    // A reply with no body, as Retrofit gives for non-2xx responses, ends up here.
                    Toast.makeText(Prepaid_Recharges.this, "Server Down", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                Toast.makeText(Prepaid_Recharges.this, "Connection Time Out", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends a bill payment. Its pindata parameter hides the field of the same name, so the PIN
     * passed in is what goes out, not the stored flag. ERROR "0" then splits on STATUS: "FAILED"
     * shows an error dialog, and any other status shows a success dialog whose OK returns to
     * Dashboard. "1" shows a success-styled message that only dismisses, "9" the auth dialog, and
     * any other code a warning.
     */
    private void billsubmitrequestdata(String tokenvalue, String opretorcode, String phondata, String custno, String amountdata, String pindata, String localIpAddress, final String CustomerName, String op0, String op11) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();


        Call<BillInfoPojo> pojoOtpRequestCall = Api.getClint().billsubmitdata(
                tokenvalue, opretorcode, phondata, custno, amountdata, pindata, localIpAddress, "", "", "", "", "", op0, op11);
        pojoOtpRequestCall.enqueue(new retrofit2.Callback<BillInfoPojo>() {
            @Override
            public void onResponse(Call<BillInfoPojo> call, Response<BillInfoPojo> response) {
                progressDialog.dismiss();
                // With no body, only the progress dialog closes and nothing is shown.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        String token = response.body().getMESSAGE();
                        // STATUS decides the outcome within ERROR "0" and also becomes the confirm
                        // button's text, so the user sees the status word on the button.
                        final String staus = response.body().getSTATUS();
                        progressDialog.dismiss();
                        // The match is case-insensitive. For example, STATUS "failed" shows the
                        // error dialog, while "SUCCESS" or "PENDING" both lead to the success
                        // dialog.
                        if (staus.equalsIgnoreCase("FAILED")) {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.ERROR_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(token);
                            pDialog.setConfirmText(staus);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(Prepaid_Recharges.this, R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();


                                }
                            });
                        } else {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(token);
                            pDialog.setConfirmText(staus);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(Prepaid_Recharges.this, R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    spinner_postion = 0;
                                    Intent it = new Intent(Prepaid_Recharges.this, Dashboard.class);
                                    startActivity(it);
                                    finish();

                                }
                            });
                        }

                    } else if (response.body().getERROR().equals("1")) {
                        final SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(Prepaid_Recharges.this, R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();


                            }
                        });
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                    } else {
                        final SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.WARNING_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(Prepaid_Recharges.this, R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();


                            }
                        });
                    }

                }
            }

            // A network failure only closes the progress dialog and shows no message.
            @Override
            public void onFailure(Call<BillInfoPojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Fetches the state list. When ERROR is "0" and DATA is present, it fills the dialog's list
     * with state names and shows statedialog. Picking a state stores its code in stateCode, copies
     * the current phone number into several plan screens' static fields and opens BrowserFrag with
     * the operator code. It depends on bplan's click having created statedialog and listView just
     * before.
     */
    private void statelist() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Uses the second API client, the same one the operator lookup uses, with a fixed argument
        // of 1.
        Call<PojoStateList> stateListCall = Api.getRoffer().statelist(1);
        stateListCall.enqueue(new retrofit2.Callback<PojoStateList>() {
            @Override
            public void onResponse(Call<PojoStateList> call, Response<PojoStateList> response) {
                dialog.dismiss();
                // Only 2xx replies are read; other replies show nothing.
                if (response.isSuccessful()) {
                    PojoStateList report = response.body();
                    if (report.getError().equals("0")) {
                        // Kept final so the click handler can map a tapped row back to its state.
                        // Names are added in list order, so rows and states share indexes.
                        final ArrayList<StateData> satelist = report.getDATA();
                        ArrayList<String> sate = new ArrayList<>();
                        if (satelist != null) {

                            for (int i = 0; i < satelist.size(); i++) {
                                StateData stateData = satelist.get(i);
                                sate.add(stateData.getStateName());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(Prepaid_Recharges.this, R.layout.statename, R.id.stateName, sate);
                            listView.setAdapter(adapter);
                            // The dialog is shown only here, after the names are in place. A null
                            // DATA list means it is not shown at all.
                            statedialog.show();
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position indexes both the names list and satelist, so the
                                    // stored code belongs to the tapped name.
                                    stateCode = satelist.get(position).getStatecode();
                                    BrowserOffer_frgmnet.mobilenumber = phone.getText().toString();
                                    SelectTopup.mobilenumber = phone.getText().toString();
                                    SelectthreeGFourG.mobilenumber = phone.getText().toString();
                                    SelectRateCutter.mobilenumber = phone.getText().toString();
                                    SelectSms.mobilenumber = phone.getText().toString();
                                    SelectRomaing.mobilenumber = phone.getText().toString();
                                    SelectCombo.mobilenumber = phone.getText().toString();
                                    SelectFRC.mobilenumber = phone.getText().toString();

                                    // BrowserFrag.opretorcode is set before startActivity, so the
                                    // next screen sees the current operator.
                                    Intent it = new Intent(Prepaid_Recharges.this, BrowserFrag.class);
                                    BrowserFrag.opretorcode = opretorcode;
                                    startActivity(it);
                                    statedialog.dismiss();

                                }
                            });

                        }
                    } else {
                        // A 2xx reply whose error field is not "0" lands here.
                        Snackbar snackbar = Snackbar.make(phone, "Somthing going wrong!", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }

            }

            @Override
            public void onFailure(Call<PojoStateList> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(Prepaid_Recharges.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Walks the device's network interfaces in enumeration order and returns the first
     * non-loopback address found. The address is formatted by Formatter.formatIpAddress from the
     * address object's hashCode. Returns null when no such address exists or the interfaces cannot
     * be read, and that null is then passed as the ip argument of the requests.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();

                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = Formatter.formatIpAddress(inetAddress.hashCode());
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {

        }
        return null;
    }


    /**
     * Fetches the input rules for the chosen bill operator and reshapes the form. Parameter 0
     * configures phone, parameter 1 op1 and parameter 2 op2, each with a hint, length bounds and a
     * text or numeric keyboard; parameters beyond the third are ignored. The spinner listener
     * calls it whenever a real operator is picked for a bill title.
     */
    void billinfodata(String tokenid, String opcode) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();


        Call<BillInfoPojo> pojoOtpRequestCall = Api.getClint().biilinfodata(
                tokenid, opcode
        );
        pojoOtpRequestCall.enqueue(new retrofit2.Callback<BillInfoPojo>() {
            @Override
            public void onResponse(Call<BillInfoPojo> call, Response<BillInfoPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        response.body().getBillInfo().getBill_fetch();
                        // p1 to p3 start empty, so a field without a matching parameter ends up
                        // with an empty hint.
                        String p1 = "", p2 = "", p3 = "";
                        // Each parameter from the server configures one input field
                        for (int i = 0; i < response.body().getBillInfo().getParameter().size(); i++) {
                            if (i == 0) {
                                p1 = response.body().getBillInfo().getParameter().get(0).getPlaceholdername();
                                String f1 = response.body().getBillInfo().getParameter().get(0).getFieldtype();
                                // Bounds arrive as strings; Integer.parseInt throws
                                // NumberFormatException on text that is not a number.
                                maxlength = Integer.parseInt(response.body().getBillInfo().getParameter().get(0).getMaxlength());
                                minlength = Integer.parseInt(response.body().getBillInfo().getParameter().get(0).getMinlength());
                                // Visibility is rewritten at each step, so the last parameter seen
                                // decides it. For example, two parameters end with phone and op1
                                // shown and op2 gone, and three show all three fields.
                                phone.setVisibility(View.VISIBLE);
                                op1.setVisibility(View.GONE);
                                op2.setVisibility(View.GONE);
                                // Field types other than ALPHANUMERIC and NUMERIC leave the
                                // current input type unchanged.
                                if (f1.equalsIgnoreCase("ALPHANUMERIC")) {
                                    phone.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (f1.equalsIgnoreCase("NUMERIC")) {
                                    phone.setInputType(InputType.TYPE_CLASS_NUMBER);
                                }


                            } else if (i == 1) {
                                maxlength1 = Integer.parseInt(response.body().getBillInfo().getParameter().get(1).getMaxlength());
                                minlength1 = Integer.parseInt(response.body().getBillInfo().getParameter().get(1).getMinlength());
                                String f2 = response.body().getBillInfo().getParameter().get(1).getFieldtype();
                                p2 = response.body().getBillInfo().getParameter().get(1).getPlaceholdername();
                                phone.setVisibility(View.VISIBLE);
                                op1.setVisibility(View.VISIBLE);
                                op2.setVisibility(View.GONE);
                                if (f2.equalsIgnoreCase("ALPHANUMERIC")) {
                                    op1.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (f2.equalsIgnoreCase("NUMERIC")) {
                                    op1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                }

                            } else if (i == 2) {
                                maxlength2 = Integer.parseInt(response.body().getBillInfo().getParameter().get(2).getMaxlength());
                                minlength2 = Integer.parseInt(response.body().getBillInfo().getParameter().get(2).getMinlength());
                                String f3 = response.body().getBillInfo().getParameter().get(2).getFieldtype();
                                p3 = response.body().getBillInfo().getParameter().get(2).getPlaceholdername();
                                phone.setVisibility(View.VISIBLE);
                                op1.setVisibility(View.VISIBLE);
                                op2.setVisibility(View.VISIBLE);
                                if (f3.equalsIgnoreCase("ALPHANUMERIC")) {
                                    op2.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (f3.equalsIgnoreCase("NUMERIC")) {
                                    op2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                }

                            }
                        }
                        // Hints are applied after the loop, so with one parameter op1 and op2 get
                        // empty hints.
                        phone.setHint(p1);
                        op1.setHint(p2);
                        op2.setHint(p3);


                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                    } else if (response.body().getERROR().equals("1")) {
                        Toast.makeText(Prepaid_Recharges.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Prepaid_Recharges.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<BillInfoPojo> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }


    /**
     * Loads the operators for the given mode, which is the title, and rebuilds the spinner. The
     * placeholder entry goes first, the server's operators follow in reply order, and the saved
     * spinner_postion is selected again. Called from onCreate, and again by the operator lookup to
     * apply a detected operator.
     */
    void operatorList(String tokenid, final String mode) {


        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<OpretorsPojo> viewMember_callback = Api.getClint().opretorsdetaile(tokenid, mode);
        viewMember_callback.enqueue(new retrofit2.Callback<OpretorsPojo>() {
            @Override
            public void onResponse(Call<OpretorsPojo> call, Response<OpretorsPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    final OpretorsPojo report = response.body();
                    // ERROR "9" shows the auth dialog, "0" rebuilds the list, and any other code
                    // shows the server message on a snackbar.
                    if (report.getERROR().equals("9")) {
                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                    } else if (report.getERROR().equals("0")) {

                        // Clearing first keeps repeated calls from stacking entries. The
                        // placeholder's code "0" and name "Select Operator" are the values the
                        // submit checks look for.
                        spinnerlist4.clear();
                        spinnerlist4.add(new OpretorsPojo.OperatorBean("0", "Select Operator", ""));
                        // For example, a reply with operators A and B gives [placeholder, A, B],
                        // so position 1 is A.
                        for (int i = 0; i < report.getOperator().size(); i++) {
                            String code = response.body().getOperator().get(i).getOpcodenew();
                            String name_code = response.body().getOperator().get(i).getOperatorname();
                            String img_code = response.body().getOperator().get(i).getOperator_img();
                            spinnerlist4.add(new OpretorsPojo.OperatorBean(code, name_code, img_code));
                        }


                        SpinnerAdap spinnerAdap = new SpinnerAdap(Prepaid_Recharges.this,
                                spinnerlist4);
                        spinner.setAdapter(spinnerAdap);
                        // This restores the position kept in the static field, which the operator
                        // lookup and selections set; back or a successful payment resets it to 0.
                        spinner.setSelection(spinner_postion);

                        // Each selection updates opretorcode, spinner_postion and opname. For bill
                        // titles, picking a real operator also fetches its bill parameters.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // The operator code comes from the entry at the same index, so the
                                // placeholder gives "0".
                                opretorcode = String.valueOf(spinnerlist4.get(i).getOpcodenew());
                                spinner_postion = i;
                                opname = spinnerlist4.get(i).getOperatorname();
                                opretorcode = opretorcode;
                                // Selecting the placeholder starts no fetch, so the bill fields
                                // keep their earlier configuration.
                                if (!opname.equalsIgnoreCase("Select Operator")) {


                                    if (title.equalsIgnoreCase("ELECTRICITY")) {
                                        SharedPreferences sharedPref121 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                        String tokenvalue = sharedPref121.getString("token", "");
                                        billinfodata(tokenvalue, opretorcode);


                                    } else if (title.equalsIgnoreCase("Gas")) {
                                        SharedPreferences sharedPref121 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                        String tokenvalue = sharedPref121.getString("token", "");
                                        billinfodata(tokenvalue, opretorcode);
                                    } else if (title.equalsIgnoreCase("Landline")) {
                                        SharedPreferences sharedPref121 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                        String tokenvalue = sharedPref121.getString("token", "");
                                        billinfodata(tokenvalue, opretorcode);
                                    } else if (title.equalsIgnoreCase("BROADBAND")) {
                                        SharedPreferences sharedPref121 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                        String tokenvalue = sharedPref121.getString("token", "");
                                        billinfodata(tokenvalue, opretorcode);
                                    } else if (title.equalsIgnoreCase("WATER")) {
                                        SharedPreferences sharedPref121 = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                        String tokenvalue = sharedPref121.getString("token", "");
                                        billinfodata(tokenvalue, opretorcode);
                                    }

                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });


                    } else {
                        Snackbar snackbar = Snackbar.make(spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    // Shown for any reply outside the 2xx range.
                    Toast.makeText(Prepaid_Recharges.this, "no", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OpretorsPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(Prepaid_Recharges.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Looks up the operator for a 10-character number and moves the spinner to it. STATUS "1" maps
     * the returned operator text to a spinner index and reloads the list, which applies that
     * index. STATUS "3" resets the index to the placeholder and reloads. Both reloads use the
     * token loaded in onCreate.
     */
    private void opretorfactch(String number) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Sends the fixed id, BrowserFrag.pass and the number through the second API client.
        Call<OpretorFatchPojo> rofferCall = Api.getRoffer().geopretors(id, BrowserFrag.pass, number);
        rofferCall.enqueue(new retrofit2.Callback<OpretorFatchPojo>() {
            @Override
            public void onResponse(Call<OpretorFatchPojo> call, Response<OpretorFatchPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {

                    OpretorFatchPojo roffer = response.body();
                    if (roffer.getSTATUS().equals("1")) {
                        Log.d("prepaid", roffer.getOperator().toString());

                        Log.d("prepaid", roffer.getMessage().toString());
                        // Map the detected operator to its position in the spinner list
                        if (roffer.getOperator().contains("AIRTEL")) {
                            spinner_postion = 1;
                        } else if (roffer.getOperator().contains("Reliance Jio Infocomm Limited")) {
                            spinner_postion = 5;
                        } else if (roffer.getOperator().contains("VODAFONE")) {
                            spinner_postion = 8;

                        } else if (roffer.getOperator().contains("BSNL TOPUP") || roffer.getOperator().contains("BSNL")) {
                            spinner_postion = 2;

                        } else if (roffer.getOperator().contains("BSNL SPECIAL")) {
                            spinner_postion = 3;

                        } else if (roffer.getOperator().contains("IDEA")) {
                            spinner_postion = 4;

                        } else {

                            spinner_postion = 0;

                        }
                        // Reloading the operator list is what applies the new spinner_postion,
                        // because operatorList calls setSelection with it after rebuilding the
                        // adapter.
                        operatorList(tokenvalue, title);

                    }
                    // This test is separate from the STATUS "1" test, so every status except "3",
                    // including "1", also shows the server message as a toast.
                    if (roffer.getSTATUS().equals("3")) {
                        spinner_postion = 0;
                        operatorList(tokenvalue, title);

                    } else {
                        Toast.makeText(Prepaid_Recharges.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<OpretorFatchPojo> call, Throwable t) {
                // A failed lookup leaves the spinner where it was.
                dialog.dismiss();
                Toast.makeText(Prepaid_Recharges.this, "Connection time out! ", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
