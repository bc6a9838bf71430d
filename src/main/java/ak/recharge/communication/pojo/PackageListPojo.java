package ak.recharge.communication.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListPojo {

    /**
     * ERROR : null
     * STATUSCODE : 00
     * MESSAGE : Package list loaded
     * REPORT : [{"Package Name":"Plan Vouchers","Package ID":"9"},{"Package Name":"Full Talk Time Rs.779","Package ID":"10"},{"Package Name":"Special Recharge","Package ID":"13"},{"Package Name":"St. Top-up","Package ID":"14","Package Description":""},{"Package Name":"Special Tariff","Package ID":"20","Package Description":""},{"Package Name":"3G Data","Package ID":"21","Package Description":""},{"Package Name":"Combo Vouchers","Package ID":"22","Package Description":""},{"Package Name":"Add-ons","Package ID":"23","Package Description":""},{"Package Name":"Top Up Vouchers","Package ID":"24","Package Description":""},{"Package Name":"Popular","Package ID":"716","Package Description":""},{"Package Name":"Unlimited Talk Time","Package ID":"754","Package Description":""},{"Package Name":"MultiTalk","Package ID":"755","Package Description":""},{"Package Name":"FreedomBooster","Package ID":"756","Package Description":""},{"Package Name":"FreshShot","Package ID":"757","Package Description":""},{"Package Name":"Unlilimted BSNL Data Voucher","Package ID":"758","Package Description":""},{"Package Name":"Rod Packs","Package ID":"759","Package Description":""},{"Package Name":"Pulse Plans","Package ID":"760","Package Description":""},{"Package Name":"Full Talk Time","Package ID":"761","Package Description":""},{"Package Name":"Special Grabber","Package ID":"762","Package Description":""},{"Package Name":"Weekend Sticker Pach","Package ID":"763","Package Description":""},{"Package Name":"Vouchers Pack","Package ID":"764","Package Description":""},{"Package Name":"Hot Deals","Package ID":"765","Package Description":""},{"Package Name":"Minud Pack","Package ID":"766","Package Description":""},{"Package Name":"Promotional Voucher","Package ID":"767","Package Description":""},{"Package Name":"International Call Recharge","Package ID":"769","Package Description":""},{"Package Name":"Trible Face","Package ID":"770","Package Description":""},{"Package Name":"Special Tarrif Vouchers","Package ID":"771","Package Description":""},{"Package Name":"SUPER DEALS","Package ID":"773","Package Description":""},{"Package Name":"Re. 1 Packs","Package ID":"776","Package Description":""},{"Package Name":"FRC for BUSINESS USERS - PREPAID","Package ID":"777","Package Description":""},{"Package Name":"Re. 2 Packs","Package ID":"778","Package Description":""},{"Package Name":"Special Tariff Vouchers","Package ID":"779","Package Description":""},{"Package Name":"FRC for PRIVATE/STD CALLERS - PREPAID","Package ID":"780","Package Description":""},{"Package Name":"International Data Roaming","Package ID":"781","Package Description":""},{"Package Name":"BSNL Prepaid to BSNL Postpaid","Package ID":"782","Package Description":""},{"Package Name":"Re. 6 Packs","Package ID":"791","Package Description":""}]
     */

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * Null, not empty, when REPORT is missing from the response.
     */
    private List<REPORTBean> REPORT;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<REPORTBean> getREPORT() {
        return REPORT;
    }

    public void setREPORT(List<REPORTBean> REPORT) {
        this.REPORT = REPORT;
    }

    /**
     * One package entry. Keys not mapped here, such as "Package Description", are dropped when
     * read.
     */
    public static class REPORTBean {
        /**
         * Package Name : Plan Vouchers
         * Package ID : 9
         */

        @SerializedName("Package ID")
        private int packageId;
        /**
         * The annotation string must match the key exactly, including the space. Renaming the Java
         * field does not affect the mapping.
         */
        @SerializedName("Package Name")
        private String packageName;

        /**
         * There is no no-arg constructor, so Gson builds entries without running this one.
         */
        public REPORTBean(int packageId, String packageName) {
            this.packageId = packageId;
            this.packageName = packageName;
        }

        /**
         * The sample sends the id as a string. Gson still reads "9" into the int 9, but a
         * non-numeric string fails the whole parse with JsonSyntaxException. A missing id reads as
         * 0.
         */
        public int get_$PackageID254() {
            return packageId;
        }

        public void set_$PackageID254(int packageId) {
            this.packageId = packageId;
        }

        public String get_$PackageName312() {
            return packageName;
        }

        public void set_$PackageName312(String packageName) {
            this.packageName = packageName;
        }
    }
}
