/*
 * Callback that receives a seek position as an int.
 */
package app.menu;

public interface ProgressCallback {
    void onSeek(int position);
}
