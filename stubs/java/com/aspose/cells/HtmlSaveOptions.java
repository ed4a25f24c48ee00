// Stand-in for Aspose.Cells: options for saving as HTML.
package com.aspose.cells;

// The plain HTML is always one self-contained file (pictures as base64, nothing hidden,
// no folder of attachments), so most options have nothing to change.

public class HtmlSaveOptions {

    Encoding m_Encoding = Encoding.getUTF8();
    private final ImageOptions m_ImageOptions = new ImageOptions();

    public HtmlSaveOptions(int saveFormat) {
    }

    public void setEncoding(Encoding encoding) {
        m_Encoding = encoding;
    }

    public ImageOptions getImageOptions() {
        return m_ImageOptions;
    }

    public void setExportImagesAsBase64(boolean base64) {
    }

    public void setExportDataOptions(int options) {
    }

    public void setExportHiddenWorksheet(boolean export) {
    }

    public void setHiddenColDisplayType(int type) {
    }

    public void setHiddenRowDisplayType(int type) {
    }

    public void setPresentationPreference(boolean presentation) {
    }

    public void setCreateDirectory(boolean create) {
    }

    public void setAttachedFilesDirectory(String directory) {
    }

    public static class ImageOptions {

        public void setTransparent(boolean transparent) {
        }
    }
}
