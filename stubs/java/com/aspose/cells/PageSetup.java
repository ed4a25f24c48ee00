// Stand-in for Aspose.Cells: paper, margins, header and footer of a worksheet.
package com.aspose.cells;

public class PageSetup {

    final String[] m_Header = new String[3];    // left, centre, right; null = empty
    final String[] m_Footer = new String[3];
    boolean m_Landscape = false;
    final double[] m_Margins = {0.7, 0.7, 0.75, 0.75, 0.3, 0.3};   // inches: left, right, top, bottom, header, footer

    public void setHeader(int section, String text) {
        m_Header[section] = text;
    }

    public void setFooter(int section, String text) {
        m_Footer[section] = text;
    }

    void copy(PageSetup source) {
        System.arraycopy(source.m_Header, 0, m_Header, 0, 3);
        System.arraycopy(source.m_Footer, 0, m_Footer, 0, 3);
        System.arraycopy(source.m_Margins, 0, m_Margins, 0, 6);
        m_Landscape = source.m_Landscape;
    }
}
