// Stand-in for Aspose.Cells: a rectangular cell range (zero-based, inclusive).
package com.aspose.cells;

public class CellArea {

    public int StartRow;
    public int EndRow;
    public int StartColumn;
    public int EndColumn;

    static CellArea of(int startRow, int startColumn, int endRow, int endColumn) {
        CellArea area = new CellArea();
        area.StartRow = startRow;
        area.StartColumn = startColumn;
        area.EndRow = endRow;
        area.EndColumn = endColumn;
        return area;
    }

    boolean intersects(CellArea other) {
        return StartRow <= other.EndRow && other.StartRow <= EndRow
                && StartColumn <= other.EndColumn && other.StartColumn <= EndColumn;
    }

    boolean contains(int row, int column) {
        return row >= StartRow && row <= EndRow && column >= StartColumn && column <= EndColumn;
    }
}
