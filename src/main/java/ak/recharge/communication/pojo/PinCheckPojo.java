/*
 * Gson reads the PinCheck reply into a status triple, a password flag and three lists of service
 * tiles. All tiles share ServiceBean's name, status and image fields. The three subclasses add
 * nothing but keep each list typed by its section. Gson can build tiles through the no-argument
 * constructors, while the setters and three-argument constructors let code build or change tiles
 * directly.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * PinCheck reply. Its keys are ErrorCode, Status and Message instead of ERROR and MESSAGE.
 */
public class PinCheckPojo {
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * PasswordCheck is kept as a raw string, not a boolean.
     */
    @SerializedName("PasswordCheck")
    @Expose
    private String passwordCheck;

    /**
     * Each list is null when its key is absent. The getters return the lists themselves, so
     * calling setters on their items changes this reply.
     */
    @SerializedName("Recharge")
    @Expose
    private List<RechargeBean> recharge = null;

    @SerializedName("BillPayment")
    @Expose
    private List<BillPaymentBean> billPayment = null;

    @SerializedName("DMT")
    @Expose
    private List<DMTBean> dmt = null;

    public String getErrorCode() {
        return errorCode;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPasswordCheck() {
        return passwordCheck;
    }

    public List<RechargeBean> getRecharge() {
        return recharge;
    }

    public List<BillPaymentBean> getBillPayment() {
        return billPayment;
    }

    public List<DMTBean> getDMT() {
        return dmt;
    }

    /**
     * One service tile. Status "0" means enabled.
     */
    public static class ServiceBean {
        @SerializedName("Name")
        @Expose
        private String name;

        @SerializedName("Status")
        @Expose
        private String status;

        @SerializedName("IMG")
        @Expose
        private String img;

        /**
         * Lets Gson create a tile from JSON. Its fields stay null until the matching keys are
         * read.
         */
        public ServiceBean() {
        }

        /**
         * Arguments come as name, img, status, which is not field order. Swapping the last two
         * still compiles but puts the image path in status.
         */
        public ServiceBean(String name, String img, String status) {
            this.name = name;
            this.img = img;
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIMG() {
            return img;
        }

        public void setIMG(String img) {
            this.img = img;
        }
    }

    public static class RechargeBean extends ServiceBean {
        public RechargeBean() {
        }

        public RechargeBean(String name, String img, String status) {
            super(name, img, status);
        }
    }

    public static class BillPaymentBean extends ServiceBean {
        public BillPaymentBean() {
        }

        public BillPaymentBean(String name, String img, String status) {
            super(name, img, status);
        }
    }

    public static class DMTBean extends ServiceBean {
        public DMTBean() {
        }

        public DMTBean(String name, String img, String status) {
            super(name, img, status);
        }
    }
}
