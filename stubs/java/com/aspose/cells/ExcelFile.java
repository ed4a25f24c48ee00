// Stand-in for Aspose.Cells: reads .xlsx/.xls into the workbook and writes it with Apache POI.
package com.aspose.cells;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.ConditionalFormatting;
import org.apache.poi.ss.usermodel.ConditionalFormattingThreshold.RangeType;
import org.apache.poi.ss.usermodel.ConditionalFormattingRule;
import org.apache.poi.ss.usermodel.DataBarFormatting;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.ExtendedColor;
import org.apache.poi.ss.usermodel.HeaderFooter;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Hyperlink;
import org.apache.poi.common.usermodel.HyperlinkType;
import org.apache.poi.ss.usermodel.PageMargin;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Shape;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.SheetConditionalFormatting;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellAddress;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.ImageUtils;
import org.apache.poi.util.Units;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xssf.usermodel.extensions.XSSFCellBorder.BorderSide;

final class ExcelFile {

    private static final PageMargin[] MARGINS = {PageMargin.LEFT, PageMargin.RIGHT, PageMargin.TOP,
        PageMargin.BOTTOM, PageMargin.HEADER, PageMargin.FOOTER};
    private static final BorderSide[] SIDES = {BorderSide.TOP, BorderSide.LEFT, BorderSide.BOTTOM, BorderSide.RIGHT};

    private final org.apache.poi.ss.usermodel.Workbook m_Poi;
    private final Map<String, CellStyle> m_Styles = new HashMap<>();
    private final Map<String, org.apache.poi.ss.usermodel.Font> m_Fonts = new HashMap<>();
    private short m_NextPaletteIndex = 0x3F;   // .xls: custom colours replace palette entries from the top

    private ExcelFile(org.apache.poi.ss.usermodel.Workbook poi) {
        m_Poi = poi;
    }

    // ---- reading ----

    static void read(Workbook book, InputStream in) throws IOException {
        try (org.apache.poi.ss.usermodel.Workbook poi = WorkbookFactory.create(in)) {
            ExcelFile file = new ExcelFile(poi);
            for (int i = 0; i < poi.getNumberOfSheets(); i++) {
                file.readSheet(poi.getSheetAt(i), book.getWorksheets().add(poi.getSheetAt(i).getSheetName()));
            }
            book.m_ActiveSheet = poi.getActiveSheetIndex();
        }
    }

