package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import p4.e0_2;
import p4.q_2;

@Documented
@Retention(RetentionPolicy.RUNTIME)

//no targets means: this annotation can't be used on any type
@Target({})
@e0_2({MetaMarker.class})
@q_2
public @interface TypeMarker {
    // The empty default lets the marker be written without a value.
    String value() default "";
}
