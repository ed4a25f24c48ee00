// Stand-in for Aspose.Cells: horizontal alignment codes (8 = right, as EnreBarChart's comment says; 1 = centre).
package com.aspose.cells;

public final class TextAlignmentType {

    static final int GENERAL = 0;
    public static final int CENTER = 1;
    public static final int LEFT = 7;
    public static final int RIGHT = 8;

    private TextAlignmentType() {
    }
}
