package b.l.c;

public class x {
    public static boolean c_4;

    public static int p() {
        return 0;
    }

    // Selects the next step from its key.
    public static int h(String key) {
        return key.hashCode();
    }
}
