/*
 * Plain data holder for a bill-fetch reply: a top-level ERROR, STATUSCODE and MESSAGE, plus two
 * nested beans, one describing the biller and one holding the fetched bill. It contains only
 * getters and setters, with no validation or conversion, so every value keeps the form in which it
 * was set. The nested beans are static, so each can be created and filled on its own.
 */
package ak.recharge.communication.pojo;

public class BillFactchPojo {

    private String ERROR;
    /**
     * Nested object rather than a string. Elsewhere BillInfoPojo models its BillFecth as a plain
     * String.
     */
    private BillInfoBean BillInfo;

    /**
     * Holds the fetched bill's details. It stays null unless a caller or a deserializer sets it.
     */
    private BillFecthBean BillFecth;

    private String STATUSCODE;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public BillInfoBean getBillInfo() {
        return BillInfo;
    }

    public void setBillInfo(BillInfoBean BillInfo) {
        this.BillInfo = BillInfo;
    }

    public BillFecthBean getBillFecth() {
        return BillFecth;
    }

    public void setBillFecth(BillFecthBean billFecth) {
        BillFecth = billFecth;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    /**
     * Biller settings kept as strings, as received. A caller that needs a flag or a number must
     * parse it itself.
     */
    public static class BillInfoBean {

        private String is_down;
        private String is_tup;
        private String bill_fetch;
        private String service_provider;
        private String payment_mode;
        private String payment_channel;
        /**
         * Typed as Object, so whatever value is supplied is kept without any structure imposed.
         * BillInfoPojo types the same field as a list of ParameterBean.
         */
        private Object parameter;

        public String getIs_down() {
            return is_down;
        }

        public void setIs_down(String is_down) {
            this.is_down = is_down;
        }

        public String getIs_tup() {
            return is_tup;
        }

        public void setIs_tup(String is_tup) {
            this.is_tup = is_tup;
        }

        public String getBill_fetch() {
            return bill_fetch;
        }

        public void setBill_fetch(String bill_fetch) {
            this.bill_fetch = bill_fetch;
        }

        public String getService_provider() {
            return service_provider;
        }

        public void setService_provider(String service_provider) {
            this.service_provider = service_provider;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }

        public String getPayment_channel() {
            return payment_channel;
        }

        public void setPayment_channel(String payment_channel) {
            this.payment_channel = payment_channel;
        }

        public Object getParameter() {
            return parameter;
        }

        public void setParameter(Object parameter) {
            this.parameter = parameter;
        }
    }

    /**
     * Fetched bill values, all kept as text. For example, DueAmt "250.00" stays the string
     * "250.00", and callers convert it before doing any arithmetic.
     */
    public static class BillFecthBean {

        private String Billdate;
        private String Billno;
        private String Customername;
        private String DueAmt;
        private String Duedate;
        /**
         * Has package access rather than private, so other classes in this package can read it
         * without the getter.
         */
        String APITXNID;
        private String Reference_id;

        public String getAPITXNID() {
            return APITXNID;
        }

        public void setAPITXNID(String APITXNID) {
            this.APITXNID = APITXNID;
        }

        public String getDueAmt() {
            return DueAmt;
        }

        public void setDueAmt(String DueAmt) {
            this.DueAmt = DueAmt;
        }

        public String getDuedate() {
            return Duedate;
        }

        /**
         * Capitalised field names let these setters assign without this., since the parameter
         * names differ in case.
         */
        public void setDuedate(String duedate) {
            Duedate = duedate;
        }

        public String getCustomername() {
            return Customername;
        }

        public void setCustomername(String customername) {
            Customername = customername;
        }

        public String getBillno() {
            return Billno;
        }

        public void setBillno(String billno) {
            Billno = billno;
        }

        public String getBilldate() {
            return Billdate;
        }

        public void setBilldate(String billdate) {
            Billdate = billdate;
        }

        public String getReference_id() {
            return Reference_id;
        }

        public void setReference_id(String reference_id) {
            Reference_id = reference_id;
        }
    }


}
