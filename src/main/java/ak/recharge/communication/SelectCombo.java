/*
 * Fragment that lists combo plans passed in its arguments under "combos", using the same
 * PlansAdapter as the offer screen. Picking a plan rounds its price and opens Prepaid_Recharges
 * with that amount and the number and operator from this class's static fields, then finishes the
 * host activity. Those statics are read only at pick time, so they must be set before a price is
 * chosen.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.PlansAdapter;
import ak.recharge.communication.pojo.COMBO;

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

public class SelectCombo extends Fragment {


    public SelectCombo() {
        // Required empty public constructor
    }

    /**
     * Read when a price is picked, not when the view is built, and copied into Prepaid_Recharges'
     * static fields.
     */
    public static int operator_postion;
    public static String opretorcode = "";
    public static String mobilenumber = "";
    RecyclerView recyclerView;
    PlansAdapter plansAdapter;
    ArrayList<COMBO> comboList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_combo, container, false);
        recyclerView = view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        //set layout for recycle
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        //set Itemanimator
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        final RofferInterface rofferInterface=new RofferInterface() {
            @Override
            public void price(String value) {
                // Rounds the price text half up, so "99.5" becomes 100 and "99.4" becomes 99.
                int val = Math.round(Float.parseFloat(value));
                Intent it = new Intent(getActivity(), Prepaid_Recharges.class);
                it.putExtra("title","PREPAID");
                Prepaid_Recharges.mobiledata = mobilenumber;
                Prepaid_Recharges.opretorcode = opretorcode;
                Prepaid_Recharges.ammount = String.valueOf(val);
                startActivity(it);
                // Finishes the host activity, so going back from Prepaid_Recharges does not return
                // to this list.
                getActivity().finish();
            }
        };
        // Nothing asynchronous runs before the dismiss below, so the dialog covers only the
        // adapter setup.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The arguments must carry an ArrayList of COMBO under "combos"; the Serializable is cast
        // back to that type.
        comboList = (ArrayList<COMBO>) getArguments().getSerializable("combos");
        // The combos go in the tenth of eleven arguments; the other list and listener slots
        // besides rofferInterface are null.
        plansAdapter = new PlansAdapter(getActivity(), null, rofferInterface, null,null,null,null,null,null,comboList,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        dialog.dismiss();
        return view;
    }

}
