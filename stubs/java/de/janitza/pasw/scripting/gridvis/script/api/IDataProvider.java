// Stand-in for the GridVis host API: hands the host's services to a requestor.
package de.janitza.pasw.scripting.gridvis.script.api;

public interface IDataProvider {

    /** calls, before it returns, the setter of every requestor interface the object implements */
    void provide(Object requestor);
}
