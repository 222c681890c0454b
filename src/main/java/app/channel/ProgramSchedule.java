/*
 * A list of program entries for one schedule. It finds the entry airing now by comparing the
 * formatted current time with each entry's start and end strings, and it reports that entry's
 * title.
 */
package app.channel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ProgramSchedule extends ArrayList<ProgramEntry> {
    public boolean loaded = false;

    private static String xorDecode(String original) {
        StringBuilder sb = new StringBuilder();
        char[] chars = original.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: {
                    sb.append((char) (chars[i] ^ 0x5857c));
                    break;
                }
                case 1: {
                    sb.append((char) (chars[i] ^ 0x5a173be7));
                    break;
                }
                case 2: {
                    sb.append((char) (chars[i] ^ 0xd23f15c9));
                    break;
                }
                default: {
                    sb.append((char) (~chars[i]));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns the first matching index. When end sorts at or after start, the window includes both
     * ends. Otherwise the window wraps: with start "20" and end "05", now "22" and "03" match but
     * "10" does not. With no match the result is size() - 1, which is the last entry, or -1 when
     * the list is empty.
     */
    public int findCurrentIndex() {
        if (this.size() > 0) {
            for (int i = 0; i < this.size(); i++) {
                ProgramEntry entry = this.get(i);
                String start = entry.start;
                String end = entry.end;

                // The current time is formatted again on each pass of the loop.
                String now = new SimpleDateFormat(xorDecode("").intern()).format(new Date());

                if (end.compareTo(start) >= 0) {
                    if (now.compareTo(start) >= 0 && now.compareTo(end) <= 0) {
                        return i;
                    }
                } else {
                    if (now.compareTo(end) <= 0 || now.compareTo(start) >= 0) {
                        return i;
                    }
                }
            }
        }

        return this.size() - 1;
    }

    /**
     * Only an empty schedule yields -1, which maps to the decoded default.
     */
    public String getCurrentTitle() {
        int i = findCurrentIndex();
        return (i == -1) ? xorDecode("").intern() : get(i).title;
    }
}
