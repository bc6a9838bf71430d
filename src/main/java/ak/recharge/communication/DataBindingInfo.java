/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package ak.recharge.communication;

public class DataBindingInfo{
}
