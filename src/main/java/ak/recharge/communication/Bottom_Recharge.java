/*
 * Builds the recharge home tab: an image slider with dot indicators, two three-column grids of
 * services read from the local database, and tiles that open reports, money transfer and payment
 * request screens. onCreateView inflates the layout, attaches ViewPagerAdapter_Dis to the slider
 * and keeps one dot per page in step through a page-change listener. Recharge and bill-payment
 * rows come from DatabaseHelper, and their names and image strings are copied into parallel
 * arrays. recMethod then binds each grid to a BottomRechargeAdapter. The dots array and dotscount
 * are set during creation and read later by the listener.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.ViewPagerAdapter_Dis;
import ak.recharge.communication.pojo.PinCheckPojo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class Bottom_Recharge extends Fragment {

    LinearLayout reports,paymentrequest;
    RecyclerView recyclerView,money_Recycler;
    /**
     * Rows from getallunknwuncustomerhistory and getallbillhistory. Both lists are cleared before
     * refilling because these fields outlive the view, so a re-created view would otherwise append
     * to old rows.
     */
    ArrayList<PinCheckPojo.RechargeBean> servicespBeans = new ArrayList<>();
    ArrayList<PinCheckPojo.BillPaymentBean> billPaymentBeans = new ArrayList<>();
    DatabaseHelper databaseHelper;
    ViewPager viewPager;
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    private int dotscount;
    private ImageView[] dots;
    LinearLayout sliderDotspanel, dmt_data;
    /**
     * Drawable ids passed unchanged to both grids next to the database names. There are six
     * entries however many rows the database returns.
     */
    int[] imgItesm = {R.drawable.ic_prepaid,R.drawable.ic_postpaid,R.drawable.ic_dishtv,R.drawable.ic_elect,R.drawable.ic_gas_icon,R.drawable.landline};


    public Bottom_Recharge() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bottom__recharge, container, false);
        reports = view.findViewById(R.id.reports);
        paymentrequest = view.findViewById(R.id.paymentrequest);



        recyclerView = view.findViewById(R.id.recycle);
        money_Recycler = view.findViewById(R.id.recycle2);
        databaseHelper = new DatabaseHelper(getActivity());
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        sliderDotspanel = (LinearLayout) view.findViewById(R.id.SliderDots);

        ViewPagerAdapter_Dis viewPagerAdapter = new ViewPagerAdapter_Dis(getActivity());

        viewPager.setAdapter(viewPagerAdapter);

        // One dot per slider page. dotscount is fixed from here on, and the page listener loops
        // over it.
        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];

        for (int i = 0; i < dotscount; i++) {

            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(8, 0, 8, 0);

            sliderDotspanel.addView(dots[i], params);

        }

        // Page 0 shows first, so its dot starts active. This needs the adapter to report at least
        // one page.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Resets every dot and then lights the selected one, so exactly one dot is active.
                // position stays within 0..dotscount-1 because it comes from the same adapter.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        servicespBeans.clear();
        servicespBeans.addAll(databaseHelper.getallunknwuncustomerhistory());

        String[] nameItem = new String[servicespBeans.size()];
        String[] imgItem = new String[servicespBeans.size()];
        // Copies each row's name and image string into index i of arrays sized to the row count.
        // For example, three rows give arrays of length 3 filled at indexes 0, 1 and 2.
        for(int i=0;i<servicespBeans.size();i++) {

            // Reads the database again instead of servicespBeans, so it relies on the same order
            // and count as the list copied above.
            String name = databaseHelper.getallunknwuncustomerhistory().get(i).getName();
            String status = databaseHelper.getallunknwuncustomerhistory().get(i).getStatus();
            String img = databaseHelper.getallunknwuncustomerhistory().get(i).getIMG();
            if (status.equalsIgnoreCase(null)){

            }

            nameItem[i] = name;
            imgItem[i] = img;

            // Runs on every iteration with a fresh adapter. Entries past i are still null in
            // earlier calls, and only the last call sees every name filled. With no rows the loop
            // never runs and the grid gets no adapter.
            recMethod(recyclerView,nameItem,imgItesm,"Recharge",imgItem);

        }

        billPaymentBeans.clear();
        billPaymentBeans.addAll(databaseHelper.getallbillhistory());
        String[] nameItem1 = new String[billPaymentBeans.size()];
        String[] imgItem1 = new String[billPaymentBeans.size()];
        for(int i=0;i<billPaymentBeans.size();i++) {

            String name = databaseHelper.getallbillhistory().get(i).getName();
            String status = databaseHelper.getallbillhistory().get(i).getStatus();
            String img = databaseHelper.getallbillhistory().get(i).getIMG();
            if (status.equalsIgnoreCase(null)){

            }


            nameItem1[i] = name;
            imgItem1[i] = img;

            // Same binding for bill payments. The label passed here is also "Recharge".
            recMethod(money_Recycler,nameItem1,imgItesm,"Recharge",imgItem1);

        }
        reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces whatever sits in the activity's R.id.frame container with BottomMore
                // under tag "a". No back-stack entry is added.
                fragment = new BottomMore();
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment, "a");
                fragmentTransaction.commit();
            }
        });
        dmt_data = view.findViewById(R.id.dmt_data);
        dmt_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DmtOperator.class);
                startActivity(intent);
            }
        });

        paymentrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PaymentRequest.class);
                // PaymentRequest receives its screen title through the "title" extra.
                intent.putExtra("title","Payment Request");
                getActivity().startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Sets a three-column grid and a new BottomRechargeAdapter on the given list. Arguments reach
     * the adapter in the order drawable ids, names, status label, image strings.
     */
    void recMethod(RecyclerView recyclerView,String[] name,int[] img,String Stus,String[] imgss){
        // Declares that the list's own size does not depend on adapter content.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        BottomRechargeAdapter adapter = new BottomRechargeAdapter(getActivity(),img,name,Stus,imgss);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
