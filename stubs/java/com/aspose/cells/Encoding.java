// Stand-in for Aspose.Cells: a text encoding, handed only to HtmlSaveOptions (this stand-in writes no HTML).
package com.aspose.cells;

public class Encoding {

    private Encoding() {
    }

    public static Encoding getUTF8() {
        return new Encoding();
    }
}
