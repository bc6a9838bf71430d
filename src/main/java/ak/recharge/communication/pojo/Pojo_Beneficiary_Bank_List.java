/*
 * Holds a bank-list response: the ERROR, STATUSCODE and MESSAGE strings, a VerfyCharge string, and
 * a BANKLIST of banks. Each bank has a name, an IFSCCode and a numeric Bank_id. Every value passes
 * through the setters and getters unchanged.
 */
package ak.recharge.communication.pojo;

import java.util.List;

public class Pojo_Beneficiary_Bank_List {

    /**
     * ERROR : null
     * STATUSCODE : 00
     * MESSAGE : Y
     * BANKLIST : [{"Bank_Name":"STATE BANK OF INDIA","IFSCCode":"SBIN","Bank_id":4},
     * {"Bank_Name":"UNION BANK OF INDIA","IFSCCode":"UBIN","Bank_id":16}]
     */

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private List<BANKLISTBean> BANKLIST;

    /**
     * Package access and absent from the sample, so it stays null unless the response carries
     * VerfyCharge or code in this package sets it.
     */
    String VerfyCharge;

    public String getVerfyCharge() {
        return VerfyCharge;
    }

    public void setVerfyCharge(String verfyCharge) {
        VerfyCharge = verfyCharge;
    }

    public String getERROR ()
    {
        return ERROR;
    }

    public void setERROR (String ERROR)
    {
        this.ERROR = ERROR;
    }

    public String getSTATUSCODE ()
    {
        return STATUSCODE;
    }

    public void setSTATUSCODE (String STATUSCODE)
    {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE ()
    {
        return MESSAGE;
    }

    public void setMESSAGE (String MESSAGE)
    {
        this.MESSAGE = MESSAGE;
    }

    public List<BANKLISTBean> getBANKLIST() {
        return BANKLIST;
    }

    public void setBANKLIST(List<BANKLISTBean> BANKLIST) {
        this.BANKLIST = BANKLIST;
    }

    /**
     * One BANKLIST entry. Its fields are named exactly like the sample keys, underscores and case
     * included.
     */
    public static class BANKLISTBean {
        /**
         * Bank_Name : STATE BANK OF INDIA
         * IFSCCode : SBIN
         * Bank_id : 4
         */
        private String Bank_Name;
        /**
         * In the sample, this holds a four-letter value such as SBIN.
         */
        private String IFSCCode;
        /**
         * This is a primitive int, so a bank with no Bank_id reads as 0 rather than null. The
         * sample ids are 4 and 16.
         */
        private int Bank_id;

        public String getBank_Name() {
            return Bank_Name;
        }

        public void setBank_Name(String Bank_Name) {
            this.Bank_Name = Bank_Name;
        }

        public String getIFSCCode() {
            return IFSCCode;
        }

        public void setIFSCCode(String IFSCCode) {
            this.IFSCCode = IFSCCode;
        }

        public int getBank_id() {
            return Bank_id;
        }

        public void setBank_id(int Bank_id) {
            this.Bank_id = Bank_id;
        }
    }
}
