package ak.recharge.communication.pojo;

/**
 * One plan of the "RATECUTTER" category. Serializable because the lists travel in fragment
 * arguments.
 */
public class RATECUTTER extends Plan {
}