    private void readSheet(Sheet sh, Worksheet ws) throws IOException {
        for (Row row : sh) {
            for (org.apache.poi.ss.usermodel.Cell c : row) {
                Cell cell = ws.m_Cells.get(c.getRowIndex(), c.getColumnIndex());
                // A formula cell keeps only its cached result and loses the formula, unlike
                // Aspose.Cells, which reads the formula too.
                CellType type = c.getCellType() == CellType.FORMULA ? c.getCachedFormulaResultType() : c.getCellType();
                if (type == CellType.NUMERIC) {
                    cell.m_Value = c.getNumericCellValue();
                } else if (type == CellType.STRING) {
                    cell.m_Value = c.getStringCellValue();
                } else if (type == CellType.BOOLEAN) {
                    // A boolean is stored as the text TRUE or FALSE, whereas Aspose.Cells keeps it
                    // as a boolean value.
                    cell.m_Value = Boolean.toString(c.getBooleanCellValue()).toUpperCase();
                }
                readStyle(c.getCellStyle(), cell.m_Style);
            }
        }
        for (CellRangeAddress m : sh.getMergedRegions()) {
            ws.m_Cells.m_Merges.add(CellArea.of(m.getFirstRow(), m.getFirstColumn(), m.getLastRow(), m.getLastColumn()));
        }
        // Widths are read for the first 256 columns only, while Aspose.Cells reads the width of
        // every column.
        for (int c = 0; c < 256; c++) {
            if (sh.getColumnWidth(c) != sh.getDefaultColumnWidth() * 256) {
                ws.m_ColumnWidths.put(c, Math.round(sh.getColumnWidthInPixels(c)));
            }
        }
        PageSetup ps = ws.m_PageSetup;
        for (int i = 0; i < MARGINS.length; i++) {
            ps.m_Margins[i] = sh.getMargin(MARGINS[i]);
        }
        ps.m_Landscape = sh.getPrintSetup().getLandscape();
        readHeaderFooter(sh.getHeader(), ps.m_Header);
        readHeaderFooter(sh.getFooter(), ps.m_Footer);
        ws.m_ShowGridlines = sh.isDisplayGridlines();
        for (Hyperlink link : sh.getHyperlinkList()) {
            // Each link is cut down to its top-left cell, while Aspose.Cells keeps the whole
            // linked area.
            ws.m_Hyperlinks.add(link.getFirstRow(), link.getFirstColumn(), 1, 1, link.getAddress());
        }
        Drawing<?> drawing = sh.getDrawingPatriarch();
        if (drawing != null) {
            for (Shape shape : drawing) {
                // Pictures are the only shapes read here; charts, text boxes and other shapes are
                // dropped, which Aspose.Cells loads.
                if (shape instanceof Picture) {
                    Picture p = (Picture) shape;
                    BufferedImage image = ImageIO.read(new ByteArrayInputStream(p.getPictureData().getData()));
                    Dimension size = ImageUtils.getDimensionFromAnchor(p);     // EMU
                    if (image != null) {
                        ws.m_Pictures.m_List.add(new Worksheet.Picture(p.getClientAnchor().getRow1(),
                                p.getClientAnchor().getCol1(), image,
                                size.width / Units.EMU_PER_PIXEL, size.height / Units.EMU_PER_PIXEL));
                    }
                }
            }
        }
        SheetConditionalFormatting scf = sh.getSheetConditionalFormatting();
        for (int i = 0; i < scf.getNumConditionalFormattings(); i++) {
            ConditionalFormatting cf = scf.getConditionalFormattingAt(i);
            for (int j = 0; j < cf.getNumberOfRules(); j++) {
                // Only data-bar rules are read and other conditional formats are dropped; of a
                // data bar, only a numeric maximum, the width and the colour carry over, while
                // Aspose.Cells loads every rule in full.
                DataBarFormatting poiBar = cf.getRule(j).getDataBarFormatting();
                if (poiBar != null) {
                    FormatConditionCollection fcc = ws.m_ConditionalFormattings.get(ws.m_ConditionalFormattings.add());
                    for (CellRangeAddress r : cf.getFormattingRanges()) {
                        fcc.addArea(CellArea.of(r.getFirstRow(), r.getFirstColumn(), r.getLastRow(), r.getLastColumn()));
                    }
                    DataBar bar = fcc.get(fcc.addCondition(FormatConditionType.DATA_BAR)).getDataBar();
                    if (poiBar.getMaxThreshold().getRangeType() == RangeType.NUMBER) {
                        bar.getMaxCfvo().setType(DataBar.NUMBER);
                        bar.getMaxCfvo().setValue(poiBar.getMaxThreshold().getValue());
                    }
                    bar.setMaxLength(poiBar.getWidthMax());
                    byte[] rgb = ((ExtendedColor) poiBar.getColor()).getRGB();
                    if (rgb != null) {
                        bar.setColor(Color.fromArgb(rgb[0] & 0xFF, rgb[1] & 0xFF, rgb[2] & 0xFF));
                    }
                }
            }
        }
    }

    private static void readHeaderFooter(HeaderFooter hf, String[] sections) {
        String[] texts = {hf.getLeft(), hf.getCenter(), hf.getRight()};
        for (int i = 0; i < 3; i++) {
            sections[i] = texts[i] == null || texts[i].isEmpty() ? null : texts[i];
        }
    }

