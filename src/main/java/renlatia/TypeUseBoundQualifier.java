package renlatia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import p4.e0_2;
import p4.e_2;
import p4.f0_2;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e0_2({TypeUseQualifier.class})
@e_2(TypeUseLocation.LOWER_BOUND)
@f0_2({
        // Both explicit bound locations are listed, beside the lower-bound default above.
        TypeUseLocation.EXPLICIT_LOWER_BOUND,
        TypeUseLocation.EXPLICIT_UPPER_BOUND,
})
public @interface TypeUseBoundQualifier {
}
