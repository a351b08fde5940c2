/*
 * Runtime-retained, repeatable annotation for types that declares a named argument with lazy,
 * vararg, non-negative and non-zero flags; repeated uses are gathered in ArgumentConstraints.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Repeatable(ArgumentConstraints.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ArgumentConstraint {
    boolean isLazy() default false;

    boolean isVarArg() default false;

    String name();

    boolean nonNegative() default false;

    boolean nonZero() default false;
}
