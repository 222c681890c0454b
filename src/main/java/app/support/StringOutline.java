/*
 * String helpers: a builder that starts with the given text, and three strings joined in order,
 * where a null joins as "null".
 */
package app.support;

public class StringOutline {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
