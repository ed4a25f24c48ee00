package de.com.lanmelor.richclient.node;

import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * UI of the ExtComboBox: the popup is as wide as ExtComboBox.getPopupSize()
 */

public class ExtComboBoxUI extends BasicComboBoxUI {

    /**
     * Creates the popup whose width comes from the ExtComboBox
     * @return the popup
     */

    @Override
    protected ComboPopup createPopup() {
        return new BasicComboPopup(comboBox) {
            @Override
            protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
                // The popup takes the wider of the box width and getPopupSize().width, so it is
                // never narrower than the box. The cast needs this UI to be installed on an
                // ExtComboBox.
                int width = Math.max(pw, ((ExtComboBox<?>) comboBox).getPopupSize().width);
                return super.computePopupBounds(px, py, width, ph);
            }
        };
    }
}
