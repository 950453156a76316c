/*
 * Object source that returns a stored value after passing it through the owner's object processors
 * in list order, each processor receiving the previous one's result.
 */
package i.b.a.i0.bean;

import app.core.beans.factory.ObjectSource;
import app.core.beans.factory.config.ObjectProcessor;
import app.core.beans.factory.config.Processor;

import java.util.List;

/**
 * Object source that runs the owner's object processors over a given value,
 * unless the definition skips post-processing.
 */
public class LazyObjectFactory implements ObjectSource {
    public final BeanFactoryImpl owner;
    public final String name;
    public final MergedDefinition type;
    public final Object value;

    public LazyObjectFactory(BeanFactoryImpl owner, String name, MergedDefinition type,
                             Object value) {
        this.owner = owner;
        this.name = name;
        this.type = type;
        this.value = value;
    }

    @Override
    public Object getObject() {
        BeanFactoryBase owner = this.owner;
        String name = this.name;
        DefinitionBase type = this.type;
        Object value = this.value;
        // Processing is skipped when the definition opts out or the owner has no processors, and
        // then the stored value is returned as it is.
        if (!type.skipPostProcessing && owner.hasProcessors) {
            for (Processor processor : (List<Processor>) owner.processors) {
                // Processors that are not ObjectProcessor instances are passed over without
                // effect.
                if (processor instanceof ObjectProcessor) {
                    value = ((ObjectProcessor) processor).process(value, name);
                }
            }
        }
        return value;
    }
}
