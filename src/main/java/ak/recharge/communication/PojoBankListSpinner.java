/*
 * Gson model for a bank-list reply: the ERROR, STATUSCODE, MESSAGE and BANKLIST JSON keys map onto
 * the fields below through @SerializedName, and plain getters and setters expose them.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.Pojo_Beneficiary_Bank_List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoBankListSpinner {
    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("STATUSCODE")
    @Expose
    private String sTATUSCODE;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    /**
     * The element type is reused from Pojo_Beneficiary_Bank_List; the field stays null when the
     * reply has no BANKLIST key.
     */
    @SerializedName("BANKLIST")
    @Expose
    private ArrayList<Pojo_Beneficiary_Bank_List.BANKLISTBean> bANKLIST = null;

    public String getERROR() {
        return eRROR;
    }

    public void setERROR(String eRROR) {
        this.eRROR = eRROR;
    }

    public String getSTATUSCODE() {
        return sTATUSCODE;
    }

    public void setSTATUSCODE(String sTATUSCODE) {
        this.sTATUSCODE = sTATUSCODE;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public ArrayList<Pojo_Beneficiary_Bank_List.BANKLISTBean> getBANKLIST() {
        return bANKLIST;
    }

    public void setBANKLIST(ArrayList<Pojo_Beneficiary_Bank_List.BANKLISTBean> bANKLIST) {
        this.bANKLIST = bANKLIST;
    }

}
