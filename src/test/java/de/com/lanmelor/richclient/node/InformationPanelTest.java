/*
 * Checks the Information page: field edits reach their Elements, a chosen logo file is stored as a
 * single-line Base64 text, and a shown logo with no image is marked. Each test gets a fresh item,
 * may set values before the panel exists, then builds the panel through its factory on the EDT.
 * Private widgets are read by reflection and driven on the EDT, after which the item's Elements
 * and the logo label's border colour are checked.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.conf.InformationConfigurationItemImpl;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The Information page, created through its factory on the EDT: field changes reach their
 * Elements, the logo file is stored as Base64, the logo failure mark.
 */
class InformationPanelTest {

    private InformationConfigurationItemImpl m_Item;
    private InformationPanel m_Panel;

    @BeforeEach
    void createItem() {
        // A fresh item per test, so values set in one test never reach another.
        m_Item = new InformationConfigurationItemImpl();
    }

    private void createPanel() throws Exception {
        // invokeAndWait builds the panel on the EDT and returns only once m_Panel is assigned.
        SwingUtilities.invokeAndWait(() -> m_Panel = (InformationPanel) new InformationPanelComponentFactory().createNew(m_Item));
    }

    @SuppressWarnings("unchecked")
    private <T> T widget(String name) throws ReflectiveOperationException {
        final Field field = InformationPanel.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(m_Panel);
    }

    private Color logoBorderColor() throws ReflectiveOperationException {
        final JLabel lbLogoFile = widget("lbLogoFile");
        // The logo label's border is expected to be a LineBorder whose colour serves as the
        // failure mark.
        return ((LineBorder) lbLogoFile.getBorder()).getLineColor();
    }

    @Test
    void typedSenderLineAndSwitchedOffPhoneReachTheirElements() throws Exception {
        // Set before the panel is built, so the panel starts with sender and phone shown and the
        // phone field enabled.
        m_Item.getShowSender().setValue(true);
        m_Item.getShowPhone().setValue(true);
        createPanel();
        assertEquals(Bundle.Enre_Information_Title(), m_Panel.getName());

        final ExtTextField tfSender1 = widget("tfSender1");
        final ExtTextField tfPhone = widget("tfPhone");
        final JCheckBox cbPhone = widget("cbPhone");
        assertTrue(tfPhone.isEnabled());
        SwingUtilities.invokeAndWait(() -> {
            tfSender1.setText("Lanmelor GmbH");
            cbPhone.setSelected(false);
        });

        // Checked right after invokeAndWait returns, so the widget listeners must write to the
        // Elements directly.
        assertEquals("Lanmelor GmbH", m_Item.getSender1().getValue());
        assertEquals(Boolean.FALSE, m_Item.getShowPhone().getValue());
        // Unchecking the phone box also disables its field.
        assertFalse(tfPhone.isEnabled());
    }

    @Test
    void logoSwitchedOnWithoutLogoIsMarkedUntilAnImageFileIsChosen(@TempDir Path dir) throws Exception {
        createPanel();
        // Light gray is the unmarked border.
        assertEquals(Color.LIGHT_GRAY, logoBorderColor());

        final JCheckBox cbShowLogo = widget("cbShowLogo");
        SwingUtilities.invokeAndWait(() -> cbShowLogo.setSelected(true));
        assertEquals(Boolean.TRUE, m_Item.getShowLogo().getValue());
        // Showing a logo with none chosen marks the logo Element as failed and turns the border
        // red.
        assertTrue(m_Item.getLogo().hasFailure());
        assertEquals(Color.RED, logoBorderColor());

        final File file = dir.resolve("logo.png").toFile();
        // A real 40 by 20 PNG, so the stored text can be decoded back into an image.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        // setLogoFile is called directly on the EDT, bypassing any file dialog.
        SwingUtilities.invokeAndWait(() -> m_Panel.setLogoFile(file));

        final String logo = (String) m_Item.getLogo().getValue();
        // No line breaks, unlike MIME-style Base64, so the logo fits a single setting value.
        assertFalse(logo.contains("\n"));
        // Decoding and reading the image back proves the whole file was stored, checked by its
        // size.
        final BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(logo)));
        assertNotNull(image);
        assertEquals(40, image.getWidth());
        assertEquals(20, image.getHeight());
        // The logo info begins with the chosen file's name.
        assertTrue(((String) m_Item.getLogoInfo().getValue()).startsWith("logo.png"));
        assertFalse(m_Item.getLogo().hasFailure());
        assertEquals(Color.LIGHT_GRAY, logoBorderColor());
    }
}
