package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * RechargeReport reply. REPORT is absent when MESSAGE is "No Record Availble".
 */
public class RechargReportPojo {
    @SerializedName("ERROR")
    @Expose
    private String error;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("REPORT")
    @Expose
    private ArrayList<REPORT> report = null;

    public String getERROR() {
        return error;
    }

    public String getMESSAGE() {
        return message;
    }

    public ArrayList<REPORT> getREPORT() {
        return report;
    }
}
