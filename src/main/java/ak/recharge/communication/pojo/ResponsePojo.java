package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reply that carries only its status: ERROR "0" means success, "9" an invalid session; MESSAGE is shown otherwise.
 */
public class ResponsePojo {
    @SerializedName("ERROR")
    @Expose
    private String error;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    public String getERROR() {
        return error;
    }

    public String getMESSAGE() {
        return message;
    }
}
