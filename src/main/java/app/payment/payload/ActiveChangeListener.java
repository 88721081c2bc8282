/*
 * Callback contract that receives an int id through onActiveChanged.
 */
package app.payment.payload;

public interface ActiveChangeListener {
    void onActiveChanged(int id);
}
