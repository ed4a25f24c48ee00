// Part of the GridVis host stand-in: the project; its Lookup holds the value comparator, format context and value name services.
package gridvis.host;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public class HostProject implements Project {

    private final Lookup m_Lookup = Lookups.fixed(new HostValueNames(), new HostFormatServices());

    /** @return null: the stand-in project has no directory (the plug-in does not ask for it) */
    @Override
    public FileObject getProjectDirectory() {
        // Unlike a NetBeans project, which returns its directory.
        return null;
    }

    /** @return holds IValueComparatorFactory, IValueNameFormatterFactory and IValueFormatContextProvider */
    @Override
    public Lookup getLookup() {
        return m_Lookup;
    }
}
