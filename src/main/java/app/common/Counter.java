/*
 * Holds one mutable integer as a static field shared across the program.
 */
package app.common;

public class Counter {
    public static int value;
}
