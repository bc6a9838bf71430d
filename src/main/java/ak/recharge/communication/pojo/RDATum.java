/*
 * Gson reads one offer into this type: the offer text and price, both strings, null when their
 * lower-case keys are absent.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One R-offer entry of PojoRoffer.
 */
public class RDATum {
    @SerializedName("ofrtext")
    @Expose
    private String ofrtext;

    @SerializedName("price")
    @Expose
    private String price;

    public String getOfrtext() {
        return ofrtext;
    }

    public String getPrice() {
        return price;
    }
}
