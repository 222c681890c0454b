package app.dictionary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class NetUtilsTest {
    @Test
    public void inflateUndoesDeflate() throws Exception {
        byte[] text = "#genre#\nnews,http://127.0.0.1/news.m3u8\n".repeat(40).getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(text, NetUtils.inflate(NetUtils.deflate(text)));
    }

    @Test
    public void localAddressIsThisMachinesOwnAndNotLoopback() throws Exception {
        String ip = NetUtils.getLocalIp();
        if (!ip.isEmpty()) {
            InetAddress address = InetAddress.getByName(ip);
            assertFalse(address.isLoopbackAddress());
            assertNotNull(NetworkInterface.getByInetAddress(address));
        }
    }
}
