/*
 * Declares a qualifier directly below TypeUseMetaQualifier and above TypeUseBoundQualifier, usable
 * on type uses and on type parameters.
 */
package renlatia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({TypeUseMetaQualifier.class})
public @interface TypeUseQualifier {
}
