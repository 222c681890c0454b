/*
 * Nested i holds helpers: a hash over several values, a fixed folder name, a short toast, and a
 * blocking HTTP GET that returns the body as text. The toast uses MyApplication.appContext, which
 * PlayerActivity.onCreate sets. Toast.makeText needs a thread with a looper, and DialogCallback
 * meets that by posting its call to the main looper.
 */
package b.b.k;

import android.widget.Toast;

import com.player.activity.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class k {
    public static class i {
        public static boolean x_2;

        public static int ak() {
            return 0;
        }

        public static int a(Object... values) {
            // Objects.hash hashes the array's elements in order; an empty argument list gives 1,
            // and a null array reference gives 0.
            return Objects.hash(values);
        }

        // The app's folder name.
        public static String b() {
            return "player";
        }

        public static void b(Object message) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            Toast.makeText(MyApplication.appContext, String.valueOf(message), Toast.LENGTH_SHORT).show();
        }

        // Fetches the body of the URL as UTF-8 text, "" on failure.
        public static String g(String url) {
            // Every failure returns "": a malformed URL, an I/O error, an HTTP status of 400 or
            // more (getInputStream throws), and a call on the main thread, where Android throws
            // NetworkOnMainThreadException. Callers can't tell an error from an empty body.
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Reads in 8192-byte chunks until read returns -1; a 20000-byte body takes at
                    // least three reads, for example 8192, 8192 and 3616.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    // The whole buffer is decoded as UTF-8, whatever charset the response
                    // declares.
                    return out.toString("UTF-8");
                } finally {
                    // Runs even when reading throws, after try-with-resources has already closed
                    // the stream.
                    connection.disconnect();
                }
            } catch (Exception e) {
                return "";
            }
        }
    }
}
