// Stand-in for Aspose.Cells: PDF passwords and permissions (applied to the written PDF).
package com.aspose.cells;

public class PdfSecurityOptions {

    boolean m_Print = true;
    boolean m_FillForms = true;
    boolean m_FullQualityPrint = true;
    String m_OwnerPassword;
    String m_UserPassword;

    public void setPrintPermission(boolean allowed) {
        m_Print = allowed;
    }

    public void setFillFormsPermission(boolean allowed) {
        m_FillForms = allowed;
    }

    public void setFullQualityPrintPermission(boolean allowed) {
        m_FullQualityPrint = allowed;
    }

    public void setOwnerPassword(String password) {
        m_OwnerPassword = password;
    }

    public void setUserPassword(String password) {
        m_UserPassword = password;
    }
}
