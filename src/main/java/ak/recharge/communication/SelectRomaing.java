/*
 * Presents roaming plans from the fragment arguments in a vertical list and forwards a picked
 * price into the prepaid recharge flow. A RofferInterface callback goes to PlansAdapter with the
 * Romaing list. When its price method runs, the amount is rounded to an int and stored with the
 * static mobile number and operator code on Prepaid_Recharges. That screen then opens and the host
 * activity finishes. The statics must hold the right values before price is called.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.PlansAdapter;
import ak.recharge.communication.pojo.Romaing;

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

public class SelectRomaing extends Fragment {
    RecyclerView recyclerView;
    public static  int operator_postion=0;
    public static String mobilenumber="";
    public static String opretorcode="";
    PlansAdapter plansAdapter;
    ArrayList<Romaing> romaingList;
    public SelectRomaing() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=  inflater.inflate(R.layout.fragment_select_romaing, container, false);
        recyclerView =(RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // Handed to PlansAdapter; price is called with an amount in text form.
        final RofferInterface rofferInterface= new RofferInterface() {
            @Override
            public void price(String data) {
                // Rounds half up after parsing, e.g. "198.6" gives 199; text that is not a number
                // makes parseFloat throw.
                int val=Math.round(Float.parseFloat(data));


                Intent it= new Intent(getActivity(),Prepaid_Recharges.class);
                it.putExtra("title","PREPAID");
                // Amount, number and operator go through static fields of Prepaid_Recharges; only
                // the title is an extra.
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
        // The Romaing list must be stored under "romaings"; with no arguments set, getArguments
        // returns null.
        romaingList=(ArrayList<Romaing>) getArguments().getSerializable("romaings");
        // Roaming plans use the ninth list parameter of PlansAdapter.
        plansAdapter= new PlansAdapter(getActivity(),null,rofferInterface,null,null,null,null,null,romaingList,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);

        dialog.dismiss();

        return view;
    }

}
