// Stand-in for Aspose.Cells: one conditional format (a data bar).
package com.aspose.cells;

public class FormatCondition {

    final int m_Type;
    DataBar m_DataBar = null;

    FormatCondition(int type) {
        m_Type = type;
    }

    public DataBar getDataBar() {
        if (m_DataBar == null && m_Type == FormatConditionType.DATA_BAR) {
            m_DataBar = new DataBar();
        }
        return m_DataBar;
    }
}
