package ak.recharge.communication.pojo;

/**
 * One plan of the "FRC" category. Serializable because the lists travel in fragment arguments.
 */
public class FRC extends Plan {
}
