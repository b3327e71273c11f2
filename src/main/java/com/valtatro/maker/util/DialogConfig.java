/*
 * Plain holder of dialog settings. The no-argument constructor passes 7 and 10 to the other
 * constructor for columns and rows, and the other fields start at the defaults shown.
 */
package com.valtatro.maker.util;

public final class DialogConfig {
    public String marketUrl = null;
    int count = 0;
    int columns;
    int rows;
    boolean enabled = true;
    public int mode = 0;
    public int style = 0;
    int index = 0;
    int level = 0;

    public DialogConfig() {
        this(7, 10);
    }

    public DialogConfig(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }
}
