/*
 * Lists the full-talktime plans from the "fulltts" argument and turns a tapped plan into a prepaid
 * recharge. The adapter gets an inline RofferInterface whose price callback rounds the plan
 * amount. It hands that amount, the static mobilenumber and opretorcode to Prepaid_Recharges
 * through static fields and then starts that screen.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.PlansAdapter;
import ak.recharge.communication.pojo.FULLTT;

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

public class BrowserOffer_frgmnet extends Fragment implements RofferInterface {

    public static int operator_postion=0;

    RecyclerView recyclerView;
    PlansAdapter plansAdapter;

    /**
     * Static values copied into Prepaid_Recharges on a tap. They stay empty strings unless
     * assigned from outside this class.
     */
    public static String opretorcode = "", mobilenumber = "";
    ArrayList<FULLTT> fullttList;

    public BrowserOffer_frgmnet() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_browser_offer_frgmnet, container, false);


        recyclerView = view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RofferInterface rofferInterface;

        rofferInterface = new RofferInterface() {
            @Override
            public void price(String value) {
                // The amount arrives as text and is rounded to a whole number, so "199.5" becomes
                // 200 and "149.4" becomes 149. Non-numeric text makes parseFloat throw
                // NumberFormatException.
                int val = Math.round(Float.parseFloat(value));
                Intent it = new Intent(getActivity(), Prepaid_Recharges.class);
                it.putExtra("title","PREPAID");
                // Values travel through static fields of Prepaid_Recharges rather than intent
                // extras, so they are set before startActivity. The host activity is then
                // finished.
                Prepaid_Recharges.mobiledata = mobilenumber;
                Prepaid_Recharges.opretorcode = opretorcode;
                Prepaid_Recharges.ammount = String.valueOf(val);
                startActivity(it);
                getActivity().finish();

            }
        };


        // Needs the "fulltts" key placed by BrowserFrag.setupViewPager. getArguments() returns
        // null if the fragment was created without arguments.
        fullttList = (ArrayList<FULLTT>) getArguments().getSerializable("fulltts");

        // Only the callback and the full-talktime list are passed, and the other category slots
        // are null.
        plansAdapter = new PlansAdapter(getActivity(), null, rofferInterface,fullttList, null, null, null, null,null,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        return view;

    }

    @Override
    public void price(String value) {

    }

}
