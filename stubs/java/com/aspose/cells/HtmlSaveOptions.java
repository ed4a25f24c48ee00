// Stand-in for Aspose.Cells: options for saving as HTML, which this stand-in does not write
// (Workbook.save(OutputStream, HtmlSaveOptions) refuses); only the members the plug-in calls.
package com.aspose.cells;

public class HtmlSaveOptions {

    private final ImageOptions m_ImageOptions = new ImageOptions();

    /**
     * All arguments are ignored here; Aspose.Cells keeps them for saving.
     */
    public HtmlSaveOptions(int saveFormat) {
    }

    public void setEncoding(Encoding encoding) {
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
