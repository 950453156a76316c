package i.b.a.i0.bean;

/**
 * What every definition carries.
 */
public abstract class DefinitionBase {
    /** Set when the factory's object processors must leave the object alone. */
    public boolean skipPostProcessing;
}
