/*
 * Holds a reply with the ERROR, STATUS and MESSAGE strings plus AccountBeneficaryName, Verfy,
 * OPTRANSID and WBalance. Every value passes through its setter and getter unchanged, with no
 * checks.
 */
package ak.recharge.communication.pojo;

public class MoneyTransfer_VerifyPojo {

    private String ERROR;
    private String STATUS;
    /**
     * This field and Verfy have package access, unlike the private fields, so code in this package
     * can read or write them without the accessors.
     */
    String AccountBeneficaryName;
    String Verfy;

    public String getAccountBeneficaryName() {
        return AccountBeneficaryName;
    }

    public void setAccountBeneficaryName(String accountBeneficaryName) {
        AccountBeneficaryName = accountBeneficaryName;
    }

    public String getVerfy() {
        return Verfy;
    }

    public void setVerfy(String verfy) {
        Verfy = verfy;
    }

    private String MESSAGE;
    /**
     * Typed Object, unlike the String OPTRANSID in NewMoneyTransferPojo. The value keeps whatever
     * type the mapper produced, so callers must check it before treating it as text.
     */
    private Object OPTRANSID;
    private String WBalance;

    public String getERROR ()
    {
        return ERROR;
    }

    public void setERROR (String ERROR)
    {
        this.ERROR = ERROR;
    }

    public String getSTATUS ()
    {
        return STATUS;
    }

    public void setSTATUS (String STATUS)
    {
        this.STATUS = STATUS;
    }

    public String getMESSAGE ()
    {
        return MESSAGE;
    }

    public void setMESSAGE (String MESSAGE)
    {
        this.MESSAGE = MESSAGE;
    }

    public Object getOPTRANSID() {
        return OPTRANSID;
    }

    public void setOPTRANSID(Object OPTRANSID) {
        this.OPTRANSID = OPTRANSID;
    }

    public String getWBalance ()
    {
        return WBalance;
    }

    public void setWBalance (String WBalance)
    {
        this.WBalance = WBalance;
    }

}
