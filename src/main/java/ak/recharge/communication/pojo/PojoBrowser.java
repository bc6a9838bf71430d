package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Operatorplan reply. RDATA is a single object holding one plan list per category.
 */
public class PojoBrowser {
    @SerializedName("ERROR")
    @Expose
    private String error;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("RDATA")
    @Expose
    private RDATA rdata;

    public String getERROR() {
        return error;
    }

    public String getMESSAGE() {
        return message;
    }

    public RDATA getRDATA() {
        return rdata;
    }
}
