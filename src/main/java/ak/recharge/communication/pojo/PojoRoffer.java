/*
 * Holds a reply with the ERROR, STATUS, MOBILENO and MESSAGE strings and an RDATA list of RDATum
 * entries. Gson binds each key named in a SerializedName annotation to a lower-case field.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoRoffer {
    @SerializedName("ERROR")
    @Expose
    private String error;

    @SerializedName("STATUS")
    @Expose
    private String status;

    @SerializedName("MOBILENO")
    @Expose
    private String mobileNo;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("RDATA")
    @Expose
    private ArrayList<RDATum> rData = null;

    public String getERROR() {
        return error;
    }

    public void setERROR(String eRROR) {
        this.error = eRROR;
    }

    public String getSTATUS() {
        return status;
    }

    public void setSTATUS(String sTATUS) {
        this.status = sTATUS;
    }

    public String getMOBILENO() {
        return mobileNo;
    }

    public void setMOBILENO(String mOBILENO) {
        this.mobileNo = mOBILENO;
    }

    public ArrayList<RDATum> getRDATA() {
        return rData;
    }

    public void setRDATA(ArrayList<RDATum> rDATA) {
        this.rData = rDATA;
    }

    public String getMESSAGE() {
        return message;
    }

    public void setMESSAGE(String mESSAGE) {
        this.message = mESSAGE;
    }

}
