/*
 * Lists top-up plans given as fragment arguments and sends a chosen price to the prepaid recharge
 * screen. A RofferInterface callback and the TOPUP list go into PlansAdapter. When price is
 * invoked, the amount string is parsed, rounded to an int and set with the static mobile number
 * and operator code on Prepaid_Recharges. Then that activity starts and the host finishes. The two
 * statics must be assigned before price runs, since only the callback reads them.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.PlansAdapter;
import ak.recharge.communication.pojo.TOPUP;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class SelectTopup extends Fragment {
    RecyclerView recyclerView;
    public static  int operator_postion=0;
    public static String opretorcode="";
    public static String mobilenumber="";
    PlansAdapter plansAdapter;
    ArrayList<TOPUP> topupList;

    public SelectTopup() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_select_topup, container, false);
        recyclerView =(RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // Handed to PlansAdapter; price receives a plan amount as text.
        final RofferInterface rofferInterface= new RofferInterface() {
            @Override
            public void price(String data) {
               // Parses then rounds half up, so "299.5" becomes 300; a value such as "abc" throws
               // NumberFormatException.
               int val=Math.round(Float.parseFloat(data));


                Intent it= new Intent(getActivity(),Prepaid_Recharges.class);
                it.putExtra("title","PREPAID");
                // Data for the recharge screen goes through its static fields; the intent carries
                // only the title.
                Prepaid_Recharges.mobiledata=mobilenumber;
                Prepaid_Recharges.opretorcode=opretorcode;
                Prepaid_Recharges.ammount=String.valueOf(val);
                startActivity(it);
                getActivity().finish();
            }
        };

        ProgressDialog dialog= new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Reads the list stored under "topups"; without an arguments bundle getArguments returns
        // null.
        topupList=(ArrayList<TOPUP>) getArguments().getSerializable("topups");
        // Top-up plans use the fifth constructor argument and every other list slot is null.
        plansAdapter= new PlansAdapter(getActivity(),null,rofferInterface,null,topupList,null,null,null,null,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);

        dialog.dismiss();



        return view;
    }

}
