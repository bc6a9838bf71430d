/*
 * Builds a home screen with two three-column icon grids, an image slider with a row of page dots,
 * and a reports entry that opens another screen. onCreateView inflates the layout and hands each
 * grid its parallel name and image arrays through recycleMethode. It then creates one dot per
 * slider page and keeps exactly one dot marked active by reacting to page selection. The dots
 * array and dotscount are filled once during view creation and read later by the page listener.
 * Tapping the reports view replaces the fragment in the activity's frame container with
 * BottomMore.
 */
package ak.recharge.communication.frgaments;

import ak.recharge.communication.BottomMore;
import ak.recharge.communication.BottomRechargeAdapter;
import ak.recharge.communication.DatabaseHelper;
import ak.recharge.communication.R;
import ak.recharge.communication.adapters.ViewPagerAdapter_Dis;
import ak.recharge.communication.pojo.PinCheckPojo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class Home_frgment extends Fragment {
    LinearLayout reports;
    /**
     * These three are set only inside the reports click handler and keep the last transaction's
     * fragment, manager and transaction.
     */
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    RecyclerView recyclerView;
    RecyclerView recyclerViewRecharge;
    DatabaseHelper databaseHelper;
    /**
     * Parallel to item_Img: the name at index i is shown with the image at index i, so both arrays
     * must stay the same length (six each).
     */
    String[] item_name = {"Add User", "Add Package", "Credit Request", "Debit Request", "Add Bank", "Payment Request"};
    int[] item_Img = {R.drawable.ic_add_user, R.drawable.ic_growth, R.drawable.ic_credit_card, R.drawable.ic_debit, R.drawable.ic_bankdetatils
            , R.drawable.ic_payrequest_online};
    /**
     * Parallel to item_imgRecharge in the same way as the first grid's arrays: index i pairs a
     * name with an image, five entries each. In three columns that gives two rows, three items and
     * then two.
     */
    String[] item_nameRecharge = {"Prepaid", "Postpaid", "DTH", "Electricity", "Landline"};
    int[] item_imgRecharge = {R.drawable.ic_prepaid, R.drawable.ic_postpaid, R.drawable.ic_dishtv, R.drawable.ic_elect
            , R.drawable.landline};
    ViewPager viewPager;
    LinearLayout sliderDotspanel;
    /**
     * Holds the adapter's page count taken once at creation; it bounds every loop over dots, which
     * has one ImageView per slider page.
     */
    private int dotscount;
    private ImageView[] dots;

    ArrayList<PinCheckPojo.RechargeBean> servicespBeans = new ArrayList<>();
    ArrayList<PinCheckPojo.BillPaymentBean> billPaymentBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report, container, false);
        reports = v.findViewById(R.id.reports);
        recyclerView = v.findViewById(R.id.recycle);
        recyclerViewRecharge = v.findViewById(R.id.rechargeRecycle);
        // Both grids pass the same tag string and differ only in their arrays; the six entries
        // here fill two full rows of three.
        recycleMethode(recyclerView, item_name, item_Img, "opretor");
        recycleMethode(recyclerViewRecharge, item_nameRecharge, item_imgRecharge, "opretor");

        viewPager = v.findViewById(R.id.viewPager);
        sliderDotspanel = v.findViewById(R.id.SliderDots);
        //Slider add
        ViewPagerAdapter_Dis viewPagerAdapter = new ViewPagerAdapter_Dis(getActivity());

        viewPager.setAdapter(viewPagerAdapter);

        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];

        for (int i = 0; i < dotscount; i++) {

            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Margins are in pixels: 8 on the left and right and none above or below, so
            // neighbouring dots sit 16 pixels apart.
            params.setMargins(8, 0, 8, 0);
            sliderDotspanel.addView(dots[i], params);

        }

        // Marks the first dot active to match the pager's starting page. This reads dots[0]
        // unconditionally, so the adapter must report at least one page.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Resets every dot before lighting the selected one, so the previously active dot
                // is cleared whichever it was. With three pages and page 2 selected, dots 0 and 1
                // end inactive and dot 2 ends active.
                for (int j = 0; j < dotscount; j++) {
                    dots[j].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                }

                dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = new BottomMore();

                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes any fragment currently in R.id.frame and adds BottomMore under
                // the tag "a". The container is resolved through the activity's fragment manager.
                fragmentTransaction.replace(R.id.frame, fragment, "a");
                // commit schedules the transaction instead of running it immediately. No
                // addToBackStack call is made.
                fragmentTransaction.commit();
            }
        });
        return v;
    }

    /**
     * Configures the given RecyclerView as a three-column grid and attaches a
     * BottomRechargeAdapter built from the images, names and tag; it_name fills two of the
     * adapter's parameters.
     */
    private void recycleMethode(RecyclerView recyclerView, String[] it_name, int[] it_img, String stat) {
        recyclerView.setHasFixedSize(true);
        // GridLayoutManager extends LinearLayoutManager, so the wider declared type still lays
        // items out in a grid.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        BottomRechargeAdapter bottomRechargeAdapter = new BottomRechargeAdapter(getActivity(), it_img, it_name, stat, it_name);
        recyclerView.setAdapter(bottomRechargeAdapter);
    }
}
