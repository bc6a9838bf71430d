/*
 * Holds one complaint's transaction id, amount, date, mobile number, status, complaint id,
 * complaint status, user remark and admin message as strings. They are fixed by the constructor
 * and read through getters.
 */
package ak.recharge.communication.model;

/**
 * One complaint row.
 */
public class Complentlistmenu {
    private String txid;
    private String ammount;
    private String date;
    private String mobilenumber;
    private String status;
    private String complemid;
    private String complentstatus;
    private String userremark;
    private String adminmassgae;

    public Complentlistmenu(String txid, String ammount, String date, String mobilenumber,
                            String status, String complemid, String complentstatus,
                            String userremark, String adminmassgae) {
        // Stored in parameter order with no checks, so callers must pass the nine strings in
        // exactly this order; two swapped strings would only mislabel the values.
        this.txid = txid;
        this.ammount = ammount;
        this.date = date;
        this.mobilenumber = mobilenumber;
        this.status = status;
        this.complemid = complemid;
        this.complentstatus = complentstatus;
        this.userremark = userremark;
        this.adminmassgae = adminmassgae;
    }

    public String getTxid() {
        return txid;
    }

    public String getAmmount() {
        return ammount;
    }

    public String getDate() {
        return date;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getStatus() {
        return status;
    }

    public String getComplemid() {
        return complemid;
    }

    public String getComplentstatus() {
        return complentstatus;
    }

    public String getUserremark() {
        return userremark;
    }

    public String getAdminmassgae() {
        return adminmassgae;
    }
}
