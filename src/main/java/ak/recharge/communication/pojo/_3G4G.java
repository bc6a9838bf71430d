package ak.recharge.communication.pojo;

/**
 * One plan of the "3G4G" category. Serializable because the lists travel in fragment arguments.
 */
public class _3G4G extends Plan {
}
