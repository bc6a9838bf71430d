/*
 * Plain data holder for a biller-information reply: the top-level ERROR, STATUSCODE, STATUS and
 * MESSAGE strings, a BillFecth string, and a nested BillInfoBean. That bean holds the biller's
 * flags and a list of ParameterBean input descriptions. It contains only getters and setters, so
 * nothing is checked or converted. Unlike BillFactchPojo, BillFecth here is a String and parameter
 * is a typed list.
 */
package ak.recharge.communication.pojo;

import java.util.List;

public class BillInfoPojo {

    private String ERROR;
    private BillInfoBean BillInfo;
    /**
     * A String here, whereas BillFactchPojo holds a nested bean under the same name.
     */
    private String BillFecth;
    private String STATUSCODE;
    private String STATUS;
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

    public String getBillFecth() {
        return BillFecth;
    }

    public void setBillFecth(String billFecth) {
        BillFecth = billFecth;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    /**
     * Biller flags are kept as strings. Provider, mode and channel are Object, so any value shape
     * is stored as given.
     */
    public static class BillInfoBean {

        private String is_down;
        private String is_tup;
        private String bill_fetch;
        private Object service_provider;
        private Object payment_mode;
        private Object payment_channel;
        /**
         * One entry per input field that a caller can read; the list may be null when nothing sets
         * it.
         */
        private List<ParameterBean> parameter;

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

        public Object getService_provider() {
            return service_provider;
        }

        public void setService_provider(Object service_provider) {
            this.service_provider = service_provider;
        }

        public Object getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(Object payment_mode) {
            this.payment_mode = payment_mode;
        }

        public Object getPayment_channel() {
            return payment_channel;
        }

        public void setPayment_channel(Object payment_channel) {
            this.payment_channel = payment_channel;
        }

        public List<ParameterBean> getParameter() {
            return parameter;
        }

        public void setParameter(List<ParameterBean> parameter) {
            this.parameter = parameter;
        }

        /**
         * Describes one input field. The lengths are strings, so a caller compares them only after
         * parsing: minlength "10" must become the int 10 first.
         */
        public static class ParameterBean {

            private String placeholdername;
            private String minlength;
            private String maxlength;
            /**
             * Capitalised name, read and written through getFieldtype and setFieldtype.
             */
            private String Fieldtype;

            public String getPlaceholdername() {
                return placeholdername;
            }

            public void setPlaceholdername(String placeholdername) {
                this.placeholdername = placeholdername;
            }

            public String getMinlength() {
                return minlength;
            }

            public void setMinlength(String minlength) {
                this.minlength = minlength;
            }

            public String getMaxlength() {
                return maxlength;
            }

            public void setMaxlength(String maxlength) {
                this.maxlength = maxlength;
            }

            public String getFieldtype() {
                return Fieldtype;
            }

            public void setFieldtype(String Fieldtype) {
                this.Fieldtype = Fieldtype;
            }
        }
    }
}
