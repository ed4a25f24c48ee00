// Stand-in for Aspose.Cells: a cell style; it remembers which attributes were set on it.
package com.aspose.cells;

/**
 * Unlike the Aspose.Cells Style, which offers setVerticalAlignment, this stub has no setter for
 * vertical alignment, so it stays bottom.
 */
public class Style {

    static final int H_ALIGN = 1;
    static final int V_ALIGN = 2;
    static final int WRAP = 4;
    static final int SHRINK = 8;
    static final int CUSTOM = 16;
    static final int BORDER = 32;   // BORDER << side for the four sides

    static final int V_BOTTOM = 0;
    static final int V_CENTER = 1;
    static final int V_TOP = 2;

    final Workbook m_Workbook;
    final Font m_Font = new Font();
    int m_HAlign = TextAlignmentType.GENERAL;
    int m_VAlign = V_BOTTOM;
    boolean m_Wrap = false;
    boolean m_Shrink = false;
    String m_Custom = null;     // number format, null = General
    final int[] m_BorderLine = new int[4];
    final Color[] m_BorderColor = {Color.getBlack(), Color.getBlack(), Color.getBlack(), Color.getBlack()};
    int m_Set = 0;              // the setters called since createStyle() or getStyle()

    Style(Workbook workbook) {
        m_Workbook = workbook;
    }

    public Font getFont() {
        return m_Font;
    }

    /** Registers this style object under the name (the last one wins). */
    public void setName(String name) {
        m_Workbook.m_NamedStyles.put(name, this);
    }

    public void setHorizontalAlignment(int alignment) {
        m_HAlign = alignment;
        m_Set |= H_ALIGN;
    }

    public void setShrinkToFit(boolean shrink) {
        m_Shrink = shrink;
        m_Set |= SHRINK;
    }

    public void setTextWrapped(boolean wrap) {
        m_Wrap = wrap;
        m_Set |= WRAP;
    }

    public void setCustom(String format) {
        m_Custom = format;
        m_Set |= CUSTOM;
    }

    public void setBorder(int borderType, int lineStyle, Color color) {
        m_BorderLine[borderType] = lineStyle;
        m_BorderColor[borderType] = color;
        m_Set |= BORDER << borderType;
    }

    Style copy() {
        Style style = new Style(m_Workbook);
        style.apply(this, false);
        return style;
    }

    /** Takes all attributes of the style, or only those set on it. */
    void apply(Style style, boolean onlySet) {
        int set = onlySet ? style.m_Set : -1;
        m_Font.apply(style.m_Font, onlySet);
        if ((set & H_ALIGN) != 0) {
            m_HAlign = style.m_HAlign;
        }
        if ((set & V_ALIGN) != 0) {
            m_VAlign = style.m_VAlign;
        }
        if ((set & WRAP) != 0) {
            m_Wrap = style.m_Wrap;
        }
        if ((set & SHRINK) != 0) {
            m_Shrink = style.m_Shrink;
        }
        if ((set & CUSTOM) != 0) {
            m_Custom = style.m_Custom;
        }
        for (int side = 0; side < 4; side++) {
            if ((set & (BORDER << side)) != 0) {
                m_BorderLine[side] = style.m_BorderLine[side];
                m_BorderColor[side] = style.m_BorderColor[side];
            }
        }
    }

    String key() {
        StringBuilder sb = new StringBuilder(m_Font.key());
        sb.append('|').append(m_HAlign).append('|').append(m_VAlign).append('|').append(m_Wrap)
                .append('|').append(m_Shrink).append('|').append(m_Custom);
        for (int side = 0; side < 4; side++) {
            sb.append('|').append(m_BorderLine[side]).append('/').append(m_BorderColor[side].m_Rgb);
        }
        return sb.toString();
    }
}
