// Part of the GridVis host stand-in: reads the devices file of the simulated devices (Stand-in 2).
package gridvis.host;

import de.janitza.pasw.value.core.api.tag.ITag;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Comma-separated lines; empty lines and lines starting with '#' are skipped.
 * <pre>
 * device,&lt;id&gt;,&lt;name&gt;,&lt;description&gt;
 * value,&lt;device id&gt;,&lt;value name&gt;,&lt;counter|power&gt;,&lt;base unit&gt;,&lt;tags separated by |&gt;,&lt;level&gt;,&lt;24 hourly factors&gt;
 * </pre>
 */
public class DevicesFile {

    private DevicesFile() {
    }

    /** @return the devices of the file, in file order */
    public static List<HostDevice> read(Path file) throws IOException {
        final Map<Integer, HostDevice> devices = new LinkedHashMap<>();
        final List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (int i = 0; i < lines.size(); i++) {
            final String line = lines.get(i).trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            final String[] f = line.split(",", -1);
            for (int j = 0; j < f.length; j++) {
                f[j] = f[j].trim();
            }
            try {
                if (f[0].equals("device") && f.length == 4) {
                    final int id = Integer.parseInt(f[1]);
                    devices.put(id, new HostDevice(id, f[2], f[3]));
                } else if (f[0].equals("value") && f.length == 31) {
                    final HostDevice device = devices.get(Integer.valueOf(f[1]));
                    if (device == null) {
                        throw new IOException(file + " line " + (i + 1) + ": unknown device " + f[1]);
                    }
                    final List<ITag> tags = new ArrayList<>();
                    for (String tag : f[5].split("\\|")) {
                        if (!tag.isEmpty()) {
                            tags.add(new CategoryTag(tag));
                        }
                    }
                    tags.add(new HostDeviceTag(device));
                    final double[] factors = new double[24];
                    for (int hour = 0; hour < 24; hour++) {
                        factors[hour] = Double.parseDouble(f[7 + hour]);
                    }
                    device.addValue(new SimValue(new HostValue(f[2], f[3], f[4], tags), f[3].equals("counter"),
                            Double.parseDouble(f[6]), factors));
                } else {
                    throw new IOException(file + " line " + (i + 1) + ": not a device or value line");
                }
            } catch (NumberFormatException ex) {
                throw new IOException(file + " line " + (i + 1) + ": " + ex.getMessage(), ex);
            }
        }
        return new ArrayList<>(devices.values());
    }
}
