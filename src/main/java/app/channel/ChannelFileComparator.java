/*
 * Orders File objects by the integer that precedes a separator in their names, placing names that
 * contain the separator before names that lack it. compare decodes the separator through xorDecode
 * on each use.
 */
package app.channel;

import java.io.File;
import java.util.Comparator;

public class ChannelFileComparator implements Comparator {
    public ChannelFileComparator(ChannelGroupList group) {}

    /**
     * Each char is XORed with one of four keys chosen by its index mod 4, and the cast keeps only
     * the low 16 bits of the result.
     */
    private static String xorDecode(String input) {
        StringBuilder output = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key = 0;
            switch (i % 4) {
                case 0: key = 0x438b5; break;
                case 1: key = 0x5872b940; break;
                case 2: key = 0x8723893b; break;
                default: key = 0xffffffff; break;
            }
            output.append((char)(chars[i] ^ key));
        }
        return output.toString();
    }

    @Override
    public int compare(final Object o, final Object o2) {
        final File file = (File)o;
        final File file2 = (File)o2;
        final String separator = xorDecode("").intern();
        // Two names that both lack the separator compare equal. A non-numeric prefix makes
        // parseInt throw NumberFormatException.
        if (file.getName().contains(separator) == file2.getName().contains(separator) && (!file.getName().contains(separator)
                || Integer.parseInt(file.getName().split(separator)[0]) == Integer.parseInt(file2.getName().split(separator)[0]))) {
            return 0;
        }
        // For example, prefixes 3 and 7 give -1, and prefixes 7 and 3 give 1.
        return (file.getName().contains(xorDecode("").intern()) && (!file2.getName().contains(xorDecode("").intern()) || Integer.parseInt(file.getName().split(xorDecode("").intern())[0]) <= Integer.parseInt(file2.getName().split(xorDecode("").intern())[0]))) ? -1 : 1;
    }
}
