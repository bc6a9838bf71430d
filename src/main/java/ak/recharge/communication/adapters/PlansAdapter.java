/*
 * Feeds a RecyclerView with recharge plan rows from one of nine lists. Each row shows a
 * description and a rupee price, and rows from the eight plan lists also show a validity line.
 * getItemCount and onBindViewHolder run the same chain of null checks, so the row count and the
 * bound items come from the same list as long as the fields don't change between calls. Tapping a
 * row's price passes that plan's price to the RofferInterface, and the adapter never modifies any
 * of the lists.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.R;
import ak.recharge.communication.RofferInterface;
import ak.recharge.communication.pojo.COMBO;
import ak.recharge.communication.pojo.FRC;
import ak.recharge.communication.pojo.FULLTT;
import ak.recharge.communication.pojo.RATECUTTER;
import ak.recharge.communication.pojo.RDATum;
import ak.recharge.communication.pojo.Romaing;
import ak.recharge.communication.pojo.SM;
import ak.recharge.communication.pojo.TOPUP;
import ak.recharge.communication.pojo._3G4G;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows exactly one of the nine lists. Only the first non-null one is used, in this order: list,
 * then the eight plan lists in parameter order. The other lists are ignored even if they hold
 * items.
 */
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.MyViewHolder> {
    FragmentActivity roffer;
    /**
     * Offer list. When it is non-null it takes priority over every plan list, and its rows hide
     * the validity field.
     */
    ArrayList<RDATum> list;
    /**
     * Receives the price when a price view is clicked. onClick calls it without a null check, so
     * it must be set whenever rows can be clicked.
     */
    RofferInterface rofferInterface;
    ArrayList<FULLTT> fullttList;
    ArrayList<TOPUP> topupList;
    ArrayList<_3G4G> threeG4gList;
    ArrayList<RATECUTTER> rateCutterList;
    ArrayList<SM> smsList;
    ArrayList<Romaing> romaingList;
    ArrayList<COMBO> comboList;
    ArrayList<FRC> frcList;

    /**
     * Stores the given list references as they are, without copying, so items later added to the
     * active list appear after the adapter is notified. Selection depends only on being non-null,
     * so an empty list still wins: an empty list with a full fullttList gives zero rows.
     */
    public PlansAdapter(FragmentActivity roffer, ArrayList<RDATum> list,
                        RofferInterface rofferInterface,
                        ArrayList<FULLTT> fullttList,
                        ArrayList<TOPUP> topupList,
                        ArrayList<_3G4G> threeG4gList,
                        ArrayList<RATECUTTER> rateCutterList,
                        ArrayList<SM> smsList,
                        ArrayList<Romaing> romaingList,
                        ArrayList<COMBO> comboList,
                        ArrayList<FRC> frcList) {
        this.roffer = roffer;
        this.list = list;
        this.rofferInterface = rofferInterface;
        this.fullttList = fullttList;
        this.topupList = topupList;
        this.threeG4gList = threeG4gList;
        this.rateCutterList = rateCutterList;
        this.smsList = smsList;
        this.romaingList = romaingList;
        this.comboList = comboList;
        this.frcList = frcList;
    }


    /**
     * Every row uses the same layout whichever list is active, and the view type i is not used
     * because there is only one kind of row.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rofferlayout, viewGroup, false);

        return new MyViewHolder(listItem);
    }

    /**
     * Position i indexes the list that getItemCount measured, so both methods must keep their
     * branches in the same order.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        // Only the first non-null list is shown
        if (list != null) {
            // Offer items have no validity text, so the field is removed from the layout rather
            // than left blank.
            myViewHolder.validity.setVisibility(View.GONE);
            // The item is final so the anonymous click listener below can capture it.
            final RDATum rdaTum = list.get(i);
            myViewHolder.decription.setText(rdaTum.getOfrtext());
            // The price is prefixed with a rupee sign, so a price of 199 shows as ₹199.
            myViewHolder.value.setText("₹" + rdaTum.getPrice());
            // A new listener is set on every bind and replaces the one left on a recycled holder,
            // so a click reports the item currently on screen.
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(rdaTum.getPrice());
                }

            });

        } else if (fullttList != null) {
            // The eight plan branches are the same apart from the item type: description, rupee
            // price, "Validity : " plus the validity, and a click handler on the price.
            final FULLTT fulltt = fullttList.get(i);
            myViewHolder.decription.setText(fulltt.getDesc());
            myViewHolder.value.setText("₹" + fulltt.getRs());
            // For example, a validity of "28 Days" is shown as "Validity : 28 Days".
            myViewHolder.validity.setText("Validity : " + fulltt.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends getRs(), the same value that appears in the price text but without the
                    // rupee sign.
                    rofferInterface.price(fulltt.getRs());
                }

            });

        } else if (topupList != null) {
            final TOPUP topup = topupList.get(i);
            myViewHolder.decription.setText(topup.getDesc());
            myViewHolder.value.setText("₹" + topup.getRs());
            myViewHolder.validity.setText("Validity : " + topup.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(topup.getRs());
                }

            });

        } else if (threeG4gList != null) {
            final _3G4G g4G = threeG4gList.get(i);
            myViewHolder.decription.setText(g4G.getDesc());
            myViewHolder.value.setText("₹" + g4G.getRs());
            myViewHolder.validity.setText("Validity : " + g4G.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(g4G.getRs());
                }

            });
        } else if (rateCutterList != null) {
            final RATECUTTER ratecutter = rateCutterList.get(i);
            myViewHolder.decription.setText(ratecutter.getDesc());
            myViewHolder.value.setText("₹" + ratecutter.getRs());
            myViewHolder.validity.setText("Validity : " + ratecutter.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(ratecutter.getRs());
                }

            });

        } else if (smsList != null) {
            final SM sm = smsList.get(i);
            myViewHolder.decription.setText(sm.getDesc());
            myViewHolder.value.setText("₹" + sm.getRs());
            myViewHolder.validity.setText("Validity : " + sm.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(sm.getRs());
                }

            });

        } else if (romaingList != null) {
            final Romaing romaing = romaingList.get(i);
            myViewHolder.decription.setText(romaing.getDesc());
            myViewHolder.value.setText("₹" + romaing.getRs());
            myViewHolder.validity.setText("Validity : " + romaing.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(romaing.getRs());
                }

            });
        } else if (comboList != null) {
            final COMBO combo = comboList.get(i);
            myViewHolder.decription.setText(combo.getDesc());
            myViewHolder.value.setText("₹" + combo.getRs());
            myViewHolder.validity.setText("Validity : " + combo.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(combo.getRs());
                }

            });
        } else if (frcList != null) {
            final FRC frc = frcList.get(i);
            myViewHolder.decription.setText(frc.getDesc());
            myViewHolder.value.setText("₹" + frc.getRs());
            myViewHolder.validity.setText("Validity : " + frc.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(frc.getRs());
                }

            });
        }
    }

    /**
     * Walks the lists in the same order as onBindViewHolder and returns the size of the first
     * non-null one. If all nine are null it returns 0, so nothing is ever bound.
     */
    @Override
    public int getItemCount() {
        {
            if (list != null) {
                return list.size();
            } else if (fullttList != null) {
                return fullttList.size();
            } else if (topupList != null) {
                return topupList.size();
            } else if (threeG4gList != null) {
                return threeG4gList.size();
            } else if (rateCutterList != null) {
                return rateCutterList.size();
            } else if (smsList != null) {
                return smsList.size();
            } else if (romaingList != null) {
                return romaingList.size();
            } else if (comboList != null) {
                return comboList.size();
            } else if (frcList != null) {
                return frcList.size();
            }
            return 0;
        }
    }

    /**
     * Looks up the three TextViews of the row layout once, so binding doesn't search the view tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * decription holds the offer text, value the clickable price, and validity the validity
         * line.
         */
        public TextView decription, value, validity;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            decription = itemView.findViewById(R.id.offtxt);
            value = itemView.findViewById(R.id.price);
            validity = itemView.findViewById(R.id.validate);
        }
    }
}
