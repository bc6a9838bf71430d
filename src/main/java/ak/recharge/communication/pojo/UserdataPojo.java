/*
 * Gson target for the day book reply: one day's opening balance, credits, debits, recharge total
 * and closing balance as flat fields rather than a list, all as strings. No arithmetic is done
 * here, so nothing ties the closing figure to the others.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * UserDayBook reply: one day's totals.
 */
public class UserdataPojo extends ResponsePojo {
    @SerializedName("Date")
    @Expose
    private String date;

    @SerializedName("OpeningBalance")
    @Expose
    private String openingBalance;

    @SerializedName("CreditAmount")
    @Expose
    private String creditAmount;

    @SerializedName("DebitAmount")
    @Expose
    private String debitAmount;

    /**
     * RechargeAmount has no counterpart in the ledger rows of TransectionPojo, which carry only
     * credit and debit amounts.
     */
    @SerializedName("RechargeAmount")
    @Expose
    private String rechargeAmount;

    @SerializedName("ClosingBalance")
    @Expose
    private String closingBalance;

    public String getDate() {
        return date;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getDebitAmount() {
        return debitAmount;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getClosingBalance() {
        return closingBalance;
    }
}
