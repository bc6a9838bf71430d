/*
 * Holds a remitter validation reply with ERROR, STATUS, MOBILENO, MESSAGE and REMITTER_ID, all
 * strings passed through the setters and getters unchanged.
 */
package ak.recharge.communication.pojo;

public class PojoRemitterValidate {
    private String ERROR;
    private String STATUS;
    private String MOBILENO;
    private String MESSAGE;
    /**
     * Kept as a String, so a numeric id is stored as text. Its getter, getREMITTER_ID, keeps the
     * underscore, unlike getREMITTERID in Pojo_Register.
     */
    private String REMITTER_ID;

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

    public String getMOBILENO ()
    {
        return MOBILENO;
    }

    public void setMOBILENO (String MOBILENO)
    {
        this.MOBILENO = MOBILENO;
    }

    public String getMESSAGE ()
    {
        return MESSAGE;
    }

    public void setMESSAGE (String MESSAGE)
    {
        this.MESSAGE = MESSAGE;
    }

    public String getREMITTER_ID ()
    {
        return REMITTER_ID;
    }

    public void setREMITTER_ID (String REMITTER_ID)
    {
        this.REMITTER_ID = REMITTER_ID;
    }
}
