/*
 * Holds one program slot as three strings: start time, end time and title.
 */
package app.channel;

public class ProgramEntry {
    /**
     * ProgramSchedule compares start and end with the current time as plain strings. They must
     * therefore use the same format as its date pattern for the comparison to order them
     * correctly.
     */
    public String start, end, title;

    public ProgramEntry(String start, String end, String title) {
        this.start = start;
        this.end = end;
        this.title = title;
    }

    private static String xorDecode(String original) {
        StringBuilder sb = new StringBuilder();
        char[] chars = original.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: {
                    sb.append((char) (chars[i] ^ 0x34af0));
                    break;
                }
                case 1: {
                    sb.append((char) (chars[i] ^ 0x581dbbfa));
                    break;
                }
                case 2: {
                    sb.append((char) (chars[i] ^ 0x1daebba5));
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
