// Stand-in for Aspose.Cells: options for saving as PDF.
package com.aspose.cells;

public class PdfSaveOptions {

    DateTime m_CreatedTime = DateTime.getNow();
    PdfSecurityOptions m_Security = null;

    public void setCreatedTime(DateTime time) {
        m_CreatedTime = time;
    }

    public void setSecurityOptions(PdfSecurityOptions options) {
        m_Security = options;
    }
}
