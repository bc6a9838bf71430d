/*
 * Holds a reply with an error string and a DATA list of StateData entries, both bound by Gson.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoStateList {
    /**
     * The key here is lower-case error, unlike ERROR in the other responses. Gson matches keys by
     * exact case, so an ERROR key would leave this field null.
     */
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("DATA")
    @Expose
    private ArrayList<StateData> data = null;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public ArrayList<StateData> getDATA() {
        return data;
    }

    public void setDATA(ArrayList<StateData> dATA) {
        this.data = dATA;
    }


}
