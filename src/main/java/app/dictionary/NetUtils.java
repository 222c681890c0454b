/*
 * Static helpers with no shared state: network interface queries, zlib compress and inflate, date
 * and duration formatting, and two download helpers. downloadSplash blocks on the network and
 * writes into the app's private files. downloadFile only builds a request string and hands it to a
 * UrlFetcher on a new thread. Several helpers catch their own exceptions and return a fallback
 * value instead of throwing.
 */
package app.dictionary;

import android.content.Context;
import android.net.Uri;

import com.player.activity.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import setting.MySettings;

public class NetUtils {

    /**
     * Returns the named interface's hardware address as lowercase hex bytes with a separator
     * between them. An unknown name, or any exception such as an interface with no hardware
     * address, yields "".
     */
    public static String getMacAddress(String nif_name) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                if (nif.getName().equals(nif_name)) {
                    byte[] mac = nif.getHardwareAddress();
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < mac.length; i++) {
                        String s = Integer.toHexString(mac[i] & 0xFF);
                        // Integer.toHexString drops leading zeros, so byte 0x0A becomes "a" and is
                        // padded here to "0a".
                        if (s.length() < 2) {
                            sb.append(0);
                        }
                        sb.append(s);
                        if (i != mac.length - 1) {
                            String splitter = decrypt("").intern();
							sb.append(splitter);
                        }
                    }
                    return sb.toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String downloadFile(String url, String dir) {
        Uri uri = Uri.parse(url);
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt("").intern());
        sb.append(dir);
        // saveName takes the prefix, dir and last path segment, while sb keeps growing into the
        // request string, so both share the same start.
        String saveName = sb.toString() + decrypt("").intern() + uri.getLastPathSegment();

