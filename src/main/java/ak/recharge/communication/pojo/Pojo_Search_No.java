/*
 * Gson reads the Searchno reply into three nested levels: ResponsePojo's status pair, one RESPONSE
 * object for the remitter, and a list of BeneficiaryBean rows inside it. Each level is null when
 * its key is missing. Reaching a beneficiary therefore means checking getRESPONSE() and then
 * getBeneficiary() before iterating. All values are strings read through getters.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Searchno reply: the remitter's beneficiaries under RESPONSE.
 */
public class Pojo_Search_No extends ResponsePojo {
    /**
     * An object, not a list, and null when RESPONSE is missing.
     */
    @SerializedName("RESPONSE")
    @Expose
    private RESPONSEBean response;

    public RESPONSEBean getRESPONSE() {
        return response;
    }

    /**
     * The remitter and the beneficiaries registered under it.
     */
    public static class RESPONSEBean {
        /**
         * Mapped from REMITTER_ID, and the getter keeps that spelling.
         */
        @SerializedName("REMITTER_ID")
        @Expose
        private String remitterId;

        @SerializedName("Name")
        @Expose
        private String name;

        /**
         * Stays null, not empty, when the Beneficiary key is absent, and the getter returns this
         * list itself.
         */
        @SerializedName("Beneficiary")
        @Expose
        private List<BeneficiaryBean> beneficiary = null;

        public String getREMITTER_ID() {
            return remitterId;
        }

        public String getName() {
            return name;
        }

        public List<BeneficiaryBean> getBeneficiary() {
            return beneficiary;
        }

        /**
         * One beneficiary. Status "1" means verified.
         */
        public static class BeneficiaryBean {
            @SerializedName("Id")
            @Expose
            private String id;

            @SerializedName("Name")
            @Expose
            private String name;

            @SerializedName("Mobile")
            @Expose
            private String mobile;

            /**
             * Kept as a string, so an account number too long for a numeric type is stored exactly
             * as sent.
             */
            @SerializedName("Account")
            @Expose
            private String account;

            @SerializedName("Bank")
            @Expose
            private String bank;

            @SerializedName("Ifsc")
            @Expose
            private String ifsc;

            @SerializedName("Status")
            @Expose
            private String status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAccount() {
                return account;
            }

            public String getBank() {
                return bank;
            }

            public String getIfsc() {
                return ifsc;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
