/*
 * Generic callback with a single method that hands one value to its receiver.
 */
package app.callbacks;

public interface ValueCallback<D> {

    public void onValue(D d);
}