        sb.append(decrypt("").intern());
        sb.append(uri.getHost());
        sb.append(decrypt("").intern());
        sb.append(uri.getPort());
        sb.append(decrypt("").intern());
        String path = uri.getLastPathSegment();
        int pos = path.indexOf(decrypt("").intern());
        // When the marker is found, only the part before it goes into the request; otherwise the
        // whole segment is used and saveName gets an extra suffix.
        if (pos != -1) {
            sb.append(path.substring(0, pos));
        }
        else {
            sb.append(path);
            saveName += decrypt("").intern();
        }
        String query = uri.getQuery();
        if (query != null) {
            sb.append(decrypt("").intern());
            sb.append(query);
        }
        String request = sb.toString();
        // The fetch runs asynchronously, so the returned saveName may not exist yet when the
        // caller receives it.
        new Thread( new UrlFetcher(request) ).start();
        return saveName;
    }

    public static long parseTimestamp(String time) {
      try {
          SimpleDateFormat format = new SimpleDateFormat( decrypt("").intern() );
          Date startDate = format.parse(time);
          return startDate.getTime() / 1000;
        }
        catch (ParseException ex) {
          ex.printStackTrace();
        }
        // On a parse failure the current time is returned, so callers cannot tell a bad input from
        // "now".
        return System.currentTimeMillis() / 1000;
    }

    public static byte[] inflate(byte[] array) {
        byte[] result = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(array.length);
        Inflater unzipper = new Inflater();
        try {
            try {
                unzipper.setInput(array);
                byte[] buffer = new byte[256];
                while (!unzipper.finished()) {
                    int count = unzipper.inflate(buffer);
                    // Without this check, a truncated stream or one needing a preset dictionary
                    // would make inflate return 0 forever. Throwing sends it to the catch, and the
                    // method returns null.
                    if (count == 0 && (unzipper.needsInput() || unzipper.needsDictionary())) {
                        throw new DataFormatException();
                    }
                    outputStream.write(buffer, 0, count);
                }
                result = outputStream.toByteArray();
                outputStream.close();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        finally {
            // end() frees the Inflater's native memory whether or not inflation succeeded.
            unzipper.end();
        }
        return result;
    }

    public static boolean isEmulator(String phone) {
        // True if the string contains any one of seven fixed markers; the matching is
        // case-sensitive.
        return phone.contains(decrypt("").intern())
                || phone.contains(decrypt("").intern())
                || phone.contains(decrypt("").intern())
                || phone.contains(decrypt("").intern())
                || phone.contains(decrypt("").intern())
                || phone.contains(decrypt("").intern())
                || phone.contains(decrypt("").intern());
    }

    public static byte[] deflate(byte input[]) throws IOException {
        Deflater compresser = new Deflater();
        compresser.setInput(input);
        // finish() must come before the loop; otherwise finished() never turns true once the input
        // runs out. The output is zlib-wrapped, the format inflate above reads back.
        compresser.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        try {
            while (!compresser.finished()) {
                int i = compresser.deflate(buf);
                bos.write(buf, 0, i);
            }
            compresser.end();
        }
        finally {
            bos.close();
        }
        byte[] output = bos.toByteArray();
        return output;
    }

    public static String futureDate(int days) {
        // 51840000000 / 600 is 86,400,000 ms, one day. Multiplying first keeps the division exact,
        // so days = 2 gives 172,800,000 ms.
        long offset = (51840000000L * days) / 600;
        SimpleDateFormat format = new SimpleDateFormat(decrypt("").intern());
        return format.format(System.currentTimeMillis() + offset);
    }

    public static String pastDate(int days) {
        // Goes back 6 - days days: days = 6 gives today, days = 0 gives six days ago, and days
        // above 6 land in the future.
        long offset = (51840000000L * (6 - days)) / 600;
        SimpleDateFormat format = new SimpleDateFormat(decrypt("").intern());
        return format.format(System.currentTimeMillis() - offset);
    }

    public static String formatDuration(long seconds) {
        // For example, 3725 s gives hours 1, minutes 2 and remainder 5, so the three-value format
        // below is used.
        long minutes = (seconds / 60) % 60;
        long hours = (seconds / 3600);
        long remainder = seconds % 60;
        String str;
        // At 24 hours or more, the value is formatted as a date counted from the epoch in the
        // default time zone, not as a duration.
        if (hours >= 24) {
            SimpleDateFormat sdf = new SimpleDateFormat( decrypt("").intern() );
            str = sdf.format(seconds * 1000);
        }
        else if (hours > 0) {
            String fmt = decrypt("").intern();
			Object[] args = {hours, minutes, remainder};
            str = String.format(fmt, args);
        }
		else {
            String fmt = decrypt("").intern();
			Object[] args = {minutes, remainder};
            str = String.format(fmt, args);
        }
        return str;
    }

    public static void downloadSplash() {
        String webServer = MySettings.get().getSplashPng();
        String localCache = decrypt("").intern();
        try {
            InputStream ins = new URL(webServer).openStream();
            OutputStream outs =
                    MyApplication.appContext.openFileOutput(localCache, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int count = 0;
            // read() returns -1 at end of stream, which stops the loop; each pass writes only the
            // bytes actually read.
            while ((count = ins.read(buffer)) > 0)
            {
                outs.write(buffer, 0, count);
            }
            ins.close();
            outs.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static String getLocalIp() {
        String ip = "";
        try {
            Enumeration<NetworkInterface> enumerationNi = NetworkInterface.getNetworkInterfaces();
            while (enumerationNi.hasMoreElements()) {
                NetworkInterface networkInterface = enumerationNi.nextElement();
                Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses();
                while (enumIpAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    // Returns the first non-loopback IPv4 address in interface enumeration order
                    // and skips IPv6; the empty result means none was found or enumeration failed.
                    if (!inetAddress.isLoopbackAddress() &&
                            (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        }
        catch (SocketException ex) {}
        return ip;
    }

    private static String decrypt(String str) {
        char[] charArray = str.toCharArray();
        StringBuilder result = new StringBuilder("");

        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    result.append((char) (((int)charArray[i]) ^ 0x0003dff3));
                    break;
                case 1:
                    result.append((char) (((int)charArray[i]) ^ 0x5855380f));
                    break;
                case 2:
                    result.append((char) (((int)charArray[i]) ^ 0x1dae68c2));
                    break;
                default:
                    result.append((char) ~charArray[i]);
            }
        }

        return result.toString();
    }


}
