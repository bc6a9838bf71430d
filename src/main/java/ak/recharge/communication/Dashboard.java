/*
 * Runs the main screen after login. onCreate reads the session token, user type and pin flag from
 * shared preferences, binds the drawer layout, fills the header and balance through two Retrofit
 * calls (userdata and profile), and picks the first fragment in R.id.frame by user type. Drawer
 * items and the floating buttons swap that fragment, open other activities, or run the logout and
 * reset-pin confirmations. The static main_balance and notification views are shared state that
 * profile and userdata both write, so whichever response lands last decides the balance text.
 * Balance and notification are cached in the "ammount" preferences so a fresh start shows the last
 * known values before any response arrives.
 */
package ak.recharge.communication;

import ak.recharge.communication.Animation.ViewAnimation;
import ak.recharge.communication.databinding.ActivityDashboardBinding;
import ak.recharge.communication.frgaments.Home_frgment;
import ak.recharge.communication.frgaments.Services;
import ak.recharge.communication.pojo.DashBordPojo;
import ak.recharge.communication.pojo.ForgotPasswordPojo;
import ak.recharge.communication.pojo.UserProfilePojo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dashboard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Pin flag from the "pincheck" preferences; only the exact value "1", in any letter case,
     * hides the two pin menu items, and an empty default keeps them eligible.
     */
    String pindata = "";
    DrawerLayout drawer;
    Toolbar toolbar;
    Fragment fragment;
    Fragment fragment2;
    /**
     * Static, so it holds the view bound by the most recently created Dashboard; written in
     * onCreate and from the profile and userdata callbacks.
     */
    public static TextView main_balance;

    SharedPreferences sharedPreferences, sharedPreferences1;
    /**
     * Read with a null default, so the dashbourdhome and ResetPin calls get null when no token is
     * stored.
     */
    String token;
    /**
     * User role from the "usertype" preferences, compared case-insensitively with "Retailer",
     * "Master" and "Distributor"; onCreate calls equalsIgnoreCase on it, so it must already be
     * stored when this screen opens.
     */
    String type;
    ActivityDashboardBinding activityDashboardBinding;
    String versionCode = "";
    PackageInfo pInfo = null;
    public static TextView title, notification;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    String notiyfi;
    TextView name, mobile_number;
    TextView emailid;
    LinearLayout changepinlayout;
    TextView emailledata,namedata;
    /**
     * Whether the floating menu is expanded; main_float flips it and decides from it whether the
     * two mini buttons show or hide.
     */
    Boolean is_rotate = false;
    FloatingActionButton fabMic, fabCall;
    /**
     * Set by the first back press on an empty back stack and cleared 2000 ms later, giving the
     * window in which a second press exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same key is read again further down with an "" default, so userdata receives ""
        // where profile receives null if nothing is stored.
        sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);

        sharedPreferences1 = getSharedPreferences("usertype", MODE_PRIVATE);
        type = sharedPreferences1.getString("user", null);
         pindata = getSharedPreferences("pincheck", MODE_PRIVATE).getString("pindata", "");
        // The content view has to be set through data binding before any findViewById below, or
        // those lookups find no views.
        activityDashboardBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        fabMic = (FloatingActionButton) findViewById(R.id.fabMic);
        fabCall = (FloatingActionButton) findViewById(R.id.fabCall);
        ViewAnimation.init(fabMic);
        ViewAnimation.init(fabCall);

        toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toolbar is laid out right to left and the drawer opens from Gravity.RIGHT, so the
        // hamburger icon sits on the same side as the drawer.
        ViewCompat.setLayoutDirection(toolbar, ViewCompat.LAYOUT_DIRECTION_RTL);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.black));
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Header index 0 is the only header layout; namedata and emailledata must be bound before
        // userdata runs, because its callback writes them.
        View headerView = navigationView.getHeaderView(0);
        namedata = (TextView) headerView.findViewById(R.id.namedata);
        emailledata = (TextView) headerView.findViewById(R.id.emailledata);
        SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String tokenvalue = prefs.getString("token", "");
        // Sends the request for name, email and wallet balance without blocking; the header stays
        // empty until the callback fills it.
        userdata(tokenvalue);


        // The pin menu entries are only shown to retailers without a pin set
        if (!pindata.equalsIgnoreCase("1") && type.equalsIgnoreCase("Retailer")) {
            // Both pin items are shown or hidden together, so a retailer sees either both change
            // pin and reset pin or neither.
            Menu navMenu = navigationView.getMenu();
            MenuItem chnage_pin_menuitem = navMenu.findItem(R.id.nav_notifications);
            MenuItem Mpin = navMenu.findItem(R.id.reset_pin);
            Mpin.setVisible(true);
            chnage_pin_menuitem.setVisible(true);
        } else {
            Menu navMenu = navigationView.getMenu();
            MenuItem chnage_pin_menuitem = navMenu.findItem(R.id.nav_notifications);
            MenuItem Mpin = navMenu.findItem(R.id.reset_pin);
            chnage_pin_menuitem.setVisible(false);
            Mpin.setVisible(false);
        }


        // On a recreated activity the fragment manager restores the fragment already in
        // R.id.frame, so a new one is added only on the first creation.
        if (savedInstanceState == null) {
            if (type.equalsIgnoreCase("Master") || type.equalsIgnoreCase("Distributor")) {
                fragment2 = new Bottom_Recharge();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                // Two replace transactions with tag "a" are committed in order, so the second one,
                // Home_frgment, is the fragment left in R.id.frame for Master and Distributor
                // users.
                fragmentTransaction.replace(R.id.frame, fragment2, "a");
                fragmentTransaction.commit();
                fragment = new Home_frgment();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment, "a");
                fragmentTransaction.commit();
            } else {
                // Every other role, Retailer included, starts on Bottom_Recharge.
                fragment = new Bottom_Recharge();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment, "a");
                fragmentTransaction.commit();

            }

        }
        // The "IMPS/NEFT" tile sets Services.mode before it restarts Dashboard: go on to the money transfer screens.
        if (Services.mode.equalsIgnoreCase("IMPS/NEFT")) {
            Services.mode = "";
            startActivity(new Intent(this, ImpsNeft.class));
        }
        // Replaces the toggle's default click handling so the icon opens or closes the drawer on
        // the right edge, matching the RTL toolbar.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                    drawer.closeDrawer(Gravity.RIGHT);
                } else
                    drawer.openDrawer(Gravity.RIGHT);
            }
        });


        // Bound before profile runs, because its callback writes notification and main_balance.
        notification = (TextView) findViewById(R.id.notification);
        main_balance = (TextView) findViewById(R.id.main_balance);
        // Marquee ellipsizing only scrolls once the view is selected and single-line, which the
        // profile callback sets after loading the text.
        notification.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Refreshes balance and notification from the server behind a progress dialog; until it
        // answers, the cached values set below are shown.
        profile();

        // Reads the keys that profile writes; for example a cached "250.00" shows "Bal ₹ 250.00",
        // and an empty cache shows "Bal ₹ " with nothing after it.
        SharedPreferences prefsss = getSharedPreferences("ammount", MODE_PRIVATE);
        String bal = prefsss.getString("mmoount", "");
        notiyfi = prefsss.getString("notify", "");
        notification.setText(notiyfi);
        main_balance.setText("Bal \u20B9 " + bal);
    }


    /**
     * Takes a View so it can serve as a layout onClick handler; it simply reruns profile to
     * refresh balance and notification.
     */
    public void refresh_method(View view) {
        profile();
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Uses the same role rule as onCreate: Master and Distributor get Home_frgment, everyone
        // else Bottom_Recharge, always under tag "a".
        if (id == R.id.nav_home) {
            if (type.equalsIgnoreCase("Master") || type.equalsIgnoreCase("Distributor")) {
                fragment = new Home_frgment();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment, "a");
                fragmentTransaction.commit();
            } else {
                fragment = new Bottom_Recharge();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment, "a");
                fragmentTransaction.commit();
            }

        } else if (id == R.id.nav_todayreprt) {
            // Today's report shows Bottom_Home in the same frame, replacing whatever fragment was
            // there.
            fragment = new Bottom_Home();
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragment, "a");
            fragmentTransaction.commit();
        } else if (id == R.id.nav_profile) {
            Intent i = new Intent(getApplicationContext(), Profile.class);
            startActivity(i);
        } else if (id == R.id.nav_password) {
            Intent i = new Intent(getApplicationContext(), Change_Password.class);
            startActivity(i);
        }
        else if (id == R.id.nav_notifications) {
            Intent i = new Intent(getApplicationContext(), ChangePinActivity.class);
            startActivity(i);

        }
        else if (id == R.id.reset_pin) {
            // Not cancelable, so the user must pick No or Yes; only Yes calls resetPin, with the
            // token read in onCreate.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage("Are you sure you want to reset pin ? ");
            builder1.setCancelable(false);
            builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override

                public void onClick(DialogInterface dialog, int which) {

                    // Passes the session token to ResetPin.
                    resetPin(token);
                }
            });

            // AlertDialog only creates its buttons once it is shown, so their text color can only
            // be set after show().
            AlertDialog alert11 = builder1.create();
            alert11.show();
            Button negativeButton = alert11.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button positiveButton = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(Color.parseColor("#000000"));
            negativeButton.setTextColor(Color.parseColor("#000000"));
            drawer.closeDrawer(Gravity.RIGHT);
        }
        else if (id == R.id.nav_sharefrnds) {
            // Shares plain text that ends with a store page address built from this app's package
            // name, so it follows the installed package id.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Mobile Mall");
            String sAux = "\nI love using Master id recharge   a mobile recharge b2b, it's simple and incredible.You should try it here:\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(shareIntent);

        } else if (id == R.id.nav_contact) {
            Intent i = new Intent(getApplicationContext(), ContactUs.class);
            startActivity(i);

        } else if (id == R.id.nav_about) {
            Intent i = new Intent(getApplicationContext(), About_Us.class);
            startActivity(i);

        } else if (id == R.id.nav_feedback) {
            startActivity(new Intent(getApplicationContext(), Feedback.class));

        } else if (id == R.id.nav_logut) {
            // The same confirmation and logout steps as logout_fab; a change to one should be
            // copied to the other.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage("Do you Want to logout");
            builder1.setCancelable(false);
            builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder1.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Logout order: mark login_store as "logout_success", empty the three
                    // DatabaseHelper tables, clear the token preferences, then open LoginActivity
                    // and finish this screen, so nothing reached from Dashboard still holds a live
                    // token.
                    SharedPreferences prefs1 = getSharedPreferences("login_store", MODE_PRIVATE);
                    SharedPreferences.Editor editor11 = prefs1.edit();
                    editor11.putString("value", "logout_success");
                    editor11.commit();
                    DatabaseHelper db=new DatabaseHelper(Dashboard.this);

                    SQLiteDatabase database = db.getWritableDatabase();
                            database.execSQL("delete from "+ DatabaseHelper.TABLE);
                database.execSQL("delete from "+ DatabaseHelper.TABLE2);
                database.execSQL("delete from "+ DatabaseHelper.TABLE3);
                database.close();
                    SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = sharedPreferences.edit();
                    editor1.clear();
                    editor1.apply();
                    editor1.commit();
                    startActivity(new Intent(Dashboard.this, LoginActivity.class));
                    Dashboard.this.finish();
                    dialog.dismiss();
                    Toast.makeText(Dashboard.this, "Logout Successfully", Toast.LENGTH_SHORT).show();
                }
            });

            AlertDialog alert11 = builder1.create();
            alert11.show();
            Button negativeButton = alert11.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button positiveButton = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(Color.parseColor("#000000"));
            negativeButton.setTextColor(Color.parseColor("#000000"));

        }


        // Also runs for items that already started another activity, so the drawer is closed when
        // the user comes back.
        drawer.closeDrawer(Gravity.RIGHT);
        return true;

    }

    /**
     * rotateFab returns the new expanded state; when expanded both mini buttons animate in,
     * otherwise they animate out in the reverse order.
     */
    public void main_float(View view) {
        is_rotate = ViewAnimation.rotateFab(view, !is_rotate);
        if (is_rotate) {
            ViewAnimation.showIn(fabMic);
            ViewAnimation.showIn(fabCall);
        } else {
            ViewAnimation.showOut(fabCall);
            ViewAnimation.showOut(fabMic);
        }
    }

    /**
     * Floating support button; opens the same ContactUs screen as the drawer's contact item.
     */
    public void support_fab(View view) {
        Intent i = new Intent(getApplicationContext(), ContactUs.class);
        startActivity(i);
    }

    /**
     * Same logout confirmation as the drawer item; confirming clears login state, the three local
     * tables and the token before returning to LoginActivity.
     */
    public void logout_fab(View view) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Do you Want to logout");
        builder1.setCancelable(false);
        builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder1.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences prefs1 = getSharedPreferences("login_store", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = prefs1.edit();
                editor11.putString("value", "logout_success");
                editor11.commit();
                DatabaseHelper db=new DatabaseHelper(Dashboard.this);

                SQLiteDatabase database = db.getWritableDatabase();
                database.execSQL("delete from "+ DatabaseHelper.TABLE);
                database.execSQL("delete from "+ DatabaseHelper.TABLE2);
                database.execSQL("delete from "+ DatabaseHelper.TABLE3);
                database.close();
                SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.clear();
                editor1.apply();
                editor1.commit();
                startActivity(new Intent(Dashboard.this, LoginActivity.class));
                Dashboard.this.finish();
                dialog.dismiss();
                Toast.makeText(Dashboard.this, "Logout Successfully", Toast.LENGTH_SHORT).show();

            }
        });

        AlertDialog alert11 = builder1.create();
        alert11.show();
        Button negativeButton = alert11.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button positiveButton = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(Color.parseColor("#000000"));
        negativeButton.setTextColor(Color.parseColor("#000000"));
    }


    /**
     * Loads dashboard data for the stored token. On ERROR "0" it saves the closing balance and
     * notification to "ammount" and shows them, on "9" it hands the server message to the auth
     * dialog, and any other code or a failure only dismisses the progress dialog.
     */
    void profile() {
        final ProgressDialog progressDialog = Dialogclass.dialog(Dashboard.this);
        progressDialog.show();

        Call<DashBordPojo> pojoOtpRequestCall = Api.getClint().dashbourdhome(token);
        pojoOtpRequestCall.enqueue(new Callback<DashBordPojo>() {
            @Override
            public void onResponse(Call<DashBordPojo> call, Response<DashBordPojo> response) {
                // Dismissed first so the dialog closes on every response, including error codes
                // and empty bodies.
                progressDialog.dismiss();

                // A response without a parsed body, such as an HTTP error, is ignored and the
                // cached values stay on screen.
                if (response != null && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        response.body().getCommission();
                        response.body().getOpeningBalance();
                        String ClosingBalance = response.body().getClosingBalance();
                        String Notification = response.body().getNotification();
                        response.body().getTopUpAmount();
                        SharedPreferences prefs = getSharedPreferences("ammount", MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = prefs.edit();
                        editor1.putString("mmoount", ClosingBalance);
                        editor1.putString("notify", Notification);
                        editor1.commit();
                        // commit writes synchronously, so reading the preferences back here
                        // returns the values just saved.
                        SharedPreferences prefss = getSharedPreferences("ammount", MODE_PRIVATE);
                        String bal = prefss.getString("mmoount", "");
                        notiyfi = prefss.getString("notify", "");
                        notification.setText(notiyfi);
                        notification.setSelected(true);
                        notification.setSingleLine(true);

                        // The same "Bal ₹ " prefix as in onCreate, so cached and fresh values look
                        // the same.
                        main_balance.setText("Bal \u20B9 " + bal);


                    }

                    // Error "9" goes to Dialogclass.authdialog with the server message.
                    if (response.body().getERROR().equals("9")) {

                        Dialogclass.authdialog(Dashboard.this, response.body().getMESSAGE(), Dashboard.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<DashBordPojo> call, Throwable t) {
                progressDialog.dismiss();


            }
        });

    }

    /**
     * Pager adapter that keeps fragments and titles in two parallel lists; addFragment appends to
     * both, so position i gives the i-th fragment and its title.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();
        List<String> name = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            supportFragmentManager.addOnBackStackChangedListener(null);
        }

        @Override
        public Fragment getItem(int i) {
            // No bounds check: i must be below getCount, which a FragmentPagerAdapter only asks
            // for.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String nam) {
            fragments.add(fragment);
            name.add(nam);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return name.get(position);
        }
    }


    @Override
    public void onBackPressed() {
        // The back stack entry count decides the branch; the double-press exit applies only when
        // it is zero.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            getSupportFragmentManager().addOnBackStackChangedListener(null);
        } else if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        } else {
            doubleBackToExitPressedOnce = true;

            getSupportFragmentManager().popBackStack();
            Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();

            // A Handler created here posts to the main thread, so the flag is reset on the same
            // thread that reads it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }


    /**
     * Fetches the profile for the given token. On ERROR "0" it fills the drawer header, overwrites
     * main_balance with the wallet balance, and stores name, email, mobile number and balance in
     * preferences; "9" opens the auth dialog, other codes show the server message as a toast, and
     * failures are silent.
     */
    public void userdata(String tokenid) {


        Call<UserProfilePojo> pojoOtpRequestCall = Api.getClint().userprofiledata(tokenid);
        pojoOtpRequestCall.enqueue(new Callback<UserProfilePojo>() {
            @Override
            public void onResponse(Call<UserProfilePojo> call, Response<UserProfilePojo> response) {
                if (response != null && response.body() != null) {
                    // The constant comes first, so a null ERROR takes the else branch instead of
                    // throwing.
                    if ("0".equalsIgnoreCase(response.body().getERROR())) {
                        String MOBILENUMBER = response.body().getMOBILENUMBER();
                        String EMAIL = response.body().getEMAIL();
                        String USERNAME = response.body().getUSERNAME();
                        response.body().getDOB();
                        emailledata.setText(EMAIL);
                        namedata.setText(USERNAME);

                        // Writes the same view profile writes, from a different field (wallet
                        // balance rather than closing balance); whichever callback runs last
                        // decides what is shown.
                        main_balance.setText("Bal \u20B9 " + response.body().getWBalance());
                        SharedPreferences prefss = getSharedPreferences("UserDetail", MODE_PRIVATE);
                        SharedPreferences.Editor editorr = prefss.edit();
                        editorr.putString("Name", USERNAME);
                        editorr.putString("email", EMAIL);
                        editorr.putString("MOBILENUMBER", MOBILENUMBER);
                        editorr.commit();
                        // This is the "amount"/"amt" store, separate from the "ammount"/"mmoount"
                        // cache that onCreate and profile read, so this balance is not shown on
                        // the next start.
                        SharedPreferences spref = getSharedPreferences("amount", MODE_PRIVATE);
                        SharedPreferences.Editor edit = spref.edit();
                        edit.putString("amt", response.body().getWBalance());
                        edit.commit();


                    } else if ("9".equalsIgnoreCase(response.body().getERROR())) {
                        Dialogclass.authdialog(Dashboard.this, response.body().getMESSAGE(), Dashboard.this);
                    }
                    else {
                        Toast.makeText(Dashboard.this,response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onFailure(Call<UserProfilePojo> call, Throwable t) {

            }
        });

    }
    /**
     * Asks the server to reset the pin for the token behind a progress dialog. Success shows a
     * SweetAlert dialog titled with the server message, "9" opens the auth dialog, any other code
     * shows a toast, and a failure only closes the progress dialog.
     */
    private void resetPin(String tokenid) {
        final ProgressDialog progressDialog = Dialogclass.dialog(Dashboard.this);
        progressDialog.show();
        Call<ForgotPasswordPojo> pojoOtpRequestCall = Api.getClint().ResetPin(tokenid);
        pojoOtpRequestCall.enqueue(new Callback<ForgotPasswordPojo>() {
            @Override
            public void onResponse(Call<ForgotPasswordPojo> call, Response<ForgotPasswordPojo> response) {
                progressDialog.dismiss();
                if (response != null && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // The server message is the dialog title.
                        String message = response.body().getMESSAGE();

                        final SweetAlertDialog pDialog = new SweetAlertDialog(Dashboard.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(message);
                        pDialog.setContentText("Password send");
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();

                        // The confirm button exists only after show(), so it is looked up and
                        // restyled here, and its listener replaces the library's default dismiss.
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pDialog.dismiss();
                                // With an empty back stack this runs the double-press logic, so
                                // tapping OK shows the exit toast, and the next back press within
                                // 2000 ms leaves the screen.
                                onBackPressed();
                            }
                        });
                    } else if ("9".equalsIgnoreCase(response.body().getERROR())) {
                        Dialogclass.authdialog(Dashboard.this, response.body().getMESSAGE(), Dashboard.this);
                    }  else {
                        Toast.makeText(getApplicationContext(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordPojo> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }



}
