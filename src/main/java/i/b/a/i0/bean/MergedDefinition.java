package i.b.a.i0.bean;

/**
 * A definition ready to build: the class and its constructor arguments.
 */
public class MergedDefinition extends DefinitionBase {
    public final Class<?> type;
    public final Object[] args;

    public MergedDefinition(Class<?> type, Object... args) {
        this.type = type;
        this.args = args;
    }
}
