package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * UpdateUserprofile reply.
 */
public class UpdateUserProfilePojo {
    @SerializedName("ERROR")
    @Expose
    private String error;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("USERNAME")
    @Expose
    private String username;

    public String getERROR() {
        return error;
    }

    public String getMESSAGE() {
        return message;
    }

    public String getUSERNAME() {
        return username;
    }
}
