/*
 * Holds a version string and four feature switches set in the constructor, and renders them as
 * key:value pairs separated by NUL characters.
 */
package com.taobao.sophix.a;

public class d_2 {
    private String version = "3.2.14";
    private boolean hotEnabled;
    private boolean dexEnabled;
    private boolean resEnabled;
    private boolean soEnabled;


    /**
     * The arguments come in the order dex, res, so, hot, which differs from the field order.
     */
    public d_2(boolean dexEnabled, boolean resEnabled, boolean soEnabled, boolean hotEnabled) {
        this.dexEnabled = dexEnabled;
        this.resEnabled = resEnabled;
        this.soEnabled = soEnabled;
        this.hotEnabled = hotEnabled;
    }

    @Override
    public String toString() {
        // Example: with all flags true the output is version:3.2.14, hot:true, dex:true, res:true
        // and so:true, joined by \0 with none at the end.
        return "version:" + version + "\0" +
                "hot:" + hotEnabled + "\0" +
                "dex:" + dexEnabled + "\0" +
                "res:" + resEnabled + "\0" +
                "so:" + soEnabled;
    }
}
