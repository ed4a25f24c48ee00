// Stand-in for Aspose.Cells: one cell with its value and style.
package com.aspose.cells;

import org.apache.poi.ss.usermodel.DataFormatter;

public class Cell {

    Object m_Value = null;  // String or Double
    Style m_Style;

    Cell(Style style) {
        m_Style = style;
    }

    /** Takes a String or a number; a float is stored as its decimal text reads. */
    public void setValue(Object value) {
        if (value instanceof Float) {
            m_Value = Double.parseDouble(value.toString());
        } else if (value instanceof Number) {
            m_Value = ((Number) value).doubleValue();
        } else {
            m_Value = value == null ? null : value.toString();
        }
    }

    /** A copy; change it and set it again to take effect. */
    public Style getStyle() {
        return m_Style.copy();
    }

    /** Replaces the whole style. */
    public void setStyle(Style style) {
        m_Style.apply(style, false);
    }

    /** With onlySet, applies only the attributes that were set on the style. */
    public void setStyle(Style style, boolean onlySet) {
        m_Style.apply(style, onlySet);
    }

    void copyFrom(Cell cell) {
        m_Value = cell.m_Value;
        m_Style.apply(cell.m_Style, false);
    }

    /** The value as shown, numbers formatted with the style's number format. */
    String getText(DataFormatter formatter) {
        if (!(m_Value instanceof Double)) {
            return m_Value == null ? "" : (String) m_Value;
        }
        String format = m_Style.m_Custom == null ? "General" : m_Style.m_Custom;
        // a currency or unit such as [$EUR] or [$EUR-407] is shown as literal text
        format = format.replaceAll("\\[\\$([^\\]\\-]*)(-[0-9A-Fa-f]+)?\\]", "\"$1\"");
        return formatter.formatRawCellContents((Double) m_Value, -1, format);
    }
}
