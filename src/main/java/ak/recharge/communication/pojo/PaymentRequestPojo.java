package ak.recharge.communication.pojo;

/**
 * Reply to WalletRequst. ERROR "0" means success, "9" an invalid session; MESSAGE is shown
 * otherwise.
 */
public class PaymentRequestPojo extends ResponsePojo {
}
