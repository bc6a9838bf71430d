/*
 * Callback contract for submitting a money transfer tied to a list position.
 */
package ak.recharge.communication;

public interface money {
    void transfer(int position, String senderaccountnumber, String Benificiray, String Remark, String amount, String pin, String paymentmode, String type);
}
