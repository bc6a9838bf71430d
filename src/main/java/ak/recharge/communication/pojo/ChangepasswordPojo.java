package ak.recharge.communication.pojo;

/**
 * Reply to ChangePin and Changepassword. ERROR "0" means success, "9" an invalid session; MESSAGE
 * is shown otherwise.
 */
public class ChangepasswordPojo extends ResponsePojo {
}
