package ak.recharge.communication.pojo;

/**
 * DebitList reply, the same shape as the CreditList reply.
 */
public class DebitListPojo extends PojoCreditList {
}
