/*
 * Gson reads the Login reply into this type: ERROR and MESSAGE from ResponsePojo plus six user
 * fields, all strings. The getters keep the upper-case key spelling.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login reply. OTPCheck "false" asks for the device OTP before the token is used.
 */
public class LogInPojo extends ResponsePojo {
    @SerializedName("MOBILENUMBER")
    @Expose
    private String mobilenumber;

    /**
     * A string, not a boolean, so callers compare it as text against "false".
     */
    @SerializedName("OTPCheck")
    @Expose
    private String otpCheck;

    @SerializedName("USERNAME")
    @Expose
    private String username;

    @SerializedName("EMAIL")
    @Expose
    private String email;

    @SerializedName("USERTYPE")
    @Expose
    private String usertype;

    /**
     * Null whenever TOKENID is absent from the reply.
     */
    @SerializedName("TOKENID")
    @Expose
    private String tokenid;

    public String getMOBILENUMBER() {
        return mobilenumber;
    }

    public String getOTPCheck() {
        return otpCheck;
    }

    public String getUSERNAME() {
        return username;
    }

    public String getEMAIL() {
        return email;
    }

    public String getUSERTYPE() {
        return usertype;
    }

    public String getTOKENID() {
        return tokenid;
    }
}
