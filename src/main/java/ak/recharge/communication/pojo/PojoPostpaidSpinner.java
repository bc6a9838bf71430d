/*
 * Holds an operator-list response with the same ERROR, STATUSCODE, MESSAGE and Operator keys as
 * OpretorsPojo. Here the keys are bound through Gson SerializedName annotations, and each entry
 * reuses OpretorsPojo.OperatorBean.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoPostpaidSpinner {
    @SerializedName("ERROR")
    @Expose
    private String error;

    @SerializedName("STATUSCODE")
    @Expose
    private String statusCode;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("Operator")
    @Expose
    private ArrayList<OpretorsPojo.OperatorBean> operator = null;

    public String getERROR() {
        return error;
    }

    public void setERROR(String eRROR) {
        this.error = eRROR;
    }

    public String getSTATUSCODE() {
        return statusCode;
    }

    public void setSTATUSCODE(String sTATUSCODE) {
        this.statusCode = sTATUSCODE;
    }

    public String getMESSAGE() {
        return message;
    }

    public void setMESSAGE(String mESSAGE) {
        this.message = mESSAGE;
    }

    public ArrayList<OpretorsPojo.OperatorBean> getOperator() {
        return operator;
    }

    public void setOperator(ArrayList<OpretorsPojo.OperatorBean> operator) {
        this.operator = operator;
    }

}
