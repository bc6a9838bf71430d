/*
 * Builds a two-column grid menu of report screens and logout, choosing a longer list for
 * Distributor or Master users and a shorter one otherwise, from the user type in the usertype
 * preferences. The back key swaps the main frame to Home_frgment for those user types or to
 * Bottom_Recharge for others. While resumed, the fragment listens for local TAG_REFRESH broadcasts
 * and rebuilds its view on each one, which reads the user type again.
 */
package ak.recharge.communication;

import ak.recharge.communication.frgaments.Home_frgment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BottomMore extends Fragment {
Fragment fragment;
android.support.v4.app.FragmentManager fragmentManager;
android.support.v4.app.FragmentTransaction fragmentTransaction;
RecyclerView recyclerView;
  /**
   * Names and icons are parallel arrays: entry i of item_name pairs with entry i of item_Img, so
   * both must keep the same length, 13, and the same order.
   */
  String item_name [] = {"Users List","Credit Status Report","Debit Status Report","Bank Details List","Payment Request Report","User Payment Request","Commission Report","Recharge Report","Transaction Report","Complaint Report","Day Book Report","Money Transfer Report","Logout"};
  int  item_Img [] = {R.drawable.ic_networking, R.drawable.ic_credit_card,R.drawable.ic_debit,R.drawable.ic_bankdetatils,R.drawable.ic_payment_status,R.drawable.ic_user_request,R.drawable.ic_growth,R.drawable.ic_rechargereport,R.drawable.ic_transaction,R.drawable.ic_complaint,R.drawable.calendar,R.drawable.ic_money_transfer,R.drawable.poweroff};

  /**
   * The shorter menu has 9 entries and pairs with item_Img1 by index in the same way.
   */
  String item_nam1e [] = { "Payment Request Report", "Commission Report", "Recharge Report", "Transaction Report", "Complaint Report","Money Transfer Report", "Day Book Report", "Bank Details List", "Logout"};
  int item_Img1 [] = {R.drawable.ic_payment_status, R.drawable.ic_growth, R.drawable.ic_rechargereport, R.drawable.ic_transaction, R.drawable.ic_complaint, R.drawable.ic_money_transfer, R.drawable.calendar,R.drawable.ic_bankdetatils, R.drawable.poweroff };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_bottom_more, container, false);
        recyclerView=(RecyclerView)view.findViewById(R.id.recycle);

        // An absent user type reads as an empty string and falls through to the shorter menu.
        String type = getActivity().getSharedPreferences("usertype", Context.MODE_PRIVATE).getString("user", "");

        // Only these four exact spellings pick the longer menu: "master" does, "MASTER" does not.
        if(type.equals("Distributor")||type.equals("distributor")||type.equals("Master")||type.equals("master")){
            recycleMethode(recyclerView,item_name,item_Img,"opretor");
        }
        else{
            recycleMethode1(recyclerView, item_nam1e, item_Img1, "opretor");
        }

        // The root view has to be focusable and focused for the key listener below to receive the
        // back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {

                if( keyCode == KeyEvent.KEYCODE_BACK )
                {

                    // This check ignores case, unlike the menu choice above.
                    if(type.equalsIgnoreCase("Master")||type.equalsIgnoreCase("Distributor")){
                        fragment= new Home_frgment();
                        fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentTransaction = fragmentManager.beginTransaction();
                        // replace under tag "a" swaps the frame content without adding it to the
                        // back stack.
                        fragmentTransaction.replace(R.id.frame, fragment, "a");
                        fragmentTransaction.commit();
                    }else {
                        fragment= new Bottom_Recharge();
                        fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame, fragment, "a");
                        fragmentTransaction.commit();
                    }
                }
                // Returning false leaves the key event unconsumed, so the activity and other
                // handlers still receive it.
                return false;
            }
        });


        return view;
    }
    /**
     * Both helpers build the same two-column grid and differ only in the arrays callers pass; the
     * adapter receives the name array twice along with the stat string.
     */
    private void recycleMethode(RecyclerView recycerView, String[] it_name,  int[] it_img, String stat){
        // Fixed size fits here because the item list does not change after the adapter is set.
        recycerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager= new GridLayoutManager(getActivity(),2);
        recycerView.setLayoutManager(linearLayoutManager);
        recycerView.setItemAnimator(new DefaultItemAnimator());
        BottomRechargeAdapter bottomRechargeAdapter= new BottomRechargeAdapter(getActivity(),it_img,it_name,stat,it_name);
        recycerView.setAdapter(bottomRechargeAdapter);
    }
    private void recycleMethode1(RecyclerView recycerView, String[] it_name1, int[] it_img1, String stat){
        recycerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager= new GridLayoutManager(getActivity(),2);
        recycerView.setLayoutManager(linearLayoutManager);
        recycerView.setItemAnimator(new DefaultItemAnimator());
        BottomRechargeAdapter bottomRechargeAdapter= new BottomRechargeAdapter(getActivity(),it_img1,it_name1,stat,it_name1);
        recycerView.setAdapter(bottomRechargeAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so a refresh only happens
        // while the fragment is in the foreground.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(r);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is created on each resume, and field r keeps it so onPause unregisters
        // that same instance.
        r = new MyReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(r, new IntentFilter("TAG_REFRESH"));
    }

    MyReceiver r;

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    }
    public void refresh() {
        // Detaching and re-attaching recreates the view, so onCreateView runs again and re-reads
        // the user type to pick the menu.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        Log.i("Refresh","YES");
    }
}
