/*
 * Shows 3G/4G data plans from the fragment arguments and hands a selected price to the prepaid
 * recharge flow. The _3G4G list and a RofferInterface callback are passed to PlansAdapter. When
 * price fires, the amount is rounded to a whole number and stored with the static mobile number
 * and operator code on Prepaid_Recharges. The recharge screen then opens and the current activity
 * closes. The statics must be set before any price arrives.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.PlansAdapter;
import ak.recharge.communication.pojo._3G4G;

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

public class SelectthreeGFourG extends Fragment {
    RecyclerView recyclerView;
    public static  int operator_postion=0;
    public static String  opretorcode="";
    public static String mobilenumber="";

    PlansAdapter plansAdapter;
    ArrayList<_3G4G> threeG4gList;

    public SelectthreeGFourG() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_selectthree_gfour_g, container, false);
        recyclerView=(RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The adapter gets this callback; price is given the amount as a string.
        final RofferInterface rofferInterface= new RofferInterface() {
            @Override
            public void price(String data) {
                // Rounds half up after float parsing, e.g. "251.5" gives 252 and "251.3" gives
                // 251; bad text throws.
                int val=Math.round(Float.parseFloat(data));


                Intent it= new Intent(getActivity(),Prepaid_Recharges.class);
                it.putExtra("title","PREPAID");
                // Prepaid_Recharges picks these values up from static fields; only "title" is sent
                // as an extra.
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
        // Expects an ArrayList stored under the key "gg"; getArguments returns null when no
        // arguments were attached.
        threeG4gList=(ArrayList<_3G4G>) getArguments().getSerializable("gg");
        // The 3G/4G list fills the sixth constructor position of PlansAdapter.
        plansAdapter= new PlansAdapter(getActivity(),null,rofferInterface,null,null,threeG4gList,null,null,null,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);

        dialog.dismiss();


        return view;
    }

}
