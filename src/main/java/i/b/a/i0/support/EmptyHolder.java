/*
 * Class with no fields or methods; its instances carry no state.
 */
package i.b.a.i0.support;

public class EmptyHolder {
}
