/*
 * Holds an operator-list response: the ERROR, STATUSCODE and MESSAGE strings and a list of
 * operators. Each operator pairs an opcodenew code with an operator name and an image reference.
 * PojoPostpaidSpinner reuses the nested OperatorBean for its own operator list, so a change to
 * that bean affects both responses.
 */
package ak.recharge.communication.pojo;

import java.util.ArrayList;

public class OpretorsPojo
{

    /**
     * ERROR : null
     * STATUSCODE : 00
     * MESSAGE : Operator Loaded...
     * Operator : [{"opcodenew":"1","operatorname":"AIRTEL"},
     * {"opcodenew":"14","operatorname":"AIRTEL_PREPAID_ROAMING"},
     * {"opcodenew":"2","operatorname":"VODAFONE"},
     * {"opcodenew":"15","operatorname":"VODAFONE_ROAMING"},
     * {"opcodenew":"3","operatorname":"BSNL_PREPAID"},
     * {"opcodenew":"4","operatorname":"BSNL_PREPAID_STV"},
     * {"opcodenew":"38","operatorname":"VHSNL_PREPAID_STV"},{"opcodenew":"5","operatorname":"DOCOMO_GSM_PREPAID"}]
     */

    String ERROR;
    String STATUSCODE;
    String MESSAGE;
    /**
     * These are package-access fields, and the list is typed as a concrete ArrayList. The list is
     * null until set, and its Operator key must keep the capital O under name-based binding.
     */
    ArrayList<OperatorBean> Operator;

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

    public ArrayList<OperatorBean> getOperator() {
        return Operator;
    }

    public void setOperator(ArrayList<OperatorBean> Operator) {
        this.Operator = Operator;
    }

    public static class OperatorBean {
        /**
         * opcodenew : 1
         * operatorname : AIRTEL
         */

        String opcodenew;
        String operatorname;
        /**
         * operator_img is absent from the sample entries, so beans built from such JSON leave it
         * null. Only the constructor or the setter fills it.
         */
        String operator_img;

        /**
         * This is the only constructor, so any code that builds an entry with new must pass all
         * three values, though nulls are allowed.
         */
        public OperatorBean(String opcodenew, String operatorname, String operator_img) {
            this.opcodenew = opcodenew;
            this.operatorname = operatorname;
            this.operator_img = operator_img;
        }

        /**
         * Codes are strings such as "1" and "14", so sorting them as text puts "14" before "2".
         */
        public String getOpcodenew() {
            return opcodenew;
        }

        public void setOpcodenew(String opcodenew) {
            this.opcodenew = opcodenew;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getOperator_img() {
            return operator_img;
        }

        public void setOperator_img(String operator_img) {
            this.operator_img = operator_img;
        }
    }
}
