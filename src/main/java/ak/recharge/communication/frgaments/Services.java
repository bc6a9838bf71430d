/*
 * Runs a services screen with three tabs: recharge (prepaid, postpaid, DTH), bill payment, and
 * transfer. The static mode value picks the tab when the view is built, and tapping the three
 * headers switches tabs afterwards. meberList and meberList2 load operators from the server into
 * the shared spinnerlist4. The spinner listeners copy the chosen code and position into static
 * fields, which the pay, plan, browse and bill-info handlers then read. The pay handlers validate
 * the inputs, may ask for a five-character PIN, confirm in a dialog, and then call rechargcall or
 * billsubmitrequestdata to post through Retrofit and show the reply. Choosing a bill operator
 * calls billinfodata, whose reply decides which extra bill fields show and their length limits. A
 * TAG_REFRESH local broadcast, heard only while the fragment is resumed, resets the state and
 * rebuilds the view.
 */
package ak.recharge.communication.frgaments;

import ak.recharge.communication.Api;
import ak.recharge.communication.BillInfoActivity;
import ak.recharge.communication.BottomRechargeAdapter;
import ak.recharge.communication.BrowserFrag;
import ak.recharge.communication.BrowserOffer_frgmnet;
import ak.recharge.communication.DatabaseHelper;
import ak.recharge.communication.Dialogclass;
import ak.recharge.communication.DthActivity;
import ak.recharge.communication.R;
import ak.recharge.communication.RofferActivity;
import ak.recharge.communication.SelectCombo;
import ak.recharge.communication.SelectFRC;
import ak.recharge.communication.SelectRateCutter;
import ak.recharge.communication.SelectRomaing;
import ak.recharge.communication.SelectSms;
import ak.recharge.communication.SelectTopup;
import ak.recharge.communication.SelectthreeGFourG;
import ak.recharge.communication.adapters.SpinnerAdap;
import ak.recharge.communication.pojo.BillInfoPojo;
import ak.recharge.communication.pojo.CircleListPojo;
import ak.recharge.communication.pojo.OpretorsPojo;
import ak.recharge.communication.pojo.PinCheckPojo;
import ak.recharge.communication.pojo.PojoStateList;
import ak.recharge.communication.pojo.RechargPojo;
import ak.recharge.communication.pojo.StateData;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most working state lives in public static fields, so it belongs to the class rather than one
 * fragment instance. Values such as mode, opretorcode and spinnerPosition survive the view being
 * torn down and rebuilt by refresh.
 */
public class Services extends Fragment {

    public static String opposition = "";
    public static String ammount = "";
    public static String mobiledata = "";
    /**
     * Picks the tab that onCreateView opens, and the match ignores case. Empty, PREPAID, POSTPAID
     * and DTH open the recharge card. ELECTRICITY, Gas, Landline, BROADBAND and WATER open the
     * bill card, and IMPS/NEFT opens the transfer card. Any other value matches no branch, so the
     * layout's own visibility stays. The pay button also checks it to pick the DTH rules.
     */
    public static String mode = "";
    /**
     * Index last picked in the bill-operator spinner. The exit dialog and refresh reset it to 0,
     * and the DTH info handler passes it to DthActivity.
     */
    public static int operator_postion = 0;
    public static String Dueamt = "";
    /**
     * Raw code of the last item picked in either spinner, including the placeholder's "0".
     */
    public static String opcode;
    /**
     * Operator code sent with recharges and bill payments. The recharge spinner copies every pick
     * into it, placeholder included. The bill spinner copies only codes other than "0", so picking
     * the placeholder there keeps the previous code.
     */
    public static String opretorcode = "";
    TextView browser, fund, rech, plan, or, dmr, billinfo,dthinfo;
    CardView dmrcard, racharge_card, bill_card;
    RecyclerView recyclerView,recyclerView2,recyclerView3;
    /**
     * Backing list for both operator spinners. Each load clears and refills it, with a "Select
     * Operator" placeholder at index 0. Whichever category loaded last is the list both selection
     * listeners index into.
     */
    public static ArrayList<OpretorsPojo.OperatorBean> spinnerlist4 = new ArrayList<>();
    /**
     * Static references to views; each run of onCreateView rebinds them to the newly inflated
     * layout.
     */
    public static EditText mobilenumber, amount,op1,op2,billnumber,optionalnumber,amount2;
    Button bill_pay;

    DatabaseHelper  databaseHelper;

    MyReceiver r;
    /**
     * Set to the code of the state picked in the browse dialog; being static, it outlives this
     * fragment instance.
     */
    public static String stateCode = "";
     /**
      * The browse handler creates statedialog, and statelist shows it once the states arrive.
      * open_dialog holds whichever PIN prompt was opened last.
      */
     Dialog statedialog, open_dialog;
    ListView listView;
    Button pay;
    /**
     * Index picked in the recharge spinner, where 0 is the placeholder; it is handed to the plan
     * and browse screens.
     */
    public static int spinnerPosition;

    final ArrayList<CircleListPojo.CircleListBean> circleListBeans = new ArrayList<>();
    /**
     * Session token read from preferences when the view is built and sent with every server call
     * in this class.
     */
    String tokenvalue;

    /**
     * Length limits for the bill number (no suffix), op1 (suffix 1) and op2 (suffix 2).
     * billinfodata fills them from the chosen operator's parameter list, and they start at 0.
     */
    int maxlength, maxlength1, maxlength2, minlength, minlength1, minlength2;

    Spinner spinner,spinner2;
    /**
     * Name of the picked operator. The handlers compare it with the placeholder text "Select
     * Operator" to tell that no real operator is selected.
     */
    String opname = "";
    String versionCode = "";
    PackageInfo pInfo = null;

    /**
     * Request code that onActivityResult matches to recognise the contact picker's result.
     */
    private static final int PICK_CONTACT = 1;
    String PinCheck = "";

    /**
     * Rows for the three history grids (recharge, bill and transfer), each reloaded from the local
     * database in onCreateView.
     */
    ArrayList<PinCheckPojo.RechargeBean> servicespBeans = new ArrayList<>();
    ArrayList<PinCheckPojo.BillPaymentBean> billPaymentBeans = new ArrayList<>();
    ArrayList<PinCheckPojo.DMTBean> dmtBeans = new ArrayList<>();


    /**
     * Six drawables passed unchanged to all three history grid adapters, alongside the per-row
     * image strings.
     */
    int[] imgItesm = {R.drawable.ic_prepaid, R.drawable.ic_postpaid, R.drawable.ic_dishtv, R.drawable.ic_elect,
            R.drawable.ic_gas_icon, R.drawable.landline};

    /**
     * pay and browse capture amt and mobilestr when tapped, so the confirm dialogs and the request
     * use those values even after the fields are cleared. pindata is the stored flag where "1"
     * skips the PIN prompt.
     */
    String amt = "", mobilestr = "",pindata="";

    public Services() {
        // Required empty public constructor
    }

