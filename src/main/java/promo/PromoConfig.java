/*
 * Process-wide static strings that any code may assign; nothing here ever clears them again.
 */
package promo;

/**
 * The app promoted by the edit screen's promo button; empty until set, and the button stays hidden
 * while it is.
 */
public class PromoConfig {
    public static String packageName = "";
    public static String iconUrl = "";
}
