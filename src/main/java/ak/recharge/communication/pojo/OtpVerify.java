/*
 * Gson reads the OTPVerfy reply into ResponsePojo's status pair plus the user type and token. Both
 * are strings and stay null when their keys are absent.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OTPVerfy reply.
 */
public class OtpVerify extends ResponsePojo {
    @SerializedName("USERTYPE")
    @Expose
    private String usertype;

    @SerializedName("TOKENID")
    @Expose
    private String tokenid;

    public String getUSERTYPE() {
        return usertype;
    }

    public String getTOKENID() {
        return tokenid;
    }
}
