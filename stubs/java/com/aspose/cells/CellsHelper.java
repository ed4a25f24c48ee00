// Stand-in for Aspose.Cells: cell name helper.
package com.aspose.cells;

import org.apache.poi.ss.util.CellReference;

public final class CellsHelper {

    private CellsHelper() {
    }

    /** Zero-based row and column to an A1 name, e.g. (17, 17) to "R18". */
    public static String cellIndexToName(int row, int column) {
        return new CellReference(row, column).formatAsString();
    }
}