    /**
     * Rebuilds the whole screen on each call. It reads the static mode to choose the tab, loads
     * the three history grids from the database and wires every click handler. refresh relies on
     * this by detaching and reattaching the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_services, container, false);
        // The lookups run against the freshly inflated layout; every handler created below reaches
        // the views only through these fields.
        billinfo = (TextView) v.findViewById(R.id.billinfo);
        op1 = (EditText) v.findViewById(R.id.op1);
        op2 = (EditText) v.findViewById(R.id.op2);
        recyclerView3 = (RecyclerView) v.findViewById(R.id.recyclerView3);
        mobilenumber = (EditText) v.findViewById(R.id.mobilenumber);
        optionalnumber = (EditText) v.findViewById(R.id.optionalnumber);
        bill_pay = (Button) v.findViewById(R.id.bill_pay);
        amount2 = (EditText) v.findViewById(R.id.amount2);
        amount = (EditText) v.findViewById(R.id.amount);
        dthinfo = (TextView) v.findViewById(R.id.dthinfo);
        browser = (TextView) v.findViewById(R.id.browser);
        plan = (TextView) v.findViewById(R.id.plan);
        or = (TextView) v.findViewById(R.id.or);
        pay = (Button) v.findViewById(R.id.pay);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView2 = (RecyclerView) v.findViewById(R.id.recyclerView2);

        // Local database that supplies the three history lists below.
        databaseHelper = new DatabaseHelper(getActivity());

        // Read once per view build; a value stored later only takes effect after the next rebuild.
        pindata = getActivity().getSharedPreferences("pincheck",Context.MODE_PRIVATE).
                getString("pindata","");

        // Restores the number and amount left in mobiledata and ammount. The PREPAID, POSTPAID and
        // DTH branches below clear both fields again. So the prefill stays only when mode is
        // empty, a bill mode, or IMPS/NEFT.
        if (!mobiledata.equalsIgnoreCase("")) {
            mobilenumber.setText(mobiledata);
            amount.setText(ammount);
        }
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // handle back button, once per press: on its up event
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    // The exit prompt has a null "no" listener, so the builder's default behaviour
                    // just closes the dialog.
                    new AlertDialog.Builder(getActivity())
                            .setIcon(R.drawable.log)
                            .setTitle(R.string.app_name)
                            .setMessage("Do you want to exit?")
                            .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Clearing these statics makes the next onCreateView start on
                                    // a blank recharge tab with operator position 0.
                                    mode = "";
                                    mobiledata = "";
                                    ammount = "";
                                    mobilenumber.setText("");
                                    amount.setText("");
                                    operator_postion = 0;

                                    // Sends the user to the home screen, then finishes the host
                                    // activity so it does not stay on the back stack.
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_HOME);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    getActivity().finish();
                                }

                            }).setNegativeButton("no", null)
                            .show();
                    // Consumed, so the activity's own back handling does not also run.
                    return true;
                }
                // Returning false leaves other key events unconsumed.
                return false;
            }
        });

        rech = (TextView) v.findViewById(R.id.rech);
        dmr = (TextView) v.findViewById(R.id.dmr);
        billnumber = (EditText) v.findViewById(R.id.billnumber);
        fund = (TextView) v.findViewById(R.id.fund);
        bill_card = (CardView) v.findViewById(R.id.bill_card);

        spinner = (Spinner) v.findViewById(R.id.spinner);
        spinner2 = (Spinner) v.findViewById(R.id.spinner2);
        racharge_card = (CardView) v.findViewById(R.id.racharge_card);
        dmrcard = (CardView) v.findViewById(R.id.dmrcard);





        // Stored status flag read from preferences.
        PinCheck = getActivity().getSharedPreferences("Statuscheck", Context.MODE_PRIVATE)
                .getString("PinCheck", "");

        // Looks up this app's own package to get its version code.
        try {
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);


        // An empty string comes back when no token was ever stored, and that empty value is what
        // the server calls below would send.
        tokenvalue = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE)
                .getString("token", "");







        // The recharge history is copied into servicespBeans, whose size fixes the length of the
        // two parallel arrays built next.
        servicespBeans.clear();
        servicespBeans.addAll(databaseHelper.getallunknwuncustomerhistory());

                // These visibility settings are provisional; the mode branches further down set
                // the final state of all three grids.
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                recyclerView3.setVisibility(View.GONE);


                // nameItem[i] and imgItem[i] describe the same history row, so both arrays must be
                // filled in the same order.
                String[] nameItem = new String[servicespBeans.size()];
                String[] imgItem = new String[servicespBeans.size()];
            for (int i = 0; i < servicespBeans.size(); i++) {
                // Each pass calls the helper again and indexes the fresh result with i. This
                // relies on the helper returning the same rows, in the same order and count, as
                // the copy in servicespBeans.
                String                   name = databaseHelper.getallunknwuncustomerhistory().get(i).getName();
                String                    status = databaseHelper.getallunknwuncustomerhistory().get(i).getStatus();
                String  img = databaseHelper.getallunknwuncustomerhistory().get(i).getIMG();
                if (status.equalsIgnoreCase(null)) {

                }

                nameItem[i] = name;
                imgItem[i] = img;


            }
            // The recharge grid gets the row names, the shared drawables and the row image
            // strings. All three grids pass "Recharge" as the status argument.
            recMethod(recyclerView, nameItem, imgItesm, "Recharge", imgItem);







        // Same pattern for the bill-payment history, which feeds the second grid.
        billPaymentBeans.clear();
        billPaymentBeans.addAll(databaseHelper.getallbillhistory());



                String[] nameItem1 = new String[billPaymentBeans.size()];
                String[] imgItem1 = new String[billPaymentBeans.size()];
                for (int i = 0; i < billPaymentBeans.size(); i++) {
                    // As above, every read queries the helper afresh and assumes it matches
                    // billPaymentBeans row for row.
                    String                   name = databaseHelper.getallbillhistory().get(i).getName();
                    String                    status = databaseHelper.getallbillhistory().get(i).getStatus();
                    String  img = databaseHelper.getallbillhistory().get(i).getIMG();
                    if (status.equalsIgnoreCase(null)) {

                    }

                    nameItem1[i] = name;
                    imgItem1[i] = img;
                }

                // The bill grid is set up through recMethod1 with its own name and image arrays.
                recMethod1(recyclerView2, nameItem1, imgItesm, "Recharge", imgItem1);



        // Same pattern again for the transfer history, which feeds the third grid.
        dmtBeans.clear();
        dmtBeans.addAll(databaseHelper.getalldmthistory());




                String[] nameItem3 = new String[dmtBeans.size()];
                String[]imgItem3 = new String[dmtBeans.size()];
                for (int i = 0; i < dmtBeans.size(); i++) {
                    // Each read re-queries the transfer history and indexes it with the position
                    // from dmtBeans.
                    String                   name = databaseHelper.getalldmthistory().get(i).getName();
                    String                    status = databaseHelper.getalldmthistory().get(i).getStatus();
                    String  img = databaseHelper.getalldmthistory().get(i).getIMG();
                    if (status.equalsIgnoreCase(null)) {

                    }

                    nameItem3[i] = name;
                    imgItem3[i] = img;
                }
                // The transfer grid is set up through recMethod2.
                recMethod2(recyclerView3, nameItem3, imgItesm, "Recharge", imgItem3);


        // Empty mode, the state after exit or refresh, opens the recharge tab with prepaid
        // operators and shows the browse and plan links.
        if (mode.equalsIgnoreCase("")) {
            rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
            dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            racharge_card.setVisibility(View.VISIBLE);
            dmrcard.setVisibility(View.GONE);
            bill_card.setVisibility(View.GONE);

                   recyclerView.setVisibility(View.VISIBLE);

            meberList(tokenvalue, "PREPAID");


            dthinfo.setVisibility(View.GONE);
            browser.setVisibility(View.VISIBLE);
            plan.setVisibility(View.VISIBLE);
            or.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
            recyclerView3.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("PREPAID")) {
            mobilenumber.setText("");
            amount.setText("");
            spinnerPosition=0;
            rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
            dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            racharge_card.setVisibility(View.VISIBLE);
            dmrcard.setVisibility(View.GONE);
            bill_card.setVisibility(View.GONE);

            recyclerView2.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

            meberList(tokenvalue, mode);
            dthinfo.setVisibility(View.GONE);
            browser.setVisibility(View.VISIBLE);
            plan.setVisibility(View.VISIBLE);
            or.setVisibility(View.VISIBLE);
            recyclerView3.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("POSTPAID")) {
            mobilenumber.setText("");
            amount.setText("");
            spinnerPosition=0;
            rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
            dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            racharge_card.setVisibility(View.VISIBLE);
            dmrcard.setVisibility(View.GONE);
            bill_card.setVisibility(View.GONE);

            recyclerView2.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

            meberList(tokenvalue, mode);
            dthinfo.setVisibility(View.GONE);
            browser.setVisibility(View.GONE);
            plan.setVisibility(View.GONE);
            or.setVisibility(View.GONE);
            recyclerView3.setVisibility(View.GONE);
            mobilenumber.setHint("Postpaid Mobile No.");
        } else if (mode.equalsIgnoreCase("DTH")) {
            mobilenumber.setText("");
            amount.setText("");
            spinnerPosition=0;
            rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
            dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            racharge_card.setVisibility(View.VISIBLE);
            dmrcard.setVisibility(View.GONE);
            bill_card.setVisibility(View.GONE);

                   recyclerView2.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

            meberList(tokenvalue, mode);
            spinnerPosition=0;
            dthinfo.setVisibility(View.VISIBLE);
            browser.setVisibility(View.GONE);
            plan.setVisibility(View.GONE);
            or.setVisibility(View.GONE);
            recyclerView3.setVisibility(View.GONE);
            mobilenumber.setHint("Dth No.");
        }
        else if (mode.equalsIgnoreCase("ELECTRICITY")) {
            rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
            fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            dmrcard.setVisibility(View.GONE);
            racharge_card.setVisibility(View.GONE);
            bill_card.setVisibility(View.VISIBLE);

            recyclerView2.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.GONE);
            meberList2(tokenvalue,"ELECTRICITY");
            billnumber.setHint("K Number");

        }
        else if (mode.equalsIgnoreCase("Gas")) {
            rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
            fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            dmrcard.setVisibility(View.GONE);
            racharge_card.setVisibility(View.GONE);
            bill_card.setVisibility(View.VISIBLE);

            recyclerView2.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                     recyclerView3.setVisibility(View.GONE);
            meberList2(tokenvalue,"Gas");
            billnumber.setHint("Gas Number");

        }
        else if (mode.equalsIgnoreCase("Landline")) {
            rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
            fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            dmrcard.setVisibility(View.GONE);
            racharge_card.setVisibility(View.GONE);
            bill_card.setVisibility(View.VISIBLE);

            recyclerView2.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.GONE);
            meberList2(tokenvalue,"Landline");
            billnumber.setHint("Landline Number");

        }
        else if (mode.equalsIgnoreCase("BROADBAND")) {
            rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
            fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            dmrcard.setVisibility(View.GONE);
            racharge_card.setVisibility(View.GONE);
            bill_card.setVisibility(View.VISIBLE);

            recyclerView2.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                     recyclerView3.setVisibility(View.GONE);
            meberList2(tokenvalue,"BROADBAND");
            billnumber.setHint("Broadband Number");

        }
        else if (mode.equalsIgnoreCase("WATER")) {
            rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
            fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            dmrcard.setVisibility(View.GONE);
            racharge_card.setVisibility(View.GONE);
            bill_card.setVisibility(View.VISIBLE);

            recyclerView2.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                     recyclerView3.setVisibility(View.GONE);
            meberList2(tokenvalue,"WATER");
            billnumber.setHint("Water Number");

        }
        else if (mode.equalsIgnoreCase("IMPS/NEFT")) {

            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
            recyclerView3.setVisibility(View.VISIBLE);
            rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
            fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
            dmrcard.setVisibility(View.VISIBLE);
            racharge_card.setVisibility(View.GONE);
            bill_card.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);

        }

        // Switching to recharge resets mode to empty. From then on the pay button applies the
        // ten-character mobile check even if DTH was active before.
        rech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = "";
                mobilenumber.setText("");
                amount.setText("");
                spinnerPosition=0;
                mobilenumber.setHint("Mobile Number");
                recyclerView2.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
                dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
                fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
                racharge_card.setVisibility(View.VISIBLE);
                dmrcard.setVisibility(View.GONE);
                bill_card.setVisibility(View.GONE);

                recyclerView3.setVisibility(View.GONE);
                meberList(tokenvalue, "PREPAID");
                dthinfo.setVisibility(View.GONE);
                browser.setVisibility(View.VISIBLE);
                plan.setVisibility(View.VISIBLE);
                or.setVisibility(View.VISIBLE);

            }
        });
        // The bill tab always opens on ELECTRICITY operators. mode itself is left as it was.
        dmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
                dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
                fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
                dmrcard.setVisibility(View.GONE);
                racharge_card.setVisibility(View.GONE);
                bill_card.setVisibility(View.VISIBLE);

                        recyclerView2.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                recyclerView3.setVisibility(View.GONE);
                meberList2(tokenvalue,"ELECTRICITY");
                billnumber.setHint("K Number");
            }
        });
        // The transfer tab changes visibility only; it makes no network call.
        fund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.GONE);
                recyclerView3.setVisibility(View.VISIBLE);
                rech.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
                dmr.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_curve));
                fund.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orange_curve));
                dmrcard.setVisibility(View.VISIBLE);
                racharge_card.setVisibility(View.GONE);
                bill_card.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.GONE);
            }
        });
        // Validates in order (number, operator, amount) and stops at the first failure. It then
        // either confirms directly, when pindata is "1", or first asks for a PIN, before calling
        // rechargcall.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                // Captured into fields so the nested dialog listeners, which run later, still see
                // these exact values.
                amt = amount.getText().toString();
                mobilestr = mobilenumber.getText().toString();

                // DTH numbers only need to be non-empty; every other mode needs exactly ten
                // characters.
                if (mode.equalsIgnoreCase("DTH"))
                {

                    if (mobilestr.equalsIgnoreCase("")) {
                        mobilenumber.setError("Please enter Dth number");
                    }
                    else  if (opname.equalsIgnoreCase("Select Operator")) {
                        Toast.makeText(getActivity(), "Please select  opretor", Toast.LENGTH_SHORT).show();

                    }

                    else if (amt.equalsIgnoreCase("")) {
                        amount.setError("Please enter Amount");
                    }

                    else if (pindata.equalsIgnoreCase("1"))
                    {
                        // Only the later setPositiveButton and setNegativeButton calls take
                        // effect, because the builder keeps the last text and listener given for
                        // each button. The title shows the number and the amount with a rupee
                        // sign. setCancelable(false) forces the user to press a button.
                        new AlertDialog.Builder(getActivity())
                                .setIcon(R.drawable.warning)
                                .setTitle("Your No. :- " + mobilestr + "\nAmount :- \u20B9" + amt)
                                .setCancelable(false)
                                .setMessage("Are you sure you want to Recharge ?")
                                .setPositiveButton("OK", null)
                                .setNegativeButton("Cancel", null)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // circle is fixed at "21" and the second amount at "0".
                                        // The request is asynchronous, so the fields are cleared
                                        // before any reply arrives; the request already holds amt
                                        // and mobilestr.
                                        rechargcall(tokenvalue, opretorcode, amt, mobilestr,"21","0","",getLocalIpAddress());


                                        amount.setText("");
                                        mobilenumber.setText("");


                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    else {

                        // PIN prompt that reuses the customerverifyed layout, relabelled with a
                        // PIN hint and a Submit button. It is sized to full width once shown.
                        open_dialog = new Dialog(getActivity());
                        open_dialog.setContentView(R.layout.customerverifyed);
                        final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                        TextView statetxt = (TextView) open_dialog.findViewById(R.id.statetmnet);
                        statetxt.setText("Please Enter Pin !!!");
                        name.setHint("PIN");
                        final Button register = (Button) open_dialog.findViewById(R.id.register_button);
                        register.setText("Submit");
                        open_dialog.setCanceledOnTouchOutside(true);
                        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        open_dialog.show();
                        Window window = open_dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        register.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // A PIN must be exactly five characters. For example, "1234" has
                                // length 4 and gets the error, while "12345" passes. The check
                                // counts characters, not digits.
                                if (name.getText().toString().equals("")) {
                                    name.setError("Please enter vaild 5 digit  pin");
                                } else if (name.getText().length() != 5) {
                                    name.setError("Please enter vaild  5  digit pin");
                                } else {
                                    // The PIN dialog closes before the confirm dialog opens. Its
                                    // EditText is still read when OK is pressed, so the typed PIN
                                    // is what gets sent.
                                    open_dialog.dismiss();

                                    new AlertDialog.Builder(getActivity())
                                            .setIcon(R.drawable.warning)
                                            .setTitle("Your No. :- " + mobilestr + "\nAmount :- \u20B9" + amt)
                                            .setCancelable(false)
                                            .setMessage("Are you sure you want to Recharge ?")
                                            .setPositiveButton("OK", null)
                                            .setNegativeButton("Cancel", null)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    // Same request as the no-PIN path, except that the
                                                    // entered PIN replaces the empty string.
                                                    rechargcall(tokenvalue, opretorcode, amt, mobilestr, "21", "0",name.getText().toString(), getLocalIpAddress());


                                                    amount.setText("");
                                                    mobilenumber.setText("");


                                                }
                                            })
                                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                }
                            }
                        });

                    }
                }
                else
                    {

                // Both bounds are 10, so the length must be exactly ten. For example, "9876543210"
                // passes, while "+919876543210" (13 characters) or a number with a space fails.
                if (mobilestr.length() >= 10 && mobilestr.length() <= 10) {


                    if (opname.equalsIgnoreCase("Select Operator")) {
                        Toast.makeText(getActivity(), "Please select  opretor", Toast.LENGTH_SHORT).show();

                    } else if (amt.equalsIgnoreCase("")) {
                        amount.setError("Please enter Amount");
                    }

                    else if (pindata.equalsIgnoreCase("1"))
                    {
                        new AlertDialog.Builder(getActivity())
                                .setIcon(R.drawable.warning)
                                .setTitle("Your No. :- " + mobilestr + "\nAmount :- \u20B9" + amt)
                                .setCancelable(false)
                                .setMessage("Are you sure you want to Recharge ?")
                                .setPositiveButton("OK", null)
                                .setNegativeButton("Cancel", null)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        rechargcall(tokenvalue, opretorcode, amt, mobilestr, "21", "0","",getLocalIpAddress());


                                        amount.setText("");
                                        mobilenumber.setText("");


                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    else {

                        open_dialog = new Dialog(getActivity());
                        open_dialog.setContentView(R.layout.customerverifyed);
                        final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                        TextView statetxt = (TextView) open_dialog.findViewById(R.id.statetmnet);
                        statetxt.setText("Please Enter Pin !!!");
                        name.setHint("PIN");
                        final Button register = (Button) open_dialog.findViewById(R.id.register_button);
                        register.setText("Submit");
                        open_dialog.setCanceledOnTouchOutside(true);
                        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        open_dialog.show();
                        Window window = open_dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        register.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (name.getText().toString().equals("")) {
                                    name.setError("Please enter vaild 5 digit  pin");
                                } else if (name.getText().length() != 5) {
                                    name.setError("Please enter vaild  5  digit pin");
                                } else {
                                    open_dialog.dismiss();

                                    new AlertDialog.Builder(getActivity())
                                            .setIcon(R.drawable.warning)
                                            .setTitle("Your No. :- " + mobilestr + "\nAmount :- \u20B9" + amt)
                                            .setCancelable(false)
                                            .setMessage("Are you sure you want to Recharge ?")
                                            .setPositiveButton("OK", null)
                                            .setNegativeButton("Cancel", null)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    rechargcall(tokenvalue, opretorcode, amt, mobilestr, "21", "0",name.getText().toString(), getLocalIpAddress());


                                                    amount.setText("");
                                                    mobilenumber.setText("");


                                                }
                                            })
                                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                }
                            }
                        });

                    }
                } else {
                    // Covers every length other than ten, including an empty field.
                    mobilenumber.setError("Please enter mobile number");


                }
                }
            }
        });
        // Checks the number and operator, then opens the state picker. Picking a state hands off
        // to BrowserFrag.
        browser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {


                    amt = amount.getText().toString();
                    mobilestr = mobilenumber.getText().toString();

                    // Same exactly-ten rule as the pay button: any length below or above 10 is
                    // rejected.
                    if (mobilestr.length() < 10 || mobilestr.length() > 10) {
                        mobilenumber.setError("Please enter mobile number");

                    } else if (opname.equalsIgnoreCase("Select Operator")) {
                        Toast.makeText(getActivity(), "Please select  opretor", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog is created and sized here, but statelist shows it only after
                        // the state list has loaded successfully.
                        statedialog = new Dialog(getActivity());
                        statedialog.setContentView(R.layout.statelayout);
                        listView = (ListView) statedialog.findViewById(R.id.statelist);
                        statelist();
                        statedialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    }
                }
            });
            // Opens RofferActivity for a ten-character number, once an operator is chosen.
            plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String phondata = mobilenumber.getText().toString();
                    if (phondata.length() >=10 && phondata.length()<=10) {
                        if (opname.equalsIgnoreCase("Select Operator")) {


                            Snackbar snackbar1 = Snackbar.make(mobilenumber, "please select operator", Snackbar.LENGTH_SHORT);
                            snackbar1.show();

                        }
                        else {
                            // Only these three operator codes open the offer screen; any other
                            // code shows the "not available" message.
                            if (opretorcode.equals("2") || opretorcode.equals("6") || opretorcode.equals("23") ) {
                                // The number, code and recharge-spinner position are handed over
                                // through RofferActivity's static fields before the activity
                                // starts.
                                RofferActivity.mobilenumber = phondata;
                                RofferActivity.opretorcode = opretorcode;
                                RofferActivity.operator_postion = spinnerPosition;

                                Intent it = new Intent(getActivity(), RofferActivity.class);
                                startActivity(it);
                            }
                            else
                                {
                                    Snackbar snackbar = Snackbar.make(mobilenumber, "This service not available for this operator!", Snackbar.LENGTH_LONG);
                                    snackbar.show();
                                }
                        }
                    } else {


                        Snackbar snackbar1 = Snackbar.make(mobilenumber, "please enter your  valid mobile number!", Snackbar.LENGTH_SHORT);
                        snackbar1.show();

                    }
                }
            });

            // For DTH, the number must be non-empty and an operator chosen before DthActivity
            // opens.
            dthinfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String phondata = mobilenumber.getText().toString();
                    if (phondata.equalsIgnoreCase("")) {


                        Snackbar snackbar1 = Snackbar.make(mobilenumber, "please enter your  valid DTH number!", Snackbar.LENGTH_SHORT);
                        snackbar1.show();

                    } else {
                        if (opname.equalsIgnoreCase("Select Operator")) {


                            Snackbar snackbar1 = Snackbar.make(mobilenumber, "please select operator", Snackbar.LENGTH_SHORT);
                            snackbar1.show();

                        }
                        else {
                            // The position handed over is operator_postion, which only the
                            // bill-operator listener, the exit dialog and refresh write; the
                            // recharge spinner writes spinnerPosition instead.
                            DthActivity.mobilenumber = phondata;
                            DthActivity.opretorcode = opretorcode;
                            DthActivity.operator_postion = operator_postion;
                            Intent it = new Intent(getActivity(), DthActivity.class);
                            startActivity(it);
                        }
                    }
                }
            });


            // Validates the bill inputs against the limits billinfodata stored. It then submits
            // with zero, one or two extra fields, depending on which of op1 and op2 are visible.
            bill_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    // Declared final so the nested confirm and PIN listeners can use the values as
                    // they stood at the tap.
                    final    String bill_str = billnumber.getText().toString();
                    final String billamt = amount2.getText().toString();
                      final   String op1_str = op1.getText().toString();
                         final    String op2_str = op2.getText().toString();
                         final String custno = optionalnumber.getText().toString();
                    // The bill number's length must fall within minlength and maxlength. With
                    // limits 10 and 12, for example, 9 characters fail and 11 pass. Both limits
                    // are 0 until billinfodata has run for an operator.
                    if (billnumber.length() < minlength || billnumber.length() > maxlength) {

                        Snackbar.make(billnumber, "enter " + billnumber.getHint().toString() +
                                " Min no. " + minlength + " Max no. " + maxlength, Snackbar.LENGTH_SHORT).show();
                    }
                     else if (billamt.equalsIgnoreCase("")) {

                        Snackbar snackbar1 = Snackbar.make(billnumber, "please enter amount", Snackbar.LENGTH_SHORT);
                        snackbar1.show();

                    }
                        else {

                        // The operator is checked only after the number and amount pass, so those
                        // errors show first.
                        if(opname.equalsIgnoreCase("Select Operator"))
                        {
                            Snackbar snackbar1 = Snackbar.make(billnumber, "please select Operator", Snackbar.LENGTH_SHORT);
                            snackbar1.show();
                        }
                      else if (op1.getVisibility() == View.VISIBLE && op2.getVisibility() != View.VISIBLE) {
                            if (op1.length() < minlength1 || op1.length() > maxlength1) {

                                Snackbar.make(op1, "enter " + op1.getHint().toString() + " Min no. " + minlength1 + " Max no. " + maxlength1, Snackbar.LENGTH_SHORT).show();
                            } else {
                                        // "1" skips the PIN step exactly as on the recharge side.
                                        if (pindata.equalsIgnoreCase("1"))
                                        {
                                            new AlertDialog.Builder(getActivity())
                                                    .setIcon(R.drawable.warning)
                                                    .setTitle("Your No. :- " + bill_str + "\nAmount :- \u20B9" + billamt)
                                                    .setCancelable(false)
                                                    .setMessage("Are you sure you want to Bill Pay ?")
                                                    .setPositiveButton("OK", null)
                                                    .setNegativeButton("Cancel", null)
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // Arguments: the bill number, the customer number,
                                                            // the amount, an empty PIN, the device IP, an empty
                                                            // customer name, op1's text, and an empty second
                                                            // extra.
                                                            billsubmitrequestdata(tokenvalue, opretorcode,
                                                                    bill_str,custno , billamt, "", getLocalIpAddress(), "",op1_str,"");



                                                            amount2.setText("");
                                                            billnumber.setText("");
                                                            // Only the fields used on this path are cleared; the
                                                            // customer number field keeps its text.
                                                            op1.setText("");

                                                        }
                                                    })
                                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                        }
                                        else {

                                            open_dialog = new Dialog(getActivity());
                                            open_dialog.setContentView(R.layout.customerverifyed);
                                            final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                                            TextView statetxt = (TextView) open_dialog.findViewById(R.id.statetmnet);
                                            statetxt.setText("Please Enter Pin !!!");
                                            name.setHint("PIN");
                                            final Button register = (Button) open_dialog.findViewById(R.id.register_button);
                                            register.setText("Submit");
                                            open_dialog.setCanceledOnTouchOutside(true);
                                            open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                                            open_dialog.show();
                                            Window window = open_dialog.getWindow();
                                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                            register.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    // A PIN must be five characters long here too; an
                                                    // empty entry gets its own message first.
                                                    if (name.getText().toString().equals("")) {
                                                        name.setError("Please enter vaild pin");
                                                    } else if (name.getText().length() != 5) {
                                                        name.setError("Please enter vaild  5  digit pin");
                                                    } else {
                                                        open_dialog.dismiss();
                                                        new AlertDialog.Builder(getActivity())
                                                                .setIcon(R.drawable.warning)
                                                                .setTitle("Your No. :- " + bill_str + "\nAmount :- \u20B9" + billamt)
                                                                .setCancelable(false)
                                                                .setMessage("Are you sure you want to Bill Pay ?")
                                                                .setPositiveButton("OK", null)
                                                                .setNegativeButton("Cancel", null)
                                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                                        // Same submission as the no-PIN path, but carrying
                                                                        // the PIN typed into the dialog.
                                                                        billsubmitrequestdata(tokenvalue, opretorcode,
                                                                                bill_str,custno , billamt, name.getText().toString(), getLocalIpAddress(), "",op1_str,"");


                                                                        amount2.setText("");
                                                                        billnumber.setText("");
                                                                        op1.setText("");



                                                                    }
                                                                })
                                                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                }).show();
                                                    }
                                                }
                                            });

                                        }
                                    }
                            }
                             else if (op2.getVisibility() == View.VISIBLE) {
                                if (op1.length() < minlength1 || op1.length() > maxlength1) {

                                    Snackbar.make(op1, "enter " + op1.getHint().toString() + " Min no. " + minlength1 + " Max no. " + maxlength1, Snackbar.LENGTH_SHORT).show();
                                } else {
                                    if (op2.length() < minlength2 || op2.length() > maxlength2) {

                                        Snackbar.make(op2, "enter " + op2.getHint().toString() + " Min no. " + minlength2 + " Max no. " + maxlength2, Snackbar.LENGTH_SHORT).show();
                                    } else {
                                        if (pindata.equalsIgnoreCase("1"))
                                        {
                                            new AlertDialog.Builder(getActivity())
                                                    .setIcon(R.drawable.warning)
                                                    .setTitle("Your No. :- " + bill_str + "\nAmount :- \u20B9" + billamt)
                                                    .setCancelable(false)
                                                    .setMessage("Are you sure you want to Bill Pay ?")
                                                    .setPositiveButton("OK", null)
                                                    .setNegativeButton("Cancel", null)
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // Both extra values are sent, op1's text first and
                                                            // op2's second.
                                                            billsubmitrequestdata(tokenvalue, opretorcode,
                                                                    bill_str,custno , billamt, "", getLocalIpAddress(), "",op1_str,op2_str);



                                                            amount2.setText("");
                                                            billnumber.setText("");
                                                            op1.setText("");
                                                            op2.setText("");

                                                        }
                                                    })
                                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                        }
                                        else {

                                            open_dialog = new Dialog(getActivity());
                                            open_dialog.setContentView(R.layout.customerverifyed);
                                            final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                                            TextView statetxt = (TextView) open_dialog.findViewById(R.id.statetmnet);
                                            statetxt.setText("Please Enter Pin !!!");
                                            name.setHint("PIN");
                                            final Button register = (Button) open_dialog.findViewById(R.id.register_button);
                                            register.setText("Submit");
                                            open_dialog.setCanceledOnTouchOutside(true);
                                            open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                                            open_dialog.show();
                                            Window window = open_dialog.getWindow();
                                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                            register.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    if (name.getText().toString().equals("")) {
                                                        name.setError("Please enter vaild pin");
                                                    } else if (name.getText().length() != 5) {
                                                        name.setError("Please enter vaild  5  digit pin");
                                                    } else {
                                                        open_dialog.dismiss();
                                                        new AlertDialog.Builder(getActivity())
                                                                .setIcon(R.drawable.warning)
                                                                .setTitle("Your No. :- " + bill_str + "\nAmount :- \u20B9" + billamt)
                                                                .setCancelable(false)
                                                                .setMessage("Are you sure you want to Bill Pay ?")
                                                                .setPositiveButton("OK", null)
                                                                .setNegativeButton("Cancel", null)
                                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                                        billsubmitrequestdata(tokenvalue, opretorcode,
                                                                                bill_str,custno , billamt, name.getText().toString(), getLocalIpAddress(), "",op1_str,op2_str);


                                                                        amount2.setText("");
                                                                        billnumber.setText("");
                                                                        op1.setText("");
                                                                        op2.setText("");



                                                                    }
                                                                })
                                                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                }).show();
                                                    }
                                                }
                                            });

                                        }

                                    }
                                }
                            }
                            else {
                                // Neither extra field is visible, so both extra values go out as
                                // empty strings.
                                if (pindata.equalsIgnoreCase("1"))
                                {
                                    new AlertDialog.Builder(getActivity())
                                            .setIcon(R.drawable.warning)
                                            .setTitle("Your No. :- " + bill_str + "\nAmount :- \u20B9" + billamt)
                                            .setCancelable(false)
                                            .setMessage("Are you sure you want to Bill Pay ?")
                                            .setPositiveButton("OK", null)
                                            .setNegativeButton("Cancel", null)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    billsubmitrequestdata(tokenvalue, opretorcode,
                                                            bill_str,custno , billamt, "", getLocalIpAddress(), "","","");



                                                    amount2.setText("");
                                                    billnumber.setText("");

                                                }
                                            })
                                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                }
                                else {

                                    open_dialog = new Dialog(getActivity());
                                    open_dialog.setContentView(R.layout.customerverifyed);
                                    final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                                    TextView statetxt = (TextView) open_dialog.findViewById(R.id.statetmnet);
                                    statetxt.setText("Please Enter Pin !!!");
                                    name.setHint("PIN");
                                    final Button register = (Button) open_dialog.findViewById(R.id.register_button);
                                    register.setText("Submit");
                                    open_dialog.setCanceledOnTouchOutside(true);
                                    open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                                    open_dialog.show();
                                    Window window = open_dialog.getWindow();
                                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    register.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            if (name.getText().toString().equals("")) {
                                                name.setError("Please enter vaild pin");
                                            } else if (name.getText().length() != 5) {
                                                name.setError("Please enter vaild  5  digit pin");
                                            } else {
                                                open_dialog.dismiss();
                                                new AlertDialog.Builder(getActivity())
                                                        .setIcon(R.drawable.warning)
                                                        .setTitle("Your No. :- " + bill_str + "\nAmount :- \u20B9" + billamt)
                                                        .setCancelable(false)
                                                        .setMessage("Are you sure you want to Bill Pay ?")
                                                        .setPositiveButton("OK", null)
                                                        .setNegativeButton("Cancel", null)
                                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                                billsubmitrequestdata(tokenvalue, opretorcode,
                                                                        bill_str,custno , billamt, name.getText().toString(), getLocalIpAddress(), "","","");


                                                                amount2.setText("");
                                                                billnumber.setText("");



                                                            }
                                                        })
                                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).show();
                                            }
                                        }
                                    });

                                }
                        }
                    }
                }
            });
        // Checks the bill inputs, then opens BillInfoActivity, passing them through its static
        // fields.
        billinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phondata = billnumber.getText().toString();
                String  custno = optionalnumber.getText().toString();
                String op1_str = op1.getText().toString();
                String op2_str = op2.getText().toString();
                if (phondata.equalsIgnoreCase("")) {


                    Snackbar snackbar1 = Snackbar.make(billnumber, "please enter your  valid  number!", Snackbar.LENGTH_SHORT);
                    snackbar1.show();

                } else if (custno.length() <10 || custno.length()>10) {
                    optionalnumber.setError("Please Enter Customer Number");
                }
                else {

                    // The same three layouts as in bill pay: op1 alone, op1 with op2, or no extra
                    // fields. Each validated extra field is passed on.
                    if (op1.getVisibility() == View.VISIBLE && op2.getVisibility() != View.VISIBLE) {
                        if (op1.length() < minlength1 || op1.length() > maxlength1) {

                            Snackbar snackbar1 = Snackbar.make(op1, "enter " + op1.getHint().toString() + " Min no. " + minlength1 + " Max no. " + maxlength1, Snackbar.LENGTH_SHORT);
                            snackbar1.show();
                        }
                        else {
                            BillInfoActivity.mobilenumber = phondata;
                            BillInfoActivity.opretorcode = opretorcode;
                            BillInfoActivity.custno = custno;
                            // BillInfoActivity receives the live amount EditText itself, not its
                            // text.
                            BillInfoActivity.edit_amt = amount2;
                            BillInfoActivity.opcode1 = op1_str;

                            Intent it = new Intent(getActivity(), BillInfoActivity.class);
                            startActivity(it);}

                    } else if (op2.getVisibility() == View.VISIBLE) {
                        if (op1.length() < minlength1 || op1.length() > maxlength1) {

                            Snackbar snackbar1 = Snackbar.make(op1, "enter " + op1.getHint().toString() + " Min no. " + minlength1 + " Max no. " + maxlength1, Snackbar.LENGTH_SHORT);
                            snackbar1.show();
                        } else {
                            if (op2.length() < minlength2 || op2.length() > maxlength2) {

                                Snackbar snackbar1 = Snackbar.make(op2, "enter " + op2.getHint().toString() + " Min no. " + minlength2 + " Max no. " + maxlength2, Snackbar.LENGTH_SHORT);
                                snackbar1.show();
                            } else {
                                BillInfoActivity.mobilenumber = phondata;
                                BillInfoActivity.opretorcode = opretorcode;
                                BillInfoActivity.custno = custno;
                                BillInfoActivity.edit_amt = amount2;
                                BillInfoActivity.opcode1 = op1_str;
                                BillInfoActivity.opcode2 = op2_str;

                                Intent it = new Intent(getActivity(), BillInfoActivity.class);
                                startActivity(it);
                            }
                        }
                    } else {
                        // With no extra fields visible, opcode1 and opcode2 are not assigned, so
                        // BillInfoActivity keeps whatever they held before.
                        BillInfoActivity.mobilenumber = phondata;
                        BillInfoActivity.opretorcode = opretorcode;
                        BillInfoActivity.custno = custno;
                        BillInfoActivity.edit_amt = amount2;


                        Intent it = new Intent(getActivity(), BillInfoActivity.class);
                        startActivity(it);

                    }
                }
            }
        });



        // A tap on the right-hand drawable opens the contact picker; any other touch behaves
        // normally.
        mobilenumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // a tap on the right-hand drawable opens the contact picker
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    // getCompoundDrawables()[2] is the right-hand drawable. The tap counts when
                    // its raw x lies within that drawable's width of the field's right edge. The
                    // field must have such a drawable, or the width lookup fails.
                    if(event.getRawX() >= (mobilenumber.getRight() - mobilenumber.getCompoundDrawables()[2].getBounds().width()))
                    {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        startActivityForResult(intent, PICK_CONTACT);
                        // Consuming the up event keeps the field from handling that tap too.
                        return true;
                    }
                }
                // Returning false lets the field handle every other touch, such as focusing and
                // moving the cursor.
                return  false;
            }


        });
        return v;

    }
    /**
     * Gives the grid three columns and a new BottomRechargeAdapter over the given arrays.
     * recMethod1 and recMethod2 do exactly the same for the bill and transfer grids.
     */
    void recMethod(RecyclerView recyclerView, final String[] name, int[] img, String Stus, String[] imgss) {
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        final BottomRechargeAdapter bottomRechargeAdapter = new BottomRechargeAdapter(getActivity(), img, name, Stus,imgss);
        recyclerView.setAdapter(bottomRechargeAdapter);
        // Called right after setAdapter, on an adapter the grid has only just received.
        bottomRechargeAdapter.notifyDataSetChanged();
    }

