/*
 * One recharge row, which Gson can fill from JSON and code can build through the nine-argument
 * constructor. When Gson fills it by key, any absent key leaves its field null. Every field is a
 * string except RechargeID, whose boxed type lets a missing key be told apart from zero.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recharge row, read from RechargeReport and also built by the report screens. RechargeID is a
 * boxed Integer.
 */
public class REPORT {
    @SerializedName("Date")
    @Expose
    private String date;

    @SerializedName("TranscationID")
    @Expose
    private String transcationID;

    @SerializedName("MobileNO")
    @Expose
    private String mobileNO;

    @SerializedName("RechargeID")
    @Expose
    private Integer rechargeID;

    @SerializedName("OrignalOperatorId")
    @Expose
    private String orignalOperatorId;

    @SerializedName("Operator")
    @Expose
    private String operator;

    @SerializedName("Amount")
    @Expose
    private String amount;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Medium")
    @Expose
    private String medium;

    /**
     * Gives Gson a no-argument constructor to call when reading a row.
     */
    public REPORT() {
    }

    /**
     * rechargeID arrives as an int and is boxed, so a row built here always has one, unlike a
     * parsed row.
     */
    public REPORT(String date, String transcationID, String mobileNO, int rechargeID, String orignalOperatorId,
                  String operator, String amount, String status, String medium) {
        this.date = date;
        this.transcationID = transcationID;
        this.mobileNO = mobileNO;
        this.rechargeID = rechargeID;
        this.orignalOperatorId = orignalOperatorId;
        this.operator = operator;
        this.amount = amount;
        this.status = status;
        this.medium = medium;
    }

    public String getDate() {
        return date;
    }

    public String getTranscationID() {
        return transcationID;
    }

    public String getMobileNO() {
        return mobileNO;
    }

    /**
     * May return null for a parsed row. Unboxing it to int without a check throws
     * NullPointerException.
     */
    public Integer getRechargeID() {
        return rechargeID;
    }

    public String getOrignalOperatorId() {
        return orignalOperatorId;
    }

    public String getOperator() {
        return operator;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getMedium() {
        return medium;
    }
}
