/*
 * Shows browsable mobile plans for one operator and state as eight tabs. onCreate starts a plan
 * request through Api.getRoffer().browserplan with a progress dialog. After 2000 ms it sets i to
 * 1, dismisses the dialog and requests again silently. A successful reply with ERROR "0" fills the
 * eight category lists, and setupViewPager puts them into one shared Bundle that every tab
 * fragment receives. The field i decides whether browserPlan shows and dismisses the dialog, and
 * opretorcode and Prepaid_Recharges.stateCode are read as they stand when each request is built.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.COMBO;
import ak.recharge.communication.pojo.FRC;
import ak.recharge.communication.pojo.FULLTT;
import ak.recharge.communication.pojo.PojoBrowser;
import ak.recharge.communication.pojo.RATECUTTER;
import ak.recharge.communication.pojo.RDATA;
import ak.recharge.communication.pojo.Romaing;
import ak.recharge.communication.pojo.SM;
import ak.recharge.communication.pojo.TOPUP;
import ak.recharge.communication.pojo._3G4G;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowserFrag extends AppCompatActivity {

    /**
     * Static values sent with every browserplan call. opretorcode is read when the request is
     * created, not when the activity starts.
     */
    public static String id = "YOUR_API_ID";
    public static String pass = "YOUR_API_PASSWORD";
    public static  String opretorcode = "";
    public static int  operator_postion;
    ArrayList<FULLTT> fulltts;
    ArrayList<TOPUP> topups;
    ArrayList<_3G4G> threeG4Gs;
    ArrayList<RATECUTTER> ratecutters;
    ArrayList<SM> sms;
    ArrayList<Romaing> romaings;
    ArrayList<COMBO> combos;
    ArrayList<FRC> frcs;

    ViewPager viewPager;
    TabLayout tab;

    ProgressDialog dialog;

    Bundle bundle;
    /**
     * Is 0 for the first request, where the dialog is shown and the callback dismisses it, and 1
     * for the delayed repeat, which has no dialog.
     */
    int i = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_frag);

        viewPager = findViewById(R.id.viewpviewp);
        tab = findViewById(R.id.tabtab);

        bundle = new Bundle();

        browserPlan();

        // Load the plans a second time after a short delay, without the progress dialog
        Handler handler = new Handler();
        // The repeat fires 2000 ms after onCreate whether or not the first reply has arrived. It
        // dismisses the dialog itself because the callback skips dismissal once i is 1.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                i = 1;
                dialog.dismiss();
                browserPlan();

            }
        }, 2000);



    }

    /**
     * Keeps fragments and titles in two parallel lists filled by addFragment, so position n maps
     * to the nth added fragment and title.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        Bundle fragmentBundle;
        int tabCount;

        public ViewPagerAdapter(FragmentManager manager, Bundle mBundle) {
            super(manager);
            fragmentBundle = mBundle;
        }

        @Override
        public Fragment getItem(int position) {
            // Every page receives the same Bundle, and each tab fragment picks its own list from
            // it by key.
            fragments.get(position).setArguments(fragmentBundle);
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    private void setupViewPager(ViewPager viewPager) {
        // These keys must match what each tab reads. BrowserOffer_frgmnet reads "fulltts", and the
        // 3G/4G list goes under "gg".
        bundle.putSerializable("fulltts", fulltts);
        bundle.putSerializable("topups", topups);
        bundle.putSerializable("gg", threeG4Gs);
        bundle.putSerializable("ratecutters", ratecutters);
        bundle.putSerializable("sms", sms);
        bundle.putSerializable("romaings", romaings);
        bundle.putSerializable("combos", combos);
        bundle.putSerializable("frcs", frcs);


        // Each successful reply builds a new adapter with new fragment instances, which replaces
        // the previous one on the pager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), bundle);

        // Tab order and titles follow these calls, with Full Topup first and FRC last.
        adapter.addFragment(new BrowserOffer_frgmnet(), "Full Topup");
        adapter.addFragment(new SelectTopup(), "Topup");
        adapter.addFragment(new SelectthreeGFourG(), "3G/4G");
        adapter.addFragment(new SelectRateCutter(), "Rate Cutter");
        adapter.addFragment(new SelectSms(), "SMS");
        adapter.addFragment(new SelectRomaing(), "Romaing");
        adapter.addFragment(new SelectCombo(), "Combo");
        adapter.addFragment(new SelectFRC(), "FRC");



        viewPager.setAdapter(adapter);
    }

    private void browserPlan() {

        if (i == 0) {
            dialog = new ProgressDialog(BrowserFrag.this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }


        // Sends the id and pass fields, the shared state code and the operator code. The reply is
        // delivered asynchronously to the callback below.
        Call<PojoBrowser> rofferCall = Api.getRoffer().browserplan(id, pass, Prepaid_Recharges.stateCode, opretorcode);
        rofferCall.enqueue(new Callback<PojoBrowser>() {
            @Override
            public void onResponse(Call<PojoBrowser> call, Response<PojoBrowser> response) {

                if (i == 0) {
                    dialog.dismiss();
                }

                // A non-2xx reply falls through with no message and leaves the tabs as they were.
                if (response.isSuccessful()) {

                    PojoBrowser roffer = response.body();

                    // ERROR "0" marks success. Any other value shows the server's MESSAGE instead.
                    if (roffer.getERROR().equals("0")) {

                        RDATA rdata = roffer.getRDATA();
                        if (rdata != null) {
                            fulltts = rdata.getFULLTT();
                            topups = rdata.getTOPUP();
                            threeG4Gs = rdata.get3G4G();
                            ratecutters = rdata.getRATECUTTER();
                            sms = rdata.getSMS();
                            romaings = rdata.getRomaing();
                            combos = rdata.getCOMBO();
                            frcs = rdata.getFRC();


                            // Tabs are built only after all eight lists are assigned, because
                            // setupViewPager puts them into the Bundle at that moment.
                            setupViewPager(viewPager);
                            tab.setupWithViewPager(viewPager);


                        } else {
                            Toast.makeText(BrowserFrag.this, "Plans not found...", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(BrowserFrag.this, roffer.getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoBrowser> call, Throwable t) {

                // On failure the dialog is closed only for the first request, matching where it
                // was shown.
                if (i == 0) {
                    dialog.dismiss();
                }
                Toast.makeText(BrowserFrag.this, "Connection time out! ", Toast.LENGTH_SHORT).show();

            }
        });


    }


}
