/*
 * Holds one bank's id, bank name, account number, IFSC code and account holder name as strings,
 * set once by the constructor and read through getters.
 */
package ak.recharge.communication.model;

/**
 * One deposit bank row.
 */
public class BankDetaleMenu {
    private String id;
    private String bankname;
    private String accountnumber;
    private String ifsccode;
    private String acountholdername;

    public BankDetaleMenu(String id, String bankname, String accountnumber, String ifsccode,
                          String holdername) {
        this.id = id;
        this.bankname = bankname;
        this.accountnumber = accountnumber;
        this.ifsccode = ifsccode;
        // The constructor's holdername parameter fills the acountholdername field.
        this.acountholdername = holdername;
    }

    public String getId() {
        return id;
    }

    public String getBankname() {
        return bankname;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public String getAcountholdername() {
        return acountholdername;
    }
}
