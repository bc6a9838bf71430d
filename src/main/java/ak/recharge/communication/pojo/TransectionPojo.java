/*
 * Gson target for the transaction report reply: the REPORT array becomes a list of REPORTBean
 * rows, one ledger entry each, on top of the fields ResponsePojo supplies. Every amount and
 * balance stays as the text the server sent, and nothing here parses or checks it, so callers
 * reading the rows through the getters do any arithmetic themselves.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * TransactionReport reply: the caller's ledger rows.
 */
public class TransectionPojo extends ResponsePojo {
    /**
     * Stays null when the reply has no REPORT key, so callers must check before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("REPORT")
    @Expose
    private List<REPORTBean> report = null;

    public List<REPORTBean> getREPORT() {
        return report;
    }

    /**
     * One ledger row; Gson matches keys case-sensitively, so a key spelled differently from TxnID,
     * Date and the others leaves that field null.
     */
    public static class REPORTBean {
        @SerializedName("TxnID")
        @Expose
        private String txnID;

        @SerializedName("Date")
        @Expose
        private String date;

        @SerializedName("Type")
        @Expose
        private String type;

        @SerializedName("OpeningBalance")
        @Expose
        private String openingBalance;

        @SerializedName("CreditAmount")
        @Expose
        private String creditAmount;

        @SerializedName("DebitAmount")
        @Expose
        private String debitAmount;

        @SerializedName("ClosingBalance")
        @Expose
        private String closingBalance;

        public String getTxnID() {
            return txnID;
        }

        public String getDate() {
            return date;
        }

        public String getType() {
            return type;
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

        public String getClosingBalance() {
            return closingBalance;
        }
    }
}
