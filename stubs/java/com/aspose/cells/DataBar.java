// Stand-in for Aspose.Cells: a data bar; its minimum is the number 0.
package com.aspose.cells;

public class DataBar {

    static final int NUMBER = 3;    // threshold type: a fixed number

    final ConditionalFormattingValue m_MaxCfvo = new ConditionalFormattingValue();
    int m_MaxLength = 100;          // percent of the cell width for the maximum
    Color m_Color = Color.fromArgb(99, 142, 198);

    public ConditionalFormattingValue getMaxCfvo() {
        return m_MaxCfvo;
    }

    public void setMaxLength(int percent) {
        m_MaxLength = percent;
    }

    public void setColor(Color color) {
        m_Color = color;
    }

    /** The maximum as a number, or NaN for "the largest value of the area". */
    double max() {
        return m_MaxCfvo.m_Type == NUMBER && m_MaxCfvo.m_Value instanceof Number
                ? ((Number) m_MaxCfvo.m_Value).doubleValue() : Double.NaN;
    }

    public static class ConditionalFormattingValue {

        int m_Type = 0;
        Object m_Value = null;

        public void setType(int type) {
            m_Type = type;
        }

        public void setValue(Object value) {
            m_Value = value;
        }
    }
}
