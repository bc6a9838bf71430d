/*
 * Displays SMS plans supplied through the fragment arguments and moves a selected price on to the
 * prepaid recharge screen. The SM list and a RofferInterface callback go to PlansAdapter. On
 * price, the amount is rounded and placed, together with the static mobile number and operator
 * code, into static fields on Prepaid_Recharges. That activity is then started and the current one
 * finished. Both statics are read only inside the callback, so they must be filled beforehand.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.PlansAdapter;
import ak.recharge.communication.pojo.SM;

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

public class SelectSms extends Fragment {
    RecyclerView recyclerView;
    public static  int operator_postion=0;
    public static String mobilenumber="";
    public static String opretorcode="";
    PlansAdapter plansAdapter;
    ArrayList<SM> smsList;
    public SelectSms() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=  inflater.inflate(R.layout.fragment_select_sms, container, false);
        recyclerView =(RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // Given to the adapter; price carries the chosen amount as a string.
        final RofferInterface rofferInterface= new RofferInterface() {
            @Override
            public void price(String data) {
                // E.g. "10.5" rounds to 11 and "10.4" to 10; a non-numeric string throws before
                // any navigation happens.
                int val=Math.round(Float.parseFloat(data));


                Intent it= new Intent(getActivity(),Prepaid_Recharges.class);
                it.putExtra("title","PREPAID");
                // The recharge screen gets its data from these static fields, not from the intent.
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
        // The list is expected under the key "sms"; getArguments is null when the fragment has no
        // arguments.
        smsList=(ArrayList<SM>) getArguments().getSerializable("sms");
        // SMS plans fill the eighth list slot of the adapter constructor.
        plansAdapter= new PlansAdapter(getActivity(),null,rofferInterface,null,null,null,null,smsList,null,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);

        dialog.dismiss();


        return view;
    }

}
