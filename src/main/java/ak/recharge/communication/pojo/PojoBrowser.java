package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Operatorplan reply. RDATA is a single object holding one plan list per category.
 */
public class PojoBrowser extends ResponsePojo {
    @SerializedName("RDATA")
    @Expose
    private RDATA rdata;

    public RDATA getRDATA() {
        return rdata;
    }
}
