package ak.recharge.communication.pojo;

/**
 * Reply to DeleteBeneficary. ERROR "0" means success, "9" an invalid session; MESSAGE is shown
 * otherwise.
 */
public class DeletBenficiaryPojo extends ResponsePojo {
}
