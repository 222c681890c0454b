package app.dictionary;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class NetUtilsTest {
    @Test
    public void inflateUndoesDeflate() throws Exception {
        byte[] text = "#genre#\nnews,http://127.0.0.1/news.m3u8\n".repeat(40).getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(text, NetUtils.inflate(NetUtils.deflate(text)));
    }
}
