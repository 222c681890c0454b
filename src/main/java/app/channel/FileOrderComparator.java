/*
 * Orders files by the integer before a decoded separator in their names. Files whose names contain
 * the separator come before files whose names lack it, and two files that both lack it compare as
 * equal.
 */
package app.channel;

import java.io.File;
import java.util.Comparator;

public class FileOrderComparator implements Comparator {
    /**
     * The group argument is not stored.
     */
    public FileOrderComparator(ChannelGroupList group) {
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        File file1 = (File) arg0;
        File file2 = (File) arg1;
        String separator = xorDecode("").intern();
        // The numeric comparison sorts a "2" prefix before a "10" prefix, unlike plain string
        // order. The prefix must parse as an int, or Integer.parseInt throws NumberFormatException
        // out of the sort. split treats the separator as a regular expression.
        if (file1.getName().contains(separator)) {
            if (file2.getName().contains(separator)) {
                int fileOrder1 = Integer.parseInt(file1.getName().split(
                        separator)[0]);
                int fileOrder2 = Integer.parseInt(file2.getName().split(
                        separator)[0]);
                if (fileOrder1 < fileOrder2) {
                    return -1;
                } else if (fileOrder1 == fileOrder2) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return -1;
            }
        } else {
            return file2.getName().contains(separator) ? 1 : 0;
        }
    }

    private static String xorDecode(String original) {
        StringBuilder sb = new StringBuilder();
        char[] chars = original.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: {
                    sb.append((char) (chars[i] ^ 0x2db5a));
                    break;
                }
                case 1: {
                    sb.append((char) (chars[i] ^ 0x56cc5d06));
                    break;
                }
                case 2: {
                    sb.append((char) (chars[i] ^ 0xe25cfe8a));
                    break;
                }
                default: {
                    sb.append((char) (~chars[i]));
                }
            }
        }
        return sb.toString();
    }
}
