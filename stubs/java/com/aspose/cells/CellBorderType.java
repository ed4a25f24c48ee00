// Stand-in for Aspose.Cells: border line styles (the codes are those of POI's BorderStyle).
package com.aspose.cells;

public final class CellBorderType {

    static final int NONE = 0;
    public static final int THIN = 1;

    private CellBorderType() {
    }
}
