/*
 * Gson reads the CreditList reply into ResponsePojo's status pair plus a REPORT list of REPORTBean
 * rows. DebitListPojo extends this class, so changing a key or field here also changes how debit
 * lists parse. Every row value, including Amount and Balance, stays a string.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * CreditList reply. DebitListPojo has the same shape.
 */
public class PojoCreditList extends ResponsePojo {
    @SerializedName("REPORT")
    @Expose
    private List<REPORTBean> report = null;

    /**
     * Returns the list field itself, or null when REPORT is absent from the reply.
     */
    public List<REPORTBean> getREPORT() {
        return report;
    }

    public static class REPORTBean {
        @SerializedName("Date")
        @Expose
        private String date;

        @SerializedName("Status")
        @Expose
        private String status;

        @SerializedName("Mobile")
        @Expose
        private String mobile;

        /**
         * TxnType is the raw text as sent, and nothing here restricts its values.
         */
        @SerializedName("TxnType")
        @Expose
        private String txnType;

        @SerializedName("Amount")
        @Expose
        private String amount;

        @SerializedName("Balance")
        @Expose
        private String balance;

        @SerializedName("Name")
        @Expose
        private String name;

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getAmount() {
            return amount;
        }

        public String getBalance() {
            return balance;
        }

        public String getName() {
            return name;
        }
    }
}
