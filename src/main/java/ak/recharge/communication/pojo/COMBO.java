package ak.recharge.communication.pojo;

/**
 * One plan of the "COMBO" category. Serializable because the lists travel in fragment arguments.
 */
public class COMBO extends Plan {
}
