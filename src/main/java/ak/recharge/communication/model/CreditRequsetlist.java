/*
 * Holds one credit or debit entry's date, status, mobile number, transaction type, amount, balance
 * and name as strings. They are fixed by the constructor and read through getters.
 */
package ak.recharge.communication.model;

/**
 * One credit or debit list row.
 */
public class CreditRequsetlist {
    private String date;
    private String status;
    private String mobilenumber;
    private String txttype;
    private String ammount;
    private String balnce;
    private String name;

    public CreditRequsetlist(String date, String status, String mobilenumber, String txttype,
                             String ammount, String balnce, String name) {
        // Stored as given, without null or format checks; amount and balance stay text.
        this.date = date;
        this.status = status;
        this.mobilenumber = mobilenumber;
        this.txttype = txttype;
        this.ammount = ammount;
        this.balnce = balnce;
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getTxttype() {
        return txttype;
    }

    public String getAmmount() {
        return ammount;
    }

    public String getBalnce() {
        return balnce;
    }

    public String getName() {
        return name;
    }
}
