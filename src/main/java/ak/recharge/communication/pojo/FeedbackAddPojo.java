package ak.recharge.communication.pojo;

/**
 * Reply to FeedBackDetail. ERROR "0" means success, "9" an invalid session; MESSAGE is shown
 * otherwise.
 */
public class FeedbackAddPojo extends ResponsePojo {
}
