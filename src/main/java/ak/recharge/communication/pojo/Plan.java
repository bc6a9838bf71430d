package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One plan of a category of PojoBrowser's RDATA. Serializable because the lists travel in fragment arguments.
 */
public class Plan implements Serializable {
    @SerializedName("Rs")
    @Expose
    private String rs;

    @SerializedName("Desc")
    @Expose
    private String desc;

    @SerializedName("Validity")
    @Expose
    private String validity;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }

    public String getValidity() {
        return validity;
    }
}
