/*
 * Shows the same full-talktime plan list as BrowserOffer_frgmnet, inflating fragment_browser_offer
 * and reading "fulltts" from its arguments. Both its inline callback and its own price method are
 * empty, so choosing a plan triggers nothing from this class.
 */
package ak.recharge.communication;

import ak.recharge.communication.adapters.PlansAdapter;
import ak.recharge.communication.pojo.FULLTT;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Package-private with only the implicit constructor. The lint check on fragment constructors is
 * suppressed.
 */
@SuppressLint("ValidFragment")
class BrowserOfferv extends Fragment implements RofferInterface  {

    RecyclerView recyclerView;
    PlansAdapter plansAdapter;

    ArrayList<FULLTT> fullttList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_browser_offer, container, false);


        recyclerView = view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RofferInterface rofferInterface;

        rofferInterface = new RofferInterface() {
            @Override
            public void price(String value) {

            }
        };


        // Expects the arguments Bundle to hold an ArrayList<FULLTT> under "fulltts". The cast is
        // unchecked.
        fullttList = (ArrayList<FULLTT>) getArguments().getSerializable("fulltts");

        // The adapter receives the empty callback, so its price calls return without effect.
        plansAdapter = new PlansAdapter(getActivity(), null, rofferInterface,fullttList, null, null, null, null,null,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        return view;

    }

    @Override
    public void price(String value) {

    }

}
