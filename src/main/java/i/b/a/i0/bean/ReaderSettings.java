package i.b.a.i0.bean;

/**
 * A reader's default settings. Readers start with their own instance; no setting is read yet.
 */
public class ReaderSettings {
}
