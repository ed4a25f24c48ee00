// Stands in for GridVis: finds the script, provides its data, loads/saves its items, validates and executes it.
package gridvis.host;

import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScriptConfiguration;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.openide.util.Lookup;

/**
 * The host stand-in. Start: {@code GridVisHost [--settings FILE] [--devices FILE] [--run]}; without --run it
 * opens the wizard window, with --run it loads the settings, executes the script and prints the written file.
 */
public class GridVisHost implements IGridVisScriptConfiguration {

    private final IGridVisScript m_Script;
    private final List<IConfigurationItem> m_Items;
    private final Map<IConfigurationItem, JComponent> m_Pages = new HashMap<>();
    private final SettingsStore m_Settings = new SettingsStore();
    private final Path m_SettingsFile;

    /**
     * Finds the script in the default Lookup, provides it with the devices' data and creates its items.
     *
     * @param devicesFile the devices file, e.g. stubs/data/devices.csv
     * @param settingsFile the settings file the items are loaded from (if it exists) and saved into
     */
    public GridVisHost(Path devicesFile, Path settingsFile) throws IOException {
        m_Script = Lookup.getDefault().lookup(IGridVisScript.class);
        final HostDataProvider provider = new HostDataProvider(devicesFile);
        m_Items = m_Script.createConfigurationItems(provider);
        for (IConfigurationItem item : m_Items) {
            provider.provide(item);
        }
        m_SettingsFile = settingsFile;
        if (Files.exists(settingsFile)) {
            m_Settings.load(settingsFile);
        }
        for (IConfigurationItem item : m_Items) {
            item.load(m_Settings);
        }
    }

    public IGridVisScript getScript() {
        return m_Script;
    }

    public List<IConfigurationItem> getItems() {
        return m_Items;
    }

    @Override
    public IConfigurationItem getConfigurationItem(Class<?> clazz) {
        return m_Items.stream().filter(clazz::isInstance).findFirst().orElse(null);
    }

    /**
     * @return the item's page: the panel of its own component factory, created on the EDT, or a plain host
     *         page for the host's items
     */
    public JComponent getPage(IConfigurationItem item) throws Exception {
        final Runnable create = () -> m_Pages.computeIfAbsent(item, this::createPage);
        if (SwingUtilities.isEventDispatchThread()) {
            create.run();
        } else {
            SwingUtilities.invokeAndWait(create);
        }
        return m_Pages.get(item);
    }

    private JComponent createPage(IConfigurationItem item) {
        if (item instanceof IProvidesComponentFactory) {
            for (IConfigSubComponentFactory factory : ((IProvidesComponentFactory) item)
                    .getComponentFactoryLookup().lookupAll(IConfigSubComponentFactory.class)) {
                if (factory.getTargetClass().isInstance(item)) {
                    return factory.createNew(item);
                }
            }
        }
        return HostPages.create(item);
    }

    /** Calls isValid() on every item, as GridVis does when the page changes. */
    public void checkItems() {
        m_Items.forEach(IConfigurationItem::isValid);
    }

    /** @return the display name of the first page that is not valid, or null when all are */
    public String findInvalidPage() throws Exception {
        for (IConfigurationItem item : m_Items) {
            getPage(item);
        }
        for (IConfigurationItem item : m_Items) {
            if (!item.isValid() || !item.validate()) {
                return item.getDisplayName();
            }
        }
        return null;
    }

    /** Saves every item into the emptied store and writes the settings file. */
    public void saveSettings() throws IOException {
        m_Settings.clear();
        for (IConfigurationItem item : m_Items) {
            item.save(m_Settings);
        }
        m_Settings.save(m_SettingsFile);
    }

    /** Executes the script with the items; @return the written file */
    public Path execute() throws Exception {
        m_Script.execute(this);
        return Paths.get(((ConfigurationItemOutputFile) getConfigurationItem(ConfigurationItemOutputFile.class))
                .getComputedFilename());
    }

    public static void main(String[] args) throws Exception {
        Path settings = Paths.get("enre.properties"); // NOI18N
        Path devices = Paths.get("stubs/data/devices.csv"); // NOI18N
        boolean run = false;
        for (int i = 0; i < args.length; i++) {
            if ("--run".equals(args[i])) { // NOI18N
                run = true;
            } else if ("--settings".equals(args[i]) && i + 1 < args.length) { // NOI18N
                settings = Paths.get(args[++i]);
            } else if ("--devices".equals(args[i]) && i + 1 < args.length) { // NOI18N
                devices = Paths.get(args[++i]);
            } else {
                System.err.println("usage: GridVisHost [--settings FILE] [--devices FILE] [--run]");
                System.exit(2);
            }
        }
        final GridVisHost host = new GridVisHost(devices, settings);
        if (run) {
            System.exit(runHeadless(host, System.out, System.err));
        }
        HostWindow.open(host);
    }

    /** Headless run: validates, executes and prints the written file; @return the exit code */
    public static int runHeadless(GridVisHost host, PrintStream out, PrintStream err) throws Exception {
        final String invalid = host.findInvalidPage();
        if (invalid != null) {
            err.println("Page not valid: " + invalid);
            return 1;
        }
        out.println(host.execute().toAbsolutePath());
        return 0;
    }
}
