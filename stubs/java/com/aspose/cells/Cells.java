// Stand-in for Aspose.Cells: the cells and merged areas of a worksheet.
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Cells {

    final Worksheet m_Sheet;
    final TreeMap<Integer, TreeMap<Integer, Cell>> m_Rows = new TreeMap<>();
    final List<CellArea> m_Merges = new ArrayList<>();

    Cells(Worksheet sheet) {
        m_Sheet = sheet;
    }

    /** The cell at (row, column), created on first use. */
    public Cell get(int row, int column) {
        return m_Rows.computeIfAbsent(row, r -> new TreeMap<>())
                .computeIfAbsent(column, c -> new Cell(new Style(m_Sheet.m_Workbook)));
    }

    /** Copies rows with values, styles and the merged areas inside them; the rows' old content goes. */
    public void copyRows(Cells source, int sourceRow, int destRow, int rowCount) {
        CellArea dest = CellArea.of(destRow, 0, destRow + rowCount - 1, Integer.MAX_VALUE);
        m_Merges.removeIf(m -> m.intersects(dest));
        for (int i = 0; i < rowCount; i++) {
            m_Rows.remove(destRow + i);
            Map<Integer, Cell> row = source.m_Rows.get(sourceRow + i);
            if (row != null) {
                for (Map.Entry<Integer, Cell> e : row.entrySet()) {
                    get(destRow + i, e.getKey()).copyFrom(e.getValue());
                }
            }
        }
        for (CellArea m : source.m_Merges) {
            if (m.StartRow >= sourceRow && m.EndRow < sourceRow + rowCount) {
                int shift = destRow - sourceRow;
                m_Merges.add(CellArea.of(m.StartRow + shift, m.StartColumn, m.EndRow + shift, m.EndColumn));
            }
        }
    }

    /** Removes the rows' cells and merged areas; the rows below move up. */
    public void deleteRows(int row, int totalRows) {
        TreeMap<Integer, TreeMap<Integer, Cell>> rows = new TreeMap<>();
        m_Rows.forEach((r, cells) -> {
            if (r < row) {
                rows.put(r, cells);
            } else if (r >= row + totalRows) {
                rows.put(r - totalRows, cells);
            }
        });
        m_Rows.clear();
        m_Rows.putAll(rows);
        m_Merges.removeIf(m -> m.intersects(CellArea.of(row, 0, row + totalRows - 1, Integer.MAX_VALUE)));
        for (CellArea m : m_Merges) {
            if (m.StartRow >= row) {
                m.StartRow -= totalRows;
                m.EndRow -= totalRows;
            }
        }
    }

    /** Merges an area; merged areas it overlaps are dropped. */
    public void merge(int firstRow, int firstColumn, int totalRows, int totalColumns) {
        if (totalRows * totalColumns < 2) {
            return;
        }
        CellArea area = CellArea.of(firstRow, firstColumn, firstRow + totalRows - 1, firstColumn + totalColumns - 1);
        m_Merges.removeIf(m -> m.intersects(area));
        m_Merges.add(area);
    }

    /** The cell at (row, column) if there is one. */
    Cell find(int row, int column) {
        TreeMap<Integer, Cell> cells = m_Rows.get(row);
        return cells == null ? null : cells.get(column);
    }

    CellArea mergeAt(int row, int column) {
        for (CellArea m : m_Merges) {
            if (m.contains(row, column)) {
                return m;
            }
        }
        return null;
    }

    int lastRow() {
        int last = m_Rows.isEmpty() ? -1 : m_Rows.lastKey();
        for (CellArea m : m_Merges) {
            last = Math.max(last, m.EndRow);
        }
        return last;
    }

    int lastColumn() {
        int last = -1;
        for (TreeMap<Integer, Cell> row : m_Rows.values()) {
            last = Math.max(last, row.lastKey());
        }
        for (CellArea m : m_Merges) {
            last = Math.max(last, m.EndColumn);
        }
        return last;
    }
}
