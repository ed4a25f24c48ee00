// Stand-in for Aspose.Cells: the four cell border sides (indices into a style's border arrays).
package com.aspose.cells;

public final class BorderType {

    public static final int TOP_BORDER = 0;
    public static final int LEFT_BORDER = 1;
    public static final int BOTTOM_BORDER = 2;
    public static final int RIGHT_BORDER = 3;

    private BorderType() {
    }
}
