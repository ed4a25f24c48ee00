// Stand-in for Aspose.Cells: the font of a style or of a chart area.
package com.aspose.cells;

public class Font {

    static final int NAME = 1;
    static final int SIZE = 2;
    static final int BOLD = 4;
    static final int COLOR = 8;

    String m_Name = "Arial";
    int m_Size = 10;
    boolean m_Bold = false;
    Color m_Color = Color.getBlack();
    int m_Set = 0;  // the setters called since creation or copy

    public void setName(String name) {
        m_Name = name;
        m_Set |= NAME;
    }

    public void setSize(int size) {
        m_Size = size;
        m_Set |= SIZE;
    }

    public void setBold(boolean bold) {
        m_Bold = bold;
        m_Set |= BOLD;
    }

    public void setColor(Color color) {
        m_Color = color;
        m_Set |= COLOR;
    }

    void apply(Font font, boolean onlySet) {
        int set = onlySet ? font.m_Set : -1;
        if ((set & NAME) != 0) {
            m_Name = font.m_Name;
        }
        if ((set & SIZE) != 0) {
            m_Size = font.m_Size;
        }
        if ((set & BOLD) != 0) {
            m_Bold = font.m_Bold;
        }
        if ((set & COLOR) != 0) {
            m_Color = font.m_Color;
        }
    }

    String key() {
        return m_Name + "|" + m_Size + "|" + m_Bold + "|" + m_Color.m_Rgb;
    }
}