    private void readStyle(CellStyle cs, Style st) {
        org.apache.poi.ss.usermodel.Font f = m_Poi.getFontAt(cs.getFontIndex());
        st.m_Font.m_Name = f.getFontName();
        st.m_Font.m_Size = f.getFontHeightInPoints();
        st.m_Font.m_Bold = f.getBold();
        byte[] rgb = null;
        if (f instanceof XSSFFont) {
            XSSFColor color = ((XSSFFont) f).getXSSFColor();
            rgb = color == null ? null : color.getRGB();
        } else {
            HSSFColor color = ((HSSFWorkbook) m_Poi).getCustomPalette().getColor(f.getColor());
            if (color != null) {
                short[] t = color.getTriplet();
                rgb = new byte[] {(byte) t[0], (byte) t[1], (byte) t[2]};
            }
        }
        if (rgb != null) {
            st.m_Font.m_Color = Color.fromArgb(rgb[0] & 0xFF, rgb[1] & 0xFF, rgb[2] & 0xFF);
        }
        HorizontalAlignment h = cs.getAlignment();
        st.m_HAlign = h == HorizontalAlignment.LEFT ? TextAlignmentType.LEFT : h == HorizontalAlignment.CENTER
                ? TextAlignmentType.CENTER : h == HorizontalAlignment.RIGHT ? TextAlignmentType.RIGHT : TextAlignmentType.GENERAL;
        VerticalAlignment v = cs.getVerticalAlignment();
        st.m_VAlign = v == VerticalAlignment.TOP ? Style.V_TOP : v == VerticalAlignment.CENTER ? Style.V_CENTER : Style.V_BOTTOM;
        st.m_Wrap = cs.getWrapText();
        st.m_Shrink = cs.getShrinkToFit();
        String format = cs.getDataFormatString();
        st.m_Custom = format == null || "General".equalsIgnoreCase(format) ? null : format;
        BorderStyle[] borders = {cs.getBorderTop(), cs.getBorderLeft(), cs.getBorderBottom(), cs.getBorderRight()};
        for (int side = 0; side < 4; side++) {
            st.m_BorderLine[side] = borders[side].getCode();     // border colours are read as black
        }
    }

    // ---- writing ----

    static void write(Workbook book, OutputStream out, boolean xlsx) throws IOException {
        org.apache.poi.ss.usermodel.Workbook poi = xlsx ? new XSSFWorkbook() : new HSSFWorkbook();
        ExcelFile file = new ExcelFile(poi);
        if (xlsx) {
            poi.getFontAt(0).setFontName("Arial");
            poi.getFontAt(0).setFontHeightInPoints((short) 10);
        }
        DataFormatter formatter = book.formatter();
        for (Worksheet ws : book.m_Sheets) {
            file.writeSheet(ws, poi.createSheet(ws.m_Name), xlsx, formatter);
        }
        if (!book.m_Sheets.isEmpty()) {
            poi.setActiveSheet(book.m_ActiveSheet);
            poi.setSelectedTab(book.m_ActiveSheet);
        }
        poi.write(out);
    }

