package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)

//no targets means: this annotation can't be used on any type
@Target({})
@SubtypeOf({MetaMarker.class})
@InvisibleQualifier
public @interface TypeMarker {
    // The empty default lets the marker be written without a value.
    String value() default "";
}
