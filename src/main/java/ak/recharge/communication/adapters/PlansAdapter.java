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
 * then transactionList0 through transactionList7. The other lists are ignored even if they hold
 * items.
 */
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.MyViewHolder> {
    FragmentActivity roffer;
    ArrayList<RDATum> list;
    RofferInterface rofferInterface;
    ArrayList<FULLTT> transactionList0;
    ArrayList<TOPUP> transactionList1;
    ArrayList<_3G4G> transactionList2;
    ArrayList<RATECUTTER> transactionList3;
    ArrayList<SM> transactionList4;
    ArrayList<Romaing> transactionList5;
    ArrayList<COMBO> transactionList6;
    ArrayList<FRC> transactionList7;

    public PlansAdapter(FragmentActivity roffer, ArrayList<RDATum> list,
                        RofferInterface rofferInterface,
                        ArrayList<FULLTT> transactionList0,
                        ArrayList<TOPUP> transactionList1,
                        ArrayList<_3G4G> transactionList2,
                        ArrayList<RATECUTTER> transactionList3,
                        ArrayList<SM> transactionList4,
                        ArrayList<Romaing> transactionList5,
                        ArrayList<COMBO> transactionList6,
                        ArrayList<FRC> transactionList7) {
        this.roffer = roffer;
        this.list = list;
        this.rofferInterface = rofferInterface;
        this.transactionList0 = transactionList0;
        this.transactionList1 = transactionList1;
        this.transactionList2 = transactionList2;
        this.transactionList3 = transactionList3;
        this.transactionList4 = transactionList4;
        this.transactionList5 = transactionList5;
        this.transactionList6 = transactionList6;
        this.transactionList7 = transactionList7;
    }


    /**
     * The row is inflated against the parent so it gets its layout params, but attachToRoot is
     * false because RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rofferlayout, viewGroup, false);

        return new MyViewHolder(listItem);
    }

    /**
     * The branch order here must match getItemCount. Otherwise position i could index a list of a
     * different length and go out of bounds.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        // Only the first non-null list is shown
        if (list != null) {
            // Items from list carry no validity, so the field is hidden instead of being left with
            // the layout's text.
            myViewHolder.validity.setVisibility(View.GONE);
            final RDATum rdaTum = list.get(i);
            myViewHolder.decription.setText(rdaTum.getOfrtext());
            // The price is appended to the rupee sign unformatted. For example, a price of 199
            // shows as "₹199".
            myViewHolder.value.setText("₹" + rdaTum.getPrice());
            // The listener is set again on every bind. A recycled holder then reports the price of
            // the row it now shows, not the row it was built for.
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(rdaTum.getPrice());
                }

            });

        } else if (transactionList0 != null) {
            // This and the branches below share one pattern: description, "₹" plus Rs, "Validity :
            // " plus the validity, and a tap on the price sends Rs to rofferInterface.
            final FULLTT fulltt = transactionList0.get(i);
            myViewHolder.decription.setText(fulltt.getDesc());
            myViewHolder.value.setText("₹" + fulltt.getRs());
            myViewHolder.validity.setText("Validity : " + fulltt.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(fulltt.getRs());
                }

            });

        } else if (transactionList1 != null) {
            final TOPUP topup = transactionList1.get(i);
            myViewHolder.decription.setText(topup.getDesc());
            myViewHolder.value.setText("₹" + topup.getRs());
            myViewHolder.validity.setText("Validity : " + topup.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(topup.getRs());
                }

            });

        } else if (transactionList2 != null) {
            final _3G4G g4G = transactionList2.get(i);
            myViewHolder.decription.setText(g4G.getDesc());
            myViewHolder.value.setText("₹" + g4G.getRs());
            myViewHolder.validity.setText("Validity : " + g4G.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(g4G.getRs());
                }

            });
        } else if (transactionList3 != null) {
            final RATECUTTER ratecutter = transactionList3.get(i);
            myViewHolder.decription.setText(ratecutter.getDesc());
            myViewHolder.value.setText("₹" + ratecutter.getRs());
            myViewHolder.validity.setText("Validity : " + ratecutter.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(ratecutter.getRs());
                }

            });

        } else if (transactionList4 != null) {
            final SM sm = transactionList4.get(i);
            myViewHolder.decription.setText(sm.getDesc());
            myViewHolder.value.setText("₹" + sm.getRs());
            myViewHolder.validity.setText("Validity : " + sm.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(sm.getRs());
                }

            });

        } else if (transactionList5 != null) {
            final Romaing romaing = transactionList5.get(i);
            myViewHolder.decription.setText(romaing.getDesc());
            myViewHolder.value.setText("₹" + romaing.getRs());
            myViewHolder.validity.setText("Validity : " + romaing.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(romaing.getRs());
                }

            });
        } else if (transactionList6 != null) {
            final COMBO combo = transactionList6.get(i);
            myViewHolder.decription.setText(combo.getDesc());
            myViewHolder.value.setText("₹" + combo.getRs());
            myViewHolder.validity.setText("Validity : " + combo.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(combo.getRs());
                }

            });
        } else if (transactionList7 != null) {
            final FRC frc = transactionList7.get(i);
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
     * Uses the same precedence as onBindViewHolder. If every list is null the count is 0, so
     * nothing is bound.
     */
    @Override
    public int getItemCount() {
        {
            if (list != null) {
                return list.size();
            } else if (transactionList0 != null) {
                return transactionList0.size();
            } else if (transactionList1 != null) {
                return transactionList1.size();
            } else if (transactionList2 != null) {
                return transactionList2.size();
            } else if (transactionList3 != null) {
                return transactionList3.size();
            } else if (transactionList4 != null) {
                return transactionList4.size();
            } else if (transactionList5 != null) {
                return transactionList5.size();
            } else if (transactionList6 != null) {
                return transactionList6.size();
            } else if (transactionList7 != null) {
                return transactionList7.size();
            }
            return 0;
        }
    }

    /**
     * Looks up the three row views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView decription, value, validity;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            decription = itemView.findViewById(R.id.offtxt);
            value = itemView.findViewById(R.id.price);
            validity = itemView.findViewById(R.id.validate);
        }
    }
}
