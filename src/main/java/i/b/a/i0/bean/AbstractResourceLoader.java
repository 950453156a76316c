package i.b.a.i0.bean;

import app.core.io.resource.Resource;
import app.core.io.resource.ResourceLoader;
import app.core.io.resource.loader.SimpleResourceLoader;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import shared.base.lang.checks.Checks;

public abstract class AbstractResourceLoader {

    /** Logger available to subclasses */
    public final Log logger = LogFactory.getLog(getClass());
    /**
     * Each reader starts with its own default settings; the field is not final, so it can be
     * replaced.
     */
    public ReaderSettings settings = new ReaderSettings();
    public final DefinitionRegistry registry;
    public ResourceLoader registryAware;

    /**
     * Initiate a new definition reader.
     * 
     * @param registry
     *            The {@link DefinitionRegistry} to load bean definitions
     *            into, in the form of a BeanDefinitionRegistry
     */
    public AbstractResourceLoader(DefinitionRegistry registry) {
        Checks.notNull(registry, "BeanDefinitionRegistry must not be null");
        this.registry = registry;
        // A registry that also loads resources is used directly; otherwise a new
        // SimpleResourceLoader is used.
        this.registryAware = (registry instanceof ResourceLoader
            ? (ResourceLoader) registry
            : new SimpleResourceLoader());
    }

    /**
     * Load definitions from the specified resource.
     * 
     * @param resource
     *            The resource descriptor
     * @return the number of definitions found
     */
    abstract public int loadDefinitions(Resource resource);

    /**
     * Load definitions from the specified array of resources.
     * 
     * @param resources
     *            The resource descriptors
     * @return the number of found definitions
     */
    public int loadAllDefinitions(Resource[] resources) {
        // A null array fails here; an empty array returns 0.
        Checks.notNull(resources, "Resource array must not be null");
        int counter = 0;
        for (int i = 0; i < resources.length; i++) {
            // Per-resource counts are summed, e.g. 3 and 2 give 5; an exception from one resource
            // ends the loop without returning a count.
            counter += loadDefinitions(resources[i]);
        }
        return counter;
    }

}
