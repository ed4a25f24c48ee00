// Stand-in for Aspose.Cells: the hyperlinks of a worksheet.
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class HyperlinkCollection {

    final List<Object[]> m_List = new ArrayList<>();    // {row, column, address}

    /** Links the top-left cell of the area to the address. */
    public int add(int firstRow, int firstColumn, int totalRows, int totalColumns, String address) {
        m_List.add(new Object[] {firstRow, firstColumn, address});
        return m_List.size() - 1;
    }

    public void clear() {
        m_List.clear();
    }
}
