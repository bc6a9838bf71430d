/*
 * Dashboard figures from the DashboardHome reply are parsed by Gson. Five scalar figures arrive as
 * strings, and TodayData becomes a list of status and amount pairs. Amounts are strings, so a
 * caller that sums or formats them must parse them and handle a null or non-numeric value.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * DashboardHome reply: today's figures and one TodayData row per status.
 */
public class DashBordPojo extends ResponsePojo {
    @SerializedName("Commission")
    @Expose
    private String commission;

    @SerializedName("OpeningBalance")
    @Expose
    private String openingBalance;

    @SerializedName("ClosingBalance")
    @Expose
    private String closingBalance;

    /**
     * Notification is a single string, not a list.
     */
    @SerializedName("Notification")
    @Expose
    private String notification;

    @SerializedName("TopUpAmount")
    @Expose
    private String topUpAmount;

    /**
     * Left null when TodayData is missing. The getter returns this list itself, so an empty list
     * and a missing key look different to callers.
     */
    @SerializedName("TodayData")
    @Expose
    private List<TodayDataBean> todayData = null;

    public String getCommission() {
        return commission;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public String getNotification() {
        return notification;
    }

    public String getTopUpAmount() {
        return topUpAmount;
    }

    public List<TodayDataBean> getTodayData() {
        return todayData;
    }

    /**
     * Status is SUCCESS, FAILED, PENDING, HOLD, PROCESSING or REFUNDED; Amt is the day's total.
     */
    public static class TodayDataBean {
        @SerializedName("Status")
        @Expose
        private String status;

        @SerializedName("Amt")
        @Expose
        private String amt;

        public String getStatus() {
            return status;
        }

        public String getAmt() {
            return amt;
        }
    }
}
