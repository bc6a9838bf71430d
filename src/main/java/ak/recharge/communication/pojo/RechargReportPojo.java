package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * RechargeReport reply. REPORT is absent when MESSAGE is "No Record Availble".
 */
public class RechargReportPojo extends ResponsePojo {
    @SerializedName("REPORT")
    @Expose
    private ArrayList<REPORT> report = null;

    public ArrayList<REPORT> getREPORT() {
        return report;
    }
}
