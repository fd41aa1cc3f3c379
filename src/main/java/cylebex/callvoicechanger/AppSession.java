/*
 * Builds one AppSession when the class loads and hands that same object to every caller of
 * getInstance, while the private constructor stops any other instance being made.
 */
package cylebex.callvoicechanger;

/**
 * The app's one session object. It holds nothing yet: no caller reads or stores a member.
 */
public class AppSession {
    private static final AppSession INSTANCE = new AppSession();

    private AppSession() {
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }
}
