/*
 * Callback contract that hands a chosen amount string to its implementer.
 */
package ak.recharge.communication;

public interface rechargeInterface {
    void radiomethod(String amount);
}
