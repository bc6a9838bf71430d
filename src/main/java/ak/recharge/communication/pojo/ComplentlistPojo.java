/*
 * Gson reads the ComplainList reply into ResponsePojo's ERROR and MESSAGE plus a list of
 * REPORTBean complaint rows. Every row field is a String taken as sent, including Date and Amount,
 * so any date parsing or arithmetic happens in the caller. The types expose getters only, so a
 * parsed reply is read through this API, not edited.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ComplainList reply. REPORT is absent when MESSAGE is "No Record Availble".
 */
public class ComplentlistPojo extends ResponsePojo {
    @SerializedName("REPORT")
    @Expose
    private List<REPORTBean> report = null;

    /**
     * Returns null, not an empty list, when REPORT is absent, so check MESSAGE or null before
     * binding the list.
     */
    public List<REPORTBean> getREPORT() {
        return report;
    }

    /**
     * One complaint. Massage carries the admin's reply.
     */
    public static class REPORTBean {
        @SerializedName("Date")
        @Expose
        private String date;

        @SerializedName("TransactionID")
        @Expose
        private String transactionID;

        @SerializedName("ComplainID")
        @Expose
        private String complainID;

        @SerializedName("MobileNo")
        @Expose
        private String mobileNo;

        @SerializedName("Amount")
        @Expose
        private String amount;

        @SerializedName("Remark")
        @Expose
        private String remark;

        /**
         * Status and ComplainStatus are two separate keys, and each getter returns its own value
         * unchanged.
         */
        @SerializedName("Status")
        @Expose
        private String status;

        @SerializedName("Massage")
        @Expose
        private String massage;

        @SerializedName("ComplainStatus")
        @Expose
        private String complainStatus;

        public String getDate() {
            return date;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public String getComplainID() {
            return complainID;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getMassage() {
            return massage;
        }

        public String getComplainStatus() {
            return complainStatus;
        }
    }
}
