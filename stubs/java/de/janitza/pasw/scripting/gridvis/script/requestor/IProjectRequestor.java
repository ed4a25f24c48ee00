// Stand-in for the GridVis host API: asks the data provider for the project.
package de.janitza.pasw.scripting.gridvis.script.requestor;

import org.netbeans.api.project.Project;

public interface IProjectRequestor {

    void setProject(Project project);
}
