package ak.recharge.communication.pojo;

/**
 * One plan of the "SMS" category. Serializable because the lists travel in fragment arguments.
 */
public class SM extends Plan {
}
