package ak.recharge.communication.pojo;

/**
 * One plan of the "Romaing" category. Serializable because the lists travel in fragment arguments.
 */
public class Romaing extends Plan {
}
