package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OTPVerfy reply.
 */
public class OtpVerify {
    @SerializedName("ERROR")
    @Expose
    private String error;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("USERTYPE")
    @Expose
    private String usertype;

    @SerializedName("TOKENID")
    @Expose
    private String tokenid;

    public String getERROR() {
        return error;
    }

    public String getMESSAGE() {
        return message;
    }

    public String getUSERTYPE() {
        return usertype;
    }

    public String getTOKENID() {
        return tokenid;
    }
}
