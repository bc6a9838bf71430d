package ak.recharge.communication.pojo;

/**
 * Reply to ADDBANK. ERROR "0" means success, "9" an invalid session; MESSAGE is shown otherwise.
 */
public class AddbankPojo extends ResponsePojo {
}
