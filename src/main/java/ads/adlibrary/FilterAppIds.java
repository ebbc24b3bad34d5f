/*
 * Holds six public static, mutable string fields that all begin with the same package name;
 * nothing here reads or changes them.
 */
package ads.adlibrary;

public class FilterAppIds {
    public static String oldFilmPackageA = "com.valvozo.camera.effect.oldfilm";
    public static String oldFilmPackageB = "com.valvozo.camera.effect.oldfilm";
    public static String oldFilmPackageC = "com.valvozo.camera.effect.oldfilm";
    public static String oldFilmPackageD = "com.valvozo.camera.effect.oldfilm";
    public static String oldFilmPackageE = "com.valvozo.camera.effect.oldfilm";
    public static String oldFilmPackageF = "com.valvozo.camera.effect.oldfilm";
}
