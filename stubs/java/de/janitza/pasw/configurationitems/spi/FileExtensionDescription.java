// Stand-in for the GridVis host API: a file format an export can write.
package de.janitza.pasw.configurationitems.spi;

public class FileExtensionDescription {

    private final String m_Extension;
    private final String m_Description;

    private FileExtensionDescription(String extension, String description) {
        m_Extension = extension;
        m_Description = description;
    }

    public static FileExtensionDescription createExcel2007() {
        return new FileExtensionDescription(".xlsx", "Excel 2007 (*.xlsx)"); // NOI18N
    }

    public static FileExtensionDescription createExcel97_2003() {
        return new FileExtensionDescription(".xls", "Excel 97-2003 (*.xls)"); // NOI18N
    }

    public static FileExtensionDescription createPDF() {
        return new FileExtensionDescription(".pdf", "PDF (*.pdf)"); // NOI18N
    }

    /** @return the extension with its dot, e.g. ".xlsx" */
    public String getExtension() {
        return m_Extension;
    }

    @Override
    public String toString() {
        return m_Description;
    }
}
