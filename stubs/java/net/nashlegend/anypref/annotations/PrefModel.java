/*
 * Stand-in for AnyPref's @PrefModel (net.nashlegend.anypref): names the SharedPreferences file
 * a model class is saved to.
 */
package net.nashlegend.anypref.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PrefModel {

    /**
     * The SharedPreferences file name.
     */
    String a();
}
