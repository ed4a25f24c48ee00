// Stand-in for Aspose.Cells: the value series and the category range of a chart.
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class SeriesCollection {

    final List<Chart.Series> m_List = new ArrayList<>();
    String m_Categories = null;

    /** Adds one series of values from a range such as "R18:R29" of the chart's sheet. */
    public int add(String area, boolean isVertical) {
        // isVertical is ignored: always one series, unlike Aspose.
        m_List.add(new Chart.Series(area));
        return m_List.size() - 1;
    }

    public void setCategoryData(String area) {
        m_Categories = area;
    }

    public Chart.Series get(int index) {
        return m_List.get(index);
    }
}
