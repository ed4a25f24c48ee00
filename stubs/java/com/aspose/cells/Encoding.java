// Stand-in for Aspose.Cells: a text encoding.
package com.aspose.cells;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Encoding {

    final Charset m_Charset;

    private Encoding(Charset charset) {
        m_Charset = charset;
    }

    public static Encoding getUTF8() {
        return new Encoding(StandardCharsets.UTF_8);
    }
}