    private void writeSheet(Worksheet ws, Sheet sh, boolean xlsx, DataFormatter formatter) {
        sh.setDefaultRowHeightInPoints(12.75f);
        sh.setDisplayGridlines(ws.m_ShowGridlines);
        ws.m_ColumnWidths.forEach((c, px) -> sh.setColumnWidth(c, Math.round(px * 256 / Units.DEFAULT_CHARACTER_WIDTH)));
        PageSetup ps = ws.m_PageSetup;
        // Every sheet is written on A4 paper, as no paper size is read or kept, whereas
        // Aspose.Cells saves the sheet's own paper size.
        sh.getPrintSetup().setPaperSize(PrintSetup.A4_PAPERSIZE);
        sh.getPrintSetup().setLandscape(ps.m_Landscape);
        for (int i = 0; i < MARGINS.length; i++) {
            sh.setMargin(MARGINS[i], ps.m_Margins[i]);
        }
        writeHeaderFooter(sh.getHeader(), ps.m_Header);
        writeHeaderFooter(sh.getFooter(), ps.m_Footer);
        for (Map.Entry<Integer, TreeMap<Integer, Cell>> row : ws.m_Cells.m_Rows.entrySet()) {
            Row poiRow = sh.createRow(row.getKey());
            for (Map.Entry<Integer, Cell> e : row.getValue().entrySet()) {
                org.apache.poi.ss.usermodel.Cell c = poiRow.createCell(e.getKey());
                Object value = e.getValue().m_Value;
                if (value instanceof Double) {
                    c.setCellValue((Double) value);
                } else if (value != null && !((String) value).isEmpty()) {
                    c.setCellValue((String) value);
                }
                c.setCellStyle(cellStyle(e.getValue().m_Style, xlsx));
            }
        }
        for (CellArea m : ws.m_Cells.m_Merges) {
            sh.addMergedRegion(new CellRangeAddress(m.StartRow, m.EndRow, m.StartColumn, m.EndColumn));
        }
        for (Object[] link : ws.m_Hyperlinks.m_List) {
            try {
                Hyperlink h = m_Poi.getCreationHelper().createHyperlink(HyperlinkType.URL);
                h.setAddress((String) link[2]);
                Row row = sh.getRow((Integer) link[0]) != null ? sh.getRow((Integer) link[0]) : sh.createRow((Integer) link[0]);
                org.apache.poi.ss.usermodel.Cell c = row.getCell((Integer) link[1]);
                (c != null ? c : row.createCell((Integer) link[1])).setHyperlink(h);
            } catch (IllegalArgumentException ex) {
                // not a valid URI: the cell keeps its text without a link
            }
        }
        Drawing<?> drawing = null;
        for (Worksheet.Picture p : ws.drawings(formatter)) {
            drawing = drawing != null ? drawing : sh.createDrawingPatriarch();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(p.m_Image, "png", png);
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            ClientAnchor anchor = m_Poi.getCreationHelper().createClientAnchor();
            anchor.setRow1(p.m_Row);
            anchor.setCol1(p.m_Column);
            Picture picture = drawing.createPicture(anchor, m_Poi.addPicture(png.toByteArray(),
                    org.apache.poi.ss.usermodel.Workbook.PICTURE_TYPE_PNG));
            picture.resize((double) p.m_Width / p.m_Image.getWidth(), (double) p.m_Height / p.m_Image.getHeight());
        }
        if (xlsx) {     // .xls has no data bars
            SheetConditionalFormatting scf = sh.getSheetConditionalFormatting();
            for (FormatConditionCollection fcc : ws.m_ConditionalFormattings.m_List) {
                CellRangeAddress[] ranges = fcc.m_Areas.stream()
                        .map(a -> new CellRangeAddress(a.StartRow, a.EndRow, a.StartColumn, a.EndColumn))
                        .toArray(CellRangeAddress[]::new);
                for (FormatCondition fc : fcc.m_Conditions) {
                    if (fc.m_DataBar != null && ranges.length > 0) {
                        ConditionalFormattingRule rule = scf.createConditionalFormattingRule(
                                xssfColor(fc.m_DataBar.m_Color));
                        DataBarFormatting poiBar = rule.getDataBarFormatting();
                        poiBar.getMinThreshold().setRangeType(RangeType.NUMBER);
                        poiBar.getMinThreshold().setValue(0d);
                        double max = fc.m_DataBar.max();
                        poiBar.getMaxThreshold().setRangeType(Double.isNaN(max) ? RangeType.MAX : RangeType.NUMBER);
                        poiBar.getMaxThreshold().setValue(Double.isNaN(max) ? null : max);
                        poiBar.setWidthMax(fc.m_DataBar.m_MaxLength);
                        scf.addConditionalFormatting(ranges, rule);
                    }
                }
            }
        }
        sh.setActiveCell(new CellAddress(ws.m_ActiveCell));
    }

