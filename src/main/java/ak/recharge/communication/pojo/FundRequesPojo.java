/*
 * Gson reads the FundRequestList reply into this type. The status keys come from ResponsePojo, and
 * FUNDLIST becomes a list of FUNDLISTBean rows. Each row is eight strings read through getters.
 * The amount and request time are not parsed here, so callers that compare or sort by them must
 * convert them first.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * FundRequestList reply: the caller's own wallet requests.
 */
public class FundRequesPojo extends ResponsePojo {
    @SerializedName("FUNDLIST")
    @Expose
    private List<FUNDLISTBean> fundlist = null;

    /**
     * Returns the list field itself. It is null when the reply has no FUNDLIST key.
     */
    public List<FUNDLISTBean> getFUNDLIST() {
        return fundlist;
    }

    /**
     * Status_type is PENDING, APPROVE or CANCEL.
     */
    public static class FUNDLISTBean {
        @SerializedName("Request_time")
        @Expose
        private String request_time;

        /**
         * Mapped from ID, and the getter is getID, not getId.
         */
        @SerializedName("ID")
        @Expose
        private String id;

        @SerializedName("MemberType")
        @Expose
        private String memberType;

        @SerializedName("Amount")
        @Expose
        private String amount;

        @SerializedName("Paymentmode")
        @Expose
        private String paymentmode;

        @SerializedName("Bank")
        @Expose
        private String bank;

        @SerializedName("Referenceno")
        @Expose
        private String referenceno;

        /**
         * Holds the raw Status_type text. Nothing here normalises its case or checks it against
         * the three known values.
         */
        @SerializedName("Status_type")
        @Expose
        private String status_type;

        public String getRequest_time() {
            return request_time;
        }

        public String getID() {
            return id;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getAmount() {
            return amount;
        }

        public String getPaymentmode() {
            return paymentmode;
        }

        public String getBank() {
            return bank;
        }

        public String getReferenceno() {
            return referenceno;
        }

        public String getStatus_type() {
            return status_type;
        }
    }
}
