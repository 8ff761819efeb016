/*
 * Stand-in for AnyPref's per-field annotation (net.nashlegend.anypref.annotations, called b_2):
 * d is the default a String field takes when nothing is stored for it.
 */
package net.nashlegend.anypref.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b_2 {

    String d() default "";
}
