package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to BookComplain. STATUSCODE "1" means the complaint was booked.
 */
public class BookComplentPojo extends ResponsePojo {
    @SerializedName("STATUSCODE")
    @Expose
    private String statuscode;

    public String getSTATUSCODE() {
        return statuscode;
    }
}
