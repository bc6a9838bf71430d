/*
 * One row of a money-transfer history report, with account number, beneficiary, IFSC code,
 * transaction id, amount, date, status text and a bank id. Gson binds each field to the JSON key
 * in its SerializedName. The class extends PojoMoneyTransHis, so every row also carries that
 * class's ERROR, STATUSCODE, MESSAGE and REPORT fields, which stay null unless the row's own JSON
 * holds those keys.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MONEYHISREPORT extends PojoMoneyTransHis {

    @SerializedName("AccountNo")
    @Expose
    private String AccountNo;

    @SerializedName("Beneficiary")
    @Expose
    private String Beneficiary;

    @SerializedName("IFSCCode")
    @Expose
    private String IFSCCode;

    @SerializedName("TxnID")
    @Expose
    private String TxnID;

    /**
     * This is a boxed Double, so an absent or null amount reads as null rather than 0.0. Unboxing
     * it without a check throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("Date")
    @Expose
    private String date;

    @SerializedName("statusdes")
    @Expose
    private String statusdes;

    /**
     * Declared as Object, so Gson stores whatever JSON type arrives, for example a Double for a
     * number or a String for text. Callers must check the runtime type before using it.
     */
    @SerializedName("dmrbankid")
    @Expose
    private Object dmrbankid;

    /**
     * AccountVerfy and OperatorID carry no SerializedName or Expose annotations. Default Gson
     * binds them by field name, but a Gson built to exclude fields without Expose skips them.
     */
    String AccountVerfy;

    public String getAccountVerfy() {
        return AccountVerfy;
    }

    public void setAccountVerfy(String accountVerfy) {
        AccountVerfy = accountVerfy;
    }

    String OperatorID;

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public  String getIFSCCode() {
        return IFSCCode;
    }

    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public String getTxnID() {
        return TxnID;
    }

    public void setTxnID(String txnID) {
        TxnID = txnID;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getBeneficiary() {
        return Beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        Beneficiary = beneficiary;
    }

    public String getStatusdes() {
        return statusdes;
    }

    public void setStatusdes(String statusdes) {
        this.statusdes = statusdes;
    }

    public Object getDmrbankid() {
        return dmrbankid;
    }

    public void setDmrbankid(Object dmrbankid) {
        this.dmrbankid = dmrbankid;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
