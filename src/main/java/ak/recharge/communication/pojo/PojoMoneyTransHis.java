/*
 * Holds a money-transfer history response. Gson SerializedName annotations bind the ERROR,
 * STATUSCODE, MESSAGE and REPORT keys to lower-case fields, while the getters and setters keep
 * upper-case names.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoMoneyTransHis {
    @SerializedName("ERROR")
    @Expose
    private String error;

    @SerializedName("STATUSCODE")
    @Expose
    private String statusCode;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("REPORT")
    @Expose
    private ArrayList<MONEYHISREPORT> report = null;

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

    public ArrayList<MONEYHISREPORT> getREPORT() {
        return report;
    }

    public void setREPORT(ArrayList<MONEYHISREPORT> rEPORT) {
        this.report = rEPORT;
    }
}
