/*
 * Lists FRC plans in a vertical RecyclerView and turns a reported plan price into a prepaid
 * recharge. The list comes from the fragment arguments and goes to PlansAdapter along with a
 * RofferInterface callback. When that callback's price method runs, it rounds the price and passes
 * it to Prepaid_Recharges with the static mobile number and operator code, then closes the host
 * activity. Those statics are read only at that moment, so they must be assigned first.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.PlansAdapter;
import ak.recharge.communication.pojo.FRC;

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

public class SelectFRC extends Fragment {
    RecyclerView recyclerView;
    public static  int operator_postion=0;
    public static String opretorcode="";
    public static String mobilenumber="";
    PlansAdapter plansAdapter;
    ArrayList<FRC> frcList;
    public SelectFRC() {
        // Required empty public constructor
    }






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_select_frc, container, false);
        recyclerView =(RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());



        // Given to the adapter; price receives a plan amount as text.
        final RofferInterface rofferInterface= new RofferInterface() {
            @Override
            public void price(String data) {
                // Rounds half up to an int, e.g. "149.5" gives 150 and "99.4" gives 99;
                // non-numeric text makes parseFloat throw.
                int val=Math.round(Float.parseFloat(data));


                Intent it= new Intent(getActivity(),Prepaid_Recharges.class);
                it.putExtra("title","PREPAID");
                // Number, operator and amount reach Prepaid_Recharges through its static fields;
                // only the title goes as an intent extra.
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

        // Needs an ArrayList stored under "frcs"; getArguments returns null if no arguments were
        // set.
        frcList=(ArrayList<FRC>) getArguments().getSerializable("frcs");
        // The FRC list takes the eleventh constructor slot and every other list slot stays null.
        plansAdapter= new PlansAdapter(getActivity(),null,rofferInterface,null,null,null,null,null,null,null,frcList);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);

        dialog.dismiss();

        return view;
    }

}
