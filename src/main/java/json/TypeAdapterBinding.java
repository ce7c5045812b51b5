package json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * {@code @}{@link TypeAdapterBinding} is a generic annotation that can be placed at class and/or field level.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeAdapterBinding {
    // Read reflectively, so the annotation needs RUNTIME retention.
    Class<?> value();
    boolean nullSafe() default true;
}
