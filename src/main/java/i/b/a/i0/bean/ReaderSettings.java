package i.b.a.i0.bean;

/**
 * A reader's default settings. Readers start with their own instance; none of its settings is read.
 */
public class ReaderSettings {
}
