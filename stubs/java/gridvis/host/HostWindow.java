// Part of the GridVis host stand-in: the wizard window, one tab per configuration item.
package gridvis.host;

import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.nio.file.Path;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

final class HostWindow {

    private HostWindow() {
    }

    static void open(GridVisHost host) throws Exception {
        final JTabbedPane tabs = new JTabbedPane();
        for (IConfigurationItem item : host.getItems()) {
            final JScrollPane page = new JScrollPane(host.getPage(item));
            SwingUtilities.invokeAndWait(() -> tabs.addTab(item.getDisplayName(), page));
        }
        SwingUtilities.invokeAndWait(() -> show(host, tabs));
    }

    private static void show(GridVisHost host, JTabbedPane tabs) {
        final IDataExportProperties rewi = host.getScript().getReWiProperties();
        final JFrame frame = new JFrame(rewi.getDisplayName());
        final JLabel info = new JLabel("<html><b>" + rewi.getDisplayName() + "</b><br>" + rewi.getDescription()
                + "<br>" + rewi.getHintText().orElse("") + "<br>Formats: " + rewi.getSupportedFormats() + "</html>");
        info.setIcon(new ImageIcon(rewi.getPreview()));
        info.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        tabs.addChangeListener(e -> host.checkItems());

        final JButton save = new JButton("Save settings");
        save.addActionListener(e -> {
            try {
                host.saveSettings();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(frame, ex.toString(), "Settings", JOptionPane.ERROR_MESSAGE);
            }
        });
        final JButton create = new JButton("Create report");
        create.addActionListener(e -> createReport(host, frame, create));
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(save);
        buttons.add(create);

        frame.add(info, BorderLayout.NORTH);
        frame.add(tabs, BorderLayout.CENTER);
        frame.add(buttons, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    private static void createReport(GridVisHost host, JFrame frame, JButton create) {
        final String invalid;
        try {
            invalid = host.findInvalidPage();
            if (invalid == null) {
                host.saveSettings();
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(frame, ex.toString(), "Report", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (invalid != null) {
            JOptionPane.showMessageDialog(frame, "Page not valid: " + invalid, "Report", JOptionPane.WARNING_MESSAGE);
            return;
        }
        create.setEnabled(false);
        new SwingWorker<Path, Void>() {
            @Override
            protected Path doInBackground() throws Exception {
                return host.execute();
            }

            @Override
            protected void done() {
                create.setEnabled(true);
                try {
                    JOptionPane.showMessageDialog(frame, "Written: " + get().toAbsolutePath(), "Report",
                            JOptionPane.INFORMATION_MESSAGE);
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(frame, String.valueOf(ex.getCause()), "Report", JOptionPane.ERROR_MESSAGE);
                }
            }
        }.execute();
    }
}
