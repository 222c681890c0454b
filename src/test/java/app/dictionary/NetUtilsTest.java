/*
 * Tests three NetUtils helpers. deflate and inflate must round-trip a repetitive text, and inflate
 * must return null on truncated data rather than hang. getLocalIp must return a non-loopback IPv4
 * address of this machine, or an empty string when it has none.
 */
package app.dictionary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class NetUtilsTest {
    @Test
    public void inflateUndoesDeflate() throws Exception {
        byte[] text = "#genre#\nnews,http://127.0.0.1/news.m3u8\n".repeat(40).getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(text, NetUtils.inflate(NetUtils.deflate(text)));
    }

    @Test(timeout = 10000)
    public void inflateGivesNullForCutOffData() throws Exception {
        byte[] packed = NetUtils.deflate("#genre#\nnews,http://127.0.0.1/news.m3u8\n".repeat(40).getBytes(StandardCharsets.UTF_8));
        // Keeping half of the compressed bytes leaves the stream unfinished.
        assertNull(NetUtils.inflate(Arrays.copyOf(packed, packed.length / 2)));
    }

    @Test
    public void localAddressIsThisMachinesOwnAndNotLoopback() throws Exception {
        String ip = NetUtils.getLocalIp();
        // Works out independently whether any interface has a non-loopback IPv4 address, which
        // decides whether an empty answer is correct.
        boolean hasOne = Collections.list(NetworkInterface.getNetworkInterfaces()).stream()
                .flatMap(nif -> Collections.list(nif.getInetAddresses()).stream())
                .anyMatch(address -> address instanceof Inet4Address && !address.isLoopbackAddress());
        assertEquals(hasOne, !ip.isEmpty());
        if (hasOne) {
            InetAddress address = InetAddress.getByName(ip);
            assertFalse(address.isLoopbackAddress());
            // The returned address must belong to a network interface on this machine.
            assertNotNull(NetworkInterface.getByInetAddress(address));
        }
    }
}
