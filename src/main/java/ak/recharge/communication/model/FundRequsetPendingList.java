/*
 * Holds one wallet request's date, member type, bank, requester, amount, pay mode, reference
 * number, status, request id and agent id as strings. They are set once by the constructor.
 */
package ak.recharge.communication.model;

/**
 * One wallet request row.
 */
public class FundRequsetPendingList {
    private String date;
    private String membertype;
    private String bank;
    private String by;
    private String ammount;
    private String paymode;
    private String refrencenumbe;
    private String status;
    private String requestid;
    private String agentid;

    public FundRequsetPendingList(String date, String membertype, String bank, String by,
                                  String ammount, String paymode, String refrencenumbe,
                                  String status, String requestid, String agentid) {
        // The ten parameters are assigned in order with no checks, so a caller must pass them in
        // this exact sequence; several neighbouring ones are plain strings and would only mislabel
        // the values if swapped.
        this.date = date;
        this.membertype = membertype;
        this.bank = bank;
        this.by = by;
        this.ammount = ammount;
        this.paymode = paymode;
        this.refrencenumbe = refrencenumbe;
        this.status = status;
        this.requestid = requestid;
        this.agentid = agentid;
    }

    public String getDate() {
        return date;
    }

    public String getMembertype() {
        return membertype;
    }

    public String getBank() {
        return bank;
    }

    public String getBy() {
        return by;
    }

    public String getAmmount() {
        return ammount;
    }

    public String getPaymode() {
        return paymode;
    }

    public String getRefrencenumbe() {
        return refrencenumbe;
    }

    public String getRequestid() {
        return requestid;
    }

    public String getAgentid() {
        return agentid;
    }
}
