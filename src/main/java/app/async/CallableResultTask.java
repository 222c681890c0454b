/*
 * Wraps a Callable as a Runnable so the work can run on any thread, then hands the outcome to a
 * listener on a Handler's thread. run calls the callable on whichever thread executes it. It then
 * posts a second Runnable to the handler, and that Runnable calls the listener's onResult with the
 * value. The three final fields are set once in the constructor and are only read by run and the
 * posted Runnable.
 */
package app.async;

import android.os.Handler;

import java.util.concurrent.Callable;

public class CallableResultTask implements Runnable {

    /**
     * Decides only where the listener is notified; the callable itself runs on whichever thread
     * calls run.
     */
    public final Handler handler;
    public final Callable task;
    public final c_2.ResultListener listener;

    public CallableResultTask(c_2 owner, Callable callable, Handler handler, c_2.ResultListener resultListener) {
        this.task = callable;
        this.handler = handler;
        this.listener = resultListener;
    }

    // String decoder shipped with the class; not referenced here.
    private static String decodeString(String s) {
        // Each character is transformed by its position modulo 4. Positions 0 to 2 are XORed with
        // their own constant and cast back to char, which keeps only the low 16 bits, and position
        // 3 is bitwise complemented. An empty input yields an empty string.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (chars[i] ^ 0x3b8e4));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (chars[i] ^ 0x584720a4));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (chars[i] ^ 0xe352c5d));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~chars[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    // Runs the callable and posts its result (null if it failed) to the handler.
    @Override
    public void run() {
        Object result = null;
        try {
            // Any Exception from call is swallowed, so the listener gets null both when the
            // callable returns null and when it throws, and cannot tell the two apart. Throwables
            // that are not Exceptions still propagate, and then nothing is posted.
            result = this.task.call();
        } catch (Exception e) {
        }
        // Copied into a final local because the anonymous Runnable can only capture effectively
        // final variables, and result is reassigned inside the try.
        final Object finalResult = result;
        this.handler.post(new Runnable() {
            // String decoder shipped with the class; not referenced here.
            private String decodeText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            {
                                builder.append((char) (chars[i] ^ 0x36fff));
                                break;
                            }
                        case 1:
                            {
                                builder.append((char) (chars[i] ^ 0x582bc07f));
                                break;
                            }
                        case 2:
                            {
                                builder.append((char) (chars[i] ^ 0x50fbcd2c));
                                break;
                            }
                        default:
                            {
                                builder.append((char) ~chars[i]);
                                break;
                            }
                    }
                }
                return builder.toString();
            }

            @Override
            public void run() {
                CallableResultTask.this.listener.onResult(finalResult);
            }
        });
    }
}
