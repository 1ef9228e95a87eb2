/*
 * Generic contract for an object that produces a T from build().
 */
package meeting.dajing.com.util;

public interface IBuilder<T> {
    T build();
}
