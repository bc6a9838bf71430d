/*
 * Gson target for the profile update reply, adding the returned USERNAME to ResponsePojo's fields;
 * null when that key is absent.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * UpdateUserprofile reply.
 */
public class UpdateUserProfilePojo extends ResponsePojo {
    @SerializedName("USERNAME")
    @Expose
    private String username;

    public String getUSERNAME() {
        return username;
    }
}