    private static void writeHeaderFooter(HeaderFooter hf, String[] sections) {
        if (sections[0] != null) {
            hf.setLeft(sections[0]);
        }
        if (sections[1] != null) {
            hf.setCenter(sections[1]);
        }
        if (sections[2] != null) {
            hf.setRight(sections[2]);
        }
    }

    private CellStyle cellStyle(Style st, boolean xlsx) {
        CellStyle cs = m_Styles.get(st.key());
        if (cs != null) {
            return cs;
        }
        cs = m_Poi.createCellStyle();
        m_Styles.put(st.key(), cs);
        Font font = st.m_Font;
        org.apache.poi.ss.usermodel.Font f = m_Fonts.get(font.key());
        if (f == null) {
            f = m_Poi.createFont();
            f.setFontName(font.m_Name);
            f.setFontHeightInPoints((short) font.m_Size);
            f.setBold(font.m_Bold);
            if (xlsx) {
                ((XSSFFont) f).setColor(xssfColor(font.m_Color));
            } else {
                ((HSSFFont) f).setColor(paletteIndex(font.m_Color));
            }
            m_Fonts.put(font.key(), f);
        }
        cs.setFont(f);
        int h = st.m_HAlign;
        cs.setAlignment(h == TextAlignmentType.LEFT ? HorizontalAlignment.LEFT : h == TextAlignmentType.CENTER
                ? HorizontalAlignment.CENTER : h == TextAlignmentType.RIGHT ? HorizontalAlignment.RIGHT : HorizontalAlignment.GENERAL);
        cs.setVerticalAlignment(st.m_VAlign == Style.V_TOP ? VerticalAlignment.TOP
                : st.m_VAlign == Style.V_CENTER ? VerticalAlignment.CENTER : VerticalAlignment.BOTTOM);
        cs.setWrapText(st.m_Wrap);
        cs.setShrinkToFit(st.m_Shrink);
        if (st.m_Custom != null) {
            cs.setDataFormat(m_Poi.createDataFormat().getFormat(st.m_Custom));
        }
        for (int side = 0; side < 4; side++) {
            if (st.m_BorderLine[side] != CellBorderType.NONE) {
                BorderStyle line = BorderStyle.valueOf((short) st.m_BorderLine[side]);
                Color color = st.m_BorderColor[side];
                short index = xlsx ? 0 : paletteIndex(color);
                if (side == BorderType.TOP_BORDER) {
                    cs.setBorderTop(line);
                    cs.setTopBorderColor(index);
                } else if (side == BorderType.LEFT_BORDER) {
                    cs.setBorderLeft(line);
                    cs.setLeftBorderColor(index);
                } else if (side == BorderType.BOTTOM_BORDER) {
                    cs.setBorderBottom(line);
                    cs.setBottomBorderColor(index);
                } else {
                    cs.setBorderRight(line);
                    cs.setRightBorderColor(index);
                }
                if (xlsx) {     // after the indexed colour, which it replaces
                    ((XSSFCellStyle) cs).setBorderColor(SIDES[side], xssfColor(color));
                }
            }
        }
        return cs;
    }

    /** .xlsx: the colour as opaque ARGB. */
    private static XSSFColor xssfColor(Color color) {
        byte[] rgb = color.toBytes();
        return new XSSFColor(new byte[] {(byte) 0xFF, rgb[0], rgb[1], rgb[2]}, null);
    }

    /** .xls: the palette index of the colour, taking over a palette entry if the colour is not there yet. */
    private short paletteIndex(Color color) {
        HSSFPalette palette = ((HSSFWorkbook) m_Poi).getCustomPalette();
        byte[] rgb = color.toBytes();
        HSSFColor found = palette.findColor(rgb[0], rgb[1], rgb[2]);
        if (found != null) {
            return found.getIndex();
        }
        palette.setColorAtIndex(m_NextPaletteIndex, rgb[0], rgb[1], rgb[2]);
        return m_NextPaletteIndex--;
    }
}
