/*
 * Single-method interface that maps one float value to another.
 */
package app.data;

public interface FloatMapper {
    float map(float f);
}
