// Stand-in for a shrunk helper (d_2) of the store's asset-pack code, which no served library holds.
package androidx.savedstate;

public class d_2 {
    /** Joins a key prefix and a pack name into a bundle key. */
    public static String i(String prefix, String packName) {
        return prefix + "." + packName;
    }
}
