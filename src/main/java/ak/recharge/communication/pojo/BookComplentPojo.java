package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to BookComplain. STATUSCODE "1" means the complaint was booked.
 */
public class BookComplentPojo {
    @SerializedName("ERROR")
    @Expose
    private String error;

    @SerializedName("STATUSCODE")
    @Expose
    private String statuscode;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    public String getERROR() {
        return error;
    }

    public String getSTATUSCODE() {
        return statuscode;
    }

    public String getMESSAGE() {
        return message;
    }
}
