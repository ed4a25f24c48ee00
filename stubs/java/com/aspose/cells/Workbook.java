// Stand-in for Aspose.Cells: an in-memory workbook, read with POI and saved as .xlsx, .xls or PDF.
package com.aspose.cells;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;

public class Workbook {

    static final int XLS = 5;
    static final int XLSX = 6;

    final List<Worksheet> m_Sheets = new ArrayList<>();
    final WorksheetCollection m_Worksheets = new WorksheetCollection();
    final WorkbookSettings m_Settings = new WorkbookSettings();
    final Map<String, Style> m_NamedStyles = new HashMap<>();
    int m_FileFormat = XLSX;
    int m_ActiveSheet = 0;

    /** A new workbook with one empty sheet. */
    public Workbook() {
        m_Worksheets.add("Sheet1");
    }

    /** Reads an .xlsx or .xls workbook. */
    public Workbook(InputStream stream) throws IOException {
        if (stream == null) {
            throw new IOException("No workbook to read (missing resource?)");
        }
        ExcelFile.read(this, stream);
    }

    public WorksheetCollection getWorksheets() {
        return m_Worksheets;
    }

    public WorkbookSettings getSettings() {
        return m_Settings;
    }

    public void setFileFormat(int format) {
        m_FileFormat = format;
    }

    public int getFileFormat() {
        return m_FileFormat;
    }

    /** Nothing to do: the workbooks here hold no formulas. */
    public void calculateFormula() {
    }

    /** Saves as .xls (5) or .xlsx (6); flushes and leaves the stream open. */
    public void save(OutputStream out, int format) throws IOException {
        // Every format but 6 is written as .xls here, while Aspose writes the format asked for.
        ExcelFile.write(this, keepOpen(out), format == XLSX);
        out.flush();
    }

    public void save(OutputStream out, PdfSaveOptions options) throws IOException {
        PdfFile.write(this, keepOpen(out), options);
        out.flush();
    }

    /** This stand-in writes no HTML: the plug-in offers only .xlsx, .xls and .pdf. */
    public void save(OutputStream out, HtmlSaveOptions options) {
        throw new UnsupportedOperationException("This stand-in writes no HTML");
    }

    public Style createStyle() {
        return new Style(this);
    }

    /** The style object last registered under the name, or null. */
    public Style getNamedStyle(String name) {
        return m_NamedStyles.get(name);
    }

    DataFormatter formatter() {
        return new DataFormatter(m_Settings.m_Locale);
    }

    private static OutputStream keepOpen(OutputStream out) {
        return new FilterOutputStream(out) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            @Override
            public void close() throws IOException {
                flush();
            }
        };
    }

    public class WorksheetCollection {

        /** Appends a sheet; a name already in use gets " (2)", " (3)", ... */
        public Worksheet add(String name) {
            String unique = name;
            for (int i = 2; get(unique) != null; i++) {
                unique = name + " (" + i + ")";
            }
            Worksheet sheet = new Worksheet(Workbook.this, unique);
            m_Sheets.add(sheet);
            return sheet;
        }

        public Worksheet get(int index) {
            return m_Sheets.get(index);
        }

        /** The sheet of that name, or null. */
        public Worksheet get(String name) {
            for (Worksheet sheet : m_Sheets) {
                if (sheet.m_Name.equalsIgnoreCase(name)) {
                    return sheet;
                }
            }
            return null;
        }

        public int getCount() {
            return m_Sheets.size();
        }

        public void removeAt(int index) {
            m_Sheets.remove(index);
        }

        public void setActiveSheetIndex(int index) {
            m_ActiveSheet = index;
        }
    }

    public static class WorkbookSettings {

        Locale m_Locale = Locale.getDefault();

        /** Nothing to do: the workbook is always kept in memory. */
        public void setMemorySetting(int setting) {
        }

        /** The locale for numbers and dates in the PDF. */
        public void setLocale(Locale locale) {
            m_Locale = locale;
        }
    }
}
