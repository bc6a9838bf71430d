/*
 * Gson target for the profile reply: mobile number, email, user name, date of birth and wallet
 * balance on top of ResponsePojo's fields, all kept as strings. Each getter returns null when its
 * key is missing from the reply.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Userprofile reply. Also the "profile" variable of the dashboard binding.
 */
public class UserProfilePojo extends ResponsePojo {
    @SerializedName("MOBILENUMBER")
    @Expose
    private String mobilenumber;

    @SerializedName("EMAIL")
    @Expose
    private String email;

    @SerializedName("USERNAME")
    @Expose
    private String username;

    @SerializedName("DOB")
    @Expose
    private String dob;

    @SerializedName("WBalance")
    @Expose
    private String wBalance;

    public String getMOBILENUMBER() {
        return mobilenumber;
    }

    public String getEMAIL() {
        return email;
    }

    public String getUSERNAME() {
        return username;
    }

    public String getDOB() {
        return dob;
    }

    public String getWBalance() {
        return wBalance;
    }
}
