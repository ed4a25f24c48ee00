// Stand-in for Aspose.Cells: conditional formats applied to a set of cell areas.
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class FormatConditionCollection {

    final List<CellArea> m_Areas = new ArrayList<>();
    final List<FormatCondition> m_Conditions = new ArrayList<>();

    public int addArea(CellArea area) {
        m_Areas.add(CellArea.of(area.StartRow, area.StartColumn, area.EndRow, area.EndColumn));
        return m_Areas.size() - 1;
    }

    public int addCondition(int type) {
        m_Conditions.add(new FormatCondition(type));
        return m_Conditions.size() - 1;
    }

    public FormatCondition get(int index) {
        return m_Conditions.get(index);
    }
}