    void recMethod2(RecyclerView recyclerView, final String[] name, int[] img, String Stus, String[] imgss) {
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        final BottomRechargeAdapter bottomRechargeAdapter = new BottomRechargeAdapter(getActivity(), img, name, Stus,imgss);
        recyclerView.setAdapter(bottomRechargeAdapter);
        bottomRechargeAdapter.notifyDataSetChanged();
    }
    void recMethod1(RecyclerView recyclerView, final String[] name, int[] img, String Stus, String[] imgss) {
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        final BottomRechargeAdapter bottomRechargeAdapter = new BottomRechargeAdapter(getActivity(), img, name, Stus,imgss);
        recyclerView.setAdapter(bottomRechargeAdapter);
        bottomRechargeAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the operators for a recharge category into spinnerlist4 and binds them to the
     * recharge spinner. A progress dialog blocks the screen until the call finishes either way.
     */
    void meberList(String tokenid, String mode) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The request is queued, and the callback runs later on the main thread, after this method
        // has returned.
        Call<OpretorsPojo> viewMember_callback = Api.getClint().opretorsdetaile(tokenid, mode);
        viewMember_callback.enqueue(new Callback<OpretorsPojo>() {
            @Override
            public void onResponse(Call<OpretorsPojo> call, Response<OpretorsPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    OpretorsPojo report = response.body();
                    // ERROR "9" goes to the shared auth dialog, and "0" means success. Any other
                    // code shows the server's MESSAGE in a snackbar.
                    if (report.getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());

                    } else if (report.getERROR().equals("0")) {

                        spinnerlist4.clear();
                        // The placeholder takes index 0 with code "0", which shifts each server
                        // operator down by one. For example, three operators give four spinner
                        // entries, and the server's first operator sits at position 1.
                        spinnerlist4.add(new OpretorsPojo.OperatorBean("0","Select Operator",""));
                        for (int i = 0; i < report.getOperator().size(); i++) {
                            String code = response.body().getOperator().get(i).getOpcodenew();
                            String name_code = response.body().getOperator().get(i).getOperatorname();
                            String img_code = response.body().getOperator().get(i).getOperator_img();

                            spinnerlist4.add(new OpretorsPojo.OperatorBean(code,name_code,img_code));
                        }

                        // A new adapter over the shared list replaces the old one. The selection
                        // is then reset to the placeholder.
                        SpinnerAdap spinnerAdap = new SpinnerAdap(getActivity(),spinnerlist4);
                        spinner.setAdapter(spinnerAdap);
                        spinner.setSelection(0);
                        // Every pick, placeholder included, updates opcode, spinnerPosition,
                        // opname and opretorcode. It also copies the code into BrowserFrag and
                        // RofferActivity.
                        spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                opcode = String.valueOf(spinnerlist4.get(i).getOpcodenew());
                                spinnerPosition = i;
                                opname = spinnerlist4.get(i).getOperatorname();


                                opretorcode = opcode;
                                BrowserFrag.opretorcode = opcode;
                                RofferActivity.opretorcode = opcode;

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
                    // An HTTP error status only shows a short toast; the spinner keeps its
                    // previous list.
                    Toast.makeText(getActivity(), "no", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OpretorsPojo> call, Throwable t) {
                // A failed call must also dismiss the dialog, or the screen would stay blocked.
                dialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Same operator fetch as meberList, but it binds to the bill spinner. Picking an operator
     * there loads that operator's bill fields.
     */
    private void meberList2(String tokenid, String mode) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<OpretorsPojo> viewMember_callback = Api.getClint().opretorsdetaile(tokenid, mode);
        viewMember_callback.enqueue(new Callback<OpretorsPojo>() {
            @Override
            public void onResponse(Call<OpretorsPojo> call, Response<OpretorsPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    OpretorsPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());

                    } else if (report.getERROR().equals("0")) {

                        spinnerlist4.clear();
                        spinnerlist4.add(new OpretorsPojo.OperatorBean("0","Select Operator",""));
                        for (int i = 0; i < report.getOperator().size(); i++) {
                            String code = response.body().getOperator().get(i).getOpcodenew();
                            String name_code = response.body().getOperator().get(i).getOperatorname();
                            String img_code = response.body().getOperator().get(i).getOperator_img();

                            spinnerlist4.add(new OpretorsPojo.OperatorBean(code,name_code,img_code));
                        }

                        SpinnerAdap spinnerAdap = new SpinnerAdap(getActivity(),spinnerlist4);
                        spinner2.setAdapter(spinnerAdap);
                        spinner2.setSelection(0);
                        spinner2.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                opcode = String.valueOf(spinnerlist4.get(i).getOpcodenew());
                                opname = spinnerlist4.get(i).getOperatorname();
                                // The bill spinner records its position in operator_postion rather
                                // than spinnerPosition.
                                operator_postion = i;

                                // The placeholder's "0" is skipped. opretorcode keeps the last
                                // real code, and no field layout is fetched.
                                if (!opcode.equalsIgnoreCase("0")) {
                                    opretorcode = opcode;
                                    // Each real pick fetches the parameter layout that the bill
                                    // pay and bill info checks depend on.
                                    billinfodata(tokenid,opcode);
                                }
                               }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    } else {
                        // A non-success ERROR shows the server's MESSAGE; an HTTP error status
                        // gets no message here.
                        Snackbar snackbar = Snackbar.make(spinner2, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<OpretorsPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });


    }



    /**
     * Walks every network interface and every address on it, and returns the first address that is
     * not loopback. The order is whatever the enumeration gives. It returns null when no such
     * address exists or the interface listing throws SocketException.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // The address's hashCode int is handed to Formatter.formatIpAddress, which
                        // produces the text sent to the server.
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
     * Posts one recharge with the given operator code, amount, number, circle, second amount, PIN
     * and IP. It then shows the server's reply in a dialog.
     */
    private void rechargcall(final String tokenid, final String Operatorcode, String amounts, String number,
                             String circle, String RCSecondAmount,String pinvalue,String ip) {

        // The progress dialog comes from the shared Dialogclass helper and is dismissed in both
        // callbacks.
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();

        Call<RechargPojo> pojoOtpRequestCall = Api.getClint().recharg(tokenid,
                Operatorcode, amounts, number, circle, RCSecondAmount,pinvalue,
                ip);
        pojoOtpRequestCall.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, final Response<RechargPojo> response) {

                progressDialog.dismiss();
                // A missing response body counts as "Server Down", whatever the HTTP status.
                if (response != null && response.body() != null) {
                    // ERROR "0" shows a success dialog titled with the server's MESSAGE. "9" goes
                    // to the auth dialog. Any other code shows an error dialog with the same
                    // MESSAGE.
                    if (response.body().getERROR().equals("0")) {
                        final String token = response.body().getMESSAGE();

                        final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(token);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The confirm button is found by id after show(), because the dialog's
                        // views exist only then. It is restyled and set to dismiss.
                        final Button ok=(Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pDialog.dismiss();
                            }
                        });
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());

                    } else  {

                        final String token = response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(token);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        final Button ok=(Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pDialog.dismiss();
                            }
                        });

                    }
                } else {
                    Toast.makeText(getActivity(), "Server Down", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                // On failure the toast is shown first, then the progress dialog is dismissed.
                Toast.makeText(getActivity(), "Connection Time Out", Toast.LENGTH_SHORT).show();

             progressDialog.dismiss();

            }
        });

    }



    /**
     * Loads the state list and shows it in statedialog. Picking a state hands the recharge inputs
     * to the browse screens and opens BrowserFrag. statedialog and listView must already have been
     * created by the browse handler.
     */
    void statelist()
    {
    final ProgressDialog dialog = new ProgressDialog(getActivity());
    dialog.setMessage("Please wait...");
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    // This call goes through Api.getRoffer(), a different client from the one the other calls here
    // use, with a fixed argument of 1.
    Call<PojoStateList> stateListCall = Api.getRoffer().statelist(1);
    stateListCall.enqueue(new Callback<PojoStateList>() {
        @Override
        public void onResponse(Call<PojoStateList> call, Response<PojoStateList> response) {
            dialog.dismiss();
            if (response.isSuccessful()) {

                final PojoStateList report = response.body();
                // Only ERROR "0" fills the list; any other value shows a generic snackbar.
                if (report.getError().equals("0")) {
                    final ArrayList<StateData> satelist = report.getDATA();
                    ArrayList<String> sate = new ArrayList<>();
                    // With null data nothing is shown, and the progress dialog is already gone.
                    if (satelist != null) {
                        for (int i = 0; i < satelist.size(); i++) {
                            StateData stateData = satelist.get(i);
                            sate.add(stateData.getStateName());
                        }

                        // The names fill rows of the statename layout. A position in the list
                        // matches the same index in satelist, which the click handler relies on.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.statename, R.id.stateName, sate);
                        listView.setAdapter(adapter);
                        statedialog.show();
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // The clicked position indexes satelist directly to get the state
                                // code.
                                stateCode = satelist.get(position).getStatecode();
                                // The same number, operator code and recharge-spinner position are
                                // written into the static fields of every plan screen and
                                // BrowserFrag before it starts.
                                BrowserOffer_frgmnet.mobilenumber = mobilenumber.getText().toString();
                                SelectTopup.mobilenumber = mobilenumber.getText().toString();
                                SelectthreeGFourG.mobilenumber = mobilenumber.getText().toString();
                                SelectRateCutter.mobilenumber = mobilenumber.getText().toString();
                                SelectSms.mobilenumber = mobilenumber.getText().toString();
                                SelectRomaing.mobilenumber = mobilenumber.getText().toString();
                                SelectCombo.mobilenumber = mobilenumber.getText().toString();
                                SelectFRC.mobilenumber = mobilenumber.getText().toString();

                                BrowserOffer_frgmnet.opretorcode = opretorcode;
                                SelectTopup.opretorcode = opretorcode;
                                SelectthreeGFourG.opretorcode = opretorcode;
                                SelectRateCutter.opretorcode = opretorcode;
                                SelectSms.opretorcode = opretorcode;
                                SelectRomaing.opretorcode = opretorcode;
                                SelectCombo.opretorcode = opretorcode;
                                SelectFRC.opretorcode = opretorcode;
                                BrowserFrag.opretorcode = opretorcode;

                                BrowserOffer_frgmnet.operator_postion = spinnerPosition;
                                SelectTopup.operator_postion = spinnerPosition;
                                SelectthreeGFourG.operator_postion = spinnerPosition;
                                SelectRateCutter.operator_postion = spinnerPosition;
                                SelectSms.operator_postion = spinnerPosition;
                                SelectRomaing.operator_postion = spinnerPosition;
                                SelectCombo.operator_postion = spinnerPosition;
                                SelectFRC.operator_postion = spinnerPosition;
                                BrowserFrag.operator_postion = spinnerPosition;







                                Intent it = new Intent(getActivity(), BrowserFrag.class);
                                startActivity(it);
                                // The picker is dismissed after the new screen is started, so
                                // picking a state opens BrowserFrag only once.
                                statedialog.dismiss();

                            }
                        });
                    }


                } else {
                    Snackbar snackbar = Snackbar.make(mobilenumber, "Somthing going wrong!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
        }

        @Override
        public void onFailure(Call<PojoStateList> call, Throwable t) {
            dialog.dismiss();
            Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
        }
    });
    }


    /**
     * Submits one bill payment and shows the outcome. Custname is accepted but the call sends
     * empty strings in the five slots between the IP and the extra fields.
     */
    private void billsubmitrequestdata(String tokenid, String optcode, String mob, String uninumber, String oldamount,
                                       String pinvalue,String ip,String Custname,String txtop3,String txtop4) {

        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<BillInfoPojo> pojoOtpRequestCall = Api.getClint().billsubmitdata(tokenid, optcode, mob, uninumber,
                oldamount, pinvalue,ip,"","","","","",txtop3,txtop4);
        pojoOtpRequestCall.enqueue(new Callback<BillInfoPojo>() {
            @Override
            public void onResponse(Call<BillInfoPojo> call, final Response<BillInfoPojo> response) {
                progressDialog.dismiss();

                if (response != null && response.body() != null) {
                    // ERROR "0" means the server took the request. Its STATUS then decides between
                    // an error dialog for "FAILED" and a success dialog for any other status. The
                    // status text is shown as the button label.
                    if (response.body().getERROR().equals("0")) {

                        final String token = response.body().getMESSAGE();
                        final String staus = response.body().getSTATUS();
                        progressDialog.dismiss();
                        if (staus.equalsIgnoreCase("FAILED")) {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(token);
                            pDialog.setConfirmText(staus);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            final Button ok=(Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pDialog.dismiss();
                                }
                            });

                        }
                        else {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(token);
                            pDialog.setConfirmText(staus);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            final Button ok=(Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pDialog.dismiss();
                                }
                            });

                        }
                    } else if (response.body().getERROR().equals("1")) {

                        final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        final Button ok=(Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pDialog.dismiss();
                            }
                        });

                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    } else {

                        final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        final Button ok=(Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pDialog.dismiss();
                            }
                        });

                    }
                }

            }

            // A failed call only dismisses the progress dialog; the user sees no message.
            @Override
            public void onFailure(Call<BillInfoPojo> call, Throwable t) {

progressDialog.dismiss();
            }
        });
    }

    /**
     * Handles the contact picker. The picked contact's ID is used to look up its first phone
     * number, which is written into the mobile field.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (PICK_CONTACT):
                // data is null when the picker returns without a choice, and then nothing changes.
                if (data != null) {
                    Uri contactData = data.getData();
                    // managedQuery ties the cursor to the activity's lifecycle; it must contain
                    // the contact's _ID column.
                    Cursor ca = getActivity().managedQuery(contactData, null, null, null, null);
                    if (ca.moveToFirst()) {

                        String id = ca.getString(ca.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                        // The contact ID is concatenated into the selection string, matching phone
                        // rows whose CONTACT_ID equals it.
                        Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                                null, null);
                        // A contact without a phone number leaves the field unchanged.
                        if (phones.moveToFirst()) {
                            // The raw number, with any spaces or prefix, goes straight into the
                            // field.
                            String cNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            mobilenumber.setText(cNumber);
                        }
                        // The phone cursor is closed here whether or not a number was found.
                        phones.close();


                    }
                }
                break;
        }
    }
    /**
     * Clears the recharge inputs and the statics that onCreateView reads, then detaches and
     * reattaches the fragment. Reattaching rebuilds the view, which opens the recharge tab with
     * prepaid operators.
     */
    public void refresh() {

        mode = "";
        mobiledata = "";
        ammount = "";
        mobilenumber.setText("");
        amount.setText("");
        operator_postion = 0;
        // Detach then attach in one transaction destroys and recreates the view, so onCreateView
        // runs again with the cleared statics.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        Log.i("Refresh", "YES");
    }
    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so refresh broadcasts are
        // ignored while the fragment is paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(r);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume, and r always holds the one that onPause must
        // unregister.
        r = new MyReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(r, new IntentFilter("TAG_REFRESH"));

    }

    /**
     * Receives the TAG_REFRESH local broadcast and rebuilds the screen through refresh.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            refresh();
        }
    }

    /**
     * Fetches the chosen bill operator's parameter list. Up to three entries set the hint, input
     * type, visibility and length limits of billnumber, op1 and op2, which the bill pay and bill
     * info checks then use.
     */
    void billinfodata(String tokenid , final String opcode)
    {
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<BillInfoPojo> pojoOtpRequestCall = Api.getClint().biilinfodata(tokenid,opcode);
        pojoOtpRequestCall.enqueue(new Callback<BillInfoPojo>() {
            @Override
            public void onResponse(Call<BillInfoPojo> call, Response<BillInfoPojo> response) {
                progressDialog.dismiss();

                if (response != null && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        response.body().getBillInfo().getBill_fetch();

                        // Hints default to empty, so a field with no matching parameter ends up
                        // with an empty hint.
                        String p1 = "";
                        String p2 = "";
                        String p3 = "";

                        // Entries 0, 1 and 2 configure billnumber, op1 and op2, and each entry
                        // also sets the visibility of all three fields. So the last entry decides
                        // what is visible. For example, two parameters leave billnumber and op1
                        // visible and op2 gone. Entries beyond the third are ignored.
                        for (int i = 0; i < response.body().getBillInfo().getParameter().size(); i++) {

                            if (i == 0) {
                                p1 = response.body().getBillInfo().getParameter().get(0).getPlaceholdername();
                                String f1 = response.body().getBillInfo().getParameter().get(0).getFieldtype();
                                // The length fields must be decimal integer strings, because
                                // Integer.parseInt throws on anything else.
                                maxlength = Integer.parseInt(response.body().getBillInfo().getParameter().get(0).getMaxlength());
                                minlength = Integer.parseInt(response.body().getBillInfo().getParameter().get(0).getMinlength());
                                billnumber.setVisibility(View.VISIBLE);
                                op1.setVisibility(View.GONE);
                                op2.setVisibility(View.GONE);

                                // Only "ALPHANUMERIC" and "NUMERIC" change the input type, matched
                                // ignoring case; any other field type leaves the current one.
                                if (f1.equalsIgnoreCase("ALPHANUMERIC")) {
                                    billnumber.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (f1.equalsIgnoreCase("NUMERIC")) {
                                    billnumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                                }
                            } else if (i == 1) {
                                maxlength1 = Integer.parseInt(response.body().getBillInfo().getParameter().get(1).getMaxlength());
                                minlength1 = Integer.parseInt(response.body().getBillInfo().getParameter().get(1).getMinlength());
                                String f2 = response.body().getBillInfo().getParameter().get(1).getFieldtype();
                                p2 = response.body().getBillInfo().getParameter().get(1).getPlaceholdername();
                                billnumber.setVisibility(View.VISIBLE);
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
                                billnumber.setVisibility(View.VISIBLE);
                                op1.setVisibility(View.VISIBLE);
                                op2.setVisibility(View.VISIBLE);

                                if (f3.equalsIgnoreCase("ALPHANUMERIC")) {
                                    op2.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (f3.equalsIgnoreCase("NUMERIC")) {
                                    op2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                }
                            }


                        }
                        // The hints are set after the loop. With zero parameters all three become
                        // empty, while visibility and limits keep their previous values.
                        billnumber.setHint(p1);
                        op1.setHint(p2);
                        op2.setHint(p3);
                    }

                    else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());

                    }
                    else if (response.body().getERROR().equals("1")) {


                        Toast.makeText(getActivity(),response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }
                    else  {

                        Toast.makeText(getActivity(),response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<BillInfoPojo> call, Throwable t) {

// A failed call only dismisses the progress dialog. The bill fields and limits keep whatever the
// previous operator set.
progressDialog.dismiss();
            }
        });


    }

}
