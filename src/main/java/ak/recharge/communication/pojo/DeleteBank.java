package ak.recharge.communication.pojo;

/**
 * Reply to deletebank. ERROR "0" means success, "9" an invalid session; MESSAGE is shown otherwise.
 */
public class DeleteBank extends ResponsePojo {
}
