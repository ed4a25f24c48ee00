// Stand-in for Aspose.Cells: a plain HTML table of each sheet's cells, pictures and charts placed over it.
package com.aspose.cells;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.DataFormatter;

final class HtmlFile {

    private HtmlFile() {
    }

    /** One self-contained file in ASCII (other characters as &#NNN;), pictures inlined as base64. */
    static void write(Workbook book, OutputStream out, HtmlSaveOptions options) throws IOException {
        DataFormatter formatter = book.formatter();
        StringBuilder sb = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"")
                .append(options.m_Encoding.m_Charset.name()).append("\"><title>")
                .append(book.m_Sheets.isEmpty() ? "" : escape(book.m_Sheets.get(0).m_Name)).append("</title></head>\n<body>\n");
        for (Worksheet ws : book.m_Sheets) {
            int columns = ws.m_Cells.lastColumn() + 1;
            int[] x = ws.columnX(Math.max(columns, 1));
            sb.append("<div style=\"position:relative;margin-bottom:2em\">\n<table style=\"border-collapse:collapse;")
                    .append("table-layout:fixed;width:").append(x[columns]).append("px\">\n<colgroup>");
            for (int c = 0; c < columns; c++) {
                sb.append("<col style=\"width:").append(ws.columnPx(c)).append("px\">");
            }
            sb.append("</colgroup>\n");
            for (int r = 0; r <= ws.m_Cells.lastRow(); r++) {
                sb.append("<tr style=\"height:").append(Worksheet.ROW_PX).append("px\">");
                for (int c = 0; c < columns; c++) {
                    CellArea m = ws.m_Cells.mergeAt(r, c);
                    if (m != null && (m.StartRow != r || m.StartColumn != c)) {
                        continue;
                    }
                    Cell cell = ws.m_Cells.find(r, c);
                    sb.append("<td");
                    if (m != null) {
                        sb.append(" colspan=\"").append(m.EndColumn - m.StartColumn + 1)
                                .append("\" rowspan=\"").append(m.EndRow - m.StartRow + 1).append('"');
                    }
                    if (cell == null) {
                        sb.append("></td>");
                        continue;
                    }
                    Style st = cell.m_Style;
                    int align = st.m_HAlign != TextAlignmentType.GENERAL ? st.m_HAlign
                            : cell.m_Value instanceof Double ? TextAlignmentType.RIGHT : TextAlignmentType.LEFT;
                    sb.append(" style=\"padding:0 2px;overflow:hidden;font-family:'").append(st.m_Font.m_Name)
                            .append("',sans-serif;font-size:").append(st.m_Font.m_Size).append("pt;")
                            .append(st.m_Font.m_Bold ? "font-weight:bold;" : "")
                            .append(String.format("color:#%06x;", st.m_Font.m_Color.m_Rgb))
                            .append("text-align:").append(align == TextAlignmentType.RIGHT ? "right"
                                    : align == TextAlignmentType.CENTER ? "center" : "left")
                            .append(";vertical-align:").append(st.m_VAlign == Style.V_TOP ? "top"
                                    : st.m_VAlign == Style.V_CENTER ? "middle" : "bottom")
                            .append(";white-space:").append(st.m_Wrap ? "pre-wrap;" : "nowrap;");
                    String[] sides = {"top", "left", "bottom", "right"};
                    for (int side = 0; side < 4; side++) {
                        if (st.m_BorderLine[side] != CellBorderType.NONE) {
                            sb.append(String.format("border-%s:1px solid #%06x;", sides[side], st.m_BorderColor[side].m_Rgb));
                        }
                    }
                    int rows = m == null ? 1 : m.EndRow - m.StartRow + 1;
                    sb.append("\"><div style=\"max-height:").append(rows * Worksheet.ROW_PX).append("px;overflow:hidden\">")
                            .append(escape(cell.getText(formatter))).append("</div></td>");
                }
                sb.append("</tr>\n");
            }
            sb.append("</table>\n");
            for (Worksheet.Picture p : ws.drawings(formatter)) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(p.m_Image, "png", png);
                sb.append("<img style=\"position:absolute;left:").append(ws.columnX(p.m_Column)[p.m_Column])
                        .append("px;top:").append(p.m_Row * Worksheet.ROW_PX).append("px;width:").append(p.m_Width)
                        .append("px;height:").append(p.m_Height).append("px\" alt=\"\" src=\"data:image/png;base64,")
                        .append(Base64.getEncoder().encodeToString(png.toByteArray())).append("\">\n");
            }
            sb.append("</div>\n");
        }
        sb.append("</body></html>\n");
        out.write(sb.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static String escape(String text) {
        StringBuilder sb = new StringBuilder();
        text.codePoints().forEach(cp -> {
            if (cp == '<' || cp == '>' || cp == '&' || cp == '"' || cp > 126) {
                sb.append("&#").append(cp).append(';');
            } else {
                sb.append((char) cp);
            }
        });
        return sb.toString();
    }
}
