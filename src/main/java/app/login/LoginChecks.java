/*
 * One static check method, whose body does nothing.
 */
package app.login;

public class LoginChecks {
    public static void check() {
    }
}
