/*
 * Declares ResultListener, a callback interface that receives one result of any object type.
 */
package app.async;

public class c_2 {
    public interface ResultListener {
        void onResult(Object result);
    }
}
