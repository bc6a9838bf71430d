/*
 * Gson reads the reply into ResponsePojo's ERROR and MESSAGE plus a STATUSCODE string, which is
 * null when that key is missing.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to AddnewBenficiary and ResendVarifyotp.
 */
public class Pojo_AddBeneficiary extends ResponsePojo {
    @SerializedName("STATUSCODE")
    @Expose
    private String statuscode;

    public String getSTATUSCODE() {
        return statuscode;
    }
}
