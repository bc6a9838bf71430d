/*
 * Gson reads one state into this type: its name and code, both strings, each null when its key is
 * missing from the reply.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One state of PojoStateList.
 */
public class StateData {
    @SerializedName("StateName")
    @Expose
    private String stateName;

    @SerializedName("Statecode")
    @Expose
    private String statecode;

    public String getStateName() {
        return stateName;
    }

    public String getStatecode() {
        return statecode;
    }
}
