/*
 * Holds an operator lookup reply for one mobile number: the ERROR and STATUS strings plus the
 * Mobile, Operator, Circle, CircleCode and Message values. All of them pass through the setters
 * and getters unchanged.
 */
package ak.recharge.communication.pojo;

public class OpretorFatchPojo {

    /**
     * ERROR : null
     * STATUS : 00
     * Operator : AIRTEL
     * Circle : Tamilnadu (TN)
     * CircleCode : TN
     * Message : Airtel: ''Rs(Prepaid), Tamilnadu
     */

    private String ERROR;
    /**
     * Named STATUS rather than the STATUSCODE used by the list responses in this package, so the
     * JSON key it reads is different. The sample shows 00.
     */
    private String STATUS;
    /**
     * Mobile does not appear in the sample reply, so it stays null when a response omits it.
     */
    private String Mobile;
    private String Operator;
    private String Circle;
    private String CircleCode;
    private String Message;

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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public String getCircle() {
        return Circle;
    }

    public void setCircle(String Circle) {
        this.Circle = Circle;
    }

    public String getCircleCode() {
        return CircleCode;
    }

    public void setCircleCode(String CircleCode) {
        this.CircleCode = CircleCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
