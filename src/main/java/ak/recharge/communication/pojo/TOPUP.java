package ak.recharge.communication.pojo;

/**
 * One plan of the "TOPUP" category. Serializable because the lists travel in fragment arguments.
 */
public class TOPUP extends Plan {
}
