// Stand-in for Aspose.Cells: an opaque RGB colour.
package com.aspose.cells;

public class Color {

    final int m_Rgb;

    private Color(int rgb) {
        m_Rgb = rgb & 0xFFFFFF;
    }

    public static Color getBlack() {
        return new Color(0x000000);
    }

    public static Color getWhite() {
        return new Color(0xFFFFFF);
    }

    public static Color fromArgb(int red, int green, int blue) {
        return new Color((red << 16) | (green << 8) | blue);
    }

    java.awt.Color toAwt() {
        return new java.awt.Color(m_Rgb);
    }

    byte[] toBytes() {
        return new byte[] {(byte) (m_Rgb >> 16), (byte) (m_Rgb >> 8), (byte) m_Rgb};
    }
}
