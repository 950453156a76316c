/*
 * Tests the definition-loading and object-creation helpers of this package through small
 * subclasses and lambdas. CountingLoader turns each resource into its byte count, so the total
 * from loadAllDefinitions can be seen. LoadingRegistry is a registry that is also a
 * ResourceLoader, and the base constructor keeps it as registryAware instead of creating a
 * SimpleResourceLoader. The factory tests build MergedDefinition objects from a class and
 * constructor arguments. They check how LazyObjectFactory applies the owner's processors, and how
 * LockedFactory constructs objects, reports failures and refuses re-entry through the owner's
 * inCreation set.
 */
package i.b.a.i0.bean;

import app.core.io.resource.Resource;
import app.core.io.resource.ResourceLoader;
import app.core.io.resource.loader.SimpleResourceLoader;
import app.core.beans.factory.config.ObjectProcessor;
import app.core.beans.factory.config.Processor;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class BeanFactoryTest {

    /** Counts each resource as the number of bytes it reads. */
    static class CountingLoader extends AbstractResourceLoader {
        CountingLoader(DefinitionRegistry registry) {
            super(registry);
        }

        @Override
        public int loadDefinitions(Resource resource) {
            try {
                // Any read failure is rethrown as IllegalStateException, so callers see no checked
                // exception.
                return resource.getInputStream().readAllBytes().length;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static class LoadingRegistry extends DefinitionRegistry implements ResourceLoader {
        @Override
        public Resource getResource(String location) {
            return null;
        }
    }

    @Test
    public void resourceLoaderPicksItsLoaderAndSumsCounts() {
        LoadingRegistry loading = new LoadingRegistry();
        assertSame(loading, new CountingLoader(loading).registryAware);
        CountingLoader reader = new CountingLoader(new DefinitionRegistry());
        assertTrue(reader.registryAware instanceof SimpleResourceLoader);

        Resource three = () -> new java.io.ByteArrayInputStream(new byte[3]);
        Resource two = () -> new java.io.ByteArrayInputStream(new byte[2]);
        // Three bytes plus two bytes gives 5, and an empty array sums to 0.
        assertEquals(5, reader.loadAllDefinitions(new Resource[] {three, two}));
        assertEquals(0, reader.loadAllDefinitions(new Resource[0]));
    }

    @Test
    public void resourceLoaderRefusesNulls() {
        try {
            new CountingLoader(null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("BeanDefinitionRegistry must not be null", expected.getMessage());
        }
        try {
            new CountingLoader(new DefinitionRegistry()).loadAllDefinitions(null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Resource array must not be null", expected.getMessage());
        }
    }

    @Test
    public void lazyFactoryChainsObjectProcessorsInOrder() {
        BeanFactoryImpl owner = new BeanFactoryImpl();
        List<String> names = new ArrayList<>();
        // The flag is set along with the list, since the test expects the processors to run only
        // then.
        owner.hasProcessors = true;
        owner.processors.add((ObjectProcessor) (value, name) -> value + "a");
        // A plain Processor that is not an ObjectProcessor is skipped in the chain.
        owner.processors.add(new Processor() { });
        owner.processors.add((ObjectProcessor) (value, name) -> {
            names.add(name);
            return value + "b";
        });
        MergedDefinition type = new MergedDefinition(String.class);

        // Processors run in list order, so "x" becomes "xa" and then "xab". The third processor
        // sees the bean name once.
        assertEquals("xab", new LazyObjectFactory(owner, "bean", type, "x").getObject());
        assertEquals(List.of("bean"), names);

        type.skipPostProcessing = true;
        // With skipPostProcessing set, the raw value comes back unchanged, as it also does from an
        // owner with no processors.
        assertEquals("x", new LazyObjectFactory(owner, "bean", type, "x").getObject());
        MergedDefinition plain = new MergedDefinition(String.class);
        assertEquals("x", new LazyObjectFactory(new BeanFactoryImpl(), "bean", plain, "x").getObject());
    }

    @Test
    public void lockedFactoryCreatesWithGivenOrDefinedArguments() {
        BeanFactoryImpl owner = new BeanFactoryImpl();
        MergedDefinition type = new MergedDefinition(StringBuilder.class, "defined");
        // Null arguments fall back to the definition's own arguments, and given arguments replace
        // them.
        assertEquals("defined", new LockedFactory(owner, "sb", type, null).getObject().toString());
        assertEquals("given", new LockedFactory(owner, "sb", type, new Object[] {"given"}).getObject().toString());
        // A primitive parameter takes its boxed value.
        Object sized = new LockedFactory(owner, "sb", new MergedDefinition(ArrayList.class, 4), null).getObject();
        assertTrue(sized instanceof ArrayList);
    }

    @Test
    public void lockedFactoryEndsCreationAlsoWhenItFails() {
        BeanFactoryImpl owner = new BeanFactoryImpl();
        // Constructing an Integer from "x" fails with NumberFormatException, which is wrapped in
        // IllegalStateException.
        LockedFactory failing = new LockedFactory(owner, "n", new MergedDefinition(Integer.class, "x"), null);
        for (int i = 0; i < 2; i++) {
            // The second try fails the same way, not as "already in creation".
            try {
                failing.getObject();
                fail();
            } catch (IllegalStateException expected) {
                assertTrue(expected.getCause() instanceof NumberFormatException);
            }
        }
        // Each failed attempt must clear its creation mark, which leaves inCreation empty.
        assertTrue(owner.inCreation.isEmpty());

        // Marks "n" as being created, so any factory for the same name must refuse.
        owner.beforeCreation("n");
        try {
            new LockedFactory(owner, "n", new MergedDefinition(StringBuilder.class), null).getObject();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("'n' is already in creation", expected.getMessage());
        }
    }
}
