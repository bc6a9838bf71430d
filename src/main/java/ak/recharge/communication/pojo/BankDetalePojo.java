/*
 * Gson reads the BankDetails reply into this type. ERROR and MESSAGE come from ResponsePojo, and
 * BANKLIST becomes a list of BANKLISTBean rows of five strings each, read through getters with no
 * setters.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * BankDetails reply: the deposit banks. Its item keys differ from the DMR bank list in
 * Pojo_Beneficiary_Bank_List.
 */
public class BankDetalePojo extends ResponsePojo {
    @SerializedName("BANKLIST")
    @Expose
    private List<BANKLISTBean> banklist = null;

    /**
     * Returns the parsed list itself. It stays null when the reply has no BANKLIST key, so test
     * for null before looping.
     */
    public List<BANKLISTBean> getBANKLIST() {
        return banklist;
    }

    /**
     * Account_id holds the account number.
     */
    public static class BANKLISTBean {
        @SerializedName("Bankid")
        @Expose
        private String bankid;

        @SerializedName("Bank_name")
        @Expose
        private String bank_name;

        @SerializedName("Holder_name")
        @Expose
        private String holder_name;

        /**
         * Mapped from the upper-case key IFSC, and the getter keeps that spelling as getIFSC.
         */
        @SerializedName("IFSC")
        @Expose
        private String ifsc;

        @SerializedName("Account_id")
        @Expose
        private String account_id;

        public String getBankid() {
            return bankid;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getHolder_name() {
            return holder_name;
        }

        public String getIFSC() {
            return ifsc;
        }

        public String getAccount_id() {
            return account_id;
        }
    }
}
