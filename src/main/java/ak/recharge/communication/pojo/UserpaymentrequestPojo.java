/*
 * Gson target for the wallet requests addressed to the caller: WALRQLISTFORME becomes a list of
 * WALRQLISTFORMEBean rows. Each row names the requesting agent and carries the request id, amount,
 * payment mode, reference and status. Every value stays the string the server sent.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * WalletRequestTOme reply: wallet requests addressed to the caller.
 */
public class UserpaymentrequestPojo extends ResponsePojo {
    /**
     * Null when the key is absent from the reply, and an empty list for an empty array, so callers
     * check both before showing rows.
     */
    @SerializedName("WALRQLISTFORME")
    @Expose
    private List<WALRQLISTFORMEBean> walrqlistforme = null;

    public List<WALRQLISTFORMEBean> getWALRQLISTFORME() {
        return walrqlistforme;
    }

    /**
     * Wallet_Status is PENDING, APPROVE or CANCEL.
     */
    public static class WALRQLISTFORMEBean {
        /**
         * Kept as the server's text with no date parsing, so any ordering by time needs parsing
         * first.
         */
        @SerializedName("Request_Time")
        @Expose
        private String request_Time;

        @SerializedName("Agent_ID")
        @Expose
        private String agent_ID;

        @SerializedName("Request_Id")
        @Expose
        private String request_Id;

        @SerializedName("Amount")
        @Expose
        private String amount;

        @SerializedName("Payment_Mode")
        @Expose
        private String payment_Mode;

        @SerializedName("AgentName")
        @Expose
        private String agentName;

        @SerializedName("Reference_No")
        @Expose
        private String reference_No;

        /**
         * Plain text, so any check against the status values above must match the exact spelling
         * sent.
         */
        @SerializedName("Wallet_Status")
        @Expose
        private String wallet_Status;

        public String getRequest_Time() {
            return request_Time;
        }

        public String getAgent_ID() {
            return agent_ID;
        }

        public String getRequest_Id() {
            return request_Id;
        }

        public String getAmount() {
            return amount;
        }

        public String getPayment_Mode() {
            return payment_Mode;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getReference_No() {
            return reference_No;
        }

        public String getWallet_Status() {
            return wallet_Status;
        }
    }
}
