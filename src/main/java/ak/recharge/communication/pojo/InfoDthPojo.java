/*
 * Gson reads the DTHINFOCheck reply into a status pair and one DATABean of subscriber details.
 * This type does not extend ResponsePojo, so code written against getERROR and getMESSAGE cannot
 * take it; getError and getMessage read its own keys instead. Every DATABean value is a String,
 * including balance and monthly amount.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * DTHINFOCheck reply. Unlike most replies its keys are Error and Message, and DATA is a single
 * object.
 */
public class InfoDthPojo {
    @SerializedName("Error")
    @Expose
    private String error;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * A single object, so the getter returns null rather than an empty list when DATA is missing.
     * The caller must check for null before reading any field.
     */
    @SerializedName("DATA")
    @Expose
    private DATABean data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public DATABean getDATA() {
        return data;
    }

    /**
     * Two keys contain spaces, "Next Recharge Date" and "PIN Code".
     */
    public static class DATABean {
        @SerializedName("Name")
        @Expose
        private String name;

        @SerializedName("VC")
        @Expose
        private String vc;

        @SerializedName("Rmn")
        @Expose
        private String rmn;

        @SerializedName("Balance")
        @Expose
        private String balance;

        @SerializedName("Monthly")
        @Expose
        private String monthly;

        /**
         * The JSON key contains spaces, so only SerializedName ties it to this field. Renaming the
         * field is harmless, but changing the annotation text breaks parsing.
         */
        @SerializedName("Next Recharge Date")
        @Expose
        private String nextRechargeDate;

        @SerializedName("Address")
        @Expose
        private String address;

        @SerializedName("District")
        @Expose
        private String district;

        @SerializedName("City")
        @Expose
        private String city;

        @SerializedName("State")
        @Expose
        private String state;

        @SerializedName("PIN Code")
        @Expose
        private String pinCode;

        public String getName() {
            return name;
        }

        public String getVC() {
            return vc;
        }

        public String getRmn() {
            return rmn;
        }

        public String getBalance() {
            return balance;
        }

        public String getMonthly() {
            return monthly;
        }

        public String get_$NextRechargeDate174() {
            return nextRechargeDate;
        }

        public String getAddress() {
            return address;
        }

        public String getDistrict() {
            return district;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        /**
         * Returns the field mapped from "PIN Code" as text, so any leading zeros the server sends
         * are kept.
         */
        public String get_$PINCode35() {
            return pinCode;
        }
    }
}
