/*
 * Shows rate-cutter plans passed in as fragment arguments and starts a prepaid recharge for a
 * chosen price. The RATECUTTER list and a RofferInterface callback are both handed to
 * PlansAdapter. When the callback's price method fires, it rounds the amount, copies it with the
 * static mobile number and operator code into Prepaid_Recharges, opens that screen and finishes
 * the current activity. The two statics here must be set before a price arrives, since they are
 * only read inside the callback.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.PlansAdapter;
import ak.recharge.communication.pojo.RATECUTTER;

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

public class SelectRateCutter extends Fragment {
    RecyclerView recyclerView;
    public static  int operator_postion=0;
    public static String opretorcode="";
    public static String mobilenumber="";
    PlansAdapter plansAdapter;
    ArrayList<RATECUTTER> rateCutterList;
    public SelectRateCutter() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=  inflater.inflate(R.layout.fragment_select_rate_cutter, container, false);
        recyclerView =(RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The adapter receives this callback; price gets the selected amount as a string.
        final RofferInterface rofferInterface= new RofferInterface() {
            @Override
            public void price(String data) {
                // Math.round on the parsed float rounds half up, so "49.5" becomes 50 and "49.2"
                // becomes 49; unparsable text throws NumberFormatException.
                int val=Math.round(Float.parseFloat(data));


                Intent it= new Intent(getActivity(),Prepaid_Recharges.class);
                it.putExtra("title","PREPAID");
                // Values cross over via static fields on Prepaid_Recharges rather than intent
                // extras.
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

        // Reads the list saved under "ratecutters"; a missing arguments bundle makes getArguments
        // return null.
        rateCutterList=(ArrayList<RATECUTTER>) getArguments().getSerializable("ratecutters");
        // The rate-cutter list sits in the seventh argument position of PlansAdapter.
        plansAdapter= new PlansAdapter(getActivity(),null,rofferInterface,null,null,null,rateCutterList,null,null,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);

        dialog.dismiss();




        return view;
    }

}
