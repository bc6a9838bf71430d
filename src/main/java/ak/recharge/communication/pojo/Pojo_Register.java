/*
 * Holds a reply with ERROR, STATUS, MOBILENO, ACCOUNTEXISTS, MESSAGE, DATA, REMITTER_ID and
 * BENEFICIARY_ID. Gson binds each key named in a SerializedName annotation to a lower-case field,
 * and the setters and getters pass values through unchanged.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pojo_Register {
    @SerializedName("ERROR")
    @Expose
    private String error;

    @SerializedName("STATUS")
    @Expose
    private String status;

    @SerializedName("MOBILENO")
    @Expose
    private String mobileNo;

    /**
     * ACCOUNTEXISTS and DATA are typed Object, so Gson keeps whatever JSON type arrives, such as a
     * Boolean, a Double, a list or a map. Callers must check the runtime type before casting.
     */
    @SerializedName("ACCOUNTEXISTS")
    @Expose
    private Object accountExists;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("DATA")
    @Expose
    private Object data;


    @SerializedName("REMITTER_ID")
    @Expose
    private String remitterId;

    /**
     * This is a boxed Integer, so an absent BENEFICIARY_ID reads as null. Unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("BENEFICIARY_ID")
    @Expose
    private Integer beneficiaryId;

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

    public Object getACCOUNTEXISTS() {
        return accountExists;
    }

    public void setACCOUNTEXISTS(Object aCCOUNTEXISTS) {
        this.accountExists = aCCOUNTEXISTS;
    }

    public String getMESSAGE() {
        return message;
    }

    public void setMESSAGE(String mESSAGE) {
        this.message = mESSAGE;
    }

    public Object getDATA() {
        return data;
    }

    public void setDATA(Object dATA) {
        this.data = dATA;
    }

    /**
     * The getter name drops the underscore that appears in the REMITTER_ID key.
     */
    public String getREMITTERID() {
        return remitterId;
    }

    public void setREMITTERID(String rEMITTERID) {
        this.remitterId = rEMITTERID;
    }

    public Integer getBENEFICIARYID() {
        return beneficiaryId;
    }

    public void setBENEFICIARYID(Integer bENEFICIARYID) {
        this.beneficiaryId = bENEFICIARYID;
    }
}
