/*
 * Holds a commission-list response: the ERROR, STATUSCODE and MESSAGE status strings plus a list
 * of per-operator commission rows. Each row has an operator name, type, margin type, commission
 * value and an image reference. The outer object and the nested rows are plain mutable holders
 * whose field names match the keys of the sample response, case included. No method checks or
 * transforms a value.
 */
package ak.recharge.communication.pojo;

import java.util.List;

public class CommissionPojo
{

    /**
     * Commissionlist : [{"operatorname":"VODAFONE","type":"PREPAID","margintype":"V","packcomm_comm":0.7},{"operatorname":"VODAFONE ROAMING","type":"PREPAID","margintype":"V","packcomm_comm":0.5}]
     * ERROR : null
     * STATUSCODE : 00
     * MESSAGE : No bill details found please contact operator directly.
     */

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * The field name matches the Commissionlist key of the sample response, including the capital
     * C. It stays null until set, so callers must check it before iterating.
     */
    private List<CommissionlistBean> Commissionlist;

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

    public List<CommissionlistBean> getCommissionlist() {
        return Commissionlist;
    }

    public void setCommissionlist(List<CommissionlistBean> Commissionlist) {
        this.Commissionlist = Commissionlist;
    }

    /**
     * One entry of the Commissionlist array. Images has package access and does not appear in the
     * sample row, so it stays null unless setImages or other code in this package sets it.
     */
    public static class CommissionlistBean {
        /**
         * operatorname : VODAFONE
         * type : PREPAID
         * margintype : V
         * packcomm_comm : 0.7
         */

        String Images;
        private String operatorname;
        private String type;
        private String margintype;
        /**
         * This is a primitive float, so it reads 0.0 when never set rather than null. A sample
         * value of 0.7 is stored as 0.7f, which shows as 0.699999988 once widened to double.
         */
        private float packcomm_comm;

        public String getImages() {
            return Images;
        }

        public void setImages(String images) {
            Images = images;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMargintype() {
            return margintype;
        }

        public void setMargintype(String margintype) {
            this.margintype = margintype;
        }

        public float getPackcomm_comm() {
            return packcomm_comm;
        }

        public void setPackcomm_comm(float packcomm_comm) {
            this.packcomm_comm = packcomm_comm;
        }
    }
}
