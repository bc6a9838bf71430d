/*
 * Holds the same reply fields as MoneyTransfer_VerifyPojo: ERROR, STATUS, AccountBeneficaryName,
 * Verfy, MESSAGE, OPTRANSID and WBalance. Here every field is private and every field is a String,
 * with plain setters and getters and no checks.
 */
package ak.recharge.communication.pojo;

public class NewMoneyTransferPojo {

    private String ERROR;
    private String STATUS;
    private String AccountBeneficaryName;
    private String Verfy;
    private String MESSAGE;
    private String OPTRANSID;
    /**
     * Every field is null until set. WBalance stays as text, so any arithmetic on it needs a
     * parse, and that parse can fail on null or non-numeric values.
     */
    private String WBalance;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getAccountBeneficaryName() {
        return AccountBeneficaryName;
    }

    public void setAccountBeneficaryName(String AccountBeneficaryName) {
        this.AccountBeneficaryName = AccountBeneficaryName;
    }

    public String getVerfy() {
        return Verfy;
    }

    public void setVerfy(String Verfy) {
        this.Verfy = Verfy;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getOPTRANSID() {
        return OPTRANSID;
    }

    public void setOPTRANSID(String OPTRANSID) {
        this.OPTRANSID = OPTRANSID;
    }

    public String getWBalance() {
        return WBalance;
    }

    public void setWBalance(String WBalance) {
        this.WBalance = WBalance;
    }
}
