/*
 * Callback that receives a plan's price text when the user picks it.
 */
package ak.recharge.communication;

public interface RofferInterface {
    public void price(String value);
}
