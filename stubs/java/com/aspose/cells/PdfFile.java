// Stand-in for Aspose.Cells: a plain PDF rendering of the workbook with PDFBox.
package com.aspose.cells;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.poi.ss.usermodel.DataFormatter;

/**
 * Each sheet is cut into pages of as many 12.75 pt rows as fit between the top and bottom margins
 * (50 with the report template); columns keep their widths unless the sheet is wider than the page.
 * Per page: data bars, cell texts, borders, pictures and charts, header and footer.
 */
final class PdfFile {

    private static final float ROW_PT = 12.75f;
    private static final float PX_PT = 0.75f;

    private final PDDocument m_Doc;
    private final DataFormatter m_Formatter;
    private final PDFont m_Regular = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
    private final PDFont m_Bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
    private final Locale m_Locale;

    // the sheet being rendered
    private Worksheet m_Sheet;
    private PDRectangle m_Box;
    private int[] m_ColumnX;
    private float m_Scale;
    private int m_RowsPerPage;
    private int m_FirstRow;

    private PdfFile(PDDocument doc, Workbook book) {
        m_Doc = doc;
        m_Formatter = book.formatter();
        m_Locale = book.m_Settings.m_Locale;
    }

    static void write(Workbook book, OutputStream out, PdfSaveOptions options) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            PdfFile file = new PdfFile(doc, book);
            int pages = 0;
            for (Worksheet ws : book.m_Sheets) {
                pages += file.layout(ws);
            }
            int page = 0;
            for (Worksheet ws : book.m_Sheets) {
                int count = file.layout(ws);
                List<Worksheet.Picture> drawings = ws.drawings(file.m_Formatter);
                for (int i = 0; i < count; i++) {
                    file.m_FirstRow = i * file.m_RowsPerPage;
                    file.page(drawings, ++page, pages);
                }
            }
            if (pages == 0) {
                doc.addPage(new PDPage(PDRectangle.A4));
            }
            Calendar created = Calendar.getInstance();
            created.setTimeInMillis(options.m_CreatedTime.m_Millis);
            doc.getDocumentInformation().setCreationDate(created);
            PdfSecurityOptions security = options.m_Security;
            if (security != null) {
                AccessPermission permission = new AccessPermission();
                permission.setCanPrint(security.m_Print);
                permission.setCanFillInForm(security.m_FillForms);
                permission.setCanPrintFaithful(security.m_FullQualityPrint);
                StandardProtectionPolicy policy = new StandardProtectionPolicy(security.m_OwnerPassword,
                        security.m_UserPassword, permission);
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            doc.save(out);
        }
    }

    /** Sets up the geometry of the sheet and returns its number of pages. */
    private int layout(Worksheet ws) {
        m_Sheet = ws;
        PageSetup ps = ws.m_PageSetup;
        // The page is always A4, turned for landscape, while Aspose.Cells uses the paper size set
        // for the sheet.
        m_Box = ps.m_Landscape ? new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()) : PDRectangle.A4;
        int columns = ws.m_Cells.lastColumn() + 1;
        for (Worksheet.Picture p : ws.m_Pictures.m_List) {
            columns = Math.max(columns, p.m_Column + 1);
        }
        for (Chart chart : ws.m_Charts.m_List) {
            columns = Math.max(columns, chart.m_EndColumn + 1);
        }
        m_ColumnX = ws.columnX(columns);
        float width = m_Box.getWidth() - (float) (ps.m_Margins[0] + ps.m_Margins[1]) * 72;
        float height = m_Box.getHeight() - (float) (ps.m_Margins[2] + ps.m_Margins[3]) * 72;
        // A sheet wider than the page is scaled down to the page width, where Aspose.Cells by
        // default prints at full size and continues the columns on further pages.
        m_Scale = Math.min(1f, width / Math.max(1f, m_ColumnX[Math.max(0, ws.m_Cells.lastColumn() + 1)] * PX_PT));
        m_RowsPerPage = Math.max(1, (int) (height / (ROW_PT * m_Scale)));
        return (ws.lastRow() + m_RowsPerPage) / m_RowsPerPage;
    }

    private float x(int column) {
        return (float) m_Sheet.m_PageSetup.m_Margins[0] * 72 + m_ColumnX[column] * PX_PT * m_Scale;
    }

    private float y(int row) {
        return m_Box.getHeight() - (float) m_Sheet.m_PageSetup.m_Margins[2] * 72 - (row - m_FirstRow) * ROW_PT * m_Scale;
    }

    private void page(List<Worksheet.Picture> drawings, int number, int count) throws IOException {
        PDPage page = new PDPage(m_Box);
        m_Doc.addPage(page);
        int end = m_FirstRow + m_RowsPerPage;
        try (PDPageContentStream cs = new PDPageContentStream(m_Doc, page)) {
            for (FormatConditionCollection fcc : m_Sheet.m_ConditionalFormattings.m_List) {
                for (FormatCondition fc : fcc.m_Conditions) {
                    if (fc.m_DataBar != null) {
                        dataBar(cs, fc.m_DataBar, fcc.m_Areas, end);
                    }
                }
            }
            Map<Integer, TreeMap<Integer, Cell>> rows = m_Sheet.m_Cells.m_Rows.subMap(m_FirstRow, end);
            for (Map.Entry<Integer, TreeMap<Integer, Cell>> row : rows.entrySet()) {
                for (Map.Entry<Integer, Cell> e : row.getValue().entrySet()) {
                    int r = row.getKey();
                    int c = e.getKey();
                    CellArea m = m_Sheet.m_Cells.mergeAt(r, c);
                    String text = e.getValue().getText(m_Formatter);
                    if ((m == null || (m.StartRow == r && m.StartColumn == c)) && !text.isEmpty()) {
                        text(cs, e.getValue(), text, x(c), x(m == null ? c + 1 : m.EndColumn + 1), y(r),
                                y(m == null ? r + 1 : m.EndRow + 1));
                    }
                    borders(cs, e.getValue().m_Style, x(c), x(c + 1), y(r), y(r + 1));
                }
            }
            for (Worksheet.Picture p : drawings) {
                if (p.m_Row >= m_FirstRow && p.m_Row < end) {
                    float w = p.m_Width * PX_PT * m_Scale;
                    float h = p.m_Height * PX_PT * m_Scale;
                    cs.drawImage(LosslessFactory.createFromImage(m_Doc, p.m_Image), x(p.m_Column), y(p.m_Row) - h, w, h);
                }
            }
            PageSetup ps = m_Sheet.m_PageSetup;
            for (int i = 0; i < 3; i++) {
                headerFooter(cs, ps.m_Header[i], i, true, number, count);
                headerFooter(cs, ps.m_Footer[i], i, false, number, count);
            }
        }
    }

    private void dataBar(PDPageContentStream cs, DataBar bar, List<CellArea> areas, int end) throws IOException {
        double max = bar.max();
        if (Double.isNaN(max)) {
            max = 0;
            for (CellArea a : areas) {
                for (int r = a.StartRow; r <= a.EndRow; r++) {
                    for (int c = a.StartColumn; c <= a.EndColumn; c++) {
                        Cell cell = m_Sheet.m_Cells.find(r, c);
                        Object v = cell == null ? null : cell.m_Value;
                        max = v instanceof Double ? Math.max(max, (Double) v) : max;
                    }
                }
            }
        }
        java.awt.Color color = bar.m_Color.toAwt();
        cs.setNonStrokingColor(new java.awt.Color((color.getRed() + 255) / 2, (color.getGreen() + 255) / 2,
                (color.getBlue() + 255) / 2));
        for (CellArea a : areas) {
            for (int r = Math.max(a.StartRow, m_FirstRow); r <= Math.min(a.EndRow, end - 1); r++) {
                for (int c = a.StartColumn; c <= a.EndColumn; c++) {
                    Cell cell = m_Sheet.m_Cells.find(r, c);
                    Object v = cell == null ? null : cell.m_Value;
                    if (v instanceof Double && max > 0) {
                        CellArea m = m_Sheet.m_Cells.mergeAt(r, c);
                        float x1 = x(c);
                        float x2 = x(m == null ? c + 1 : m.EndColumn + 1);
                        double part = Math.max(0, Math.min(1, (Double) v / max)) * bar.m_MaxLength / 100;
                        cs.addRect(x1 + 1, y(r + 1) + 1.5f, (float) ((x2 - x1 - 2) * part), ROW_PT * m_Scale - 3);
                        cs.fill();
                    }
                }
            }
        }
    }

    private void text(PDPageContentStream cs, Cell cell, String text, float x1, float x2, float yTop, float yBottom)
            throws IOException {
        Style st = cell.m_Style;
        // Text is set in Helvetica or Helvetica Bold whatever font name the style holds, whereas
        // Aspose.Cells renders with the named font where it is installed.
        PDFont font = st.m_Font.m_Bold ? m_Bold : m_Regular;
        float size = st.m_Font.m_Size * m_Scale;
        text = text.replace("\r", "");
        float pad = 2 * m_Scale;
        float avail = x2 - x1 - 2 * pad;
        List<String> lines = new ArrayList<>();
        if (st.m_Wrap) {
            for (String paragraph : clean(font, text).split("\n", -1)) {
                StringBuilder line = new StringBuilder();
                for (String word : paragraph.split(" ")) {
                    if (line.length() > 0 && width(font, line + " " + word, size) > avail) {
                        lines.add(line.toString());
                        line.setLength(0);
                    }
                    line.append(line.length() > 0 ? " " : "").append(word);
                }
                lines.add(line.toString());
            }
        } else {
            lines.add(clean(font, text.replace('\n', ' ')));
            if (st.m_Shrink && width(font, lines.get(0), size) > avail) {
                size *= avail / width(font, lines.get(0), size);
            }
        }
        float leading = size * 1.15f;
        float base;
        if (st.m_VAlign == Style.V_TOP) {
            base = yTop - pad / 2 - size * 0.8f;
        } else if (st.m_VAlign == Style.V_CENTER) {
            base = (yTop + yBottom) / 2 + (lines.size() - 1) * leading / 2 - size * 0.35f;
        } else {
            base = yBottom + pad / 2 + size * 0.22f + (lines.size() - 1) * leading;
        }
        int align = st.m_HAlign != TextAlignmentType.GENERAL ? st.m_HAlign
                : cell.m_Value instanceof Double ? TextAlignmentType.RIGHT : TextAlignmentType.LEFT;
        cs.saveGraphicsState();
        cs.addRect(x1, yBottom, x2 - x1, yTop - yBottom);
        cs.clip();
        cs.setNonStrokingColor(st.m_Font.m_Color.toAwt());
        for (String line : lines) {
            float w = width(font, line, size);
            float x = align == TextAlignmentType.RIGHT ? x2 - pad - w
                    : align == TextAlignmentType.CENTER ? (x1 + x2 - w) / 2 : x1 + pad;
            cs.beginText();
            cs.setFont(font, size);
            cs.newLineAtOffset(x, base);
            cs.showText(line);
            cs.endText();
            base -= leading;
        }
        cs.restoreGraphicsState();
    }

    private void borders(PDPageContentStream cs, Style st, float x1, float x2, float yTop, float yBottom)
            throws IOException {
        float[][] lines = {{x1, yTop, x2, yTop}, {x1, yTop, x1, yBottom}, {x1, yBottom, x2, yBottom}, {x2, yTop, x2, yBottom}};
        for (int side = 0; side < 4; side++) {
            if (st.m_BorderLine[side] != CellBorderType.NONE) {
                cs.setStrokingColor(st.m_BorderColor[side].toAwt());
                cs.setLineWidth(0.5f);
                cs.moveTo(lines[side][0], lines[side][1]);
                cs.lineTo(lines[side][2], lines[side][3]);
                cs.stroke();
            }
        }
    }

    /** Header or footer section with the codes &P, &N, &D, &T, &A, &&, &"font" and &size; others are left out. */
    private void headerFooter(PDPageContentStream cs, String code, int section, boolean header, int page, int pages)
            throws IOException {
        if (code == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        float size = 10;
        boolean bold = false;
        for (int i = 0; i < code.length(); i++) {
            char ch = code.charAt(i);
            char next = i + 1 < code.length() ? code.charAt(i + 1) : ' ';
            if (ch != '&') {
                sb.append(ch);
                continue;
            }
            i++;
            if (next == '&') {
                sb.append('&');
            } else if (next == '"') {
                int end = code.indexOf('"', i + 1);
                end = end < 0 ? code.length() : end;
                bold = code.substring(i + 1, end).toLowerCase().contains("bold");
                i = end;
            } else if (Character.isDigit(next)) {
                int end = i;
                while (end < code.length() && Character.isDigit(code.charAt(end))) {
                    end++;
                }
                size = Integer.parseInt(code.substring(i, end));
                i = end - 1;
            } else if (next == 'P') {
                sb.append(page);
            } else if (next == 'N') {
                sb.append(pages);
            } else if (next == 'D') {
                sb.append(DateFormat.getDateInstance(DateFormat.SHORT, m_Locale).format(new Date()));
            } else if (next == 'T') {
                sb.append(DateFormat.getTimeInstance(DateFormat.SHORT, m_Locale).format(new Date()));
            } else if (next == 'A') {
                sb.append(m_Sheet.m_Name);
            } else if (next == 'K') {
                // The colour code is skipped and the text is drawn in black below, while
                // Aspose.Cells shows header and footer text in the given colour.
                i += 6;     // colour
            }
            // &F and &Z (file name and path) are unknown when writing to a stream; &B, &I, &U, ... are dropped
        }
        PDFont font = bold ? m_Bold : m_Regular;
        String text = clean(font, sb.toString());
        double[] margins = m_Sheet.m_PageSetup.m_Margins;
        float w = width(font, text, size);
        float x = section == 0 ? (float) margins[0] * 72 : section == 1 ? (m_Box.getWidth() - w) / 2
                : m_Box.getWidth() - (float) margins[1] * 72 - w;
        float y = header ? m_Box.getHeight() - (float) margins[4] * 72 - size * 0.8f : (float) margins[5] * 72 + size * 0.2f;
        cs.beginText();
        cs.setNonStrokingColor(java.awt.Color.BLACK);
        cs.setFont(font, size);
        cs.newLineAtOffset(x, y);
        cs.showText(text);
        cs.endText();
    }

    private static float width(PDFont font, String text, float size) throws IOException {
        return font.getStringWidth(text) / 1000 * size;
    }

    /** Replaces the characters the font cannot show (it knows WinAnsi only) with '?'. */
    private static String clean(PDFont font, String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            try {
                if (ch != '\n') {
                    font.encode(String.valueOf(ch));
                }
                sb.append(ch);
            } catch (IOException | IllegalArgumentException ex) {
                sb.append('?');
            }
        }
        return sb.toString();
    }
}
