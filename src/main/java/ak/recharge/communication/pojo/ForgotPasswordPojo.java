package ak.recharge.communication.pojo;

/**
 * Reply to ResetPin and ForgotPass. ERROR "0" means success, "9" an invalid session; MESSAGE is
 * shown otherwise.
 */
public class ForgotPasswordPojo extends ResponsePojo {
}
