/*
 * Gson target for the member list reply: the MEMBERLIST array becomes MEMBERLISTBean rows, one per
 * downline agent, each holding id, name, email, mobile, type, status and balance as raw text. The
 * AppTest helper member reads the same keys from the raw JSON to find a row by Agent_regmobile.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * MEMBERLIST reply: the caller's downline members.
 */
public class UserListPojo extends ResponsePojo {
    /**
     * Null when the reply has no MEMBERLIST key; an empty array gives an empty list.
     */
    @SerializedName("MEMBERLIST")
    @Expose
    private List<MEMBERLISTBean> memberlist = null;

    public List<MEMBERLISTBean> getMEMBERLIST() {
        return memberlist;
    }

    /**
     * Balance and Agent_status are strings exactly as sent, so any numeric or status comparison
     * must parse or match them first.
     */
    public static class MEMBERLISTBean {
        @SerializedName("Agent_id")
        @Expose
        private String agent_id;

        @SerializedName("Agent_name")
        @Expose
        private String agent_name;

        @SerializedName("Agent_email")
        @Expose
        private String agent_email;

        @SerializedName("Agent_regmobile")
        @Expose
        private String agent_regmobile;

        @SerializedName("Type")
        @Expose
        private String type;

        @SerializedName("Agent_status")
        @Expose
        private String agent_status;

        @SerializedName("Balance")
        @Expose
        private String balance;

        public String getAgent_id() {
            return agent_id;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_email() {
            return agent_email;
        }

        public String getAgent_regmobile() {
            return agent_regmobile;
        }

        public String getType() {
            return type;
        }

        public String getAgent_status() {
            return agent_status;
        }

        public String getBalance() {
            return balance;
        }
    }
}
