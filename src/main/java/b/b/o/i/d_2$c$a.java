package b.b.o.i;

/**
 * Declares a class with no fields or methods.
 */
public class d_2$c$a {
}
