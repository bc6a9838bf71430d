package ak.recharge.communication.pojo;

/**
 * Reply to OTPRequest and RegisterUser. ERROR "0" means success, "9" an invalid session; MESSAGE is
 * shown otherwise.
 */
public class PojoOtpRequest extends ResponsePojo {
}
