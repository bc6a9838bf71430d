package ak.recharge.communication.pojo;

/**
 * Reply to AddmemberActivecheck and Addmemberotpsend. ERROR "0" means success, "9" an invalid
 * session; MESSAGE is shown otherwise.
 */
public class AddmemberOtp extends ResponsePojo {
}
