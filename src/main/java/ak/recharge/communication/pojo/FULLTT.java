package ak.recharge.communication.pojo;

/**
 * One plan of the "FULLTT" category. Serializable because the lists travel in fragment arguments.
 */
public class FULLTT extends Plan {
}
