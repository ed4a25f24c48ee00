// Part of the GridVis host stand-in: the plain pages of the host's own items (time range, devices, output file).
package gridvis.host;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.time.configuration.api.TimeRange;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class HostPages {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm"; // NOI18N

    private HostPages() {
    }

    static JComponent create(IConfigurationItem item) {
        final JPanel page = new JPanel();
        page.setLayout(new BoxLayout(page, BoxLayout.Y_AXIS));
        if (item instanceof TimePeriodConfigItem) {
            fillTimeRange(page, (TimePeriodConfigItem) item);
        } else if (item instanceof ConfigurationItemDeviceList) {
            for (DeviceInformation device : ((ConfigurationItemDeviceList) item).getAvailableDevices()) {
                page.add(deviceBox(((ConfigurationItemDeviceList) item).getSelectedDeviceIds(), device));
            }
        } else if (item instanceof ConfigurationItemOutputFile) {
            final ConfigurationItemOutputFile output = (ConfigurationItemOutputFile) item;
            page.add(row("File (without extension)", textField(output.getFileName().getValue(), output.getFileName()::setValue)));
            final List<String> extensions = new ArrayList<>();
            output.getFileExtensions().forEach(e -> extensions.add(e.getExtension()));
            page.add(row("Format", combo(extensions.toArray(new String[0]), output.getFileExtension())));
            page.add(row("If the file exists", combo(FileAction.values(), output.getFileAction())));
        }
        final JPanel top = new JPanel(new BorderLayout());
        top.add(page, BorderLayout.NORTH);
        return top;
    }

    private static void fillTimeRange(JPanel page, TimePeriodConfigItem item) {
        final SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        page.add(row("Time range", combo(item.getSelectableTimeRanges().toArray(new TimeRange[0]), item.getSelectedTimeRange())));
        page.add(row("Individual start (" + DATE_PATTERN + ")", dateField(format, item.getIndividualStart())));
        page.add(row("Individual end (" + DATE_PATTERN + ")", dateField(format, item.getIndividualEnd())));
        final JSpinner offset = new JSpinner();
        offset.setValue(item.getOffsetHours().getValue());
        offset.addChangeListener(e -> item.getOffsetHours().setValue((Integer) offset.getValue()));
        page.add(row("Offset in hours", offset));
    }

    private static JCheckBox deviceBox(Element<List<Integer>> selected, DeviceInformation device) {
        final JCheckBox box = new JCheckBox(device.getName() + " - " + device.getDescription(),
                selected.getValue().contains(device.getDeviceId()));
        box.addItemListener(e -> {
            final List<Integer> ids = new ArrayList<>(selected.getValue());
            ids.remove(Integer.valueOf(device.getDeviceId()));
            if (box.isSelected()) {
                ids.add(device.getDeviceId());
            }
            selected.setValue(ids);
        });
        return box;
    }

    private static JComponent dateField(SimpleDateFormat format, Element<Long> element) {
        return textField(format.format(element.getValue()), text -> {
            try {
                element.setValue(format.parse(text).getTime());
            } catch (ParseException ex) {
                // keeps the last valid time until the text can be read
            }
        });
    }

    private static <T> JComboBox<T> combo(T[] options, Element<T> element) {
        final JComboBox<T> combo = new JComboBox<>(options);
        combo.setSelectedItem(element.getValue());
        combo.addActionListener(e -> element.setValue(options[combo.getSelectedIndex()]));
        return combo;
    }

    private static JTextField textField(String text, Consumer<String> target) {
        final JTextField field = new JTextField(text, 30);
        field.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                target.accept(field.getText());
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                target.accept(field.getText());
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                target.accept(field.getText());
            }
        });
        return field;
    }

    private static JPanel row(String label, JComponent field) {
        final JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
        row.add(new JLabel(label));
        row.add(field);
        return row;
    }
}
